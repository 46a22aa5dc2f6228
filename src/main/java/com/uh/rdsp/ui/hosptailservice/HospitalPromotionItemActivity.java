/*
 * Opens a health promotion item in a web view. The page address is built from the item's id, which
 * comes from a Parcelable extra. The webview field is filled by
 * `HospitalPromotionItemActivity_ViewBinding` before `init` uses it.
 */
package com.uh.rdsp.ui.hosptailservice;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.HealthPromotion;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.view.LJWebView;

public class HospitalPromotionItemActivity extends BaseActivity {
	/**
	 * Tag used with `DebugLog` to log the built address.
	 */
	private static final String TAG="HospitalPromotionItemActivity";
	@BindView(R.id.webview)
	LJWebView webview;
	@Override
	public void setContentView() {
		setContentView(R.layout.activity_inspectionnotesitem);
	}
	@Override
	public void init(Bundle savedInstanceState) {
		setMyActTitle("详情");
		Intent it = getIntent();
		// The extra key is read exactly as spelled. A missing extra leaves the web view empty.
		HealthPromotion promotion = it.getParcelableExtra("HosputalPromotionItem");
		if (promotion!=null){
			// Every occurrence of the text "Id" in the template is replaced with the item id, so
			// an id of 42 yields "id=42" in the query.
			DebugLog.debug(TAG, "https://m.hospital-booking.example/m/healtheduintro?id=Id&system=1".replace("Id", ""+promotion.getId()));
			webview.loadUrl("https://m.hospital-booking.example/m/healtheduintro?id=Id&system=1".replace("Id", ""+promotion.getId()));
		}
	}

	@Override
	public boolean isAdd2ActivityList1() {
		return true;
	}
}
