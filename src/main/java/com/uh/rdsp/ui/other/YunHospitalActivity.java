/*
 * Opens a fixed cloud-hospital web page inside the app, with JavaScript and DOM storage enabled in
 * the WebView.
 */
package com.uh.rdsp.ui.other;

import android.os.Bundle;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.view.LJWebView;

public class YunHospitalActivity extends BaseActivity {

    @BindView(R.id.webview)
    LJWebView webView;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_simple_webview);
        setMyActTitle("太原云医院");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        webView.setJavaScriptEnabled(true);
        webView.setDomStorageEnabled(true);
        webView.loadUrl("https://i.xikang.com/wx/page/index/#/tyIndex?cityCode=140100&siteFlag=TAIYUAN");
        // Setting any WebViewClient makes links open inside this WebView instead of in an external
        // browser.
        webView.setWebViewClient(new WebViewClient());
    }
}//end of class YunHospitalActivity
