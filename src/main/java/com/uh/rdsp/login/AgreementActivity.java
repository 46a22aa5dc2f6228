/*
 * Shows the registration agreement in a web view with JavaScript and zoom enabled and caching off;
 * the title comes from a string resource.
 */
package com.uh.rdsp.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseTitleActivity;
import com.uh.rdsp.view.LJWebView;

//注册协议
public class AgreementActivity extends BaseTitleActivity {

	@Bind(R.id.agreement_webview)
	LJWebView webView;

	@Override
	protected void setContentView() {
		setContentView(2130903071);
	}

	@Override
	public void init(Bundle savedInstanceState) {

		// With no connection init stops here, so the web view stays unconfigured and blank.
		if (!isNetConnectedWithHint()) {
			return;
		}
		webView.setBarHeight(8);
		webView.setClickable(true);
		webView.setUseWideViewPort(true);
		webView.setSupportZoom(true);
		webView.setJavaScriptEnabled(true);

		// LOAD_NO_CACHE fetches the page from the network each time instead of showing a stored
		// copy.
		webView.setCacheMode(WebSettings.LOAD_NO_CACHE);
		// loading webView
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String urlNewString) {
				// Any link tapped in the page reloads the agreement instead, and returning true
				// tells WebView the app has handled the navigation, so the view never leaves the
				// agreement page.
				webView.loadUrl("https://m.booking.example/m/regprotocol");
				return true;
			}
		});
		webView.loadUrl("https://m.booking.example/m/regprotocol");
	}

	@Override
	@Nullable
	protected String getTitleString() {
		return getString(2131099721);
	}
}
