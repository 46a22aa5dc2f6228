/*
 * Test screen built on BaseWebViewActivity that turns on the back, right and close buttons and
 * loads a fixed URL with three fixed parameters. It exposes a JavascriptBridge to page scripts
 * under the name Android. The bridge's results are only logged, and its reference is cleared in
 * onDestroy.
 */
package com.uh.rdsp.test;

import android.os.Bundle;
import android.util.Log;

import com.john.testlog.MyLogger;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseWebViewActivity;

import unnamed.JavascriptBridge;
import unnamed.ResultCallback;

public class TestWebViewActivity extends BaseWebViewActivity {

    @Override
    protected boolean isShowBackArrow() {
        return true;
    }

    @Override
    protected boolean isShowRightBtn() {
        return true;
    }

    @Override
    protected boolean isShowCloseBtn() {
        return true;
    }

    @Override
    protected int getWebViewResId() {
        return R.id.webview;
    }

    @Override
    protected String getTargetUrl() {
        return "http://203.0.113.10:8007/commonpeople/toapplycardre";
    }

    @Override
    protected String[] getTargetUrlParams() {
        return new String[]{"943","123","1"};
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.z_layout_webview);
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void setupUI() {
        super.setupUI();
        setTopTitle("Test WebView");
        // The callback logs each integer result the bridge delivers; the bridge is kept in a field
        // so onDestroy can release it.
        javascriptInterface = new JavascriptBridge(new ResultCallback() {
            @Override
            public void onResult(int result) {
                MyLogger.showLogWithLineNum(Log.WARN,"result = " + result);
            }
        });
        getWebView().addJavascriptInterface(javascriptInterface,"Android");
    }

    private JavascriptBridge javascriptInterface;

    @Override
    public void onDestroy() {
        // The bridge is cleared and dropped before super.onDestroy runs the base class teardown.
        javascriptInterface.clearReference();
        javascriptInterface = null;
        super.onDestroy();
    }
}
