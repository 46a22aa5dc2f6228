/*
 * Shows one of three information pages in an LJWebView, picked by the "SET_NO" intent extra, and
 * sets a matching title. setContentView reads the extra and init then uses it, so init relies on
 * setNo already being set. load checks the network first, then sets up the view and opens the
 * chosen URL. The back button finishes the activity, and StatService is told of each resume and
 * pause.
 */
package com.uh.rdsp.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.url.MyUrl;
import com.uh.rdsp.util.MyApplication;
import com.uh.rdsp.util.NetUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.view.LJWebView;

/**
 * 
 * 预约须知界面
 * 
 */
public class BookGuidActivity extends BaseActivity {

	
	/**
	 * Expected to be "1", "2" or "3". Any other value leaves the default title and loads no page.
	 */
	private String setNo;
	LJWebView webView;
	TextView tv_title;

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_agreement);
		setNo = getIntent().getStringExtra("SET_NO");
	}

	@Override
	public void init(Bundle savedInstanceState) {
		tv_title = (TextView)findViewById(R.id.title);
		webView = (LJWebView)findViewById(R.id.agreement_webview);
		if (setNo.equals("1")) {
			tv_title.setText(R.string.setting_guide);
			load(MyUrl.BOOKGUID);
		} else if (setNo.equals("2")) {
			tv_title.setText(R.string.setting_general);
			load(MyUrl.BOOKNOTIFION);
		} else if (setNo.equals("3")) {
			tv_title.setText(R.string.setting_introduction);
			// The application's localVersion is appended as text to the base URL.
			load(MyUrl.FUCTIONOPTION + ((MyApplication)getApplication()).localVersion);
		}
	}

	@Override
	public void setListener() {

		((RelativeLayout) findViewById(R.id.commdoctor_back)).setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								finish();
							}
						});
	}

	private void load(String url) {
		// The network is checked on each load, so with no connection only a toast appears and the
		// title set in init stays.
		if (NetUtil.getConnectState(this) == NetUtil.NetWorkState.NONE) {
			UIUtil.showToast(this, R.string.netiswrong);
			return;
		} else {
			webView.setBarHeight(8);
			webView.setClickable(true);
			webView.setUseWideViewPort(true);
			webView.setSupportZoom(true);
			webView.setJavaScriptEnabled(true);
			webView.setCacheMode(WebSettings.LOAD_NO_CACHE);
			webView.setWebViewClient(new WebViewClient() {
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					view.loadUrl(url);
					return true;
				}
			});
			webView.loadUrl(url);
		}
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
