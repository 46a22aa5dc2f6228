/*
 * Shows the stop-notice page in a screen built on BaseWebViewActivity, which receives its layout,
 * title, web view id, address and parameters from these overrides; other screens open it through
 * getIntent.
 */
package com.uh.rdsp.home.stopnotice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseWebViewActivity;

/**
 * description: 停诊公告
 */
public class StopNoticeActivity extends BaseWebViewActivity {

    public static Intent getIntent(Context context) {
        return new Intent(context, StopNoticeActivity.class);
    }

    @Override
    protected void setContentView() {
        setContentView(2130903097);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTopTitle(getResources().getString(2131100355));
    }

    @Override
    protected boolean isShowBackArrow() {
        // Only the back arrow is shown; the right button and the close button are both hidden.
        return true;
    }

    @Override
    protected boolean isShowRightBtn() {
        return false;
    }

    @Override
    protected boolean isShowCloseBtn() {
        return false;
    }

    @Override
    protected int getWebViewResId() {
        return R.id.wv_web_view;
    }

    @Override
    protected String getTargetUrl() {
        return "https://m.booking.example/m/suspend";
    }

    @Override
    protected String[] getTargetUrlParams() {
        // An empty array means no parameters are supplied for the target address.
        return new String[0];
    }
}
