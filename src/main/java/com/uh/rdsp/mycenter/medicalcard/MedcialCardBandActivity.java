/*
 * Web screen for binding a medical card, optionally for a given person and order. It passes the
 * hospital id, user id, a fixed "1", the person id and the order id to the base web activity as
 * URL parameters. A JavaScript bridge named "Android" lets the page report the bind result or ask
 * to add a person. On result 1 the screen sets RESULT_OK, posts MessageEvent codes 16 and 34 on
 * the default EventBus and closes. After an add, the next onResume calls the page's getCompeople
 * to reload.
 */
package com.uh.rdsp.mycenter.medicalcard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.util.Log;

import com.google.gson.JsonObject;
import com.john.testlog.MyLogger;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseWebViewActivity;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.ui.ysdt.MessageEvent;
import com.uh.rdsp.util.UIUtil;

import org.greenrobot.eventbus.EventBus;

//绑定就诊卡
public class MedcialCardBandActivity extends BaseWebViewActivity {

    /**
     * volatile because the bridge callback sets it on WebView's JavaScript thread and onResume
     * reads it on the main thread.
     */
    private volatile boolean needRefresh;
    private BandJsBridge jsBridge;

    /**
     * Leaves PersonId and OrderId unset, so they come back as null in the last two URL parameters.
     */
    public static Intent getCallIntent(Context context, String hospitalid, String userid) {
        Intent intent = new Intent(context, MedcialCardBandActivity.class);
        intent.putExtra("HospitalId", hospitalid);
        intent.putExtra("UserId", userid);
        return intent;
    }
    /**
     * personid and orderid may be null; they are stored as given.
     */
    public static Intent getCallIntent(Context context,String hospitalid,String userid,String personid,String orderid) {
        Intent intent = new Intent(context, MedcialCardBandActivity.class);
        intent.putExtra("HospitalId", hospitalid);
        intent.putExtra("UserId", userid);
        intent.putExtra("PersonId", personid);//可空
        intent.putExtra("OrderId", orderid);//可空
        return intent;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public String[] getTargetUrlParams() {
        // Five values in fixed positions; extras with no value give null in their slots.
        return new String[]{
                getIntent().getStringExtra("HospitalId"),
                getIntent().getStringExtra("UserId"),
                "1",
                getIntent().getStringExtra("PersonId"),
                getIntent().getStringExtra("OrderId"),
        };
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_common_webview);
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
    public void setupUI() {
        super.setupUI();
        setTopTitle(getResources().getString(R.string.bind_mecialcard_title));
        jsBridge = new BandJsBridge(new BandWebCallback() {
            @Override
            public void onResult(int result) {
                MyLogger.showLogWithLineNum(Log.WARN, "result = " + result);
                // The result is set and both events are posted before finish, so subscribers hear
                // of the bind while this screen is still closing.
                if(result==1){//成功
                    MedcialCardBandActivity.this.setResult(RESULT_OK);
                    EventBus.getDefault().post(new MessageEvent(16));
                    EventBus.getDefault().post(new MessageEvent(34));

                    MedcialCardBandActivity.this.finish();
                }else if (result==0){
                    // Result 0 leaves the page open so the user can try again; other values are
                    // ignored.
                    UIUtil.showToast(MedcialCardBandActivity.this,getResources().getString(R.string.bind_medcialcard_fail));
                }
            }

            @Override
            public void onAddPerson() {
                // Set before the add page opens so that returning here reloads the page's person
                // list.
                needRefresh = true;
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("userid", BaseDataInfoUtil.getUserId(activity));
                startWeexPage("添加就诊人","https://weex.booking.example/js/visit-person-add.js",jsonObject.toString());
            }
        });
        // Page script calls the bridge under the name "Android", e.g. Android.addCompeople().
        getWebView().addJavascriptInterface(jsBridge, "Android");
    }

    @Override
    public void onResume() {
        super.onResume();
        if(needRefresh){
            String url = "javascript:getCompeople()";
            getWebView().loadUrl(url);
        }
        // Cleared on every resume, so one add gives one reload.
        needRefresh = false;
    }

    @Override
    public void onDestroy() {
        // After this, calls from the page reach a null callback and are dropped.
        jsBridge.clearReference();
        jsBridge = null;
        super.onDestroy();
    }

    @Override
    public boolean isShowCloseBtn() {
        return false;
    }

    @Override
    public boolean isShowRightBtn() {
        return true;
    }

    @Override
    public String getTargetUrl() {
        return "https://m.booking.example/commonpeople/tobindcardre";
    }

    static final class BandJsBridge {
        private BandWebCallback callback;

        BandJsBridge(final BandWebCallback callback) {
            // A null callback leaves both bridge methods inert.
            if (callback != null) {
                this.callback = callback;
            }
        }

        public void clearReference() {
            callback = null;
        }

        /**
         * Runs on WebView's JavaScript thread, not the main thread, and passes the value on
         * unchanged.
         */
        @JavascriptInterface
        public void getResultFromWeb(int result) {
            if(callback!=null){
                callback.onResult(result);
            }
        }

        /**
         * Takes no arguments; the user id sent to the add page is read inside the callback.
         */
        @JavascriptInterface
        public void addCompeople(){
            if(callback!=null){
                callback.onAddPerson();
            }
        }

    }

    interface BandWebCallback {
        void onResult(int result);
        void onAddPerson();
    }

}
