/*
 * Shows the activity_test layout and leaves BaseActivity's init and listener hooks empty.
 */
package com.uh.rdsp.activity;

import android.os.Bundle;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;

public class TextActivity extends BaseActivity {

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_test);
	}

	@Override
	public void init(Bundle savedInstanceState) {
	}

	@Override
	public void setListener() {
	}
}
