/*
 * Positive-button handler of the refund confirmation dialog; it builds the refund request for the
 * loaded order and sends it through the activity's controller.
 */
package com.uh.rdsp.home.pay;

import android.view.View;

final class PayCheckDetailActivity$RefundListener$ConfirmListener implements View.OnClickListener {
  PayCheckDetailActivity$RefundListener$ConfirmListener(final PayCheckDetailActivity$RefundListener parent) {
    this.parent = parent;
  }
  
  final PayCheckDetailActivity$RefundListener parent;
  
  @Override
  public final void onClick(View v) {
    // Reads orderDetails again at click time without a null check, relying on the guard
    // RefundListener passed before it opened the dialog. stype is fixed at 1.
    final String paramJson=PayRequestUtil.refund(parent.activity.orderDetails.getDetails().getOrderuno(),1);
    parent.activity.payRequestController.refund(paramJson,new PayCheckDetailActivity$RefundListener$ConfirmListener$RefundSubscriber(this, parent.activity.activity));
  }
  }
