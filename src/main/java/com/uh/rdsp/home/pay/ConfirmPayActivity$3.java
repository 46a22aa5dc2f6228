package com.uh.rdsp.home.pay;

import android.view.View;

import com.uh.rdsp.home.bookingorder.MyBookingOrderActivity;

/**
 * Positive button of the temporary no-pay dialog.
 */
final class ConfirmPayActivity$3 implements View.OnClickListener {
    final com.uh.rdsp.home.pay.ConfirmPayActivity payActivity;

    ConfirmPayActivity$3(com.uh.rdsp.home.pay.ConfirmPayActivity payActivity) {
        this.payActivity = payActivity;
    }

    @Override
    public final void onClick(View v) {
        // Returns to the pay bill list when opened from a bill, otherwise to the booking order
        // list.
        if (this.payActivity.getIntent().getBooleanExtra("com.uh.rdsp.WindowPayActivityIsFromBill", false)) {
            this.payActivity.startActivity(PayBillingActivity.getIntent(this.payActivity.appContext, true, false));
        } else {
            this.payActivity.startActivity(MyBookingOrderActivity.getIntent(this.payActivity.appContext, true, false, false));
        }

    }
}
