/*
 * Connects InsuranceBoxActivity's view fields and its my-insurance click handler to views in the
 * given source layout, and undoes this in unbind. The constructor must run before the activity
 * uses gallery, mRecyclerView or mTvFeeInsurance. unbind may be called only once.
 */
package com.uh.rdsp.ui.insurance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.uh.rdsp.R;
import com.uh.rdsp.view.MyPagerGalleryView;

public class InsuranceBoxActivity_ViewBinding<T extends InsuranceBoxActivity> implements Unbinder {
  protected T target;

  private View myInsuranceView;

  @UiThread
  public InsuranceBoxActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the view is missing or has the
    // wrong type.
    target.gallery = Utils.findRequiredViewAsType(source, R.id.activity_home_ad_gallery, "field 'gallery'", MyPagerGalleryView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvFeeInsurance = Utils.findRequiredViewAsType(source, R.id.tv_feeinsurance, "field 'mTvFeeInsurance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_insurance, "method 'onShowMyInsuranceClick'");
    // The clicked view is kept so unbind can remove its listener.
    myInsuranceView = view;
    // The debouncing listener ignores clicks fired in quick succession, so the insurance screen is
    // not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowMyInsuranceClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gallery = null;
    target.mRecyclerView = null;
    target.mTvFeeInsurance = null;

    // Removing the listener drops its reference to the activity held through target.
    myInsuranceView.setOnClickListener(null);
    myInsuranceView = null;

    this.target = null;
  }
}
