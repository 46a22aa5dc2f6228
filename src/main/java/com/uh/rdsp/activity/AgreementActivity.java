/*
 * Shows the agreement page from MyUrl.ARGEEMENT in an LJWebView, or only a toast when there is no
 * network. The back button finishes the activity, and Baidu StatService is told of each resume and
 * pause.
 */
package com.uh.rdsp.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.baidu.mobstat.StatService;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.url.MyUrl;
import com.uh.rdsp.util.NetUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.view.LJWebView;

public class AgreementActivity extends BaseActivity {
	
	LJWebView webView;

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_agreement);
	}

	@Override
	public void init(Bundle savedInstanceState) {
		webView = (LJWebView)findViewById(R.id.agreement_webview);
		// With no connection the page is never loaded, so the web view stays empty and nothing
		// retries later.
		if (NetUtil.getConnectState(this) == NetUtil.NetWorkState.NONE) {
			UIUtil.showToast(this,R.string.netiswrong);
			return;
		} else {
			load();
		}
	}

	@Override
	public void setListener() {
		((RelativeLayout)findViewById(R.id.commdoctor_back)).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	/**
	 * The view is set up before loadUrl, so the first load already uses these settings.
	 */
	private void load() {
		webView.setBarHeight(8);
		webView.setClickable(true);
		webView.setUseWideViewPort(true);
		webView.setSupportZoom(true);
		webView.setJavaScriptEnabled(true);
		webView.setCacheMode(WebSettings.LOAD_NO_CACHE);
		// Any link the page tries to open reloads the agreement URL instead. Returning true stops
		// the web view from following the link, so the user never leaves this page.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				webView.loadUrl(MyUrl.ARGEEMENT);
				return true;
			}
		});
		webView.loadUrl(MyUrl.ARGEEMENT);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		StatService.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		StatService.onPause(this);
	}
}
