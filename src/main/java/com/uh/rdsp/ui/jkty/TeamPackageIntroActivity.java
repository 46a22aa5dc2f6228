/*
 * Shows the name and description of one service package. startAty stores the package as a
 * parcelable extra under "bean". init reads it back, uses fwbmc as the screen title and shows
 * fwbsm as the body text.
 */
package com.uh.rdsp.ui.jkty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.TeamPackage;

public class TeamPackageIntroActivity extends BaseActivity {

    public static void startAty(Context context, TeamPackage bean) {
        Intent intent = new Intent(context, TeamPackageIntroActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_intro)
    TextView mTvIntro;

    private TeamPackage teamPackage;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_doctor_team_intro);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The extra must be present, so this screen has to be opened through startAty. init runs
        // after setContentView, so mTvIntro is already bound.
        teamPackage = getIntent().getParcelableExtra("bean");
        setMyActTitle(teamPackage.getFwbmc());
        mTvIntro.setText(teamPackage.getFwbsm());
    }
}
