/*
 * Shows the refund rules as a web page: getIntent builds a plain launch intent, setContentView
 * sets the layout and the refund_rule title, and init loads a fixed page into the bound webview.
 */
package com.uh.rdsp.ui.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.view.LJWebView;

/**
 * 退款规则Activity
 */

public class RefundRuleActivity extends BaseActivity {

	@BindView(R.id.refundRuleWebview)
	LJWebView webview;

	public static Intent getIntent(Context context){
		return new Intent(context, RefundRuleActivity.class);
	}

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_refund_rule);
		setMyActTitle(getString(R.string.refund_rule));
	}

	@Override
	public void setListener() {

	}

	@Override
	public void init(Bundle savedInstanceState) {
		// JavaScript is enabled before loadUrl so the page's scripts can run on the first load.
		webview.setJavaScriptEnabled(true);
		webview.loadUrl("http://wap.hospital-booking.example/m/payinstruc.html?id=2");		
	}


}
