/*
 * Shows an HTML payment page, passed in through the launching Intent, inside a WebView and watches
 * where it navigates. init reads the extras packed by the startAty overloads, configures the
 * WebView, clears cookies and loads the markup. The WebViewClient ends the flow when the page
 * navigates to the fixed success address: it fires a payResultEvent to the Weex instance named by
 * pageName, or opens a result screen, and then finishes. Once the page requests lsnUrl, the back
 * arrow is hidden and the hardware back key is ignored through the shared backDisabled flag.
 */
package com.uh.rdsp.ui.pay;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;

import cmb.pb.util.CMBKeyboardFunc;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.WXSDKManager;
import com.uh.rdsp.BaseApplication;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.common.event.WechatPayResultEvent;
import com.uh.rdsp.ui.hosptailservice.SimplePayResultActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 用以加载并展示H5页面的Activity，用于让用户进行系统外的其他支付，如招行一网通支付
 */
public class CmbPayActivity extends BaseActivity {

	/**
	 * 待加载的HTML内容
	 */
	private String html;
	/**
	 * charset serves both as the WebView's default text encoding and as the encoding passed to
	 * loadDataWithBaseURL.
	 */
	private String charset;
	private String lsnUrl;
	private String visitDate;

	@BindView(R.id.webview)
	WebView mWebView;
	@BindView(R.id.base_back_arrow_iv)
	ImageView mIvBack;
	/**
	 * Set on the UI thread once lsnUrl is requested and read by onKeyDown; it is never reset.
	 */
	private boolean backDisabled = false;

	public static void startAty(Context context, String orderno, Bundle bundle, String visitDate){
		Intent intent = new Intent(context, CmbPayActivity.class);
		intent.putExtra("orderno", orderno);
		intent.putExtra("visitdate", visitDate);
		// The bundle's extras are added last, so any key of the same name in bundle replaces
		// orderno or visitdate; html, charset and lsnurl reach init only through this bundle.
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	public static void startAty(Context context, boolean isHosDeposit, Bundle bundle, String money){
		Intent intent = new Intent(context, CmbPayActivity.class);
		intent.putExtra("isHosDeposit", isHosDeposit);
		intent.putExtra("money", money);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	public static void startAty(Context context, Bundle bundle){
		Intent intent = new Intent(context, CmbPayActivity.class);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_cmbpay);
	}

	@Override
	public void init(Bundle savedInstanceState) {
		html = getIntent().getStringExtra("html");
		charset = getIntent().getStringExtra("charset");
		lsnUrl = getIntent().getStringExtra("lsnurl");
		visitDate = getIntent().getStringExtra("visitdate");
		setMyActTitle(getString(R.string.pay_ongoing));
		WebSettings webSettings = mWebView.getSettings();
		// 设置webview属性
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSaveFormData(false);
		webSettings.setSavePassword(false);
		webSettings.setSupportZoom(false);
		webSettings.setDefaultTextEncodingName(charset);
		// 加载页面
		loadHtml();
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// 跳转到支付成功地址时，通知支付结果并关闭本页面
				if("http://www.pay-host.example/pay/cmb/success".equals(url)){
					// Weex-hosted callers get a global event on the instance looked up by
					// pageName; if no instance is found, nothing is sent.
					if(getIntent().hasExtra("weexPage")){
						String pageName = getIntent().getStringExtra("pageName");
						WXSDKInstance mInstance = WXSDKManager.getInstance().getSDKInstance(BaseApplication.context().getWeexInstanceId(pageName));
						Map<String, Object> params = new HashMap<>();
						params.put("thirdpaycode", "012");
						params.put("err_code", 0);
						params.put("err_msg", "");
						params.put("url", url);
						if (mInstance != null) {
							mInstance.fireGlobalEventCallback("payResultEvent", params);
						}
					} else {
						WechatPayResultEvent event = new WechatPayResultEvent(0,"", "", "", 5);
						Bundle bundle = getIntent().getExtras();
						bundle.putSerializable("com.uh.rdsp.PayResultActivityPayResult", event);
						// Hospital deposits go to the simple result screen with the amount; others
						// go to PayResultsActivity with the order number and visit date.
						if(getIntent().getBooleanExtra("isHosDeposit", false)){
							SimplePayResultActivity.startAct(CmbPayActivity.this, getIntent().getStringExtra("money"));
						}else {
							PayResultsActivity.startAty(activity, bundle, getIntent().getStringExtra("orderno"), visitDate);
						}
					}
					finish();
					return false;
				}
				// Any other URL is offered to the keyboard helper first; returning true stops the
				// WebView from loading it.
				CMBKeyboardFunc cmbKeyFun = new CMBKeyboardFunc(CmbPayActivity.this);
				if (cmbKeyFun.HandleUrlCall(mWebView, url)) {
					return true;
				} else {
					return super.shouldOverrideUrlLoading(view, url);
				}
			}

			@Override
			public WebResourceResponse shouldInterceptRequest(WebView webView,
															  String url) {
				// WebView calls this off the UI thread, so the view change is posted to it; lsnUrl
				// must be non-null here.
				if (lsnUrl.equals(url)) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							mIvBack.setVisibility(View.GONE);
							backDisabled = true;
						}
					});

				}
				return super.shouldInterceptRequest(webView, url);
			}
		});
	}

	private void loadHtml() {
		try {
			// All cookies are cleared before each load, so the page starts without an earlier
			// session; a failure here does not stop the load.
			CookieSyncManager.createInstance(getApplicationContext());
			CookieManager
					.getInstance()
					.removeAllCookie();
			CookieSyncManager.getInstance().sync();
		} catch (Exception e) {
		}
		mWebView.loadDataWithBaseURL(null, html, "text/html", charset, null);
	}

	@Override
	public void backClick(View view) {
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK) && backDisabled) {
			// Returning without calling super keeps the back key from closing the page during
			// payment.
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
}
