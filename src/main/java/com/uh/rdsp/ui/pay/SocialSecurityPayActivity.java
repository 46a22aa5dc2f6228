/*
 * Runs a web payment page and watches its navigation. init reads the page address from the
 * "params" JSON extra and loads it. The WebViewClient stops at the first navigation to
 * SUCCESS_URL, passes this activity's own extras, with a result event added, on to
 * PayResultsActivity, and closes the page.
 */
package com.uh.rdsp.ui.pay;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.common.event.WechatPayResultEvent;
import com.uh.rdsp.util.JsonUtils;
import com.uh.rdsp.view.LJWebView;

/**
 * 医保支付 (pay code "014"): opens the pay page that the server returned under "014" and, when the
 * page goes on to the success address, shows the pay result with the order fields passed in.
 */
public class SocialSecurityPayActivity extends BaseActivity {
    /**
     * Matched as a prefix, so a success address with a query string attached still counts.
     */
    private static final String SUCCESS_URL = "http://www.health-app.example/pay/security/success";

    @BindView(R.id.webview)
    LJWebView webView;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_simple_webview);
        setMyActTitle(getString(R.string.pay_ongoing));
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The "params" extra must hold a JSON object text; its "url" member is the page loaded at
        // the end of init.
        JsonObject params = new Gson().fromJson(getIntent().getStringExtra("params"), JsonObject.class);
        webView.setJavaScriptEnabled(true);
        webView.setDomStorageEnabled(true);
        // The client must be set before loadUrl so that it sees the page's navigations.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true keeps the WebView from loading the success address itself;
                // returning false for any other address lets the WebView load it as usual.
                if (url.startsWith(SUCCESS_URL)) {
                    // The extras this activity was started with are reused as the result bundle,
                    // so the caller must have put "orderuno" and "visitdate" among them.
                    Bundle bundle = getIntent().getExtras();
                    bundle.putSerializable(PayResultsActivity.INTENT_KEY_PAY_RESULT, new WechatPayResultEvent(0, "", "", "", 5));
                    PayResultsActivity.startAty(activity, bundle, bundle.getString("orderuno"), bundle.getString("visitdate"));
                    // Closing here keeps the back button from returning to the finished payment
                    // page.
                    finish();
                    return true;
                }
                return false;
            }
        });
        webView.loadUrl(JsonUtils.getString(params, "url"));
    }
}
