/*
 * Connects MedicalCardListActivity to its layout: it stores the right-arrow ImageView in iv_add
 * and makes the back-arrow view call back() through a debouncing click listener. The constructor
 * must run after the layout is inflated, and unbind undoes both steps.
 */
package com.uh.rdsp.mycenter.medicalcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

public class MedicalCardListActivity_ViewBinding<T extends MedicalCardListActivity> implements Unbinder {
  protected T target;

  private View backArrowView;

  @UiThread
  public MedicalCardListActivity_ViewBinding(final T activity, View view) {
    this.target = activity;

    // findRequiredViewAsType throws if the id is missing or the view is not an ImageView.
    activity.iv_add = Utils.findRequiredViewAsType(view, R.id.base_right_arrow_iv, "field 'iv_add'", ImageView.class);
    backArrowView = Utils.findRequiredView(view, R.id.base_back_arrow_iv, "method 'back'");
    backArrowView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.back();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_add = null;

    backArrowView.setOnClickListener(null);
    backArrowView = null;

    this.target = null;
  }
}
