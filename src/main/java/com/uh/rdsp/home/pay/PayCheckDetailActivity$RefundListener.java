/*
 * Click handler for the refund control; it asks the user to confirm cancelling the order before
 * any request is sent.
 */
package com.uh.rdsp.home.pay;

import android.view.View;

import com.uh.rdsp.view.AlertDialog;

final class PayCheckDetailActivity$RefundListener implements View.OnClickListener {
  PayCheckDetailActivity$RefundListener(final PayCheckDetailActivity activity) {
    this.activity = activity;
  }
  
  final PayCheckDetailActivity activity;
  
  
  @Override
  public final void onClick(View v) {
    // Same guard as the pay button: the dialog opens only once an order with an order number is
    // loaded. Only the confirm button gets a listener; the back button has none.
    if(!(activity.orderDetails==null||
    	null==activity.orderDetails.getDetails()||
    	null==activity.orderDetails.getDetails().getOrderuno())){    new AlertDialog(activity.activity).builder().setTitle("提示")
        .setMsg("确定要取消预约单")
        .setPositiveButton("确定", new PayCheckDetailActivity$RefundListener$ConfirmListener(this))
        .setNegativeButton("返回").show();
    }
  }
  }
