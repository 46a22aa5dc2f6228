/*
 * Looks up the views of FamilyDoctorListActivityNew in a root view, stores them in the activity's
 * fields and wires four debounced click listeners to its handler methods. The constructor does all
 * the binding at once. unbind reverses it by nulling the same fields and detaching the same
 * listeners. The four listener views are also kept in private fields: the mask's activity field is
 * cleared, and the three menu rows have no activity field at all, so unbind needs its own
 * references. unbind may run once; a second call throws.
 */
package com.uh.rdsp.ui.jkty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.uh.rdsp.R;
import com.uh.rdsp.view.ClearEditText;

public class FamilyDoctorListActivityNew_ViewBinding<T extends FamilyDoctorListActivityNew> implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so null here means the binding was already
   * released.
   */
  protected T target;

  /**
   * Kept so unbind can still remove the mask's click listener after target.mMaskView has been
   * nulled.
   */
  private View viewMask;

  private View viewJiGou;

  private View viewZhuanChang;

  private View viewTeSe;

  /**
   * Every lookup is required: a missing id or a view of the wrong class fails, and the quoted
   * description names the field or method in the error.
   */
  @UiThread
  public FamilyDoctorListActivityNew_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTopMenu = Utils.findRequiredViewAsType(source, R.id.lyt_menu, "field 'mTopMenu'", LinearLayout.class);
    target.mPopMenuZhuanChangContainerView = Utils.findRequiredViewAsType(source, R.id.fl_pop_menu_zhuan_chang, "field 'mPopMenuZhuanChangContainerView'", FrameLayout.class);
    target.mPopMenuJiGouContainerView = Utils.findRequiredViewAsType(source, R.id.fl_pop_menu_ji_gou, "field 'mPopMenuJiGouContainerView'", FrameLayout.class);
    target.mPopMenuTESEContainerView = Utils.findRequiredViewAsType(source, R.id.fl_pop_menu_tese, "field 'mPopMenuTESEContainerView'", FrameLayout.class);
    // One view serves two bindings: it is stored as mMaskView and also given the click that calls
    // onClickMaskView.
    view = Utils.findRequiredView(source, R.id.act_family_doctor_list_view_mask, "field 'mMaskView' and method 'onClickMaskView'");
    target.mMaskView = view;
    viewMask = view;
    // DebouncingOnClickListener drops a click that arrives right after one it has just handled, so
    // a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMaskView();
      }
    });
    target.tv_jiGou = Utils.findRequiredViewAsType(source, R.id.tv_ji_gou, "field 'tv_jiGou'", TextView.class);
    target.tv_zhuanChang = Utils.findRequiredViewAsType(source, R.id.tv_zhuan_chang, "field 'tv_zhuanChang'", TextView.class);
    target.tv_tese = Utils.findRequiredViewAsType(source, R.id.tv_tese, "field 'tv_tese'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.linearlayout_search, "field 'searchLayout'", RelativeLayout.class);
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'inputEt'", ClearEditText.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.activity_family_doctor_list_search_btn, "field 'searchBtn'", ImageView.class);
    // The three menu rows are bound only for clicks, so their references live solely in viewJiGou,
    // viewZhuanChang and viewTeSe.
    view = Utils.findRequiredView(source, R.id.lyt_ji_gou, "method 'onClickJiGou'");
    viewJiGou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickJiGou();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_zhuan_chang, "method 'onClickZhuanChang'");
    viewZhuanChang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickZhuanChang();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_tese, "method 'onClickTeSe'");
    viewTeSe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTeSe();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The local copy is taken before this.target is nulled, so a second unbind fails here instead
    // of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopMenu = null;
    target.mPopMenuZhuanChangContainerView = null;
    target.mPopMenuJiGouContainerView = null;
    target.mPopMenuTESEContainerView = null;
    target.mMaskView = null;
    target.tv_jiGou = null;
    target.tv_zhuanChang = null;
    target.tv_tese = null;
    target.titleLayout = null;
    target.searchLayout = null;
    target.inputEt = null;
    target.searchBtn = null;

    // Each listener is set to null so the views stop holding the anonymous listeners, which
    // capture the activity.
    viewMask.setOnClickListener(null);
    viewMask = null;
    viewJiGou.setOnClickListener(null);
    viewJiGou = null;
    viewZhuanChang.setOnClickListener(null);
    viewZhuanChang = null;
    viewTeSe.setOnClickListener(null);
    viewTeSe = null;
  }
}
