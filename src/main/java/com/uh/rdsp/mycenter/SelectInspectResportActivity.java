/*
 * Hosts a web page for choosing inspection reports in a WebView and links it to native scanning
 * and patient entry. Page scripts call the JsBridge exposed as "Android", which forwards to an
 * ActionListener that starts the scanner or the add-patient screen. Scan results arrive over
 * EventBus into scannedNumber. On each resume they are pushed back into the page through
 * javascript: URLs, along with a patient-list reload when one was requested. EventBus registration
 * spans init to onDestroy.
 */
package com.uh.rdsp.mycenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseWebViewActivity;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.ui.jkty.AddCommPatientActivity20111127;
import com.uh.rdsp.ui.ysdt.MessageEvent;
import com.uh.rdsp.util.MD5;
import com.uh.rdsp.zxing.example.activity.CaptureActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//检查报告
public class SelectInspectResportActivity extends BaseWebViewActivity {

    private static final String TAG = SelectInspectResportActivity.class.getSimpleName();

    private JsBridge jsBridge;

    /**
     * Set when the add-patient screen is opened, so the next onResume asks the page to reload its
     * patient list; cleared after every onResume.
     */
    private boolean needReloadPeople;

    /**
     * Latest scan result from the event bus; onResume sends it to the page whenever it is
     * non-empty.
     */
    private String scannedNumber;

    public static void startAct(Context context) {
        Intent intent = new Intent(context, SelectInspectResportActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_common_webview);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The check avoids a second registration, which EventBus rejects with an exception.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected boolean isShowBackArrow() {
        return true;
    }

    @Override
    protected boolean isShowRightBtn() {
        return false;
    }

    @Override
    protected boolean isShowCloseBtn() {
        return true;
    }

    @Override
    protected int getWebViewResId() {
        return R.id.common_web_view;
    }

    @Override
    protected String getTargetUrl() {
        return "https://m.hospital-booking.example/appchecks/toSelectCheck";
    }

    @Override
    protected String[] getTargetUrlParams() {
        // Builds a single JSON string with client identity, token and timestamp at top level and
        // the user id nested under param.
        String timestamp = String.valueOf(System.currentTimeMillis());
        // The token is the MD5 of a fixed key, the client type and this same timestamp, which is
        // also sent as time so the two stay paired.
        String token = MD5.GetMD5Code("SECRET_KEY_PLACEHOLDER" + "UH_RDSP_ANDROID" + timestamp);

        JsonObject paramObj = new JsonObject();
        paramObj.addProperty("fromtype", "UH_RDSP_ANDROID");
        paramObj.addProperty("version", "3.8.8");
        paramObj.addProperty("token", token);
        paramObj.addProperty("time", timestamp);

        JsonObject param = new JsonObject();
        param.addProperty("mainid", BaseDataInfoUtil.getUserId(activity));
        param.addProperty("fromtype", "1");
        paramObj.add("param", param);
        return new String[]{paramObj.toString()};
    }

    @Override
    protected void setupUI() {
        super.setupUI();
        setTopTitle("查询");
        // The anonymous listener holds the activity; onDestroy detaches it from the bridge so page
        // calls after destruction do nothing.
        jsBridge = new JsBridge(new ActionListener() {
            @Override public void onScan() {
                CaptureActivity.startAct(SelectInspectResportActivity.this, TAG);
            }

            @Override
            public void onAddPatient() {
                needReloadPeople = true;
                startActivity(AddCommPatientActivity20111127.callIntent(appContext));
            }
        });
        // Page scripts reach scanCode and addCompeople as methods of window.Android; only methods
        // marked @JavascriptInterface are visible to them.
        getWebView().addJavascriptInterface(jsBridge, "Android");
    }

    @Override
    public void onResume() {
        super.onResume();
        if(needReloadPeople) {
            // getCompeople must be defined by the loaded page; loading a javascript: URL runs it
            // in the current document.
            getWebView().loadUrl("javascript:getCompeople()");
        }
        needReloadPeople = false;
        if(!TextUtils.isEmpty(scannedNumber)) {
            // 转义扫描结果，避免破坏js字符串
            String escaped = new JsonPrimitive(scannedNumber).toString().replace("%", "%25");
            getWebView().loadUrl("javascript:getSnumber("+escaped+")");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the listener makes later page calls into the bridge no-ops instead of reaching
        // the destroyed activity.
        jsBridge.listener = null;
        jsBridge = null;
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 获取二维码扫描的结果
     */
    @Subscribe
    public void getScanStrEvent(MessageEvent event) {
        // Only events whose page is 24 are kept; data is cast to String, so any other type there
        // throws ClassCastException.
        if (event.page == 24) {
            scannedNumber = (String)event.data;
        }
    }

    //js与java交互传值接口
    static final class JsBridge {
        ActionListener listener;

        JsBridge(ActionListener listener) {
            this.listener = listener;
        }

        @JavascriptInterface
        public final void scanCode() {
            // The null check covers calls that arrive after onDestroy has cleared the listener.
            if(listener != null) {
                listener.onScan();
            }
        }

        @JavascriptInterface
        public final void addCompeople() {
            if(listener != null) {
                listener.onAddPatient();
            }
        }

    }

    interface ActionListener {
        void onScan();
        void onAddPatient();
    }

}
