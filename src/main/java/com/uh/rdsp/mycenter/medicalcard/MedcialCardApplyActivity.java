/*
 * Web screen for applying for a medical card. The page address comes from getTargetUrl, and the
 * hospital id, user id and a fixed "1" come from getTargetUrlParams. A JavaScript bridge named
 * "Android" lets the page report the result or ask to add a person. An add opens a native page and
 * sets needRefresh, so the next onResume calls the page's getCompeople to reload its list.
 * onDestroy clears the bridge's callback, so later calls from the page do nothing.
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
import com.uh.rdsp.util.UIUtil;

//就诊卡申请
public class MedcialCardApplyActivity extends BaseWebViewActivity {

    /**
     * Extra keys are prefixed with the class name; getCallIntent and getTargetUrlParams must use
     * the same two keys.
     */
    private static final String hospitalIdKey = MedcialCardApplyActivity.class.getSimpleName() + "HospitalId";
    private static final String userIdKey = MedcialCardApplyActivity.class.getSimpleName() + "UserId";
    /**
     * volatile because it is set from the bridge callback, which WebView runs on its own thread,
     * and read in onResume on the main thread.
     */
    private volatile boolean needRefresh;
    private ApplyJsBridge jsBridge;

    public static Intent getCallIntent(Context context, String hospitalid, String userid) {
        Intent intent = new Intent(context, MedcialCardApplyActivity.class);
        intent.putExtra(hospitalIdKey, hospitalid);
        intent.putExtra(userIdKey, userid);
        return intent;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public String[] getTargetUrlParams() {
        // Values come back from the extras set by getCallIntent; a missing extra yields null in
        // its slot.
        return new String[]{
                getIntent().getStringExtra(hospitalIdKey),
                getIntent().getStringExtra(userIdKey),
                "1",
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
        setTopTitle(getResources().getString(R.string.apply_medcialcard));
        // The anonymous callback holds this activity, and the bridge keeps it until onDestroy
        // clears it.
        jsBridge = new ApplyJsBridge(new ApplyWebCallback() {
            @Override
            public void onResult(int result) {
                MyLogger.showLogWithLineNum(Log.WARN, "result = " + result);//1成功，0失败
                // 1 closes the screen with RESULT_OK, 0 shows a failure toast, and any other value
                // is ignored.
                if(result==1) {
                    Intent returnIntent = new Intent();
                    setResult(RESULT_OK, returnIntent);
                    finish();
                }else if(result==0){
                    UIUtil.showToast(MedcialCardApplyActivity.this,getResources().getString(R.string.apply_medcialcard_fail));
                }
            }


            @Override
            public void onAddPerson() {
                // The flag is set before the add page opens, so returning to this screen triggers
                // the reload.
                needRefresh = true;
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("userid", BaseDataInfoUtil.getUserId(activity));
                startWeexPage("添加就诊人","https://weex.booking.example/js/visit-person-add.js",jsonObject.toString());
            }
        });
        // The page reaches the bridge through the name "Android", e.g.
        // Android.getResultFromWeb(1).
        getWebView().addJavascriptInterface(jsBridge, "Android");
    }

    @Override
    public void onResume() {
        super.onResume();
        if(needRefresh){
            String url = "javascript:getCompeople()";
            getWebView().loadUrl(url);
        }
        // Reset after every resume, so each add causes only one reload.
        needRefresh = false;
    }

    @Override
    public void onDestroy() {
        // Clearing the callback before the activity is destroyed turns late calls from the page
        // into no-ops.
        jsBridge.clearReference();
        jsBridge = null;
        super.onDestroy();
    }

    static final class ApplyJsBridge {
        private ApplyWebCallback callback;

        ApplyJsBridge(final ApplyWebCallback callback) {
            // With a null callback the field stays null, and both bridge methods do nothing.
            if (callback != null) {
                this.callback = callback;
            }
        }

        public void clearReference() {
            callback = null;
        }

        @JavascriptInterface
        public void getResultFromWeb(int result) {
            if(callback!=null){
                callback.onResult(result);
            }
        }

        @JavascriptInterface
        public void addCompeople(){
            if(callback!=null){
                callback.onAddPerson();
            }
        }

    }

    interface ApplyWebCallback {
        void onResult(int result);
        void onAddPerson();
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
        return "https://m.booking.example/commonpeople/toapplycardre";
    }



}
