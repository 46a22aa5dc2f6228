/*
 * Shows the detail page of one examination notice in a web view, using the id passed under the
 * "Id" extra.
 */
package com.uh.rdsp.home.hosptailservice;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.view.LJWebView;

public class CheckNoticeItemActivity extends BaseActivity {
	private String logTag = CheckNoticeItemActivity.class.getSimpleName();
	@Bind(R.id.webview)
	LJWebView webview;


	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_check_notice_item);
	}

	@Override
	protected boolean isAdd2ActivityList1() {
		return true;
	}

	@Override
	public void init(Bundle savedInstanceState) {
		setTitle("详情");
		// Each "Id" in the template becomes the notice id, so 7 gives ...testintro?id=7&system=1.
		// The lower-case id parameter name is untouched because replace is case-sensitive.
		DebugLog.debug(logTag, "https://m.booking.example/m/testintro?id=Id&system=1".replace("Id", getIntent().getStringExtra("Id")));
		webview.loadUrl("https://m.booking.example/m/testintro?id=Id&system=1".replace("Id", getIntent().getStringExtra("Id")));
	}

	@Override
	public void setListener() {
	}

	@Override
	public void backClick(View v) {
		finish();
	}
}
