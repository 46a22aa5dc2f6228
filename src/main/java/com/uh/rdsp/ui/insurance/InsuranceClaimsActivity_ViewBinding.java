/*
 * Connects InsuranceClaimsActivity to its layout: the constructor finds six text views and the
 * claims button in the given root view, stores them in the activity's fields and sends button
 * clicks to onClaimsClick. unbind undoes each step, and because target is cleared last, a second
 * unbind call throws.
 */
package com.uh.rdsp.ui.insurance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

public class InsuranceClaimsActivity_ViewBinding<T extends InsuranceClaimsActivity> implements Unbinder {
  protected T target;

  private View viewBtnClaims;

  @UiThread
  public InsuranceClaimsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type, and the error
    // names the field from the description string, so a layout mismatch fails as soon as the
    // screen binds.
    target.mTvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'mTvNo'", TextView.class);
    target.mTvInsured = Utils.findRequiredViewAsType(source, R.id.tv_insured, "field 'mTvInsured'", TextView.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
    target.mTvTerm = Utils.findRequiredViewAsType(source, R.id.tv_term, "field 'mTvTerm'", TextView.class);
    target.mTvMaterial = Utils.findRequiredViewAsType(source, R.id.tv_material, "field 'mTvMaterial'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_claims, "method 'onClaimsClick'");
    viewBtnClaims = view;
    // The debouncing listener ignores repeated rapid taps, so one burst of clicks does not run
    // onClaimsClick several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClaimsClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvNo = null;
    target.mTvInsured = null;
    target.mTvCompany = null;
    target.mTvTerm = null;
    target.mTvMaterial = null;
    target.mTvDesc = null;

    // Removing the listener drops the anonymous class's hold on the activity, which it captured
    // through the final constructor parameter.
    viewBtnClaims.setOnClickListener(null);
    viewBtnClaims = null;

    this.target = null;
  }
}
