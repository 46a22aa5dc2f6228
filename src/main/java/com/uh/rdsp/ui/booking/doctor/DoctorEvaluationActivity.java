/*
 * Shows a titled screen that hosts the evaluation list fragment for one doctor, passing the doctor
 * id from startAct's intent extra into the fragment.
 */
package com.uh.rdsp.ui.booking.doctor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;

public class DoctorEvaluationActivity extends BaseActivity{
    public static void startAct(Context from, String doctorId) {
        Intent intent = new Intent(from, DoctorEvaluationActivity.class);
        // The key "doctorid" must match the key that init reads back.
        intent.putExtra("doctorid", doctorId);
        from.startActivity(intent);
    }
    @Override
    public void setContentView() {
        setContentView(R.layout.common_fragment_layout);
    }

    @Override
    public void init(Bundle savedInstanceState) {

        setMyActTitle("患者就医评价");
        // The id read here is the one startAct stored, and it is null if the activity is started
        // without that extra.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container,
                FragmentDoctorEvaluationList.newInstance(getIntent().getStringExtra("doctorid"))).commit();
    }
}
