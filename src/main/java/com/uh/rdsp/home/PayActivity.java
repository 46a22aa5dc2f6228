/*
 * Shows a fixed payment result layout with no data of its own; `BackClick` only finishes the
 * screen.
 */
package com.uh.rdsp.home;

import android.os.Bundle;
import android.view.View;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;

public class PayActivity extends BaseActivity {
	
	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_payresult);
	}

	/**
	 * Returns `true` to the base-class hook, unlike the default.
	 */
	@Override
	protected boolean isAdd2ActivityList1() {
		return true;
	}

	@Override
	public void init(Bundle savedInstanceState) {
	}

	@Override
	public void setListener() {
	}
	
	
	public void BackClick(View view){
		finish();
	}

}
