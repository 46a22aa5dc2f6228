/*
 * Sets up the shared web-view screen for report checking. It supplies the layout, the web view id,
 * the title and which buttons show, plus a target page with one parameter, the current user id.
 * `init` adds nothing of its own.
 */
package com.uh.rdsp.home;

import android.os.Bundle;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseWebViewActivity;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;

public class ReportCheckActivity extends BaseWebViewActivity {
	
	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_webview_report_check);
	}

	@Override
	protected void init(Bundle savedInstanceState) {

	}
	
	@Override
    protected void setupUI() {
        // The base setup runs first, and the title is set afterwards.
        super.setupUI();
        setTopTitle(getString(R.string.text_report_check));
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
		return R.id.activity_webview_report_check_ljwebview_background;
	}
	
	
	@Override
	protected String getTargetUrl() {
		return "https://m.booking.example/appchecks/tocheckindex";
	}
	
	@Override
	protected String[] getTargetUrlParams() {
		// The user id is read each time the parameters are requested, not cached.
		return new String[]{BaseDataInfoUtil.getUserId(activity)};
	}
}
