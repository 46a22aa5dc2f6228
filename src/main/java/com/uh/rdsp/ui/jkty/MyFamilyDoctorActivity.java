/*
 * Family doctor home screen. On init it registers with EventBus and sets a title with the stored
 * area name. If the sign service is off, it shows the no-sign fragment; otherwise it asks the
 * server for the user's doctor teams. That response swaps fl_container between a no-sign fragment
 * and FragmentMySignDoctor, and it sets hasActiveSign, which gates the header clicks. Each resume
 * polls the notice state to show or hide the red dot. A MessageEvent with page 22 reloads the
 * teams.
 */
package com.uh.rdsp.ui.jkty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.TeamSignBean;
import com.uh.rdsp.bean.jkty.NewMessage;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.rest.FamilyClient;
import com.uh.rdsp.rest.HealthClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.ui.healthfile.HealthFileMainActivity;
import com.uh.rdsp.ui.news.HealthTiXingActivity;
import com.uh.rdsp.ui.ysdt.MessageEvent;
import com.uh.rdsp.util.TimeUtil;
import com.uh.rdsp.util.ViewUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyFamilyDoctorActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.act_my_family_doctor_new_top_family_number)
    TextView mTvFamilyNumber;
    @BindView(R.id.act_my_family_doctor_new_top_health_file)
    TextView mTvHealthFile;
    @BindView(R.id.act_my_family_doctor_new_top_health_notice)
    TextView mTvHealthNotice;
    @BindView(R.id.act_my_family_doctor_new_top_red_dian)
    ImageView iv_health;

    private int signStatus = 1;
    private FragmentManager fragmentManager;
    /**
     * Only the team scan ever sets this flag, and only to true. Once set, it stays true for the
     * activity's life, and header taps are ignored until then.
     */
    private boolean hasActiveSign = false;

    public static void startAty(Context context) {
        Intent intent = new Intent(context, MyFamilyDoctorActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_my_family_doctor_new);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The guard avoids registering twice, because EventBus rejects a second registration of
        // the same subscriber with an exception.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // "山西" is the default used when no areaname is stored.
        setMyActTitle("家庭医生·" + mSharedPrefUtil.getString("areaname","山西"));

        fragmentManager = getSupportFragmentManager();
        // When the service is open, the container stays empty until loadFamilyDoctor's response or
        // error replaces it.
        if (!BaseDataInfoUtil.isOpenSignServer(MyFamilyDoctorActivity.this)) {
            signStatus = 0;
            fragmentManager.beginTransaction().replace(R.id.fl_container, FragmentNoSignDoctor.newInstance(0, "", "")).commit();  //添加正在开通页面
        } else {
            loadFamilyDoctor();
        }
    }

    @Override
    public void setListener() {
        mTvFamilyNumber.setOnClickListener(this);
        mTvHealthFile.setOnClickListener(this);
        mTvHealthNotice.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The notice state is reloaded on every resume, including the first one after init.
        loadNoticeState();
    }

    private void loadNoticeState() {
        // When offline, this returns quietly, unlike loadFamilyDoctor, which uses the check that
        // shows a hint.
        if (!isNetConnected()) {
            return;
        }
        // The request is skipped if the date string is empty. The same date is computed again for
        // the request body.
        if (TextUtils.isEmpty(TimeUtil.getPeriodDate('8', 0).toString())) {
            return;
        }

        JsonObject object = new JsonObject();
        object.addProperty("phone", mSharedPrefUtil.getString("phone", null));
        object.addProperty("date", TimeUtil.getPeriodDate('8', 0).toString());
        // bindToLifecycle ends the stream with the activity's lifecycle, so the callback does not
        // touch views after the activity is gone.
        HealthClient.createService(InterfaceService.class).noticeState(object.toString())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber(MyFamilyDoctorActivity.this) {
                    @Override
                    public void onSuccess(Object o) {
                        NewMessage message = (NewMessage) o;
                        showNoticeDot(message);
                    }

                    public void showNoticeDot(NewMessage message) {
                        // Any count above zero shows the dot; zero or less hides it.
                        if (message.getHealthnotice() > 0) {
                            ViewUtil.showView(iv_health);
                        } else {
                            ViewUtil.hideView(iv_health, true);
                        }
                    }
                });
    }

    @Subscribe
    public void refreshData(MessageEvent event){
        // Only events whose page is 22 reload the teams; all others are ignored.
        if(event.page == 22){
            loadFamilyDoctor();
        }
    }

    @OnClick(R.id.tv_find_team)
    public void onFindTeamClick() {
        FamilyDoctorSignActivity.startAty(this);
    }

    /**
     * 加载家庭医生
     */
    private void loadFamilyDoctor() {
        // When offline, this shows a hint and leaves the container as it is.
        if (!isNetConnectedWithHint()) {
            return;
        }
        JsonObject object = new JsonObject();
        object.addProperty("userid", BaseDataInfoUtil.getUserId(appContext));
        FamilyClient.createService(InterfaceService.class).queryFamilyDoctor(object.toString())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber(MyFamilyDoctorActivity.this, true) {
                    @Override
                    public void onSuccess(Object o) {
                        ArrayList<TeamSignBean> teamList = (ArrayList<TeamSignBean>) o;
                        showFamilyDoctor(teamList);
                    }

                    public void showFamilyDoctor(ArrayList<TeamSignBean> teamList) {
                        // A null or empty list leads to the same sign-up page as a failed request.
                        if ((teamList == null || teamList.size() == 0)) {
                            signStatus = 1;
                            fragmentManager.beginTransaction().replace(R.id.fl_container, FragmentNoSignDoctor.newInstance(1, "", "")).commit();  //添加去签约页面
                        } else {
                            for (TeamSignBean bean : teamList) {
                                // The scan stops at the first team whose qyzt is 2 or 5. The whole
                                // list, with no filtering, still goes to the fragment.
                                if(bean.getQyzt() == 2 || bean.getQyzt() == 5){
                                    hasActiveSign = true;
                                    break;
                                }
                            }
                            fragmentManager.beginTransaction().replace(R.id.fl_container, FragmentMySignDoctor.newInstance(teamList)).commit(); //添加我的团队
                        }
                    }

                    @Override
                    public void onError(String message) {
                        signStatus = 1;
                        fragmentManager.beginTransaction().replace(R.id.fl_container, FragmentNoSignDoctor.newInstance(1, "", "")).commit();    //失败时添加去签约页面
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Until a matching team has loaded, every header tap does nothing. The family number view
        // has no case below, so its taps do nothing even afterwards.
        if(!hasActiveSign){
            return;
        }

        switch (v.getId()) {
            case R.id.act_my_family_doctor_new_top_health_file:
                startActivity(HealthFileMainActivity.callIntent(activity));
                break;
            case R.id.act_my_family_doctor_new_top_health_notice:
                startActivity(HealthTiXingActivity.callIntent(MyFamilyDoctorActivity.this.appContext));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the conditional registration in init.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
}
