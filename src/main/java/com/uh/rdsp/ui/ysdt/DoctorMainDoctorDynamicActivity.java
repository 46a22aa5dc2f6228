/*
 * Screen that places the doctor-dynamic list fragment, built for the doctor id saved in shared
 * preferences, into the common single-fragment layout.
 */
package com.uh.rdsp.ui.ysdt;

import android.os.Bundle;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.ui.booking.doctor.FragmentDoctorDynamicList;

public class DoctorMainDoctorDynamicActivity extends BaseActivity {
    @Override
    public void setContentView() {
        setContentView(R.layout.common_fragment_layout);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setMyActTitle("医生动态");

        // replace leaves only this fragment in fl_container; when no "doctorid" is stored, null is
        // passed on.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, FragmentDoctorDynamicList.newInstance(mSharedPrefUtil.getString("doctorid", null))).commit();
    }

    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }
}
