/*
 * Shows the current user's family-doctor teams and, when there are none, a prompt to sign with a
 * team or to change region. init wires the list, an item-touch listener, a broadcast receiver and
 * EventBus, and onRefreshData loads teams through FamilyClient. The first team with qyzt 2 or 5
 * sets hasSignedDoctor and signedTeam, and these gate the family-number, health-file and notice
 * buttons. Each onResume also polls the health-notice state to show or hide a red dot. onDestroy
 * must undo the registrations made in init.
 */
package com.uh.rdsp.ui.jkty;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.campusapp.router.Router;
import cn.campusapp.router.route.ActivityRoute;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.google.gson.JsonObject;
import com.jaeger.recyclerviewdivider.RecyclerViewDivider;
import com.uh.rdsp.R;
import com.uh.rdsp.adapter.SignTeamAdapter;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.TeamSignBean;
import com.uh.rdsp.bean.jkty.NewMessage;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.rest.FamilyClient;
import com.uh.rdsp.rest.HealthClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.ui.healthfile.HealthFileMainActivity;
import com.uh.rdsp.ui.home.LocationSwitchActivity;
import com.uh.rdsp.ui.news.HealthTiXingActivity;
import com.uh.rdsp.ui.ysdt.MessageEvent;
import com.uh.rdsp.util.TimeUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.util.ViewUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的已签约医生团队列表
 */
public class MySignDoctorTeamActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyView;
    /**
     * The same list instance is passed to SignTeamAdapter, so showTeams refills it in place
     * instead of giving the adapter a new list.
     */
    private List<TeamSignBean> teams;
    /**
     * Read once in init. It decides both the empty-view wording and where its button leads.
     */
    private boolean signServerOpen;
    /**
     * Only ever set to true in this class, once a team with qyzt 2 or 5 is seen.
     */
    private boolean hasSignedDoctor;//是否签约过家庭医生
    @BindView(R.id.act_my_family_doctor_new_top_red_dian)
    ImageView iv_health;
    private TeamSignBean signedTeam;
    private SignTeamAdapter adapter;
    /**
     * A "refresh_conversation_list" broadcast only redraws the existing rows and does not refetch
     * them.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            adapter.notifyDataSetChanged();
        }
    };

    public static void startAty(Context context) {
        Intent intent = new Intent(context, MySignDoctorTeamActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_my_sign_doctor_team);
    }

    @Override
    public void init(Bundle bundle) {
        // The isRegistered check keeps a repeated init from registering the activity twice with
        // EventBus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The title appends the stored areaname and falls back to "山西" when none is saved.
        setMyActTitle("家庭医生·" + mSharedPrefUtil.getString("areaname", "山西"));
        findViewById(R.id.act_my_family_doctor_new_top_family_number).setOnClickListener(this);
        findViewById(R.id.act_my_family_doctor_new_top_health_file).setOnClickListener(this);
        findViewById(R.id.act_my_family_doctor_new_top_health_notice).setOnClickListener(this);
        mRecyView.setLayoutManager(new LinearLayoutManager(this));
        mRecyView.addItemDecoration(new RecyclerViewDivider.Builder(this)
                .setStyle(3)
                .setColor(ContextCompat.getColor(this, R.color.main_bg))
                .setSize(1)
                .build());
        teams = new ArrayList<>();
        adapter = new SignTeamAdapter(teams);
        mRecyView.setAdapter(adapter);
        adapter.setEnableLoadMore(false);
        signServerOpen = BaseDataInfoUtil.isOpenSignServer(MySignDoctorTeamActivity.this);
        // The loading layout is used as the empty view until the first response arrives. It is
        // replaced only when that response turns out to be empty.
        adapter.setEmptyView(R.layout.common_loading_view_layout, (ViewGroup) mRecyView.getParent());
        mRecyView.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TeamSignBean team = (TeamSignBean) adapter.getItem(position);
                // A row tap opens team details with the team's qyysbh and id. A child-view tap
                // below opens the member list with the id alone.
                TeamSignDetailActivity.startAty(activity, team.getQyysbh(), team.getId());
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TeamSignBean team = (TeamSignBean) MySignDoctorTeamActivity.this.adapter.getItem(position);
                TeamMemberListActivity.startAty(activity, team.getId());
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        IntentFilter filter = new IntentFilter();
        filter.addAction("refresh_conversation_list");
        // Registered here and unregistered in onDestroy. Both calls must stay paired.
        registerReceiver(refreshReceiver, filter);
        onRefreshData();
    }

    /**
     * Asks queryFamilyDoctor for the current user's teams. bindToLifecycle ties the request to the
     * activity lifecycle.
     */
    public void onRefreshData() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userid", BaseDataInfoUtil.getUserId(appContext));

        FamilyClient.createService(InterfaceService.class)
                .queryFamilyDoctor(jsonObject.toString())
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber(this) {
                    @Override
                    public void onSuccess(Object o) {
                        ArrayList<TeamSignBean> teams = (ArrayList<TeamSignBean>) o;
                        showTeams(teams);
                    }

                    public void showTeams(ArrayList<TeamSignBean> teams) {
                        // Only the first team in status 2 or 5 becomes signedTeam, and the break
                        // ignores any later match.
                        for (TeamSignBean signBean : teams) {
                            //已签约过家庭医生
                            if (signBean.getQyzt() == 2 || signBean.getQyzt() == 5) {
                                signedTeam = signBean;
                                hasSignedDoctor = true;
                                break;
                            }
                        }
                        MySignDoctorTeamActivity.this.teams.clear();
                        MySignDoctorTeamActivity.this.teams.addAll(teams);
                        adapter.notifyDataSetChanged();

                        // With no teams, the section title is hidden and the loading view gives
                        // way to the sign-up prompt built by getEmptyView.
                        if (adapter.getData().size() == 0) {
                            //没有任何签约信息时隐藏标题并显示空视图
                            findViewById(R.id.item_title).setVisibility(View.GONE);
                            adapter.setEmptyView(getEmptyView());
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the red dot reflects notices read elsewhere.
        loadNoticeState();
    }

    /**
     * 获取红点状态
     */
    private void loadNoticeState() {
        // No request is made offline or when the date text from TimeUtil.getPeriodDate is empty.
        if (!isNetConnected()) {
            return;
        }
        if (TextUtils.isEmpty(TimeUtil.getPeriodDate('8', 0).toString())) {
            return;
        }
        JsonObject params = new JsonObject();
        params.addProperty("phone", mSharedPrefUtil.getString("phone", null));
        params.addProperty("date", TimeUtil.getPeriodDate('8', 0).toString());
        HealthClient.createService(InterfaceService.class).noticeState(params.toString())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber(MySignDoctorTeamActivity.this) {
                    @Override
                    public void onSuccess(Object data) {
                        NewMessage newMessage = (NewMessage) data;
                        showNoticeState(newMessage);
                    }

                    public void showNoticeState(NewMessage newMessage) {
                        // The red dot shows only when the healthnotice count is above zero; zero
                        // or less hides it.
                        if (newMessage.getHealthnotice() > 0) {
                            ViewUtil.showView(iv_health);
                        } else {
                            ViewUtil.hideView(iv_health, true);
                        }
                    }
                });
    }

    /**
     * Inflates with the RecyclerView's parent for layout parameters but without attaching it,
     * since the adapter adds it as its empty view.
     */
    public View getEmptyView() {
        View signEmptyView = getLayoutInflater().inflate(R.layout.fragment_no_sign_doctor, (ViewGroup) mRecyView.getParent(), false);

        Button goSignNowBtn = (Button) signEmptyView.findViewById(R.id.act_my_family_doctor_new_top_go_qian_yue);
        TextView tipsView = (TextView) signEmptyView.findViewById(R.id.tv_no_sign_tips);
        // In a region without the sign service, both the tip text and the button label change. The
        // click handler checks the same flag, so the button leads to the region picker instead of
        // the sign screen.
        if (!signServerOpen) {
            //不支持签约的地区
            tipsView.setText("您访问的地区家庭医生签约服务正在建设中……");
            goSignNowBtn.setText("选择地区");
        }
        goSignNowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (signServerOpen) {
                    startActivity(FamilyDoctorSignActivity.callIntent(activity));
                } else {
                    startActivity(LocationSwitchActivity.getIntent(activity));
                }
            }
        });
        signEmptyView.findViewById(R.id.act_my_family_doctor_new_top_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MoreFamilyDoctorServiceActivity.startAty(activity);
            }
        });

        return signEmptyView;
    }


    /**
     * Handles the three header buttons. Until a signed team has been found, each of them shows
     * only a toast.
     */
    @Override
    public void onClick(View v) {
        if (!hasSignedDoctor) {
            UIUtil.showToast(this, "请先签约家庭医生!");
            return;
        }
        switch (v.getId()) {
            case R.id.act_my_family_doctor_new_top_family_number:
                //家庭成员
                HealthFIleFamilyNumActivity.startAct(activity, signedTeam);
                break;
            case R.id.act_my_family_doctor_new_top_health_file:
                //健康档案功能
                if (BaseDataInfoUtil.getUserName(activity).length() == 0) {
                    //未去完善用户信息
                    ActivityRoute nameRoute = (ActivityRoute) Router.getRoute("activity://health.sx/main/perfectData");
                    nameRoute.withParams("from", "1");
                    nameRoute.open();
                } else {
                    startActivity(HealthFileMainActivity.callIntent(activity));
                }
                break;
            case R.id.act_my_family_doctor_new_top_health_notice:
                //健康通知
                startActivity(HealthTiXingActivity.callIntent(appContext));
                break;
            default:
                break;
        }
    }

    /**
     * Applies the same name check as the health-file button, then opens the sign screen. Unlike
     * the header buttons, it does not require a signed team.
     */
    @OnClick(R.id.tv_find_team)
    public void onFindTeamClick() {
        if (BaseDataInfoUtil.getUserName(activity).length() == 0) {
            //未去完善用户信息
            ActivityRoute nameRoute = (ActivityRoute) Router.getRoute("activity://health.sx/main/perfectData");
            nameRoute.withParams("from", "1");
            nameRoute.open();
        } else {
            FamilyDoctorSignActivity.startAty(this);
        }
    }

    /**
     * Only MessageEvents whose page equals 22 trigger a reload of the team list.
     */
    @Subscribe
    public void refreshData(MessageEvent event) {
        if (event.page == 22) {
            onRefreshData();
        }
    }

    /**
     * Undoes both registrations made in init, so the receiver and the EventBus subscriber do not
     * outlive the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(refreshReceiver);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
