/*
 * Shows one team's name and introduction and lets the user start signing up with it. The caller
 * passes the doctor id and a parcelable team bean. init puts the bean's name in the title and its
 * text in the view, and the confirm button passes the doctor id and team id on to the sign page.
 */
package com.uh.rdsp.ui.jkty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.DoctorTeamBean;

/**
 * 团队介绍
 */
public class DoctorTeamIntroActivity extends BaseActivity {
    private DoctorTeamBean teamBean;
    private String doctorId;

    @BindView(R.id.tv_intro)
    TextView mTvIntro;

    /**
     * The bean must be Parcelable so it can travel in the intent; init relies on it being present.
     */
    public static void startAty(Context mContext, String doctorId, DoctorTeamBean bean) {
        Intent intent = new Intent(mContext, DoctorTeamIntroActivity.class);
        intent.putExtra("doctorId", doctorId);
        intent.putExtra("bean", bean);
        mContext.startActivity(intent);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_doctor_team_intro);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        doctorId = getIntent().getStringExtra("doctorId");
        // A missing "bean" extra gives null here, and the next line would then throw.
        teamBean = getIntent().getParcelableExtra("bean");

        setMyActTitle(teamBean.getTeamname());
        mTvIntro.setText(teamBean.getTeamintro());
    }

    @OnClick(R.id.btn_confirm)
    public void onConfrimClick() {
        // Only the team's id is passed on, not the whole bean.
        DoctorTeamSignActivity.startAty(this, doctorId, teamBean.getId());
    }
}
