/*
 * Hosts FragmentDeptDynamic for a single department. callIntent stores the department uid under a
 * private extra key, and init reads it back and places FragmentDeptDynamic.newInstance(uid) into
 * fl_container of the shared fragment layout.
 */
package com.uh.rdsp.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;

public class TsksIndependentPageDeptDynamicActivity extends BaseActivity{

    private final static String DEPT_UID_KEY = "com.uh.rdsp.service.TsksIndependentPageDeptDynamicActivity.DEPT_UID";

    private String deptUid;

    public static Intent callIntent(Context context, String deptUid){
        Intent intent = new Intent(context, TsksIndependentPageDeptDynamicActivity.class);
        intent.putExtra(DEPT_UID_KEY, deptUid);
        return intent;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.common_fragment_layout);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setMyActTitle(getString(R.string.service_ke_shi_dong_tai));
        deptUid = getIntent().getStringExtra(DEPT_UID_KEY);
        // Uses replace rather than add, so any fragment already in fl_container is swapped out.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, FragmentDeptDynamic.newInstance(deptUid)).commit();
    }



}
