/*
 * Displays the refund rules page. setContentView inflates the layout and sets the screen title,
 * and init enables JavaScript on the bound webview and loads the rules page from a fixed web
 * address.
 */
package com.uh.rdsp.home.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.Bind;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.view.LJWebView;

/**
 * 退款规则页面
 */
public class RefundRuleActivity extends BaseActivity {

	
	
	@Bind(R.id.webview)
	LJWebView webview;
	
	/**
	 * The Intent carries no extras, since the page needs no input.
	 */
	public static Intent getIntent(Context context){
		Intent intent = new Intent(context,RefundRuleActivity.class);
		
		return intent;
	}
	
	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_refund_rule);
		setTitle(getString(R.string.refund_rule));
	}

	@Override
	public void init(Bundle savedInstanceState) {
		
		webview.setJavaScriptEnabled(true);//支持js
		webview.loadUrl("http://wap.booking-portal.example/m/payinstruc.html?id=2");
	}

	@Override
	public void setListener() {
		
	}

}
