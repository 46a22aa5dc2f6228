/*
 * Shows the inspection report layout through the base activity's setContentView hook; init and
 * setListener add nothing further.
 */
package com.uh.rdsp.home;

import android.os.Bundle;
import android.view.View;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;

/**
 * 检查报告界面
 *
 */
public class InspectionResportActivity extends BaseActivity {
	@Override
	protected void setContentView() {

		setContentView(R.layout.activity_inspectionresport);

	}

	@Override
	public void init(Bundle savedInstanceState) {


	}

	@Override
	public void setListener() {

	}

	/**
	 * Closes only this screen, returning to whichever activity lies below it.
	 */
	public void BackClick(View view){//返回

		this.finish();
	}
}
