/*
 * Shows a web page with a title, a close button, and back navigation that walks the page history
 * first. getIntent builds the launch intent from a url and either a literal title or a string
 * resource id, marked by an isIntRes flag that setContentView reads to pick the title. init
 * enables JavaScript, loads the url, and exposes closeWindow to page scripts as BaseAndroid. Later
 * navigations go through shouldOverrideUrlLoading, which hands payment-app schemes to external
 * apps and reloads other urls in place with a Referer header.
 */
package com.uh.rdsp.ui.insurance;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.view.AlertDialog;
import com.uh.rdsp.view.LJWebView;

import java.util.HashMap;
import java.util.Map;

public class SimpleWebViewWithCloseActivity extends BaseActivity {

    /**
     * Both overloads write the isIntRes flag, so setContentView always knows which title extra to
     * read.
     */
    public static Intent getIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, SimpleWebViewWithCloseActivity.class);
        intent.putExtra("com.uh.rdsp.home.pay.url", url);
        intent.putExtra("com.uh.rdsp.home.pay.titlesString", title);
        intent.putExtra("com.uh.rdsp.home.pay.title.isIntRes", false);
        return intent;
    }

    public static Intent getIntent(Context context, String url, @StringRes int title) {
        Intent intent = new Intent(context, SimpleWebViewWithCloseActivity.class);
        intent.putExtra("com.uh.rdsp.home.pay.url", url);
        intent.putExtra("com.uh.rdsp.home.pay.titleInt", title);
        intent.putExtra("com.uh.rdsp.home.pay.title.isIntRes", true);
        return intent;
    }

    @BindView(R.id.webview)
    LJWebView webView;

    private JsInterface jsInterface;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_simple_close_webview);

        // If the resource id is missing, getIntExtra returns -1 and getString throws; the catch
        // leaves the title unset instead of crashing.
        if (getIntent().getBooleanExtra("com.uh.rdsp.home.pay.title.isIntRes", false)) {
            try {
                setMyActTitle(getString(getIntent().getIntExtra("com.uh.rdsp.home.pay.titleInt", -1)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            String title = getIntent().getStringExtra("com.uh.rdsp.home.pay.titlesString");
            setMyActTitle(title);
        }

    }

    @Override
    public void init(Bundle savedInstanceState) {
        // JavaScript must be enabled for a page to call BaseAndroid.closeWindow.
        webView.setJavaScriptEnabled(true);
        webView.loadUrl(getIntent().getStringExtra("com.uh.rdsp.home.pay.url"));
        jsInterface = new JsInterface();
        // The inner class reaches the screen through this field, so closeWindow finishes this
        // activity.
        jsInterface.activity = this;
        webView.addJavascriptInterface(jsInterface, "BaseAndroid");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The WebView cannot open this scheme, so it is handed to the system as an
                // ACTION_VIEW intent. If no app handles it, a toast asks the user to install the
                // app.
                if (url.startsWith("weixin://wap/pay?")) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        UIUtil.showToast(activity, "请安装微信最新版！");
                    }
                } else if (url.startsWith("alipays:") || url.startsWith("alipay") || url.startsWith("https://mapi.alipay.com")) { // 如果自己处理唤起支付宝

                    // Any failure to start the app, not only a missing one, shows a dialog whose
                    // positive button opens a download page.
                    try {
                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    } catch (Exception e) {
                        new AlertDialog(activity).builder()
                                .setMsg("未检测到支付宝客户端，请安装后重试。")
                                .setPositiveButton("立即安装", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                        activity.startActivity(new Intent("android.intent.action.VIEW", alipayUrl));
                                    }
                                }).setNegativeButton("取消")
                                .show();
                    }
                } else {
                    Map<String, String> extraHeaders = new HashMap<>();
                    Uri uri = Uri.parse(url);
                    extraHeaders.put("Referer", uri.getScheme() + "://" + uri.getAuthority());
                    view.loadUrl(url, extraHeaders);
                }
                // Returning true in every branch means the WebView never follows a link on its
                // own; the branches above decide what happens.
                return true;
            }
        });
    }

    @OnClick(R.id.iv_close)
    public void onCloseClick() {
        finish();
    }


    @Override
    public void onBackPressed() {
        // Back steps through the page history and closes the screen only when there is none left.
        // The close button finishes the screen directly.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void backClick(View v) {
        // The toolbar back button takes the same path as the system back key.
        onBackPressed();
    }

    /**
     * js调用安卓接口
     */
    final class JsInterface {
        SimpleWebViewWithCloseActivity activity;

        /**
         * Called from page script as BaseAndroid.closeWindow(), on a WebView-owned thread rather
         * than the UI thread.
         */
        @JavascriptInterface
        public void closeWindow() {
            activity.finish();
        }
    }
}
