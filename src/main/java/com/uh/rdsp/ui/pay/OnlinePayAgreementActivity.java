/*
 * Shows the online payment agreement page in an LJWebView on a titled screen. init loads a fixed
 * remote page only when isNetConnectedWithHint returns true; otherwise nothing is loaded into the
 * web view. The title comes from a string resource.
 */
package com.uh.rdsp.ui.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebSettings;

import butterknife.BindView;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseTitleActivity;
import com.uh.rdsp.view.LJWebView;

public class OnlinePayAgreementActivity extends BaseTitleActivity {

    /**
     * layout view
     */
    @BindView(R.id.agreement_webview)
    LJWebView webView;

    /**
     * No extras are needed, since the page address is fixed in loadAgreementPage.
     */
    public static Intent callIntent(Context context) {
        return new Intent(context, OnlinePayAgreementActivity.class);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_agreement);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        if (isNetConnectedWithHint()) {
            loadAgreementPage();
        }
    }

    /**
     * load agreement page
     */
    private void loadAgreementPage() {
        webView.setBarHeight(8);
        webView.setClickable(true);
        webView.setUseWideViewPort(true);
        webView.setSupportZoom(true);
        webView.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes WebView fetch from the network and skip its cache, so each visit
        // shows the current page.
        webView.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.loadUrl("https://m.hospital-booking.example/m/payintroduc");
    }

    @Nullable
    @Override
    public String getTitleString() {
        return getString(R.string.online_pay_agreement_title);
    }
}
