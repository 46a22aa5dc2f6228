package com.uh.rdsp.view;

import android.content.Context;
import android.util.AttributeSet;


public class LJWebView extends android.webkit.WebView {

    public LJWebView(Context context) {
        super(context);
    }

    public LJWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
