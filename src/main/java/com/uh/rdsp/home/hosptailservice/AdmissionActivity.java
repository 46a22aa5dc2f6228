/*
 * Shows the admission notice page for one hospital in a web view, using the hospital id from the
 * launching intent's hospitaluid extra.
 */
package com.uh.rdsp.home.hosptailservice;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.Bind;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.view.LJWebView;

public class AdmissionActivity extends BaseActivity {
	private static final String logTag = AdmissionActivity.class
			.getSimpleName();
	@Bind(R.id.webview)
	LJWebView webview;

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_admission);
	}

	@Override
	protected boolean isAdd2ActivityList1() {
		return true;
	}

	@Override
	public void init(Bundle savedInstanceState) {
		setTitle("住院须知");
		Intent intent = getIntent();
		// With no intent or an empty hospitaluid extra, nothing is loaded and the web view stays
		// blank.
		if (intent != null) {
			String hospitalId = intent.getStringExtra("hospitaluid");
			if (!TextUtils.isEmpty(hospitalId)) {
				// Each "Id" in the template becomes the hospital id, so 42 gives
				// ...hospintro?hospitaluid=42&type=2&system=1. The lower-case uid in hospitaluid
				// is untouched because replace is case-sensitive.
				String url = "https://m.booking.example/m/hospintro?hospitaluid=Id&type=2&system=1".replace("Id", hospitalId);
				DebugLog.debug(logTag, url);
				webview.loadUrl("https://m.booking.example/m/hospintro?hospitaluid=Id&type=2&system=1".replace("Id", hospitalId));
			}
		}
	}
}
