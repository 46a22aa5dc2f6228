/*
 * Web page screen built on BaseWebViewActivity: callIntent(Context, String) stores the address
 * that getTargetUrl reads back, and init only sets the title. When the page calls
 * callMeDoSomething, a scan screen opens with request code 0, and the RQ_CODE extra of a
 * successful result is escaped and passed to the page's JavaScript function result.
 */
package com.uh.rdsp.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseWebViewActivity;
import com.uh.rdsp.zxing.example.activity.CommonQRCodeScanActivity;

public class AdvertAcvitityNew extends BaseWebViewActivity {
    private static final String TAG = "com.uh.rdsp.service.AdvertAcvitityNew";
    /**
     * Keys carry the class name as a prefix so they do not clash with other extras on the same
     * intent.
     */
    private static final String URL = TAG + ".url";
    private static final String RQ_CODE = TAG + ".rq_code";

    public static Intent callIntent(Context context, String url) {
        Intent intent = new Intent(context, AdvertAcvitityNew.class);
        intent.putExtra(URL, url);
        return intent;
    }

    /**
     * Builds an intent with no target that only carries a code under RQ_CODE, the key
     * onActivityResult reads, so it fits as result data.
     */
    public static Intent callIntent(String rqCode) {
        Intent intent = new Intent();
        intent.putExtra(RQ_CODE, rqCode);
        return intent;
    }

    @BindView(R.id.common_web_view) WebView webView;

    @Override public boolean isShowBackArrow() {
        return true;
    }

    @Override public boolean isShowCloseBtn() {
        return false;
    }

    @Override public boolean isShowRightBtn() {
        return false;
    }

    @Override public int getWebViewResId() {
        return R.id.common_web_view;
    }

    @Override public String getTargetUrl() {
        return getIntent().getStringExtra(URL);
    }

    @Override
    public String[] getTargetUrlParams() {
        return new String[]{"ANDROID", "123"};
    }

    @Override public void setContentView() {
        setContentView(R.layout.activity_common_webview);
    }

    @Override public void init(Bundle savedInstanceState) {

        setTopTitle("详情");

    }

    /**
     * param is ignored; request code 0 must match the check in onActivityResult.
     */
    @Override public void callMeDoSomething(String param) {
        //调扫一扫返回网址
        startActivityForResult(CommonQRCodeScanActivity.class, 0);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans, other request codes and missing data leave the page untouched.
        if (resultCode == RESULT_OK && requestCode == 0 && data != null){
            String result = data.getStringExtra(RQ_CODE);
            webView.loadUrl("javascript:result('" + escapeForJsString(result) + "')");
        }
    }

    private static String escapeForJsString(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                String hex = Integer.toHexString(c);
                sb.append("\\u");
                for (int j = hex.length(); j < 4; j++) {
                    sb.append('0');
                }
                sb.append(hex);
            }
        }
        return sb.toString();
    }

}
