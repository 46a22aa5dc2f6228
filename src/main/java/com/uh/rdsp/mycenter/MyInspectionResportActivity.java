/*
 * Hosts a web report page inside the shared web-view activity and links it to native features
 * through a JavaScript bridge named "Android". The page can ask for a QR scan or ask to add a
 * visit person. A scan result comes back as an EventBus MessageEvent and is pushed into the page
 * through getSnumber. Coming back from the add-person page makes onResume call getCompeople. init
 * registers the activity with EventBus and onDestroy unregisters it; onDestroy also releases the
 * bridge callback so later page calls do nothing.
 */
package com.uh.rdsp.mycenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseWebViewActivity;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.ui.pay.SimpleWebViewActivity;
import com.uh.rdsp.ui.ysdt.MessageEvent;
import com.uh.rdsp.util.MD5;
import com.uh.rdsp.zxing.example.activity.CaptureActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyInspectionResportActivity extends BaseWebViewActivity {
    /**
     * Extras: "url" is the page to load, "id" becomes recordId and is sent as a URL parameter, and
     * "jkdaid" is read again in getTargetUrlParams.
     */
    public static void startAct(Context context, String url, String patientId, String jkdaid) {
        Intent intent = new Intent(context, MyInspectionResportActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("id", patientId);
        intent.putExtra("jkdaid", jkdaid);
        context.startActivity(intent);
    }

    @BindView(R.id.base_title_layout)
    RelativeLayout            titleLayout;
    @BindView(R.id.rl_inside_close)
    RelativeLayout            rlInsideClose;
    @BindView(R.id.common_web_view)
    WebView                   webView;

    private final static String TAG = "MyInspectionResportActivity";

    private String      targetUrl;
    private String      recordId;
    private String      scanResult;
    /**
     * Written on the WebView's JavaScript bridge thread and read on the main thread in onResume,
     * so it is volatile.
     */
    private volatile boolean needsRefresh;
    private JsBridge jsBridge;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_my_inspect_resport);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        targetUrl = getIntent().getStringExtra("url");
        recordId = getIntent().getStringExtra("id");
    }

    @Override
    public void setupUI() {
        super.setupUI();

        setTopTitle("影像·报告");
        setRightIvResource(R.drawable.icon_help_blue);
        // The bridge reaches the activity only through this anonymous JsCallback, which captures
        // it; release() in onDestroy drops that reference.
        jsBridge = new JsBridge(new JsCallback() {
            @Override
            public void onScanClick() {
                CaptureActivity.startAct(MyInspectionResportActivity.this, TAG);
            }

            @Override
            public void onAddPersonClick() {
                // Set before leaving so the next onResume asks the page to reload its person list.
                needsRefresh = true;
                JsonObject object = new JsonObject();
                object.addProperty("userid", BaseDataInfoUtil.getUserId(activity));
                startWeexPage("添加就诊人", "https://weex.health-app.example/js/visit-person-add.js", object.toString());
            }
        });
        getWebView().addJavascriptInterface(jsBridge,"Android");
    }

    @Override
    public void onClickRightImg() {
        startActivity(SimpleWebViewActivity.getIntent(this, "https://m.health-app.example/jjty/repPhHelp","帮助"));
    }

    @Override
    public String getTargetUrl() {
        return targetUrl;
    }

    @Override
    public int getWebViewResId() {
        return R.id.common_web_view;
    }

    @Override
    public boolean isShowBackArrow() {
        return true;
    }

    @Override
    public boolean isShowCloseBtn() {
        return true;
    }

    @Override
    public boolean isShowRightBtn() {
        return true;
    }

    @Override
    public String[] getTargetUrlParams() {
        // The signature is the MD5 of the key, the client id and this same timestamp, so ts must
        // be sent with it unchanged.
        String ts = String.valueOf(System.currentTimeMillis());
        String client = "UH_RDSP_ANDROID";
        String sign = MD5.GetMD5Code("YOUR_APP_KEY" + client + ts);
        // The positions are fixed: client id, signature, timestamp, version, record id, then the
        // jkdaid extra, which may be empty.
        return new String[]{client, sign, ts, "4.0.5", recordId, getIntent().getStringExtra("jkdaid")};
    }

    @OnClick(R.id.iv_back)
    public void backClick() {
        onBackPressed();
    }

    @OnClick(R.id.iv_close)
    public void  closeClick(){
        finish();
    }



    @Subscribe
    public void getScanStrEvent(MessageEvent event) {
        // Only events tagged with page 24 carry a scan result for this screen; all others are
        // ignored.
        if (event.page != 24) {
            return;
        }
        scanResult = (String) event.data;
        if (!TextUtils.isEmpty(scanResult)) {
            // With EventBus's default posting thread mode the event arrives on whatever thread
            // posted it, so loadUrl is posted to the WebView's thread.
            getWebView().post(new Runnable() {
                @Override
                public void run() {
                    getWebView().loadUrl("javascript:getSnumber(" + toJsStringLiteral(scanResult) + ")");
                }
            });
        }
    }

    private static String toJsStringLiteral(String value) {
        StringBuilder sb = new StringBuilder("'");
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                String hex = Integer.toHexString(c);
                sb.append("\\u");
                // Pads the hex with zeros on the left up to four digits; a Java char never needs
                // more than four.
                for (int p = hex.length(); p < 4; p++) {
                    sb.append('0');
                }
                sb.append(hex);
            }
        }
        return sb.append('\'').toString();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        jsBridge.release();
        jsBridge = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    interface  JsCallback{
        void onScanClick();

        void onAddPersonClick();
    }

    /**
     * Being static, it holds no hidden reference to the activity; only the callback links the two.
     */
    static final class JsBridge {
        private JsCallback callback;

        public void release() {
            callback = null;
        }

        /**
         * A null callback leaves the field null, and every bridge method then does nothing.
         */
        JsBridge(JsCallback callback) {
            if (callback != null) {
                this.callback = callback;
            }
        }

        /**
         * 页面按钮点击扫码
         */
        @JavascriptInterface
        public void scanCode(){
            if (callback != null) {
                callback.onScanClick();
            }
        }

        @JavascriptInterface
        public void addCompeople(){
            if (callback != null) {
                callback.onAddPersonClick();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page reload runs at most once per add-person trip, because the flag is cleared
        // whether or not it was set.
        if (needsRefresh) {
            getWebView().loadUrl("javascript:getCompeople()");
        }
        needsRefresh = false;
    }
}
