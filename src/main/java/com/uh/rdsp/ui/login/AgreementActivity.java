/*
 * Shows the registration agreement in a web view: init loads it only when the network check
 * passes, and any link tapped inside the page reloads the same agreement address instead of
 * navigating elsewhere.
 */
package com.uh.rdsp.ui.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseTitleActivity;
import com.uh.rdsp.view.LJWebView;

public class AgreementActivity extends BaseTitleActivity {

	@BindView(R.id.agreement_webview)
	LJWebView webView;

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_agreement);
	}

	@Override
	public void init(Bundle savedInstanceState) {
		if (isNetConnectedWithHint()) {
			loadAgreementPage();
		}
	}

	private void loadAgreementPage() {
		webView.setBarHeight(8);
		webView.setClickable(true);
		webView.setUseWideViewPort(true);
		webView.setSupportZoom(true);
		webView.setJavaScriptEnabled(true);
		// No cache, so every opening fetches the page from the network.
		webView.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				webView.loadUrl("https://m.agreement-site.example/m/regprotocol");
				// Returning true stops the WebView from loading the tapped url itself.
				return true;
			}
		});
		webView.loadUrl("https://m.agreement-site.example/m/regprotocol");
	}

	@Override
	@Nullable
	public String getTitleString() {
		return getString(R.string.agreement_protocol);
	}
}
