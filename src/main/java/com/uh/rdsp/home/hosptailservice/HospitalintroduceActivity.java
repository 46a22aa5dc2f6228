/*
 * Displays the act_hospitalintroduce layout as a static page: init and setListener are empty, so
 * nothing is loaded or wired beyond what the layout itself defines.
 */
package com.uh.rdsp.home.hosptailservice;

import android.os.Bundle;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;

public class HospitalintroduceActivity extends BaseActivity {

	private final String logTag = "HospitalintroduceActivity";

	@Override
	protected void setContentView() {
		setContentView(R.layout.act_hospitalintroduce);
	}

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

}
