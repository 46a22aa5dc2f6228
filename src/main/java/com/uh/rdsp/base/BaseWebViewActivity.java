/*
 * Shows a web page inside an activity and links it to native code. Subclasses supply the WebView
 * id, the target URL and its parameters; onCreate wires the title-bar buttons, configures the
 * WebView, then loads the URL with an encrypted "params" query value. Page JavaScript calls into a
 * bridge registered as "BaseAndroid", and each bridge call is forwarded to this activity through
 * the listener interfaces it implements; calls that touch views are posted to the WebView as
 * reused runnables that hold the activity weakly. A WebViewClient and a WebChromeClient report
 * page start, finish and errors so that one of the loading, retry and web layouts is shown, and
 * turn JavaScript alert, confirm and prompt into native dialogs; onDestroy detaches all of these
 * before destroying the WebView.
 */
package com.uh.rdsp.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomButtonsController;

import butterknife.BindView;

import cn.campusapp.router.Router;
import cn.campusapp.router.route.ActivityRoute;

import com.john.testlog.MyLogger;
import com.uh.rdsp.R;
import com.uh.rdsp.able.net.webview.BaseJsInterfaceActionListener;
import com.uh.rdsp.able.net.webview.WebViewActionListener;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.util.AppManager;
import com.uh.rdsp.util.DecipherEncryptUtil;
import com.uh.rdsp.util.MD5;
import com.uh.rdsp.util.ResourceUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.util.ViewUtil;
import com.zhl.cbdialog.CBDialogBuilder;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

/**
 * The bound views below must be set by the time onCreate calls setupUI, because intiialButtons and
 * setupUI dereference them without null checks.
 */
public abstract class BaseWebViewActivity extends XActivity implements
        WebViewActionListener, BaseJsInterfaceActionListener {

    public static final String ANDROID_TYPE = "1";

    /**
     * Assigned only in initialWebView from getWebViewResId(); it stays null until setupUI has run,
     * and every getWebView() caller depends on that order.
     */
    private WebView webView;

    @BindView(R.id.common_web_view_back_arrow_iv)
    View backArrow;
    @BindView(R.id.common_web_view_close_iv)
    View closeBtn;
    @BindView(R.id.common_web_view_title_tv)
    TextView topTitle;
    @BindView(R.id.common_web_view_loading_rl)
    View loadingLayout;
    @BindView(R.id.common_web_view_retry_ll)
    View retryLayout;
    @BindView(R.id.common_web_view_right_iv)
    ImageView rightIV;

    /**
     * Created lazily by showLoadingDialog and set back to null by dismissLoadingDialog, so each
     * show after a dismiss builds a new builder.
     */
    private CBDialogBuilder loadingDialog;

    /**
     * The three helpers are kept as fields so onDestroy can clear their references to this
     * activity and dismiss open dialogs.
     */
    private PageWebViewClient webViewClient;
    private DialogChromeClient chromeClient;
    private JsBridge jsBridge;

    /**
     * Optional; DialogChromeClient reads it through its weak reference, and while it is null
     * console messages are only logged.
     */
    private JsConsoleMessageListener consoleListener;

    /**
     * Each runnable is created on the first matching bridge call and then reused, so its data
     * field holds only the latest value. If the page sends "a" and then "b" before the UI queue
     * runs, the instance is posted twice and both runs see "b".
     */
    private TitleRunnable titleRunnable;
    private CallMeRunnable callMeRunnable;
    private MysteriousDataRunnable mysteriousDataRunnable;

    /**
     * Takes effect for the next console message; passing null stops forwarding.
     */
    public void setmJsConsoleMessageListener(JsConsoleMessageListener jsConsoleListener) {
        consoleListener = jsConsoleListener;
    }

    /**
     * Carries the latest webCallMeDoSomething payload to the UI thread. The weak reference does
     * not keep a finished activity from being collected while a post is still queued.
     */
    static final class CallMeRunnable implements Runnable {

        private String data;
        private WeakReference<BaseWebViewActivity> activityRef;

        public CallMeRunnable(BaseWebViewActivity webViewA, String data) {
            activityRef = new WeakReference<BaseWebViewActivity>(webViewA);
            this.data = data;
        }

        public void updateData(String data) {
            this.data = data;
        }

        @Override
        public void run() {
            // The activity may have been collected before the queued run happens; in that case
            // nothing is done.
            if (null != activityRef && null != activityRef.get()) {
                activityRef.get().callMeDoSomething(data);
            }
        }
    }

    /**
     * Carries the latest page title to setTopTitle on the UI thread, holding the activity weakly
     * like CallMeRunnable.
     */
    static final class TitleRunnable implements Runnable {

        private String title;
        private WeakReference<BaseWebViewActivity> activityRef;

        public TitleRunnable(BaseWebViewActivity webViewA, String title) {
            activityRef = new WeakReference<BaseWebViewActivity>(webViewA);
            this.title = title;
        }

        public void updateTitle(String title) {
            this.title = title;
        }

        @Override
        public void run() {
            if (null != activityRef && null != activityRef.get()) {
                activityRef.get().setTopTitle(title);
            }
        }
    }

    /**
     * Builds the encrypted user parameters when it runs rather than when the page asks, so the
     * timestamp inside reflects the moment of delivery. It then hands them to the page function
     * setMysteriousDataToWeb.
     */
    static final class MysteriousDataRunnable implements Runnable {

        private WeakReference<BaseWebViewActivity> activityRef;

        public MysteriousDataRunnable(BaseWebViewActivity webViewA) {
            activityRef = new WeakReference<BaseWebViewActivity>(webViewA);
        }

        @Override
        public void run() {
            if (null != activityRef && null != activityRef.get()) {
                String data = activityRef.get().buildEncryptedUserParams();
                try {
                    // Decryption is done only for this log line; if it throws, the stack trace is
                    // printed and delivery still goes ahead.
                    MyLogger.showLogWithLineNum(Log.WARN,
                            "BaseWebViewActivity ====== run ====== data after = "
                                    + DecipherEncryptUtil.decrypt(data));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The value is placed between single quotes in a javascript: URL, so the page
                // function receives it as one string argument.
                activityRef
                        .get()
                        .getWebView()
                        .loadUrl(
                                new StringBuilder()
                                        .append("javascript:setMysteriousDataToWeb('")
                                        .append(data).append("')").toString());
            }
        }
    }

    /**
     * Registers with AppManager, then runs setupUI before tryLoadUrl, because loading needs the
     * WebView found and the loading and retry layouts wired.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);

        setupUI();
        tryLoadUrl();
    }

    /**
     * Id of the WebView inside this activity's layout; it is looked up once in initialWebView.
     */
    protected abstract int getWebViewResId();

    protected abstract String getTargetUrl();

    /**
     * Values are joined with commas and encrypted into the "params" query value. The array must
     * not be null, since getEncryptParams reads its length.
     */
    protected abstract String[] getTargetUrlParams();

    /**
     * Returning false makes the view INVISIBLE, which keeps its space in the layout; the same
     * holds for the two hooks below.
     */
    protected abstract boolean isShowBackArrow();

    protected abstract boolean isShowCloseBtn();

    protected abstract boolean isShowRightBtn();

    /**
     * Appended verbatim after the encrypted value, so any extra query fields need their own
     * leading "&". The default adds nothing.
     */
    protected String getTargetUrlPlusParams() {
        return "";
    }

    /**
     * The retry tap reloads the WebView's current page instead of rebuilding the URL, so the
     * params are the same ones sent on the first load.
     */
    protected void setupUI() {
        intiialButtons();

        retryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyLogger.showLogWithLineNum(Log.VERBOSE, "onRetryLayoutClick..");
                reloadPage();
            }
        });

        initialWebView();
    }

    /**
     * Back follows onBackPressed, so it steps back in web history before it leaves the activity;
     * close always finishes the activity.
     */
    private void intiialButtons() {
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyLogger.showLogWithLineNum(Log.VERBOSE, "onBackArrowClick..");
                onBackPressed();
            }
        });

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyLogger.showLogWithLineNum(Log.VERBOSE, "onCloseBtnClick..");
                finish();
            }
        });

        rightIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyLogger.showLogWithLineNum(Log.VERBOSE, "onRefreshImgClick..");
                onClickRightImg();
            }
        });

        if (!isShowBackArrow()) {
            backArrow.setVisibility(View.INVISIBLE);
        }

        if (!isShowCloseBtn()) {
            closeBtn.setVisibility(View.INVISIBLE);
        }

        // Hiding the right button also hides the optional wrapper layout, which only some layouts
        // contain.
        if (!isShowRightBtn()) {
            rightIV.setVisibility(View.INVISIBLE);
            // where the layout shows the button's word beside the image, the word goes with it
            View rightLayout = findViewById(R.id.common_web_view_right_layout);
            if (rightLayout != null) {
                rightLayout.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Settings and both clients must be in place before tryLoadUrl calls loadUrl; the clients get
     * this activity as their listener.
     */
    private void initialWebView() {
        webView = (WebView) findViewById(getWebViewResId());
        getWebView().setVerticalScrollBarEnabled(true);
        getWebView().setHorizontalScrollBarEnabled(false);
        chromeClient = new DialogChromeClient(this);
        webViewClient = new PageWebViewClient(this);

        WebSettings settings = getWebView().getSettings();
        // Wide viewport together with overview mode lays the page out at its own viewport width
        // and scales it to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBlockNetworkLoads(false);
        settings.setBlockNetworkImage(false);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setLoadsImagesAutomatically(true);
        // DOM storage is needed by pages that use localStorage or sessionStorage.
        settings.setDomStorageEnabled(true);

        // On Honeycomb and later, pinch zoom works with the on-screen zoom buttons hidden. Older
        // versions fall back to the reflection in setZoomControlGone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            settings.setBuiltInZoomControls(true);
            settings.setDisplayZoomControls(false);
        } else {
            setZoomControlGone(getWebView());
        }

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

        getWebView().setWebChromeClient(chromeClient);
        getWebView().setWebViewClient(webViewClient);

        jsBridge = new JsBridge(this);
        // Pages reach the bridge as window.BaseAndroid, for example
        // BaseAndroid.getTitleFromWeb("Home"); from API 17 only methods marked
        // @JavascriptInterface are visible to the page.
        getWebView().addJavascriptInterface(jsBridge, "BaseAndroid");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    protected void tryLoadUrl() {
        String paramStr = getEncryptParams(getTargetUrlParams());
        String targetUrl = getTargetUrl() + "?params=" + paramStr
                + getTargetUrlPlusParams();

        MyLogger.showLogWithLineNum(Log.INFO, "targetUrl = " + targetUrl);

        if (isNetConnectedWithHint() && !TextUtils.isEmpty(targetUrl)) {
            showLoadingLayout();
            getWebView().loadUrl(targetUrl);
        } else {
            showRetryLayout();
        }
    }

    /**
     * Same flow as above with a caller-given base URL and params; getTargetUrlPlusParams is not
     * appended here.
     */
    protected void tryLoadUrl(String baseUrl, String[] params) {
        String paramStr = getEncryptParams(params);
        String targetUrl = baseUrl + "?params=" + paramStr;

        MyLogger.showLogWithLineNum(Log.INFO, "targetUrl = " + targetUrl);

        if (isNetConnectedWithHint() && !TextUtils.isEmpty(targetUrl)) {
            showLoadingLayout();
            getWebView().loadUrl(targetUrl);
        } else {
            showRetryLayout();
        }
    }

    /**
     * Joins the values with a comma between each pair and none at the end, so {"u","t","1"}
     * becomes "u,t,1" and one value stays unchanged. An empty array encrypts "", and a comma
     * inside a value is not escaped. If encryption throws, "" is returned and the URL ends in
     * "?params=".
     */
    protected String getEncryptParams(String[] params) {
        int strCount = params.length;
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < strCount; i++) {
            if (i < (strCount - 1)) {
                sb.append(params[i]).append(",");
            } else {
                sb.append(params[i]);
            }
        }
        MyLogger.showLogWithLineNum(Log.INFO, "params = " + sb.toString());
        String encryptStr = "";

        try {
            encryptStr = DecipherEncryptUtil.encrypt(sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encryptStr;
    }

    /**
     * Reloads whatever URL the WebView currently holds, which may be a page navigated to after the
     * first load.
     */
    private void reloadPage() {
        if (isNetConnectedWithHint()) {
            showLoadingLayout();
            getWebView().reload();
        } else {
            showRetryLayout();
        }
    }

    /**
     * Each of these three methods shows one of the loading, retry and web views and hides the
     * other two.
     */
    protected void showLoadingLayout() {
        ViewUtil.showView(loadingLayout);
        ViewUtil.hideView(retryLayout, true);
        ViewUtil.hideView(webView, true);
    }

    protected void showRetryLayout() {
        ViewUtil.showView(retryLayout);
        ViewUtil.hideView(loadingLayout, true);
        ViewUtil.hideView(webView, true);
    }

    protected void showWebViewLayout() {
        ViewUtil.showView(webView);
        ViewUtil.hideView(loadingLayout, true);
        ViewUtil.hideView(retryLayout, true);
    }

    public final WebView getWebView() {
        return webView;
    }

    /**
     * Default action of the right image button; subclasses may override it with another action.
     */
    protected void onClickRightImg() {
        reloadPage();
    }

    /**
     * A null or empty title is ignored, so the previous title stays.
     */
    protected void setTopTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            topTitle.setText(title);
        }
    }

    /**
     * 0 is never a valid resource id, so it leaves the current image in place.
     */
    protected void setRightIvResource(int resId) {
        if (resId != 0) {
            rightIV.setImageResource(resId);
        }
    }

    /**
     * Hook run on the UI thread with the payload the page passed to webCallMeDoSomething; the base
     * version does nothing.
     */
    protected void callMeDoSomething(String data) {
    }

    /**
     * The page calls these methods on a WebView background thread, not the UI thread. Each
     * forwards to the listener, and once clearReference runs in onDestroy, every call becomes a
     * no-op; the one with a return value then returns false.
     */
    static final class JsBridge {

        private BaseJsInterfaceActionListener listener;

        public void clearReference() {
            listener = null;
        }

        /**
         * A null listener leaves the field null, so every bridge method does nothing.
         */
        JsBridge(BaseJsInterfaceActionListener listener) {
            if (null != listener) {
                this.listener = listener;
            }
        }

        // 仅仅设置给JS的接口，被JS调用，接收JS传递过来的数据
        @JavascriptInterface
        public void webCallMeDoSomething(String jsConfig) {
            MyLogger.showLogWithLineNum(Log.WARN,
                    "BaseWebViewActivity ====== webCallMeDoSomething === BaseWebAppInterface === data = "
                            + jsConfig);

            if (null != listener) {
                listener.webCallMeDoSomething(jsConfig);
            }
        }

        @JavascriptInterface
        public void getTitleFromWeb(String title) {
            MyLogger.showLogWithLineNum(Log.WARN,
                    "BaseWebViewActivity ====== getTitleFromWeb === BaseWebAppInterface === title = "
                            + title);
            if (null != listener) {
                listener.getTitleFromWeb(title);
            }
        }

        // 仅仅设置给JS的接口，被JS调用，接收JS传递过来的数据
        @JavascriptInterface
        public void loadUrlClearHistoryFromWeb(String url) {
            if (null != listener) {
                listener.loadUrlClearHistoryFromWeb(url);
            }
        }

        @JavascriptInterface
        public void onBackPressedFromWeb() {
            if (null != listener) {
                listener.onBackPressedFromWeb();
            }
        }

        /**
         * Returns false both when the network is down and after the bridge has been cleared.
         */
        @JavascriptInterface
        public boolean isNetConnectedWithToastFromWeb() {
            if (null != listener) {
                return listener.isNetConnectedWithToastFromWeb();
            } else {
                return false;
            }
        }

        /**
         * Exposed to JavaScript as showToast but forwarded to showToastFromWeb.
         */
        @JavascriptInterface
        public void showToast(String message, boolean isLong) {
            if (null != listener) {
                listener.showToastFromWeb(message, isLong);
            }
        }

        @JavascriptInterface
        public void showLoadingDialogFromWeb() {
            if (null != listener) {
                listener.showLoadingDialogFromWeb();
            }
        }

        @JavascriptInterface
        public void dismissLoadingDialogFromWeb() {
            if (null != listener) {
                listener.dismissLoadingDialogFromWeb();
            }
        }

        @JavascriptInterface
        public void getMysteriousDataFromWeb() {
            if (null != listener) {
                listener.getMysteriousDataFromWeb();
            }
        }
    }

    /**
     * Tracks whether an error occurred during the current load and reports the page state to the
     * listener. Example: a failed load sets hasError, onPageFinished then shows the retry layout
     * and clears the flag, so the next load starts clean.
     */
    static class PageWebViewClient extends WebViewClient {

        private WebViewActionListener actionListener;
        private boolean hasError = false;

        /**
         * A null listener is replaced by a no-op implementation so the callbacks below have an
         * object to call.
         */
        public PageWebViewClient(WebViewActionListener listener) {
            if (null != listener) {
                actionListener = listener;
            } else {
                actionListener = new WebViewActionListener() {

                    @Override
                    public void showWebViewLayoutFromWebView() {
                    }

                    @Override
                    public void showRetryLayoutFromWebView() {
                    }

                    @Override
                    public void showLoadingLayoutFromWebView() {
                    }
                };
            }
        }

        public void release() {
            actionListener = null;
        }

        /**
         * This older callback signature is the one that sets hasError; the flag is only read and
         * reset in onPageFinished.
         */
        @Override
        public void onReceivedError(WebView pWebView, int pErrorCode,
                                    String pDescription, String pFailingUrl) {
            MyLogger.showLogWithLineNum(Log.DEBUG,
                    "MyWebViewClient  ---- >>>  onReceivedError");
            MyLogger.showLogWithLineNum(Log.DEBUG,
                    "MyWebViewClient  ---- >>>  errorCode = " + pErrorCode
                            + ", description = " + pDescription);
            hasError = true;
            super.onReceivedError(pWebView, pErrorCode, pDescription,
                    pFailingUrl);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 所有链接跳转由代码控制
            String currentUrl = view.getUrl();
            if (currentUrl != null && !TextUtils.equals(Uri.parse(url).getHost(),
                    Uri.parse(currentUrl).getHost())) {
                try {
                    view.getContext().startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onScaleChanged(WebView view, float oldScale, float newScale) {
            super.onScaleChanged(view, oldScale, newScale);
        }

        /**
         * Reads the error flag before resetting it; resetting first would always report success.
         */
        @Override
        public void onPageFinished(WebView view, String pUrl) {
            MyLogger.showLogWithLineNum(Log.DEBUG,
                    "MyWebViewClient  ---- >>>  onPageFinished pUrl ＝ " + pUrl);
            super.onPageFinished(view, pUrl);
            if (hasError) {
                actionListener.showRetryLayoutFromWebView();
            } else {
                actionListener.showWebViewLayoutFromWebView();
            }
            hasError = false;
        }

        /**
         * Fires on every navigation, including in-page link loads, so the loading layout briefly
         * replaces the web view each time.
         */
        @Override
        public void onPageStarted(WebView view, String pUrl, Bitmap favicon) {
            MyLogger.showLogWithLineNum(Log.DEBUG,
                    "MyWebViewClient  ---- >>>  onPageStarted pUrl ＝ " + pUrl);
            super.onPageStarted(view, pUrl, favicon);
            actionListener.showLoadingLayoutFromWebView();
        }

    }

    /**
     * Keeps the last dialog of each kind and dismisses it before showing a new one of that kind,
     * so at most one alert, one confirm and one prompt are open. It holds the activity weakly so
     * it does not keep a finished activity in memory.
     */
    static class DialogChromeClient extends WebChromeClient {

        private AlertDialog alertDialog;
        private AlertDialog confirmDialog;
        private AlertDialog promptDialog;

        private WeakReference<BaseWebViewActivity> activityRef;

        public DialogChromeClient(BaseWebViewActivity pActivity) {
            activityRef = new WeakReference<BaseWebViewActivity>(pActivity);
        }

        /**
         * Called from onDestroy so that no dialog stays attached to the finished activity.
         */
        public void dismissAll() {
            dismissAlert();
            dismissConfirm();
            dismissPrompt();
        }

        private void dismissAlert() {
            if ((alertDialog != null) && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        }

        private void dismissConfirm() {
            if ((confirmDialog != null) && confirmDialog.isShowing()) {
                confirmDialog.dismiss();
            }
        }

        private void dismissPrompt() {
            if ((promptDialog != null) && promptDialog.isShowing()) {
                promptDialog.dismiss();
            }
        }

        /**
         * Logs the message and then passes its text to the optional consoleListener; the return
         * value is left to the superclass.
         */
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            MyLogger.showLogWithLineNum(Log.WARN,
                    "BaseWebViewActivity ====== onConsoleMessage ====== consoleMessage: "
                            + consoleMessage.message());

            if (null != activityRef) {
                if (null != activityRef.get()) {
                    if (null != activityRef.get().consoleListener) {
                        activityRef.get().consoleListener
                                .showMessage(consoleMessage.message());
                    }
                }
            }

            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        /**
         * result.confirm() is called right after show(), so the page's alert() returns at once
         * rather than waiting for the button. The key listener consumes every key, including back,
         * so only the button closes the dialog.
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message,
                                 final JsResult result) {
            dismissAlert();
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    view.getContext());
            builder.setTitle(
                    ResourceUtil.getString(view.getContext(), R.string.prompt))
                    .setMessage(message)
                    .setPositiveButton(
                            ResourceUtil.getString(view.getContext(),
                                    R.string.confirm), null);
            builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode,
                                     KeyEvent event) {
                    Log.v("onJsAlert", "keyCode==" + keyCode + "event="
                            + event);
                    return true;
                }
            });
            alertDialog = builder.create();
            alertDialog.show();
            result.confirm();
            return true;
        }

        /**
         * The page's confirm() waits until the user answers: the confirm button yields true, and
         * cancel, or any cancel of the dialog, yields false. setCancelable(false) and the key
         * listener that consumes every key leave the buttons as the normal way out.
         */
        @Override
        public boolean onJsConfirm(WebView view, String url, String message,
                                   final JsResult result) {
            dismissConfirm();
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    view.getContext());
            builder.setTitle(
                    ResourceUtil.getString(view.getContext(), R.string.prompt))
                    .setMessage(message)
                    .setPositiveButton(
                            ResourceUtil.getString(view.getContext(),
                                    R.string.confirm),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    result.confirm();
                                }
                            })
                    .setNeutralButton(
                            ResourceUtil.getString(view.getContext(),
                                    R.string.cancel),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    result.cancel();
                                }
                            });
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    result.cancel();
                }
            });
            builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode,
                                     KeyEvent event) {
                    Log.v("onJsConfirm", "keyCode==" + keyCode + "event="
                            + event);
                    return true;
                }
            });
            builder.setCancelable(false);
            confirmDialog = builder.create();
            confirmDialog.show();
            return true;
        }

        /**
         * The input starts with the page's default value; confirm returns the typed text to the
         * page's prompt(), and cancel or any dialog cancel returns null. Every key is consumed, so
         * back does not close it.
         */
        @Override
        public boolean onJsPrompt(WebView view, String url, String message,
                                  String defaultValue, final JsPromptResult result) {
            dismissPrompt();
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    view.getContext());
            builder.setTitle(
                    ResourceUtil.getString(view.getContext(), R.string.prompt))
                    .setMessage(message);
            final EditText input = new EditText(view.getContext());
            input.setSingleLine();
            input.setText(defaultValue);

            builder.setView(input)
                    .setPositiveButton(
                            ResourceUtil.getString(view.getContext(),
                                    R.string.confirm),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    result.confirm(input.getText().toString());
                                }
                            })
                    .setNeutralButton(
                            ResourceUtil.getString(view.getContext(),
                                    R.string.cancel),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    result.cancel();
                                }
                            });
            builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode,
                                     KeyEvent event) {
                    Log.v("onJsPrompt", "keyCode==" + keyCode + "event="
                            + event);
                    return true;
                }
            });
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    result.cancel();
                }
            });
            promptDialog = builder.create();
            promptDialog.show();
            return true;
        }

        /**
         * Titles reported by the WebView are not used here; the title bar only changes through
         * getTitleFromWeb.
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    }

    // 设置一个点击回退键则返回上个页面的方法
    @Override
    public void onBackPressed() {
        // Steps back through web history while the WebView is visible and has history. When the
        // loading or retry layout is showing, back leaves the activity directly.
        if (ViewUtil.isVisible(getWebView())) {
            if ((null != getWebView()) && getWebView().canGoBack()) {
                getWebView().goBack();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Stops an in-progress load only while the WebView is the visible layout.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (ViewUtil.isVisible(getWebView())) {
            if ((null != getWebView())) {
                getWebView().stopLoading();
            }
        }
    }

    /**
     * The bridge is cleared first so page calls during teardown do nothing, then the client drops
     * its listener and open dialogs are dismissed. Pending title and data posts are removed before
     * the WebView is detached from its parent and destroyed. Exceptions in that block are caught
     * so super.onDestroy() still runs.
     */
    @Override
    public void onDestroy() {
        jsBridge.clearReference();
        jsBridge = null;
        webViewClient.release();
        webViewClient = null;
        chromeClient.dismissAll();
        chromeClient = null;
        backArrow.setOnClickListener(null);
        closeBtn.setOnClickListener(null);
        retryLayout.setOnClickListener(null);

        try {
            if (null != getWebView()) {
                getWebView().removeCallbacks(titleRunnable);
                getWebView().removeCallbacks(mysteriousDataRunnable);

                getWebView().setWebViewClient(null);
                getWebView().setWebChromeClient(null);
                ((ViewGroup) getWebView().getParent()).removeView(getWebView());

                getWebView().removeAllViews();
                getWebView().destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Used only before Honeycomb; it replaces WebView's private zoom controller field with one
     * whose controls are GONE. If the field does not exist, the stack trace is printed and nothing
     * changes.
     */
    public void setZoomControlGone(View pWebView) {
        Class classType;
        Field field;
        try {
            classType = WebView.class;
            field = classType.getDeclaredField("mZoomButtonsController");
            field.setAccessible(true);
            ZoomButtonsController mZoomButtonsController = new ZoomButtonsController(
                    pWebView);
            mZoomButtonsController.getZoomControls().setVisibility(View.GONE);
            try {
                field.set(pWebView, mZoomButtonsController);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the dialog only when the context is an activity that is not finishing, so a late page
     * call does not show it on a closing screen.
     */
    private void showLoadingDialog(Context context) {
        if (null == loadingDialog) {
            loadingDialog = new CBDialogBuilder(context,
                    CBDialogBuilder.DIALOG_STYLE_PROGRESS, false, 0.4f, 0.5f);
        }
        loadingDialog.setTouchOutSideCancelable(false);
        loadingDialog.showCancelButton(false);
        loadingDialog.setMessage("正在加载请稍后...");
        if (context instanceof Activity) {
            if (!((Activity) context).isFinishing()) {
                loadingDialog.create().show();
            }
        }
    }

    /**
     * Closes the dialog and drops the builder, so a repeated dismiss does nothing.
     */
    private void dismissLoadingDialog() {
        if (null != loadingDialog) {
            loadingDialog.close();
            loadingDialog = null;
        }
    }

    /**
     * Runs on the bridge thread, so the payload is handed to callMeDoSomething through a post to
     * the UI thread.
     */
    @Override
    public void webCallMeDoSomething(String jsConfig) {
        if (null == callMeRunnable) {
            callMeRunnable = new CallMeRunnable(this, jsConfig);
        } else {
            callMeRunnable.updateData(jsConfig);
        }
        getWebView().post(callMeRunnable);
    }

    /**
     * Posted to the UI thread for the same reason; only the newest title is applied if several
     * arrive before the post runs.
     */
    @Override
    public void getTitleFromWeb(String title) {
        MyLogger.showLogWithLineNum(Log.WARN,
                "BaseWebViewActivity ====== getTitleFromWeb ====== title = "
                        + title);
        if (null == titleRunnable) {
            titleRunnable = new TitleRunnable(this, title);
        } else {
            titleRunnable.updateTitle(title);
        }
        getWebView().post(titleRunnable);
    }

    /**
     * History is cleared before the new URL is requested.
     */
    @Override
    public void loadUrlClearHistoryFromWeb(String url) {
        getWebView().clearHistory();
        getWebView().loadUrl(url);
    }

    /**
     * Uses the same back logic as the hardware key, so the page can step back in web history or
     * leave the activity.
     */
    @Override
    public void onBackPressedFromWeb() {
        onBackPressed();
    }

    /**
     * The result returns synchronously to the calling JavaScript.
     */
    @Override
    public boolean isNetConnectedWithToastFromWeb() {
        return isNetConnectedWithHint();
    }

    @Override
    public void showToastFromWeb(String message, boolean isLong) {
        UIUtil.showToast(this, message, isLong);
    }

    @Override
    public void showLoadingDialogFromWeb() {
        showLoadingDialog(this);
    }

    @Override
    public void dismissLoadingDialogFromWeb() {
        dismissLoadingDialog();
    }

    /**
     * Builds five comma-joined fields, in order: a fixed app tag, an MD5 token, the millisecond
     * timestamp, a fixed version string and the current user id. The token hashes a fixed prefix
     * joined with that same timestamp, and the whole string is encrypted by getEncryptParams; ""
     * comes back if encryption fails.
     */
    private String buildEncryptedUserParams() {
        String timeStamp = String.valueOf(System.currentTimeMillis());
        String tokenStr = MD5
                .GetMD5Code("YOUR_SIGN_SECRETUH_RDSP_ANDROID"
                        + timeStamp);
        String pmsr = getEncryptParams(new String[] { "UH_RDSP_ANDROID",
                tokenStr, timeStamp, "4.0.5",
                BaseDataInfoUtil.getUserId(activity) });
        return pmsr;
    }

    /**
     * The page passes no data; the runnable is created once and reposted on each request.
     */
    @Override
    public void getMysteriousDataFromWeb() {
        MyLogger.showLogWithLineNum(Log.WARN,
                "BaseWebViewActivity ====== getMysteriousDataFromWeb ======");

        if (null == mysteriousDataRunnable) {
            mysteriousDataRunnable = new MysteriousDataRunnable(this);
        }
        getWebView().post(mysteriousDataRunnable);
    }

    @Override
    public void showLoadingLayoutFromWebView() {
        showLoadingLayout();
    }

    @Override
    public void showRetryLayoutFromWebView() {
        showRetryLayout();
    }

    /**
     * A finished page is replaced by the retry layout if the network is down by then, and nothing
     * changes if the web view is already showing.
     */
    @Override
    public void showWebViewLayoutFromWebView() {
        if (!isNetConnected()) {
            showRetryLayout();
        } else {
            if (!ViewUtil.isVisible(webView)) {
                showWebViewLayout();
            }
        }
    }


    /**
     * The shorter overloads pass null for the missing route parameters.
     */
    public void startWeexPage(String title, String routerUrl) {
        startWeexPage(title, routerUrl, null);
    }

    public void startWeexPage(String title, String routerUrl, String routerParams) {
        startWeexPage(title, routerUrl, routerParams, null);
    }

    /**
     * Opens the fixed activity route with the title and router URL. An empty title also sets
     * hasTitleBar to false, and empty or null routerParams or titleMenu are left out of the route.
     */
    public void startWeexPage(String title, String routerUrl, String routerParams, String titleMenu) {
        ActivityRoute route = (ActivityRoute) Router.getRoute("activity://health.sx/weex/navigator");
        route.withParams("title", title).withParams("router_url", routerUrl);

        if (TextUtils.isEmpty(title)) {
            route.withParams("hasTitleBar", false);
        }
        if (!TextUtils.isEmpty(routerParams)) {
            route.withParams("router_params", routerParams);
        }
        if (!TextUtils.isEmpty(titleMenu)) {
            route.withParams("title_menu", titleMenu);
        }
        route.open();
    }

    /**
     * Receives the text of each console message the page logs, after it has been written to the
     * log.
     */
    public interface JsConsoleMessageListener {
        void showMessage(String message);
    }
}
