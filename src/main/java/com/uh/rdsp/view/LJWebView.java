/*
 * A WebView with a horizontal ProgressBar added as a child at its top-left. The constructor
 * installs a WebChromeClient that feeds page progress into the bar. The other setters pass
 * straight through to WebSettings, and loadText shows an HTML string as a page.
 */
package com.uh.rdsp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

/**
 * A WebView with a thin loading bar along its top and setters for the usual settings.
 */
public class LJWebView extends WebView {

    private final ProgressBar progressBar;

    public LJWebView(Context context) {
        this(context, null);
    }

    public LJWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        // AbsoluteLayout params place the bar at (0, 0), full width and 6 px high; setBarHeight
        // changes this height later.
        addView(progressBar, new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 6, 0, 0));
        setWebChromeClient();
    }

    /** Sets the client that moves the loading bar with the page's progress. */
    public void setWebChromeClient() {
        // Installing another client through the one-argument overload drops this progress hookup;
        // calling this method again restores it.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar stays visible while the page loads and hides once progress reaches 100.
                progressBar.setVisibility(newProgress >= 100 ? GONE : VISIBLE);
            }
        });
    }

    public void setBarHeight(int height) {
        progressBar.getLayoutParams().height = height;
        progressBar.requestLayout();
    }

    public void setJavaScriptEnabled(boolean enabled) {
        getSettings().setJavaScriptEnabled(enabled);
    }

    public void setDomStorageEnabled(boolean enabled) {
        getSettings().setDomStorageEnabled(enabled);
    }

    public void setCacheMode(int mode) {
        getSettings().setCacheMode(mode);
    }

    public void setSupportZoom(boolean support) {
        getSettings().setSupportZoom(support);
    }

    public void setUseWideViewPort(boolean use) {
        getSettings().setUseWideViewPort(use);
    }

    /** Shows an HTML text. */
    public void loadText(String html) {
        // Passes no base URL or history URL, and reads the string as UTF-8 HTML.
        loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
