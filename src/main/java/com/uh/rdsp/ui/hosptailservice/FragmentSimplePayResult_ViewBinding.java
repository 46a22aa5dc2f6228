/*
 * Binds FragmentSimplePayResult's mTvMoney field and sends clicks on btn_billing to jumpBilling
 * and clicks on btn_done to jumpHospitalService. unbind clears the field, detaches both listeners
 * and throws if called again.
 */
package com.uh.rdsp.ui.hosptailservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

public class FragmentSimplePayResult_ViewBinding<T extends FragmentSimplePayResult> implements Unbinder {
  protected T target;

  /**
   * The clicked views are held only so unbind can remove their listeners; the fragment itself has
   * no field for them.
   */
  private View billingView;

  private View doneView;

  @UiThread
  public FragmentSimplePayResult_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_billing, "method 'jumpBilling'");
    billingView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // does not start billing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpBilling();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_done, "method 'jumpHospitalService'");
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpHospitalService();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvMoney = null;

    billingView.setOnClickListener(null);
    billingView = null;
    doneView.setOnClickListener(null);
    doneView = null;

    this.target = null;
  }
}
