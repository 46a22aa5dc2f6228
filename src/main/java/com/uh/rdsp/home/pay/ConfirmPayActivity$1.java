package com.uh.rdsp.home.pay;

import android.content.Context;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.home.pay.bean.PayOrderDetails;
import com.uh.rdsp.home.pay.data.cloud.rxjava.subscriber.ShowDialogSubscriber;
import com.uh.rdsp.util.DebugLog;

import org.json.JSONObject;

/**
 * Handles the order-details response for the order-number-only entry.
 */
final class ConfirmPayActivity$1 extends ShowDialogSubscriber {
    final com.uh.rdsp.home.pay.ConfirmPayActivity payActivity;
    final String orderNo;

    ConfirmPayActivity$1(com.uh.rdsp.home.pay.ConfirmPayActivity payActivity, Context context, String orderNo) {
        super(context);
        this.payActivity = payActivity;
        this.orderNo = orderNo;
    }

    @Override
    public final void onResponseSuccessful(String responseString) throws Exception {
        JSONObject jsonObject = new JSONObject(responseString);
        // Code "1" means success; the "result" JSON is parsed into order details, stored on the
        // activity, and shown.
        if ("1".equals(jsonObject.getString("code"))) {
            this.payActivity.payOrderDetails = new Gson().fromJson(jsonObject.getString("result"), PayOrderDetails.class);
            DebugLog.debug(com.uh.rdsp.home.pay.ConfirmPayActivity.tag, "getOrderDetails from server - " + this.payActivity.payOrderDetails.toString());
            this.payActivity.setupUiByOrderDetails(this.orderNo, this.payActivity.payOrderDetails);
        } else {
            // Code "100" shows the server's own message with a failure icon in the empty view; any
            // other code shows the error view with retry.
            if ("100".equals(jsonObject.getString("code"))) {
                this.payActivity.emptyViewTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_fail, 0, 0);
                this.payActivity.emptyViewTv.setText(jsonObject.getString("msg"));
                this.payActivity.showEmptyView();
            } else {
                this.payActivity.showErrorView();
            }
        }
    }

    /**
     * A failed request or bad response also falls back to the error view.
     */
    @Override
    public final boolean onResponseException(boolean requestIsSuccessful, @Nullable Throwable el) {
        this.payActivity.showErrorView();
        // Returns true after the error view has been shown.
        return true;
    }
}
