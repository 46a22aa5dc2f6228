/*
 * Lets a web view switch its host between the loading, content and retry layouts.
 */
package com.uh.rdsp.able.net.webview;

public interface WebViewActionListener {

    void showLoadingLayoutFromWebView();

    void showWebViewLayoutFromWebView();

    void showRetryLayoutFromWebView();

}
