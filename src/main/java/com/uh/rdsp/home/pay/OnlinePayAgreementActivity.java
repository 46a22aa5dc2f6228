/*
 * Shows the online payment agreement as a web page below a title bar. callIntent builds the Intent
 * that opens this screen. The layout is the one used for the register agreement. init configures
 * and loads the page only when isNetConnectedWithHint returns true, so with no connection the web
 * view stays empty.
 */
package com.uh.rdsp.home.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebSettings;

import butterknife.Bind;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseTitleActivity;
import com.uh.rdsp.view.LJWebView;

/**
 * <p>Title:OnlinePayAgreementActivity
 * <p>Description: 线上支付协议
 */
public class OnlinePayAgreementActivity extends BaseTitleActivity {
    @Bind(R.id.webView)
    LJWebView webView;

    public static Intent callIntent(Context mContext) {
        return new Intent(mContext, OnlinePayAgreementActivity.class);
    }

    @Override
    protected void setContentView() {
        // This layout must contain a view with id webView, or binding fails.
        setContentView(R.layout.activity_register_agreement);
    }

    @Nullable
    @Override
    protected String getTitleString() {
        return getString(R.string.online_pay_agreement);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        if (isNetConnectedWithHint()) {
            webView.setBarHeight(8);
            webView.setClickable(true);
            webView.setUseWideViewPort(true);
            webView.setSupportZoom(true);
            webView.setJavaScriptEnabled(true);
            // LOAD_NO_CACHE makes the WebView fetch the agreement from the network every time
            // instead of showing a cached copy.
            webView.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.loadUrl("https://m.hospital-booking.example/m/payintroduc");
        }
    }
}
