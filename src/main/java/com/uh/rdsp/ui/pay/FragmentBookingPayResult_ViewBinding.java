/*
 * Wires the payment-result fragment's layout into its fields and click handlers, using Butter
 * Knife helpers. The constructor looks up each required view in source and assigns it into the
 * target fragment. It also attaches debouncing click listeners that forward taps to the fragment's
 * handler methods, and keeps the six clickable views in private fields. unbind reverses this: it
 * nulls the fragment's view fields, detaches and drops the six listeners, then clears target so
 * that a second call fails. Binding and unbinding share only target and those six view fields.
 */
package com.uh.rdsp.ui.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

public class FragmentBookingPayResult_ViewBinding<T extends FragmentBookingPayResult> implements Unbinder {
  /**
   * Fragment that receives the views; it is null after unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on this view; the same holds for the five view
   * fields below.
   */
  private View payTipSuccessTelView;

  private View payTipBillingSuccessTelView;

  private View payTip1FailTelView;

  private View payTip2FailTelView;

  private View resultBtnView;

  /**
   * The fragment has no field for the back-home button, so this is the only reference to it.
   */
  private View backHomeBtnView;

  @UiThread
  public FragmentBookingPayResult_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up the id in source and casts it. When the id is absent or the
    // view has another type, Butter Knife throws an exception that includes the quoted
    // description, so a layout lacking any of these views fails here rather than later with a null
    // field.
    target.ivPayResultImg = Utils.findRequiredViewAsType(source, R.id.iv_pay_result_img, "field 'ivPayResultImg'", ImageView.class);
    target.tvPayMsgNotice = Utils.findRequiredViewAsType(source, R.id.tv_payMsgNotice, "field 'tvPayMsgNotice'", TextView.class);
    target.linearHasOrderid = Utils.findRequiredViewAsType(source, R.id.linear_has_orderid, "field 'linearHasOrderid'", LinearLayout.class);
    target.tvOrdeNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrdeNum'", TextView.class);
    target.tvCheckNum = Utils.findRequiredViewAsType(source, R.id.tv_check_num, "field 'tvCheckNum'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_createdate, "field 'tvCreateTime'", TextView.class);
    target.linearNoOrderid = Utils.findRequiredViewAsType(source, R.id.linear_no_orderid, "field 'linearNoOrderid'", LinearLayout.class);
    target.tvContentOrderid = Utils.findRequiredViewAsType(source, R.id.tv_no_orderid_orderid, "field 'tvContentOrderid'", TextView.class);
    target.tvContentTime = Utils.findRequiredViewAsType(source, R.id.tv_no_orderid_createdate, "field 'tvContentTime'", TextView.class);
    target.tvContentHospital = Utils.findRequiredViewAsType(source, R.id.tv_no_orderid_hospital_name, "field 'tvContentHospital'", TextView.class);
    target.tvContentItem = Utils.findRequiredViewAsType(source, R.id.tv_no_orderid_item, "field 'tvContentItem'", TextView.class);
    // A view that is both a field and a click target is fetched once with findRequiredView, then
    // checked with castView. The same View instance therefore gets the listener and is kept in
    // payTipSuccessTelView for unbind.
    view = Utils.findRequiredView(source, R.id.pay_tip_success_tel, "field 'payTipSuccessTel' and method 'booingSuccessTelClick'");
    target.payTipSuccessTel = Utils.castView(view, R.id.pay_tip_success_tel, "field 'payTipSuccessTel'", TextView.class);
    payTipSuccessTelView = view;
    // Once one DebouncingOnClickListener fires, it ignores further clicks on any view using such a
    // listener until a reset posted to the main thread runs, so a fast double tap reaches
    // booingSuccessTelClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures target, which is why unbind must detach it.
        target.booingSuccessTelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_tip_billing_success_tel, "field 'payTipBillingSuccessTel' and method 'billingSuccessTelClick'");
    target.payTipBillingSuccessTel = Utils.castView(view, R.id.pay_tip_billing_success_tel, "field 'payTipBillingSuccessTel'", TextView.class);
    payTipBillingSuccessTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.billingSuccessTelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_tip1_fail_tel, "field 'payTip1FailTel' and method 'failTel1Click'");
    target.payTip1FailTel = Utils.castView(view, R.id.pay_tip1_fail_tel, "field 'payTip1FailTel'", TextView.class);
    payTip1FailTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.failTel1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_tip2_fail_tel, "field 'payTip2FailTel' and method 'failTel2Click'");
    target.payTip2FailTel = Utils.castView(view, R.id.pay_tip2_fail_tel, "field 'payTip2FailTel'", TextView.class);
    payTip2FailTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.failTel2Click();
      }
    });
    target.payTipRechargeSuccessTel = Utils.findRequiredViewAsType(source, R.id.pay_tip_recharge_success_tel, "field 'payTipRechargeSuccessTel'", TextView.class);
    target.tvPayFailDetail = Utils.findRequiredViewAsType(source, R.id.tv_pay_fail_detail, "field 'tvPayFailDetail'", TextView.class);
    // The four include containers are only checked for existence and kept as plain View, with no
    // cast.
    target.includeHasOrderidPaySuccess = Utils.findRequiredView(source, R.id.include_has_orderid_pay_success, "field 'includeHasOrderidPaySuccess'");
    target.includeNoOrderidPaySuccess = Utils.findRequiredView(source, R.id.include_no_orderid_pay_success, "field 'includeNoOrderidPaySuccess'");
    target.includePayFail = Utils.findRequiredView(source, R.id.include_pay_fail, "field 'includePayFail'");
    target.includeRechargePaySuccess = Utils.findRequiredView(source, R.id.include_recharge_pay_success, "field 'includeRechargePaySuccess'");
    view = Utils.findRequiredView(source, R.id.result_btn, "field 'resultBtn' and method 'onRetryPayBtnClick'");
    target.resultBtn = Utils.castView(view, R.id.result_btn, "field 'resultBtn'", Button.class);
    resultBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRetryPayBtnClick();
      }
    });
    // Only a listener is bound here: the description names just the method, and the view itself
    // lives solely in backHomeBtnView.
    view = Utils.findRequiredView(source, R.id.btn_backHome, "method 'onBackHomeBtnClick'");
    backHomeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackHomeBtnClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target becomes null only at the end of a completed unbind, so a repeated call throws instead
    // of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field stops the fragment from holding the old view hierarchy after unbinding.
    target.ivPayResultImg = null;
    target.tvPayMsgNotice = null;
    target.linearHasOrderid = null;
    target.tvOrdeNum = null;
    target.tvCheckNum = null;
    target.tvCreateTime = null;
    target.linearNoOrderid = null;
    target.tvContentOrderid = null;
    target.tvContentTime = null;
    target.tvContentHospital = null;
    target.tvContentItem = null;
    target.payTipSuccessTel = null;
    target.payTipBillingSuccessTel = null;
    target.payTip1FailTel = null;
    target.payTip2FailTel = null;
    target.payTipRechargeSuccessTel = null;
    target.tvPayFailDetail = null;
    target.includeHasOrderidPaySuccess = null;
    target.includeNoOrderidPaySuccess = null;
    target.includePayFail = null;
    target.includeRechargePaySuccess = null;
    target.resultBtn = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold the
    // anonymous listeners and, through them, the fragment.
    payTipSuccessTelView.setOnClickListener(null);
    payTipSuccessTelView = null;
    payTipBillingSuccessTelView.setOnClickListener(null);
    payTipBillingSuccessTelView = null;
    payTip1FailTelView.setOnClickListener(null);
    payTip1FailTelView = null;
    payTip2FailTelView.setOnClickListener(null);
    payTip2FailTelView = null;
    resultBtnView.setOnClickListener(null);
    resultBtnView = null;
    backHomeBtnView.setOnClickListener(null);
    backHomeBtnView = null;

    // Cleared last, so target stays set if any step above throws.
    this.target = null;
  }
}
