/*
 * Shows a web page in a WebView: setContentView inflates the layout and finds the view, then init
 * reads the "url" extra, enables JavaScript and loads that address, and back closes the screen.
 */
package com.uh.rdsp.service;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;

public class AdvertAcvitity extends BaseActivity {
    private String url;
    private WebView webView;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_advert_acvitity);
        webView = (WebView) findViewById(R.id.webview);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        // Relies on webView having been found in setContentView, because it is null until then.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.loadUrl(url);

    }

    public void back(View view) {
        AdvertAcvitity.this.finish();
    }

}
