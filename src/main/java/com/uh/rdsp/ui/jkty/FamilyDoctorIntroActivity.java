/*
 * Introduces family doctor signing. It sets the title, opens MoreFamilyDoctorServiceActivity from
 * the "more" view, and from the sign view replaces itself with FamilyDoctorSignActivity.
 */
package com.uh.rdsp.ui.jkty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;

public class FamilyDoctorIntroActivity extends BaseActivity {
    /**
     * Starts the screen with no extras; init reads none.
     */
    public static void startAty(Context mContext) {
        Intent intent = new Intent(mContext, FamilyDoctorIntroActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_family_doctor_intro);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setMyActTitle("家庭医生签约");
    }

    @OnClick(R.id.act_my_family_doctor_new_top_more)
    public void onShowMoreClick() {
        MoreFamilyDoctorServiceActivity.startAty(this);
    }

    @OnClick(R.id.act_my_family_doctor_new_top_go_qian_yue)
    public void onQianYueClick() {
        startActivity(FamilyDoctorSignActivity.callIntent(this));
        // Finishing right after the start means pressing back on the signing screen skips this
        // intro.
        finish();
    }
}
