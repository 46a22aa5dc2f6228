/*
 * Test activity with no layout, title or init work. On creation it builds an order payment request
 * string from fixed values and sends it through a PayRequestController whose callback ignores the
 * result.
 */
package com.uh.rdsp.test;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.uh.rdsp.base.PayBaseActivity;
import com.uh.rdsp.home.pay.PayRequestUtil;
import com.uh.rdsp.home.pay.data.cloud.callback.ShowDialogCallback;
import com.uh.rdsp.home.pay.domain.PayRequestController;

public class TestPayActivity extends PayBaseActivity {

    private static final String TAG = TestPayActivity.class.getSimpleName();

    @Override
    protected void setContentView() {

    }

    @Override
    protected @Nullable String getTitleString() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    /**
     * Package-private so the LightCycle binder in the same package can read it and pass it to this
     * activity's bind.
     */
    PayRequestController payRequestController = new PayRequestController();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String orderPayInfo = PayRequestUtil.getOrderPayInfo("",1,"201604150942220121m8A0AUwZBCIm","001","192.168.1.23","1c7af07c96cd404e9c6763995584daf4");

        payRequestController.getOrderPayInfo(orderPayInfo, new ShowDialogCallback(activity) {
            @Override
            public void onResponseSuccessful(String rspEntity) {
            }

            @Override
            public boolean onResponseException(boolean isCheckedConnectedFailed, boolean isCheckedResponseFailed, @Nullable Throwable tr) {
                // The success handler is empty and the exception handler returns true, so the
                // request is sent without its outcome being checked.
                return true;
            }
        });

    }
}
