/*
 * A WebView that keeps its scroll offset pinned at the origin and logs each touch event at warn
 * level before the normal touch handling runs.
 */
package com.uh.rdsp.weex.view;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.john.testlog.MyLogger;

public class WeexWebView extends WebView{
    public WeexWebView(Context context) {
        super(context);
    }

    @Override
    public void scrollTo(int x, int y) {
        // The requested x and y are discarded, so a scroll request sent through this method always
        // lands on 0,0.
        super.scrollTo(0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        MyLogger.showLogWithLineNum(Log.WARN, event.toString());
        return super.onTouchEvent(event);
    }
}
