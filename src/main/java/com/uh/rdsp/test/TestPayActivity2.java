/*
 * Test activity that, on creation, fires ten login requests in a row through the use case
 * inherited from PayBaseActivity2. It logs the head and body of each successful response and the
 * message of each failure.
 */
package com.uh.rdsp.test;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

import com.john.testlog.MyLogger;
import com.uh.rdsp.able.net.callback.showdialog.pure.ShowDialogPureResponseCallback;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.test.bean.TestLoginBackBean;
import com.uh.rdsp.util.JSONObjectUtil;

public class TestPayActivity2 extends PayBaseActivity2 {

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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each pass starts a request and moves on without waiting, so all ten are in flight
        // together and mRunTimes counts requests sent, not responses received.
        for (int i = 0; i < 10; ++i) {
            // The request body is rebuilt on every pass from the same fixed credentials and the
            // token read from BaseDataInfoUtil.
            String json = JSONObjectUtil.LoginFormBodyJson("13900000000", "000000", BaseDataInfoUtil.getXinGeToken(this));
            getUseCase().loginBackBean(json, new ShowDialogPureResponseCallback<TestLoginBackBean>(this) {
                @Override
                public void onResponseSuccess(TestLoginBackBean testLoginBackBean) throws Exception {
                    MyLogger.showLogWithLineNum(Log.INFO,testLoginBackBean.getBody());
                    MyLogger.showLogWithLineNum(Log.INFO,testLoginBackBean.getHead());
                }

                @Override
                public boolean onResponseException(boolean isFromSuccess, Throwable tr) {
                    MyLogger.showLogWithLineNum(Log.INFO,tr.getMessage());
                    return true;
                }
            });
            ++mRunTimes;
            MyLogger.showLogWithLineNum(Log.WARN,"mRunTimes = " + mRunTimes);
        }
    }

    private int mRunTimes;
}
