package com.uh.rdsp.js;

import android.annotation.SuppressLint;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Makes a web view ready for pages that share through the app: scripts on, the given client in charge
 * of the page's navigation.
 */
public class ShareSDKUtils {

    /**
     * The lint warning is silenced because scripts are needed by the pages loaded here.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static void prepare(WebView webView, WebViewClient client) {
        webView.getSettings().setJavaScriptEnabled(true);
        // Replaces any client set earlier on this web view.
        webView.setWebViewClient(client);
    }
}
