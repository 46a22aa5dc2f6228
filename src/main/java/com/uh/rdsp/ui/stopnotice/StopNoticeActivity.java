/*
 * Opens a fixed web page in the shared web view screen by filling in the hooks of
 * BaseWebViewActivity. These hooks give the layout and web view id, a title from a string
 * resource, the page address with an empty parameter list, and the title bar buttons: back arrow
 * shown, close and right buttons hidden. getIntent builds the intent that starts it.
 */
package com.uh.rdsp.ui.stopnotice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseWebViewActivity;

/**
 * 停诊通知
 */

public class StopNoticeActivity extends BaseWebViewActivity {

    public static Intent getIntent(Context context) {
        return new Intent(context, StopNoticeActivity.class);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_common_webview);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setTopTitle(getResources().getString(R.string.tv_home_announcement));
    }

    @Override
    public String[] getTargetUrlParams() {
        return new String[0];
    }

    @Override
    public String getTargetUrl() {
        return "https://m.hospital-portal.example/m/suspend";
    }

    @Override
    public int getWebViewResId() {
        return R.id.common_web_view;
    }

    @Override
    public boolean isShowBackArrow() {
        return true;
    }

    @Override
    public boolean isShowCloseBtn() {
        return false;
    }

    @Override
    public boolean isShowRightBtn() {
        return false;
    }
}
