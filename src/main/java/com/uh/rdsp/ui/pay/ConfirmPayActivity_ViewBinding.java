/*
 * Wires the views and click handlers of a ConfirmPayActivity. The constructor assigns the
 * activity's view fields from the source layout and attaches debounced click listeners that call
 * its handler methods; unbind reverses this. The three clickable views are kept in fields so
 * unbind can detach their listeners, and target is set to null so a second unbind throws.
 */
package com.uh.rdsp.ui.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

public class ConfirmPayActivity_ViewBinding<T extends ConfirmPayActivity> implements Unbinder {
  protected T target;

  private View viewOnlinePayAgreement;

  private View viewTemporarilyNotPay;

  private View viewConfirmPay;

  /**
   * Each required lookup fails with the quoted description if its id is missing, so source must
   * contain all nine ids.
   */
  @UiThread
  public ConfirmPayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.payAgreementCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox_online_pay_agreement, "field 'payAgreementCheckBox'", CheckBox.class);
    target.confirmPayLayout = Utils.findRequiredView(source, R.id.online_pay_agreement_layout, "field 'confirmPayLayout'");
    target.emptyViewTv = Utils.findRequiredViewAsType(source, R.id.base_empty_view_id, "field 'emptyViewTv'", TextView.class);
    target.tvGoHome = Utils.findRequiredViewAsType(source, R.id.go_home, "field 'tvGoHome'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvInsurance = Utils.findRequiredViewAsType(source, R.id.tv_insurance, "field 'tvInsurance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_online_pay_agreement, "method 'onOnlinePayAgreementClick'");
    viewOnlinePayAgreement = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOnlinePayAgreementClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.temporarily_not_pay_btn, "method 'onTemporNoPayBtnClick'");
    viewTemporarilyNotPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTemporNoPayBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_pay, "method 'onConfirmPayBtnClick'");
    viewConfirmPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmPayBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Only one call is allowed per instance; afterwards the activity's six bound view fields hold
    // null.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.payAgreementCheckBox = null;
    target.confirmPayLayout = null;
    target.emptyViewTv = null;
    target.tvGoHome = null;
    target.tvTip = null;
    target.tvInsurance = null;

    viewOnlinePayAgreement.setOnClickListener(null);
    viewOnlinePayAgreement = null;
    viewTemporarilyNotPay.setOnClickListener(null);
    viewTemporarilyNotPay = null;
    viewConfirmPay.setOnClickListener(null);
    viewConfirmPay = null;

    this.target = null;
  }
}
