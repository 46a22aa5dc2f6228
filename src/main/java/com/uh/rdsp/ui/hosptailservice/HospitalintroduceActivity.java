/*
 * Shows a fixed hospital introduction layout; init and setListener are empty, so this screen loads
 * no data and registers no listeners.
 */
package com.uh.rdsp.ui.hosptailservice;

import android.os.Bundle;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;

/**
 * 描述:医院介绍
 */

public class HospitalintroduceActivity extends BaseActivity {
   private final String tag="HospitalintroduceActivity";
    @Override
    public void setContentView() {
        setContentView(R.layout.activity_hospitalintroduce);
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void setListener() {

    }


    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }
}
