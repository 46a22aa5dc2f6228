/*
 * Shows the prescription layout through the base activity's setContentView hook; init and
 * setListener add nothing further.
 */
package com.uh.rdsp.home;

import android.os.Bundle;
import android.view.View;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;

/**
 * 我的处方界面
 *
 */
public class MyPrescriptionActivity extends BaseActivity {
	@Override
	protected void setContentView() {

		setContentView(R.layout.activity_myprecription);

	}

	@Override
	public void init(Bundle savedInstanceState) {


	}

	@Override
	public void setListener() {

	}

	/**
	 * Closes only this screen, returning to the previous activity.
	 */
	public void BackClick(View view){//返回

		this.finish();
	}
}
