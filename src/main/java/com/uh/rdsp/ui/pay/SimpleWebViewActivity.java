/*
 * Shows any URL in a web view under a title chosen by the caller. Both getIntent overloads store
 * the URL, a title and an isIntRes flag saying which title extra holds it. setContentView reads
 * the flag to pick the title, and init loads the URL with JavaScript and DOM storage turned on.
 */
package com.uh.rdsp.ui.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.view.LJWebView;

/**
 * 加载一个简单的webview
 */

public class SimpleWebViewActivity extends BaseActivity {

	@BindView(R.id.webview)
	LJWebView webView;

	public static Intent getIntent(Context context,String url,String titlexString){
		Intent intent = new Intent(context,SimpleWebViewActivity.class);
		intent.putExtra("com.uh.rdsp.home.pay.url", url);
		intent.putExtra("com.uh.rdsp.home.pay.titlesString",titlexString);
		intent.putExtra("com.uh.rdsp.home.pay.title.isIntRes",false);
		return intent;
	}

	public static Intent getIntent(Context context,String url,@StringRes int titleRes){
		Intent intent = new Intent(context,SimpleWebViewActivity.class);
		intent.putExtra("com.uh.rdsp.home.pay.url", url);
		intent.putExtra("com.uh.rdsp.home.pay.titleInt",titleRes);
		intent.putExtra("com.uh.rdsp.home.pay.title.isIntRes",true);
		return intent;
	}

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_simple_webview);
		if(getIntent().getBooleanExtra("com.uh.rdsp.home.pay.title.isIntRes",false)){
			// With the flag true but no int extra, the default -1 reaches getString, which throws;
			// the catch leaves the title unset instead of ending the activity.
			try {
				setMyActTitle(getString(getIntent().getIntExtra("com.uh.rdsp.home.pay.titleInt",-1)));
			}catch (Exception e){
				e.printStackTrace();
			}
		}else{
			setMyActTitle(getIntent().getStringExtra("com.uh.rdsp.home.pay.titlesString"));
		}
	}

	@Override
	public void init(Bundle savedInstanceState) {
		webView.setJavaScriptEnabled(true);
		webView.setDomStorageEnabled(true);
		webView.loadUrl(getIntent().getStringExtra("com.uh.rdsp.home.pay.url"));
		// A plain WebViewClient keeps link navigation inside this view instead of handing it to an
		// external browser.
		webView.setWebViewClient(new WebViewClient());
	}
}
