/*
 * Loads a map page into a WebView sized to the screen and lets the page call back into the app.
 * init configures the WebView and sends the usable height as a query parameter. It also registers
 * WebAppInterface under the name Android so page script can reach it.
 */
package com.uh.rdsp.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.ui.login.MainActivity;
import com.uh.rdsp.view.marqueeview.DisplayUtil;

/**
 * 导航地图.
 *
 */

public class NaviMapActivity extends BaseActivity {

    @BindView(R.id.base_back_arrow_iv)
    ImageView mIvBack;
    @BindView(R.id.webview)
    WebView mWebView;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_cmbpay);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setMyActTitle(getString(R.string.app_name));
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);// 设置支持javascript脚本
        settings.setSaveFormData(false);
        settings.setSavePassword(false);
        settings.setSupportZoom(false);
        settings.setDefaultTextEncodingName("UTF-8");

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The screen height is converted from pixels to dp by DisplayUtil.px2dip, and then 50 is
        // taken off; a screen reported as 640 dp sends height=590.
        int dp = DisplayUtil.px2dip(this, metrics.heightPixels);
        int height  = dp - 50;
        mWebView.loadUrl("https://m.booking.example/m/shanximap?fromtype=1&height=" + height);
        mWebView.addJavascriptInterface(new NaviMapActivity.WebAppInterface(this), "Android");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
            }
        });
    }

    class WebAppInterface {
        Context hostContext;
        public WebAppInterface(Context context) {
            hostContext = context;
        }

        @JavascriptInterface
        public void choseCity(String city) {
            Intent intent = new Intent(NaviMapActivity.this, MainActivity.class);
            startActivity(intent);
        }


    }
}
