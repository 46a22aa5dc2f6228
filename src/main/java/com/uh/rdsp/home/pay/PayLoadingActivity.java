/*
 * Hands the URL from the "thirdurl" extra to whatever activity handles ACTION_VIEW, doing all of
 * this while the content view is set.
 */
package com.uh.rdsp.home.pay;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.view.LJWebView;

public class PayLoadingActivity extends BaseActivity{
	
	LJWebView webView;
	String thirdUrl;
	@Override
	protected void setContentView() {
		setContentView(2130903182);
		thirdUrl=getIntent().getStringExtra("thirdurl");
		webView=(LJWebView) findViewById(2131492902);
		
		Intent intent = new Intent();        
		intent.setAction("android.intent.action.VIEW");    
		// Uri.parse throws on a null string, so callers must supply the extra.
		Uri content_url = Uri.parse(thirdUrl);   
		intent.setData(content_url);  
		this.startActivity(intent);
	}

	@Override
	public void init(Bundle savedInstanceState) {
	}

	@Override
	public void setListener() {
		
	}

}
