/*
 * Shows a health promotion item whose content field is loaded directly as a URL, with JavaScript
 * turned on. The web view is found by id in `init` and follows the activity's pause and resume so
 * it can suspend while hidden.
 */
package com.uh.rdsp.ui.hosptailservice;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.HealthPromotion;
import com.uh.rdsp.view.LJWebView;

public class HospitalPromotionItemActivity2 extends BaseActivity {
	private LJWebView webView;
	@Override
	public void setContentView() {
		setContentView(R.layout.activity_inspectionnotesitem2);
	}
	@Override
	public void init(Bundle savedInstanceState) {
		// This screen looks up the view itself, since no field is injected.
		webView = (LJWebView) findViewById(R.id.webview);
		Intent it = getIntent();
		HealthPromotion promotion = it.getParcelableExtra("HosputalPromotionItem");
		if (promotion!=null){
			// Null or empty content loads nothing, and the screen stays blank.
			if (!TextUtils.isEmpty(promotion.getContent())){
				webView.setJavaScriptEnabled(true);
				// The content string itself is the address loaded.
				webView.loadUrl(promotion.getContent());
			}
		}
	}
	/**
	 * Pausing the web view with the activity lets the page stop its work while the screen is
	 * hidden.
	 */
	@Override
	public void onPause() {
		super.onPause();
		webView.onPause();
	}

	/**
	 * Resuming mirrors `onPause`, so the page continues when the screen returns.
	 */
	@Override
	public void onResume() {
		super.onResume();
		webView.onResume();
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	@Override
	public boolean isAdd2ActivityList1() {
		return true;
	}

}
