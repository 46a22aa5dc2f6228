/*
 * Connects DoctorListByDiseaseActivity's bound fields and its onClick handler to the views under a
 * given root. The constructor looks up each required view by id, casts it where needed and stores
 * it in the target's field; five views also get a DebouncingOnClickListener that forwards to
 * target.onClick. unbind undoes this by nulling the target's fields, removing those listeners and
 * clearing target, so a second unbind throws IllegalStateException.
 */
package com.uh.rdsp.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

public class DoctorListByDiseaseActivity_ViewBinding<T extends DoctorListByDiseaseActivity> implements Unbinder {
  protected T target;

  /**
   * Each view that receives a click listener is kept so unbind can remove it; the back and
   * disease-detail views have no field on the activity, so this is the only place they are held.
   */
  private View hosptypeLayoutView;

  private View doctorRankLayoutView;

  private View areaLayoutView;

  private View backView;

  private View diseaseDetailLayoutView;

  @UiThread
  public DoctorListByDiseaseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTv'", TextView.class);
    target.provincesTv = Utils.findRequiredViewAsType(source, R.id.tv_provinces, "field 'provincesTv'", TextView.class);
    target.hosptypeTv = Utils.findRequiredViewAsType(source, R.id.hosptype_tv, "field 'hosptypeTv'", TextView.class);
    // One lookup serves both the field and the listener, so the stored view and the clickable view
    // are the same object.
    view = Utils.findRequiredView(source, R.id.hosptype_layout, "field 'hosptypeLayout' and method 'onClick'");
    target.hosptypeLayout = Utils.castView(view, R.id.hosptype_layout, "field 'hosptypeLayout'", LinearLayout.class);
    hosptypeLayoutView = view;
    // The debouncing listener collapses rapid repeated taps, so onClick is not run twice for one
    // quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.doctorRankTv = Utils.findRequiredViewAsType(source, R.id.doctor_rank_tv, "field 'doctorRankTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.doctor_rank_layout, "field 'doctorRankLayout' and method 'onClick'");
    target.doctorRankLayout = Utils.castView(view, R.id.doctor_rank_layout, "field 'doctorRankLayout'", LinearLayout.class);
    doctorRankLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'areaTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.area_layout, "field 'areaLayout' and method 'onClick'");
    target.areaLayout = Utils.castView(view, R.id.area_layout, "field 'areaLayout'", LinearLayout.class);
    areaLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mSelectBarLayout = Utils.findRequiredViewAsType(source, R.id.select_bar_layout, "field 'mSelectBarLayout'", LinearLayout.class);
    // Kept as a plain View with no cast, since the activity only changes its visibility, tag and
    // animation.
    target.popwindowBgView = Utils.findRequiredView(source, R.id.popwindowBgView, "field 'popwindowBgView'");
    // back_iv and disease_detail_layout are click targets only and set no field on the activity.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.disease_detail_layout, "method 'onClick'");
    diseaseDetailLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this check rejects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTv = null;
    target.provincesTv = null;
    target.hosptypeTv = null;
    target.hosptypeLayout = null;
    target.doctorRankTv = null;
    target.doctorRankLayout = null;
    target.areaTv = null;
    target.areaLayout = null;
    target.mSelectBarLayout = null;
    target.popwindowBgView = null;

    // Removing the listeners means the views no longer hold a reference to the activity through
    // target.
    hosptypeLayoutView.setOnClickListener(null);
    hosptypeLayoutView = null;
    doctorRankLayoutView.setOnClickListener(null);
    doctorRankLayoutView = null;
    areaLayoutView.setOnClickListener(null);
    areaLayoutView = null;
    backView.setOnClickListener(null);
    backView = null;
    diseaseDetailLayoutView.setOnClickListener(null);
    diseaseDetailLayoutView = null;

    this.target = null;
  }
}
