/*
 * Binds the menu, popup frame, mask and four filter-label views of a DoctorDynamicActivity into
 * its fields, and sends clicks on the mask and on the crowd, hospital, department and disease rows
 * to the activity's handlers. The constructor looks up every view by id in the source view, and
 * unbind undoes all of it. The binding keeps its own references to the five clickable views so
 * that their listeners can be removed later.
 */
package com.uh.rdsp.ui.ysdt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

public class DoctorDynamicActivity_ViewBinding<T extends DoctorDynamicActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the listener, because the activity has no field for this row.
   */
  private View lytCrowdView;

  private View lytHospitalView;

  private View lytDepView;

  private View lytDiseaseView;

  private View viewMaskView;

  @UiThread
  public DoctorDynamicActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mLytMenu = Utils.findRequiredViewAsType(source, R.id.lyt_menu, "field 'mLytMenu'", LinearLayout.class);
    target.mSlideMenuViews = Utils.findRequiredViewAsType(source, R.id.fl_popup_menu, "field 'mSlideMenuViews'", FrameLayout.class);
    // One lookup fills the mMaskView field and also gets the click handler; the view is kept here
    // as well for unbind.
    view = Utils.findRequiredView(source, R.id.view_mask, "field 'mMaskView' and method 'onViewMaskClk'");
    target.mMaskView = view;
    viewMaskView = view;
    // The debouncing listener ignores a repeat click that arrives before the first one has been
    // handled, so a fast double tap calls onViewMaskClk once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewMaskClk();
      }
    });
    target.mTvCrowd = Utils.findRequiredViewAsType(source, R.id.tv_crowd, "field 'mTvCrowd'", TextView.class);
    target.mTvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'mTvHospital'", TextView.class);
    target.mTvDep = Utils.findRequiredViewAsType(source, R.id.tv_dep, "field 'mTvDep'", TextView.class);
    target.mTvDisease = Utils.findRequiredViewAsType(source, R.id.tv_disease, "field 'mTvDisease'", TextView.class);
    // The crowd row's click goes to onViewAge; only the click is bound here, and no activity field
    // is set.
    view = Utils.findRequiredView(source, R.id.lyt_crowd, "method 'onViewAge'");
    lytCrowdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewAge();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_hospital, "method 'onViewHospital'");
    lytHospitalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewHospital();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_dep, "method 'onViewDep'");
    lytDepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewDep();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_disease, "method 'onViewDisease'");
    lytDiseaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewDisease();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end, a second call to unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLytMenu = null;
    target.mSlideMenuViews = null;
    target.mMaskView = null;
    target.mTvCrowd = null;
    target.mTvHospital = null;
    target.mTvDep = null;
    target.mTvDisease = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // anonymous listeners that capture the target activity.
    viewMaskView.setOnClickListener(null);
    viewMaskView = null;
    lytCrowdView.setOnClickListener(null);
    lytCrowdView = null;
    lytHospitalView.setOnClickListener(null);
    lytHospitalView = null;
    lytDepView.setOnClickListener(null);
    lytDepView = null;
    lytDiseaseView.setOnClickListener(null);
    lytDiseaseView = null;

    this.target = null;
  }
}
