/*
 * Shows the inspection report page in the shared web view screen. It only fills
 * BaseWebViewActivity's hooks: the layout and WebView id, a back arrow with no close or right
 * button, the report title, and a target address with one parameter, the current user id.
 */
package com.uh.rdsp.ui.home;

import android.os.Bundle;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseWebViewActivity;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;

/**
 * 报告检查，获取H5路径拼接.
 *
 */

public class ReportCheckActivity extends BaseWebViewActivity {

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_common_webview);
    }

    @Override
    public int getWebViewResId() {
        return R.id.common_web_view;
    }

    @Override
    public void init(Bundle savedInstanceState) {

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
    public void setupUI() {
        super.setupUI();
        setTopTitle(getString(R.string.tv_inspection_report));

    }

    @Override
    public String getTargetUrl() {
        return "https://m.booking.example/appchecks/tocheckindex_new";
    }

    @Override
    public String[] getTargetUrlParams() {
        // The user id is read again on every call, so it reflects the currently signed-in user.
        String userId = BaseDataInfoUtil.getUserId(activity);

        return new String[]{userId};
    }

}
