/*
 * Hosts a web page with two tabs, check reports and prescription records, and switches the loaded
 * URL and highlight on each tab click. init builds a signed parameter array that
 * getTargetUrlParams hands to the base web activity and both tab handlers reuse. A back press with
 * web history calls getPageLevel in the page, and the answer returns through JsBridge. Level "2"
 * posts GoBackTask to step back one page, and any other level finishes. A console listener
 * finishes the activity when the page lacks getPageLevel, and onDestroy clears the bridge listener
 * and any pending GoBackTask.
 */
package com.uh.rdsp.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import butterknife.BindView;

import com.john.testlog.MyLogger;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseWebViewActivity;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.util.MD5;
import com.uh.rdsp.util.ViewUtil;

import java.lang.ref.WeakReference;

/**
 * 检查报告与处方记录网页，两个标签切换
 */
public class CheckReportAndPrescriptionActivity extends BaseWebViewActivity {

    @BindView(R.id.check_report_tv)
    TextView checkReportTv;
    @BindView(R.id.prescription_records_tv)
    TextView prescriptionRecordsTv;
    @BindView(R.id.left_blue_line)
    View leftBlueLine;
    @BindView(R.id.right_blue_line)
    View rightBlueLine;

    /**
     * Kept as a field so onDestroy can drop its listener, which holds this activity.
     */
    private JsBridge pageLevelBridge;
    /**
     * Created on the first level-"2" answer and reused for later ones.
     */
    private GoBackTask goBackTask;


    /**
     * Built once in init: app id, hash, timestamp, version string and user id, in that order.
     */
    private String[] urlParams;

    public static Intent getIntent(Context context) {
        return new Intent(context, CheckReportAndPrescriptionActivity.class);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_check_report_and_prescription);
    }

    @Override
    public void init(Bundle bundle) {
        // The same timestamp is both sent and mixed into the hash, so the two always agree.
        String time = String.valueOf(System.currentTimeMillis());
        // The MD5 hash covers the key string, the app id and the timestamp concatenated in that
        // order.
        urlParams = new String[]{
                "UH_RDSP_ANDROID",
                MD5.GetMD5Code("YOUR_PRIVATE_KEY" + "UH_RDSP_ANDROID" + time),
                time,
                "4.0.5",
                BaseDataInfoUtil.getUserId(activity)
        };


        setmJsConsoleMessageListener(new JsConsoleMessageListener() {
            @Override
            public void showMessage(String message) {
                // A page without getPageLevel cannot answer the back-press query, so the activity
                // closes instead of waiting for a reply that never comes.
                if (message.contains("Uncaught ReferenceError: getPageLevel is not defined")) {
                    MyLogger.showLogWithLineNum(Log.WARN, "JsConsoleMessageListener ====== showMessage ====== finish");
                    finish();
                }
            }
        });
    }

    @Override
    public void setupUI() {
        super.setupUI();
        // Only "2" steps back in history; "1", any other value and null all finish the activity.
        pageLevelBridge = new JsBridge(new PageLevelListener() {
            @Override
            public void onPageLevel(String level) {
                MyLogger.showLogWithLineNum(Log.WARN, "getPageLevel level: " + level);
                if ("1".equals(level)) {
                    finish();
                } else if ("2".equals(level)) {
                    initButtons();
                } else {
                    finish();
                }
            }
        });
        // The page reaches the bridge through the JavaScript name "Android".
        getWebView().addJavascriptInterface(pageLevelBridge, "Android");
    }

    @Override
    public String getTargetUrl() {
        // The first page loaded is the same check-report URL the first tab loads.
        return "https://m.hospital-portal.example/appchecks/tocheckindex_new";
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
        return false;
    }

    @Override
    public boolean isShowRightBtn() {
        return false;
    }

    @Override
    public String[] getTargetUrlParams() {
        return urlParams;
    }

    private void initButtons() {
        if (goBackTask == null) {
            goBackTask = new GoBackTask(this);
        }
        // JavascriptInterface calls arrive off the UI thread, so goBack is posted to the WebView
        // instead of called directly.
        getWebView().post(goBackTask);
    }

    @Override
    public void onDestroy() {
        // Relies on setupUI having created the bridge; clearing the listener keeps late JavaScript
        // calls from reaching a destroyed activity.
        pageLevelBridge.clearReference();
        pageLevelBridge = null;
        if (getWebView() != null) {
            // Drops a GoBackTask that was posted but has not yet run.
            getWebView().removeCallbacks(goBackTask);
        }
        super.onDestroy();
    }

    /**
     * Both tab handlers reuse the urlParams from init, so they send the timestamp and hash
     * computed at launch.
     */
    public void checkReportClick(View view) {
        checkReportTv.setTextColor(getResources().getColor(R.color.blue));
        prescriptionRecordsTv.setTextColor(getResources().getColor(R.color.text_color_lowlight));
        tryLoadUrl("https://m.hospital-portal.example/appchecks/tocheckindex_new", urlParams);
        ViewUtil.showView(leftBlueLine);
        ViewUtil.hideView(rightBlueLine, false);
    }

    public void prescriptionRecordsClick(View view) {
        checkReportTv.setTextColor(getResources().getColor(R.color.text_color_lowlight));
        prescriptionRecordsTv.setTextColor(getResources().getColor(R.color.blue));
        tryLoadUrl("https://m.hospital-portal.example/appchecks/toreportindex", urlParams);
        ViewUtil.showView(rightBlueLine);
        ViewUtil.hideView(leftBlueLine, false);
    }

    @Override
    public void onBackPressed() {
        // With history to go back to, the decision is handed to the page; otherwise the activity
        // closes at once.
        if (getWebView() != null && getWebView().canGoBack()) {
            MyLogger.showLogWithLineNum(Log.WARN, "CheckReportAndPrescriptionActivity ====== onBackPressed ====== can go back");
            // The answer arrives later through JsBridge.getPageLevel, not as a return value here.
            getWebView().loadUrl("javascript:getPageLevel()");
        } else {
            MyLogger.showLogWithLineNum(Log.WARN, "CheckReportAndPrescriptionActivity ====== onBackPressed ====== finish");
            finish();
        }
    }

    interface PageLevelListener {
        void onPageLevel(String level);
    }

    /**
     * Static so it holds no implicit reference to the activity; its only link is the listener,
     * which can be cleared.
     */
    final static class JsBridge {
        private PageLevelListener listener;

        public void clearReference() {
            this.listener = null;
        }

        JsBridge(PageLevelListener listener) {
            // A null listener leaves the field null, and later calls from the page are then
            // ignored.
            if (listener != null) {
                this.listener = listener;
            }
        }

        @SuppressWarnings("unused")
        @JavascriptInterface
        public void getPageLevel(String level) {
            if (listener != null) {
                listener.onPageLevel(level);
            }
        }
    }

    /**
     * Holds the activity weakly so a queued task does not keep a destroyed activity alive.
     */
    final static class GoBackTask implements Runnable {
        private WeakReference<CheckReportAndPrescriptionActivity> activityRef;

        public GoBackTask(CheckReportAndPrescriptionActivity pa) {
            activityRef = new WeakReference<>(pa);
        }

        @Override
        public void run() {
            // Each link is checked before goBack, since the activity or its WebView may be gone by
            // the time the task runs.
            if (activityRef != null && activityRef.get() != null && activityRef.get().getWebView() != null) {
                activityRef.get().getWebView().goBack();
            }
        }
    }
}
