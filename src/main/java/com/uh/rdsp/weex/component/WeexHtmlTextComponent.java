/*
 * Renders the "text" prop as HTML in a WebView with no scrolling or zooming, and lets taps on its
 * images open a full-screen pager. setText loads the HTML and collects every img src into
 * imageList with regular expressions. When the page finishes, injected JavaScript sets an onclick
 * on each img that calls openImage through the "imageListener" bridge. openImage looks the tapped
 * URL up in imageList to choose the starting page. Half a second after load, the content height is
 * sent as an "onLoadFinished" event.
 */
package com.uh.rdsp.weex.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.john.testlog.MyLogger;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.dom.WXDomObject;
import com.taobao.weex.ui.component.WXComponentProp;
import com.taobao.weex.ui.component.WXVContainer;
import com.taobao.weex.utils.WXUtils;
import com.uh.rdsp.photoview.ImagePagerActivity;
import com.uh.rdsp.weex.view.WeexWebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 用WebView显示HTML文本，点击其中的图片可查看大图
 */

public class WeexHtmlTextComponent extends WXVContainer<WeexWebView> {
    /**
     * Rebuilt from scratch on each non-empty setText. Its order fixes the pager order and the
     * start index chosen on a tap.
     */
    private List<String> imageList;

    public WeexHtmlTextComponent(WXSDKInstance instance, WXDomObject dom, WXVContainer parent) {
        super(instance, dom, parent);
    }

    @Override
    protected WeexWebView initComponentHostView(@NonNull Context context) {
        WeexWebView webView = new WeexWebView(getContext());
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        //去除滚动条
        webView.setScrollContainer(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);

        webView.setWebViewClient(new HtmlWebViewClient());
        // Exposes this component's @JavascriptInterface methods to page scripts as
        // window.imageListener. The injected onclick handlers call openImage through this name.
        webView.addJavascriptInterface(this, "imageListener");
        // Consuming every long click keeps the WebView from running its own long-press handling.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        WebSettings webSettings = webView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // This setting exists only from API 21, hence the version check.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false); // 隐藏缩放按钮
        return webView;
    }
    @Override
    public boolean setProperty(String key, Object param) {
        // "text" is handled here so that any param type is turned into a string, with an empty
        // default, before it reaches setText.
        if ("text".equals(key)) {
            setText(WXUtils.getString(param, ""));
            return true;
        }
        return super.setProperty(key, param);
    }

    @WXComponentProp(name = "text")
    public void setText(String text) {
        if (!TextUtils.isEmpty(text)) {
            // With a null base URL, relative src values in the HTML have no page address to
            // resolve against.
            getHostView().loadDataWithBaseURL(null, text, "text/html", "utf-8", null);

            imageList = new ArrayList<>();
            Pattern p_image;
            Matcher m_image;
            // The outer pattern finds img tags case-insensitively. Because .* is greedy, several
            // tags on one line can match as a single run, and the inner loop then collects each
            // src inside it.
            String regExp_image = "<img.*src\\s*=\\s*(.*?)[^>]*?>";
            p_image = Pattern.compile(regExp_image, Pattern.CASE_INSENSITIVE);
            m_image = p_image.matcher(text);
            while (m_image.find()) {
                // 得到<img />数据
                // 匹配<img>中的src数据
                Matcher m = Pattern.compile("src\\s*=\\s*\"?(.*?)(\"|>|\\s+)").matcher(m_image.group());
                // group(1) is the value after src=, up to a quote, a '>' or whitespace. For <img
                // src="a.png" alt=x>, this adds a.png.
                while (m.find()) {
                    imageList.add(m.group(1));
                }
            }
        }
    }

    /**
     * Runs a script in the loaded page that gives every img element an onclick passing this.src to
     * openImage. It is called from onPageFinished, so the elements already exist.
     */
    @JavascriptInterface
    private void addImageClickListner() {
        // 这段js函数的功能就是，遍历所有的img标签，并添加onClick函数，在还是执行的时候调用本地接口传递url过去
        getHostView().loadUrl("javascript:(function(){"
                + "var objs = document.getElementsByTagName(\"img\"); "
                + "for(var i=0;i < objs.length;i++)  " + "{"
                + "    objs[i].onclick=function()" + "      {"
                + "          window.imageListener.openImage(this.src);"
                + "      }" + "  }"
                + "})()");
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void openImage(String img) {
        // indexOf compares the tapped URL with the strings collected by setText. The whole list
        // becomes the pager's image array.
        MyLogger.showLogWithLineNum(Log.WARN, img);
        String[] imageUrl = new String[imageList.size()];
        imageList.toArray(imageUrl);
        Intent intent = ImagePagerActivity.getIntent(getContext(), imageList.indexOf(img), imageUrl);
        getContext().startActivity(intent);
    }

    class HtmlWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            simulationTouchEvent(0, 0); //模拟点击事件
        }
        @Override
        public boolean shouldOverrideUrlLoading(WebView view,
                                                WebResourceRequest request) {
            // Returning true stops the WebView from navigating to any link tapped inside the HTML,
            // so the rendered text stays in place.
            return true;
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // 为图片添加点击事件
            addImageClickListner();
            // The Handler posts to the thread that called onPageFinished. The 500 ms delay passes
            // before getContentHeight is read.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    reportContentHeight(view);
                }
            }, 500);
        }

        private void reportContentHeight(WebView view) {
            Map<String, Object> result = new HashMap<>();
            // The payload has a single "height" key holding the WebView's reported content height.
            result.put("height", view.getContentHeight());
            fireEvent("onLoadFinished", result);
        }
    }

    /**
     * 模拟点击事件
     * @param x
     * @param y
     */
    private void simulationTouchEvent(int x, int y) {
        // Both events take downTime as the gesture start, and the up event reads a later event
        // time, so together they form one tap at (x, y). Each event is recycled after dispatch
        // because obtain takes it from a pool.
        long downTime = SystemClock.uptimeMillis();
        final MotionEvent downEvent = MotionEvent.obtain(downTime, downTime,
                MotionEvent.ACTION_DOWN, x, y, 0);
        final MotionEvent upEvent = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(),
                MotionEvent.ACTION_UP, x, y, 0);
        getHostView().onTouchEvent(downEvent);
        getHostView().onTouchEvent(upEvent);
        downEvent.recycle();
        upEvent.recycle();
    }

}
