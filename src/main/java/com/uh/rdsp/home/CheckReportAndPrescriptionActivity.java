/*
 * Shows two web pages, check reports and prescription records, under tab labels with underlines,
 * and loads both with one parameter array built in init. On back, if the web view has history, the
 * page is asked for its level, and the reply through the "Android" interface either closes the
 * activity or posts a PageLevelChecker on the web view. If the page lacks that function, its
 * console error closes the activity instead. onDestroy drops the interface reference and any
 * pending checker callback.
 */
package com.uh.rdsp.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.john.testlog.MyLogger;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseWebViewActivity;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.util.MD5;
import com.uh.rdsp.util.ViewUtil;

import unnamed.AndroidJsInterface;
import unnamed.PageLevelCallback;
import unnamed.PageLevelChecker;

public class CheckReportAndPrescriptionActivity extends BaseWebViewActivity {



    @Bind(R.id.check_report_tv)
    TextView checkReportTv;
    @Bind(R.id.prescription_records_tv)
    TextView prescriptionRecordsTv;
    @Bind(R.id.left_blue_line)
    View leftBlueLine;
    @Bind(R.id.right_blue_line)
    View rightBlueLine;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_check_report_and_prescription);
    }

    private String[] urlParams;

    @Override
    protected void init(Bundle savedInstanceState) {
        // One timestamp goes into both the hash and the parameter list, so the two always match.
        String timeStamp = String.valueOf(System.currentTimeMillis());
        String avatar = MD5.GetMD5Code("YOUR_APP_AUTH_KEY" + "YOUR_APP_ID" + timeStamp);
        // The order is app id, hash, timestamp, version, user id. Both tab clicks reuse this
        // array, so the timestamp stays fixed from init onward.
        urlParams = new String[]{"YOUR_APP_ID",
                avatar,
                timeStamp,
                "3.5.6",
                BaseDataInfoUtil.getUserId(activity)};

        setmJsConsoleMessageListener(new BaseWebViewActivity.JsConsoleMessageListener(){

            @Override
            public void showMessage(String message) {
                // The back handler calls getPageLevel, so a page without it logs this error, and
                // finishing here keeps back from doing nothing.
                if (message.contains("Uncaught ReferenceError: getPageLevel is not defined")){
                    MyLogger.showLogWithLineNum(5, "JsConsoleMessageListener ====== showMessage ====== finish");
                    finish();
                }
            }
        });

    }

    @Override
    protected void setupUI() {
        super.setupUI();
        // Level "1" and any unknown value, null included, close the activity. Only "2" hands
        // control to the checker.
        jsInterface = new AndroidJsInterface(new PageLevelCallback() {
            @Override
            public void onPageLevel(String level) {
                MyLogger.showLogWithLineNum(5,"getPageLevel level: "+level);
                if ("1".equals(level)) {
                    finish();
                } else if ("2".equals(level)) {
                    // The checker is created once and reused, so onDestroy removes the same
                    // runnable that was posted.
                    if (pageLevelChecker == null){
                        pageLevelChecker = new PageLevelChecker(CheckReportAndPrescriptionActivity.this);
                    }
                    getWebView().post(pageLevelChecker);
                } else {
                    finish();
                }
            }
        });
        // The page script must call this object by the name "Android" for the level callback to
        // run.
        getWebView().addJavascriptInterface(jsInterface, "Android");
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
        return false;
    }

    @Override
    protected int getWebViewResId() {
        return R.id.webview;
    }

    @Override
    protected String getTargetUrl() {
        return "https://m.clinic.example"+"/appchecks/tocheckindex";
    }

    @Override
    protected String[] getTargetUrlParams() {
        return urlParams;
    }

    private AndroidJsInterface jsInterface;
    PageLevelChecker pageLevelChecker;

    @Override
    protected void onDestroy() {
        // This assumes setupUI already ran. Otherwise jsInterface is null here.
        jsInterface.clearReference();
        jsInterface = null;
        if (getWebView() != null) {
            getWebView().removeCallbacks(pageLevelChecker);
        }
        super.onDestroy();
    }

    /**
     * The intent carries no extras, because init builds all URL parameters itself.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, CheckReportAndPrescriptionActivity.class);
    }

    /**
     * Highlights the check-report label, reloads the default target URL with the saved parameters
     * and moves the underline to the left.
     */
    public void checkReportClick(View view){
        checkReportTv.setTextColor(getResources().getColor(R.color.text_green));
        prescriptionRecordsTv.setTextColor(getResources().getColor(R.color.color_text_auxiliary));
        tryLoadUrl(getTargetUrl(),urlParams);
        ViewUtil.showView(leftBlueLine);
        ViewUtil.hideView(rightBlueLine,false);
    }

    /**
     * Mirror of checkReportClick: highlights the prescription label, loads the report-index page
     * with the same parameters and moves the underline to the right.
     */
    public void prescriptionRecordsClick(View view){
        checkReportTv.setTextColor(getResources().getColor(R.color.color_text_auxiliary));
        prescriptionRecordsTv.setTextColor(getResources().getColor(R.color.text_green));
        tryLoadUrl("https://m.clinic.example"+"/appchecks/toreportindex",urlParams);
        ViewUtil.showView(rightBlueLine);
        ViewUtil.hideView(leftBlueLine,false);
    }

    @Override
    public void onBackPressed() {
        // With no history to go back through, the activity closes directly and the page is not
        // asked for its level.
        if (getWebView()!=null&&getWebView().canGoBack()){
            MyLogger.showLogWithLineNum(5,"CheckReportAndPrescriptionActivity ====== onBackPressed ====== can go back");
            // The page answers through the "Android" JS interface with its current level
            getWebView().loadUrl("javascript:getPageLevel()");
        }else {
            MyLogger.showLogWithLineNum(5,"CheckReportAndPrescriptionActivity ====== onBackPressed ====== finish");
            finish();
        }
    }
}
