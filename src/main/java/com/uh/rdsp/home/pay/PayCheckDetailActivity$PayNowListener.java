/*
 * Click handler for the pay button; it opens the payment confirmation screen for the loaded order.
 */
package com.uh.rdsp.home.pay;

import android.content.Intent;
import android.view.View;

final class PayCheckDetailActivity$PayNowListener implements View.OnClickListener {
  PayCheckDetailActivity$PayNowListener(final PayCheckDetailActivity activity) {
    this.activity = activity;
  }
  
  final PayCheckDetailActivity activity;
  
  @Override
  public final void onClick(View v) {
    // Does nothing until the scan request has stored an order whose details carry an order number;
    // any null link in this chain skips the click.
    if(!(activity.orderDetails==null||
    	null==activity.orderDetails.getDetails()||
    	null==activity.orderDetails.getDetails().getOrderuno())){
    		Intent intent=ConfirmPayActivity.callIntent(activity.activity, activity.orderDetails,null,true);
    		activity.startActivity(intent);
    	}
    }
  }
