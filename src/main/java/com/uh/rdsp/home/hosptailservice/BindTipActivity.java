/*
 * Shows a fixed health-binding instructions page in a web view, and closes the screen on back.
 */
package com.uh.rdsp.home.hosptailservice;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.view.LJWebView;

public class BindTipActivity extends BaseActivity {

	@Bind(R.id.webview)
	LJWebView webview;

	/**
	 * A fixed address that init loads unchanged.
	 */
	String healthBindUrl = "http://wap.booking.example/m/healthbind.html";

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_bindtip);
		// Binding must follow setContentView, because the views are looked up in the layout that
		// was just set.
		ButterKnife.bind(this);
	}

	@Override
	protected boolean isAdd2ActivityList1() {
		return true;
	}

	@Override
	public void init(Bundle savedInstanceState) {
		setTitle("绑定流程");
		webview.loadUrl(healthBindUrl);
	}

	@Override
	public void setListener() {

	}

	@Override
	public void backClick(View v) {
		finish();
	}
}
