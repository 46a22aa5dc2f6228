/*
 * Shows one family-doctor team sign and lets the user cancel a pending application, request
 * termination, browse the team or start a device measurement. init fills the header with the
 * user's own name and avatar, then loadDoctorDetail fetches the sign by signId. The result is
 * stored in teamSignBean, which the status button, the click handler and the package adapter all
 * read later. Both button actions post MessageEvent 22 on EventBus once the server confirms them.
 * Measuring a package first asks the server for a user id, saves a local JkzmUser under that id
 * and then opens the measuring screen.
 */
package com.uh.rdsp.ui.jkty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.campusapp.router.Router;
import cn.campusapp.router.route.ActivityRoute;

import com.b569648152.nwz.entity.JkzmUser;
import com.b569648152.nwz.measure.MeasureStartDeviceActivity;
import com.b569648152.nwz.util.JkzmDBHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.adapter.TeamMemberAdapter;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.TeamMember;
import com.uh.rdsp.bean.TeamPackage;
import com.uh.rdsp.bean.TeamSignBean;
import com.uh.rdsp.binding.DataBindingAdapter;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.rest.FamilyClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.BaseSubscriber;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.ui.booking.doctor.DocIntroductionActivity;
import com.uh.rdsp.ui.ysdt.MessageEvent;
import com.uh.rdsp.util.JsonUtils;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.util.ViewUtil;
import com.uh.rdsp.view.AlertDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TeamSignDetailActivity extends BaseActivity {
    /**
     * signId is the key for every request on this screen; doctorId travels along as a string
     * extra.
     */
    public static void startAty(Context mContext, String doctorId, int signId) {
        Intent intent = new Intent(mContext, TeamSignDetailActivity.class);
        intent.putExtra("doctorId", doctorId);
        intent.putExtra("signId", signId);
        mContext.startActivity(intent);
    }

    @BindView(R.id.activity_my_family_iv)
    CircleImageView imageView_image;                //家人头像
    @BindView(R.id.activity_family_name_tv)
    TextView mTvName;                       //签约人姓名
    @BindView(R.id.activity_family_name_tv_state)
    TextView mUserState;                    //签约人状态
    @BindView(R.id.activity_my_doctor_iv)
    CircleImageView imageView_info;         //团队图像
    @BindView(R.id.activity_doctor_name_tv)
    TextView mTvDoctorName;                 //家庭医生团队名称
    @BindView(R.id.activity_doctor_info_tv)
    TextView mTvHosName;                    //家庭医生所在医院
    @BindView(R.id.tv_specil)
    TextView mTvSpecil;                     //家庭医生专业
    @BindView(R.id.activity_family_doctor_service_btn)
    Button mSignBtn;                //签约、解约（取消签约、申请解约）
    @BindView(R.id.activity_search_by_doc_recyclerview)
    RecyclerView recy_entiy;

    @BindView(R.id.activity_search_by_doc_recyclerview2)
    RecyclerView recy_fuwuguwen;
    @BindView(R.id.guwen_re)
    RelativeLayout re_guwen;

    @BindView(R.id.activity_search_by_doc_recyclerview3)
    RecyclerView recy_fuwubao;

    @BindView(R.id.chengyuan_re)
    RelativeLayout re_chengyuan;

    @BindView(R.id.tv_shuiyin_layout)
    LinearLayout li_shuiyin_chengyuan;

    @BindView(R.id.tv_shuiyin_layout1)
    LinearLayout li_shuiyin_fuwuguwen;




    private String doctorId;
    private int signId;
    private TeamSignBean teamSignBean;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_team_sign_detail);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setMyActTitle(getString(R.string.activity_family_doctor_service_title));
        doctorId = getIntent().getStringExtra("doctorId");
        // signId falls back to -1 when the extra is missing, and that value is then sent as the id
        // in every request. The user state label is hidden from the start.
        signId = getIntent().getIntExtra("signId", -1);        mUserState.setVisibility(View.GONE);
        mTvName.setText(BaseDataInfoUtil.getUserName(appContext));
        // The avatar URL is read from shared preferences under headimg. While Glide loads it, the
        // placeholder drawable shows, and the same drawable is used on failure. An empty URL skips
        // Glide and uses user_logo.
        String headImg = mSharedPrefUtil.getString("headimg", "");
        if (!TextUtils.isEmpty(headImg)) {
            Glide.with(activity).load(headImg).apply(new RequestOptions()
                    .placeholder(R.drawable.icon_mycenter_head_1028)
                    .error(R.drawable.icon_mycenter_head_1028))
                    .into(imageView_image);
        } else {
            imageView_image.setImageResource(R.drawable.user_logo);
        }

        // 添加团成员信息，以及策略包信息
        re_chengyuan.setVisibility(View.VISIBLE);
        re_guwen.setVisibility(View.VISIBLE);
        // onSignClick and the package adapter both read teamSignBean, and that field is set only
        // after this request succeeds.
        loadDoctorDetail();
    }

    private void loadDoctorDetail() {
        JsonObject params = new JsonObject();
        params.addProperty("id", signId);
        FamilyClient.createService(InterfaceService.class).queryFamilyDoctorDetail(params.toString())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber(this, true) {
                    @Override
                    public void onSuccess(Object o) {
                        showDetail((TeamSignBean) o);
                    }

                    private void showDetail(TeamSignBean teamSignBean) {
                        // Stored on the activity so that onSignClick and the package adapter can
                        // read qyzt after this callback returns.
                        TeamSignDetailActivity.this.teamSignBean = teamSignBean;
                        // 展示数据
                        mTvDoctorName.setText(teamSignBean.getTeamname());
                        // 展示团队擅长
                        mTvSpecil.setText(teamSignBean.getTeamspecil());
                        // 设置按钮
                        if (teamSignBean.getQyzt() == 1) {//待签约，展示取消签约申请按钮
                            mSignBtn.setText("取消签约申请");
                        } else if (teamSignBean.getQyzt() == 2) {//已签约，展示申请解约按钮
                            mSignBtn.setText("申请解约");
                        } else if (teamSignBean.getQyzt() == 5) {
                            mSignBtn.setEnabled(false);
                            mSignBtn.setText("解约申请中...");
                            mSignBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_btn_bg_disable));
                        }else {//其他情况，比如说为解约
                            // Any other status hides the button. As a result, onSignClick can only
                            // act for statuses 1 and 2.
                            mSignBtn.setVisibility(View.GONE);
                        }
                        // 设置团队成员
                        setupTeamMembers(teamSignBean.getTeammember());
                        // 设置团队顾问
                        setupTeamAdvisers(teamSignBean.getTeamadviser());
                        // 设置签约服务包
                        setupPackages(teamSignBean.getTeampackages());
                    }
                });
    }

    /**
     * Shows a horizontal strip of team doctors. When the list is empty, the empty-state layout
     * replaces the RecyclerView, but the adapter is attached in both cases.
     */
    private void setupTeamMembers(List<TeamMember> teamMembers) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recy_entiy.setLayoutManager(layoutManager);
        if (!teamMembers.isEmpty()) {//数据不为空
            ViewUtil.showView(recy_entiy);
            ViewUtil.hideView(li_shuiyin_chengyuan,true);
        } else {
            ViewUtil.hideView(recy_entiy,true);
            ViewUtil.showView(li_shuiyin_chengyuan);
        }
        recy_entiy.setAdapter(new TeamMemberAdapter(teamMembers));
        // Touch listeners accumulate rather than replace each other, and this method runs on every
        // successful detail load; init triggers one such load.
        recy_entiy.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap routes to the doctor main page, passing the member's id and name.
                TeamMember member = (TeamMember) adapter.getItem(position);
                ((ActivityRoute) Router.getRoute("activity://health.sx/booking/doctor/main"))
                        .withParams("doctorId", member.getDocid())
                        .withParams("doctorName", member.getDoctorname())
                        .withParams("source", this.getClass().getSimpleName())
                        .open();
            }
        });
    }

    /**
     * Uses the same empty-state rules as setupTeamMembers, but a tap leads somewhere different.
     */
    private void setupTeamAdvisers(List<TeamMember> teamAdvisers) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recy_fuwuguwen.setLayoutManager(layoutManager);
        if (!teamAdvisers.isEmpty()) {//数据不为空
            ViewUtil.showView(recy_fuwuguwen);
            ViewUtil.hideView(li_shuiyin_fuwuguwen,true);
        } else {
            ViewUtil.hideView(recy_fuwuguwen,true);
            ViewUtil.showView(li_shuiyin_fuwuguwen);
        }
        recy_fuwuguwen.setAdapter(new TeamMemberAdapter(teamAdvisers));
        recy_fuwuguwen.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                TeamMember member = (TeamMember) adapter.getItem(position);
                // The doctor id reaches DocIntroductionActivity only through preferences. It must
                // therefore be committed before startActivity is called.
                mSharedPrefUtil.putString("doctorid", member.getDocid());
                mSharedPrefUtil.commit();

                startActivity(DocIntroductionActivity.class);//跳到医生信息展示页面

            }
        });
    }

    private void setupPackages(List<TeamPackage> teamPackages) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy_fuwubao.setLayoutManager(layoutManager);
        // beforeConvert is overridden so that every package gets the sign's qyzt copied into it
        // through setSignStatu. This happens before the row binds.
        DataBindingAdapter<TeamPackage> adapter = new DataBindingAdapter(
                R.layout.data_bind_item_team_package_show, 2, R.id.tv_machine_check) {
            @Override
            public void beforeConvert(BaseViewHolder helper, Object item) {
                applySignStatus(helper, (TeamPackage) item);
            }

            private void applySignStatus(BaseViewHolder helper, TeamPackage item) {
                // teamSignBean is read from the activity. showDetail sets it before it calls
                // setupPackages, so it is already in place when rows bind.
                item.setSignStatu(teamSignBean.getQyzt());
            }
        };
        recy_fuwubao.setAdapter(adapter);
        // The adapter is attached first, and setNewData then supplies the package list.
        adapter.setNewData(teamPackages);
        recy_fuwubao.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TeamPackage item = (TeamPackage) adapter.getItem(position);
                // Only a click on the tv_machine_check child starts a measurement; child clicks on
                // any other view do nothing.
                if (view.getId() == R.id.tv_machine_check) {
                    loadServiceAndMeasure(item.getId());
                }
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TeamPackage item = (TeamPackage) adapter.getItem(position);
                // A tap on the row itself opens the package intro screen with the whole
                // TeamPackage.
                TeamPackageIntroActivity.startAty(activity, item);
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

    }

    @OnClick(R.id.activity_family_doctor_service_btn)
    public void onSignClick() {
        // Only statuses 1 and 2 open a confirmation dialog. Confirming fires the matching request,
        // while the negative button just closes the dialog.
        if (teamSignBean.getQyzt() == 1) {
            new AlertDialog(activity).builder().setTitle("提示").setMsg("确认取消签约吗？")
                    .setPositiveButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cancelApplication();
                        }
                    }).setNegativeButton("取消").show();
        } else if (teamSignBean.getQyzt() == 2) {
            new AlertDialog(activity).builder().setTitle("提示").setMsg("确认申请解约吗？")
                    .setPositiveButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            terminateContract();
                        }
                    }).setNegativeButton("取消").show();
        }
    }

    // 取消签约申请
    private void cancelApplication() {
        JsonObject params = new JsonObject();
        // Sends signId to cancel the application. On success it shows the server's message, posts
        // event 22 and closes this screen.
        params.addProperty("id", signId);
        FamilyClient.createService(InterfaceService.class).cancleDoctorTeamSignApply(params.toString())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(this) {
                    @Override
                    public void onSuccess(String msg) {
                        UIUtil.showToast(activity, msg);
                        EventBus.getDefault().post(new MessageEvent<>(22));
                        finish();
                    }
                });
    }

    private void terminateContract() {
        JsonObject params = new JsonObject();
        params.addProperty("id", signId);
        // Sends signId to request termination. Unlike cancelApplication, this screen stays open
        // afterwards.
        FamilyClient.createService(InterfaceService.class).updateCancelFamilyDoctor(params.toString())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(this) {
                    @Override
                    public void onSuccess(String result) {
                        UIUtil.showToast(activity, result);
                        // The button switches to the same disabled pending state that showDetail
                        // uses for status 5, so no second request can be sent from it.
                        mSignBtn.setEnabled(false);
                        mSignBtn.setText("解约申请中...");
                        mSignBtn.setBackgroundDrawable(getResources()
                                .getDrawable(R.drawable.common_btn_bg_disable));
                        EventBus.getDefault().post(new MessageEvent<>(22));
                    }
                });
    }

    private void loadServiceAndMeasure(String serviceId) {
        JsonObject params = new JsonObject();
        // The request carries the current user id and the package id as fwbid. The reply is read
        // as a JsonObject.
        params.addProperty("userid", BaseDataInfoUtil.getUserId(activity));
        params.addProperty("fwbid", serviceId);
        FamilyClient.createService(InterfaceService.class).queryServiceId(params.toString())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber(this, true) {
                    @Override
                    public void onSuccess(Object o) {
                        handleServiceId((JsonObject) o);
                    }

                    private void handleServiceId(JsonObject result) {
                        // The userid is saved locally first and only then passed to
                        // MeasureStartDeviceActivity, so the local record exists before that
                        // screen starts.
                        int userId = JsonUtils.getInt(result, "userid");
                        saveUserToDb(userId);
                        MeasureStartDeviceActivity.startAty(activity, userId);//原生跳到仪器测量页面
                    }

                    @Override
                    public void onError(String msg) {
                        // An error is shown as a toast, and nothing is saved or opened.
                        UIUtil.showToast(activity, msg);
                    }
                });
    }

    /**
     * Builds the local JkzmUser from the logged-in profile. Name, phone and avatar come from
     * BaseDataInfoUtil. Id card, birthdate and gender come from shared preferences, with gender
     * defaulting to 男 and the others defaulting to empty. Both id and userId are set to the
     * server's userid.
     */
    private void saveUserToDb(int userId) {// 保存用户到本地数据库
        JkzmUser jkzmUser = new JkzmUser();
        jkzmUser.setId(userId);
        jkzmUser.setName(BaseDataInfoUtil.getUserName(this));
        jkzmUser.setPhone(BaseDataInfoUtil.getUserPhone(this));
        jkzmUser.setCardNo(mSharedPrefUtil.getString("idcard", ""));
        jkzmUser.setBirthday(mSharedPrefUtil.getString("birthdate", ""));
        jkzmUser.setSex(mSharedPrefUtil.getString("gender", "男"));
        jkzmUser.setHeadIcon(BaseDataInfoUtil.getUserImg(activity));
        // The group fields, the two remaining counts of 50, the empty device fields and sync 0 are
        // fixed, so they are the same for every user saved here.
        jkzmUser.setGroupId(1);
        jkzmUser.setGroupName("户主");
        jkzmUser.setUserId(userId);
        jkzmUser.setRemainTimes(50);
        jkzmUser.setRemainDays(50);
        jkzmUser.setDeviceState("");
        jkzmUser.setDeviceSn("");
        jkzmUser.setSync(0);
        JkzmDBHelper.setUser(this, jkzmUser);
    }
}
