package com.uh.rdsp.home.pay;

import android.content.Intent;
import android.support.annotation.Nullable;

import com.uh.rdsp.home.pay.bean.PayTypeBean;
import com.uh.rdsp.home.pay.manager.PayTypeListManager;
import com.uh.rdsp.util.DebugLog;

/**
 * Reacts to pay type list clicks on the confirm screen.
 */
final class ConfirmPayActivity$2 implements PayTypeListManager.OnItemClickListener {
    final com.uh.rdsp.home.pay.ConfirmPayActivity payActivity;

    ConfirmPayActivity$2(com.uh.rdsp.home.pay.ConfirmPayActivity payActivity) {
        this.payActivity = payActivity;
    }

    @Override
    public final void onItemClick(boolean isThirdPayBean, @Nullable PayTypeBean payTypeBean) {
        // Third-party items are only logged here; payment starts from the confirm button.
        if (isThirdPayBean) {
            DebugLog.debug(com.uh.rdsp.home.pay.ConfirmPayActivity.tag, "bean = " + payTypeBean);
        } else {
            DebugLog.debug(com.uh.rdsp.home.pay.ConfirmPayActivity.tag, "click window pay");
            // Window pay reuses the order id and from-bill flag from this screen's launch intent,
            // defaulting the flag to false.
            Intent intent = WindowPayActivity.callIntent(this.payActivity.activity, this.payActivity.getIntent().getStringExtra("com.uh.rdsp.ConfirmPayActivity_orderID"), this.payActivity.getIntent().getBooleanExtra("com.uh.rdsp.WindowPayActivityIsFromBill", false));
            this.payActivity.startActivity(intent);
        }
    }
}
