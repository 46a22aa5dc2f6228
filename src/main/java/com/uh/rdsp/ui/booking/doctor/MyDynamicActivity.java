/*
 * Screen that shows one doctor's dynamic list. It takes the doctor id and name from the launching
 * intent, uses the name as the title and places FragmentDoctorDynamicList for that id in
 * fl_container.
 */
package com.uh.rdsp.ui.booking.doctor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;

public class MyDynamicActivity extends BaseActivity {

    private String doctorId, doctorName;

    /**
     * The extras "doctorId" and "doctorName" must match the keys read back in init.
     */
    public static void startAty(Context mContext, String doctorId, String doctorName) {
        Intent intent = new Intent(mContext, MyDynamicActivity.class);
        intent.putExtra("doctorId", doctorId);
        intent.putExtra("doctorName", doctorName);
        mContext.startActivity(intent);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_my_dynamic);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        doctorId = getIntent().getStringExtra("doctorId");
        doctorName = getIntent().getStringExtra("doctorName");
        setMyActTitle(doctorName);

        // replace() swaps out any fragment already in fl_container, so each init call leaves
        // exactly one list fragment there.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, FragmentDoctorDynamicList.newInstance(doctorId)).commit();
    }
}
