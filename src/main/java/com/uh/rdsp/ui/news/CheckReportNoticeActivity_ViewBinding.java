/*
 * Looks up the notice screen's list, watermark, back image and three tappable views in the
 * inflated layout and stores them on the activity. It also wires the three tappable views to the
 * activity's click handlers. unbind reverses both steps and may run only once per binding; a
 * second call throws.
 */
package com.uh.rdsp.ui.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.uh.rdsp.R;
import com.uh.rdsp.view.KJListView;

public class CheckReportNoticeActivity_ViewBinding<T extends CheckReportNoticeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept here as well as on the target, so unbind can still detach the listener after it has
   * nulled the target's fields.
   */
  private View editMsgView;

  private View selectAllView;

  private View deleteView;

  @UiThread
  public CheckReportNoticeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, so a layout
    // mismatch fails at bind time.
    target.listView = Utils.findRequiredViewAsType(source, R.id.fragment_listview, "field 'listView'", KJListView.class);
    target.tvWaterMark = Utils.findRequiredViewAsType(source, R.id.tv_waterMark, "field 'tvWaterMark'", TextView.class);
    // The description string names both the field and the handler and only appears in the lookup's
    // error message.
    view = Utils.findRequiredView(source, R.id.editMsgTv, "field 'mEditMsgTv' and method 'editMsgClick'");
    target.mEditMsgTv = Utils.castView(view, R.id.editMsgTv, "field 'mEditMsgTv'", TextView.class);
    editMsgView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps calls editMsgClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editMsgClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectAllTv, "field 'mSelectAllTv' and method 'btnSelectAllClick'");
    target.mSelectAllTv = Utils.castView(view, R.id.selectAllTv, "field 'mSelectAllTv'", TextView.class);
    selectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnSelectAllClick(v);
      }
    });
    target.mTitle_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'mTitle_back_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.deleteBtn, "field 'mDeleteBtn' and method 'btnDeleteClick'");
    target.mDeleteBtn = Utils.castView(view, R.id.deleteBtn, "field 'mDeleteBtn'", Button.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the other two handlers, btnDeleteClick takes no view argument.
        target.btnDeleteClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a repeated unbind lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.tvWaterMark = null;
    target.mEditMsgTv = null;
    target.mSelectAllTv = null;
    target.mTitle_back_img = null;
    target.mDeleteBtn = null;

    // Listeners are cleared through the saved views because the target's fields were already set
    // to null above.
    editMsgView.setOnClickListener(null);
    editMsgView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;

    this.target = null;
  }
}
