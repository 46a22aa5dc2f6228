/*
 * Shows a doctor team's sign-up page and submits the user's family-doctor signing request. init
 * reads the doctor and team ids from the launching intent and fills in the user's own name and
 * avatar. It then starts two requests: one for the team detail, which fills the name, specialty,
 * intro, member, adviser and package lists, and one for chronic disease tags, which are appended
 * to the flow layout's list. Tapping a package's check box toggles its flag, and onSignClick
 * gathers the flagged package ids from the stored team detail and posts them with the user, team
 * and hospital ids. On success a non-cancelable dialog closes the earlier signing screens and
 * opens the family doctor page.
 */
package com.uh.rdsp.ui.jkty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.campusapp.router.Router;
import cn.campusapp.router.route.ActivityRoute;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.adapter.TeamMemberAdapter;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.DoctorTeamDetail;
import com.uh.rdsp.bean.TeamMember;
import com.uh.rdsp.bean.TeamPackage;
import com.uh.rdsp.binding.DataBindingAdapter;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.rest.FamilyClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.BaseSubscriber;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.ui.booking.doctor.DocIntroductionActivity;
import com.uh.rdsp.ui.booking.doctor.DoctorMainActivity;
import com.uh.rdsp.ui.pay.SimpleWebViewActivity;
import com.uh.rdsp.ui.ysdt.MessageEvent;
import com.uh.rdsp.util.AppManager;
import com.uh.rdsp.util.DialogUtil;
import com.uh.rdsp.util.JsonUtils;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.util.ViewUtil;
import com.uh.rdsp.view.AlertDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 加入团队，申请家医服务
 */
public class DoctorTeamSignActivity extends BaseActivity {

    private String doctorId;  // 医生的用户id
    private int teamId;       // 团队id

    @BindView(R.id.activity_my_doctor_iv)
    CircleImageView imageView_info;
    @BindView(R.id.activity_my_family_iv)
    CircleImageView imageView_image;
    @BindView(R.id.activity_doctor_name_tv)
    TextView mTvDoctorName;
    @BindView(R.id.activity_family_name_tv)
    TextView mTvName;
    @BindView(R.id.activity_doctor_info_tv)
    TextView mTvHosName;
    @BindView(R.id.tv_specil)
    TextView mTvSpecil;
    @BindView(R.id.activity_family_name_tv_state)
    TextView mUserState;
    @BindView(R.id.tv_intro)
    TextView mTvIntro;
    @BindView(R.id.chengyuan_re)
    RelativeLayout re_chengyuan;
    @BindView(R.id.guwen_re)
    RelativeLayout re_guwen;
    @BindView(R.id.activity_search_by_doc_recyclerview)
    RecyclerView recy_entiy;
    @BindView(R.id.activity_search_by_doc_recyclerview2)
    RecyclerView recy_fuwuguwen;
    @BindView(R.id.activity_search_by_doc_recyclerview3)
    RecyclerView recy_fuwubao;
    @BindView(R.id.tv_shuiyin_layout)
    LinearLayout li_shuiyin_chengyuan;
    @BindView(R.id.tv_shuiyin_layout1)
    LinearLayout li_shuiyin_fuwuguwen;

    @BindView(R.id.flowlayout_diseases)
    TagFlowLayout mTagFlowLayout;

    @BindView(R.id.checkbox)
    CheckBox checkbox;

    @BindView(R.id.activity_family_doctor_service_btn)
    Button mSignBtn;

    /**
     * Shared with tagAdapter: the adapter is built over this very list, so loadChronicDiseases
     * adds to it and then notifies, rather than replacing it.
     */
    TagAdapter tagAdapter;
    List<JsonObject> diseaseList;

    /**
     * Null until loadSignInfo succeeds; onSignClick refuses to sign while it is null and reads the
     * package flags and hospital ids from it.
     */
    private DoctorTeamDetail teamDetail;


    /**
     * The extra keys "doctorId" and "teamId" must match the ones init reads back.
     */
    public static void startAty(Context mContext, String id, int teamId) {
        Intent intent = new Intent(mContext, DoctorTeamSignActivity.class);
        intent.putExtra("doctorId", id);
        intent.putExtra("teamId", teamId);
        mContext.startActivity(intent);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_doctor_team_sign);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setMyActTitle(getString(R.string.activity_family_doctor_service_title));
        this.doctorId = getIntent().getStringExtra("doctorId");
        // A missing team id yields -1, which loadSignInfo and the sign request then send as is.
        this.teamId = getIntent().getIntExtra("teamId", -1);
        mUserState.setVisibility(View.GONE);
        mTvName.setText(BaseDataInfoUtil.getUserName(appContext));
        // The avatar URL comes from shared preferences under "headimg". An empty or missing value
        // falls back to the bundled logo, and a failed load shows the placeholder drawable.
        String imageUrl = mSharedPrefUtil.getString("headimg", "");
        if (!TextUtils.isEmpty(imageUrl)) { // 用户自己上传过头像，则显示自己的头像
            Glide.with(activity).load(imageUrl).apply(new RequestOptions().placeholder(R.drawable.icon_mycenter_head_1028).error(R.drawable.icon_mycenter_head_1028)).into(imageView_image);
        } else {
            imageView_image.setImageResource(R.drawable.user_logo);
        }

        this.re_chengyuan.setVisibility(View.VISIBLE);
        this.re_guwen.setVisibility(View.VISIBLE);
        this.mSignBtn.setText("立即签约");
        this.mTagFlowLayout.setVisibility(View.GONE);
        // The list and adapter must exist before loadChronicDiseases runs at the end of init,
        // since its callback appends to diseaseList and notifies tagAdapter.
        diseaseList = new ArrayList<>();
        tagAdapter = new TagAdapter<JsonObject>(diseaseList) {
            @Override
            public View getView(FlowLayout parent, int position, JsonObject jsonObject) {
                return getTagView(parent, position, jsonObject);
            }

            private View getTagView(FlowLayout parent, int position, JsonObject jsonObject) {
                // Each tag inflates label_hos_deposit and shows the entry's "dicname" value in its
                // pay_money text view.
                View item = LayoutInflater.from(DoctorTeamSignActivity.this.activity).inflate(R.layout.label_hos_deposit, mTagFlowLayout, false);
                TextView view = (TextView) item.findViewById(R.id.pay_money);
                view.setText(JsonUtils.getString(jsonObject, "dicname"));
                return view;
            }
        };
        this.mTagFlowLayout.setAdapter(tagAdapter);

        // Both requests run independently, so their callbacks may arrive in either order; each one
        // updates different views.
        loadSignInfo();
        loadChronicDiseases();
    }

    private void loadSignInfo() {
        JsonObject reqbody = new JsonObject();
        reqbody.addProperty("id", teamId);
        // Network work runs on the io scheduler and the result is delivered on the main thread,
        // where showTeamDetail touches views.
        FamilyClient.createService(InterfaceService.class).queryFamilyDoctorSignInfo(reqbody.toString()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber<DoctorTeamDetail>(DoctorTeamSignActivity.this, true) {
                    @Override
                    public void onSuccess(DoctorTeamDetail teamDetail) {
                        showTeamDetail(teamDetail);
                    }
                });
    }

    private void showTeamDetail(DoctorTeamDetail teamDetail) {
        // Stored so onSignClick can later read the package flags and hospital ids; each of the
        // three list setups builds its own adapter.
        this.teamDetail = teamDetail;
        mTvDoctorName.setText(teamDetail.getTeamname());
        mTvSpecil.setText(teamDetail.getTeamspecil());
        mTvIntro.setText(teamDetail.getTeamintro());
        initTeamMemberList(teamDetail.getTeammember());
        initAdviserList(teamDetail.getTeamadviser());
        initPackageList(teamDetail.getTeampackages());
    }

    /**
     * The list must be non-null, since isEmpty is called on it directly. An empty list hides the
     * recycler and shows the placeholder layout in its place.
     */
    private void initTeamMemberList(List<TeamMember> list) {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recy_entiy.setLayoutManager(mLayoutManager);
        if (!list.isEmpty()) {
            ViewUtil.showView(recy_entiy);
            ViewUtil.hideView(li_shuiyin_chengyuan, true);
        } else {
            ViewUtil.hideView(recy_entiy, true);
            ViewUtil.showView(li_shuiyin_chengyuan);
        }

        final TeamMemberAdapter adapter = new TeamMemberAdapter(list);
        recy_entiy.setAdapter(adapter);

        // 点击跳转到医生详情
        recy_entiy.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the doctor's main screen through the router. It passes the member's doctor
                // id and name, plus this class's simple name as both the "DoctorDetaileActivity"
                // and "source" parameters.
                TeamMember p = (TeamMember) adapter.getItem(position);
                ((ActivityRoute) Router.getRoute("activity://health.sx/booking/doctor/main"))
                        .withParams("doctorId", p.getDocid())
                        .withParams("doctorName", p.getDoctorname())
                        .withParams("DoctorDetaileActivity", getClass().getSimpleName())
                        .withParams("source", getClass().getSimpleName())
                        .open();
            }
        });

    }

    /**
     * Same visibility rules as initTeamMemberList, but a tapped adviser opens the doctor
     * introduction screen instead of the routed main screen.
     */
    private void initAdviserList(List<TeamMember> members) {

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recy_fuwuguwen.setLayoutManager(mLayoutManager);
        if (!members.isEmpty()) {
            ViewUtil.showView(recy_fuwuguwen);
            ViewUtil.hideView(li_shuiyin_fuwuguwen, true);
        } else {
            ViewUtil.hideView(recy_fuwuguwen, true);
            ViewUtil.showView(li_shuiyin_fuwuguwen);
        }
        final TeamMemberAdapter adapter = new TeamMemberAdapter(members);
        recy_fuwuguwen.setAdapter(adapter);
        // 点击跳转到医生详情
        recy_fuwuguwen.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                TeamMember p = (TeamMember) adapter.getItem(position);
                // The doctor id is handed over through shared preferences under "doctorid" rather
                // than the intent, and is committed before the screen is started.
                mSharedPrefUtil.putString("doctorid", p.getDocid());
                mSharedPrefUtil.commit();
                startActivity(DocIntroductionActivity.class);
            }
        });

    }

    private void initPackageList(List<TeamPackage> packages) {

        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(activity);
        mLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        recy_fuwubao.setLayoutManager(mLayoutManager1);
        // R.id.iv_check is the child view whose clicks onItemChildClick handles below; the package
        // list replaces any earlier data through setNewData.
        DataBindingAdapter adapter = new DataBindingAdapter<TeamPackage>(R.layout.data_bind_item_team_package, 2, R.id.iv_check);
        recy_fuwubao.setAdapter(adapter);
        adapter.setNewData(packages);

        // 点击跳转到服务包详情页，点击勾选框切换选中状态
        recy_fuwubao.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_check:
                        TeamPackage tp = (TeamPackage) adapter.getItem(position);
                        // Packages whose fwblx is "1" cannot be toggled: the tap returns before
                        // the flag changes, so their flag keeps the value it arrived with.
                        if("1".equals(tp.getFwblx()))
                            return;
                        if (view.getId() == R.id.iv_check) {
                            // Flipping the flag is what selects a package for signing; onSignClick
                            // collects exactly the packages whose flag is true.
                            tp.setFlag(!tp.isFlag());
                        }
                        // Redraws every row so each check box reflects its package's current flag.
                        adapter.notifyDataSetChanged();
                        break;
                }
            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the row outside the check box opens the package's intro screen for that
                // TeamPackage.
                TeamPackage tp = (TeamPackage) adapter.getItem(position);
                TeamPackageIntroActivity.startAty(activity, tp);
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

        });

    }

    private void loadChronicDiseases() {
        JsonObject reqbody = new JsonObject();
        reqbody.addProperty("dictype", "1");
        FamilyClient.createService(InterfaceService.class).queryChronicDis(reqbody.toString()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber<List<JsonObject>>(DoctorTeamSignActivity.this) {
                    @Override
                    public void onSuccess(List<JsonObject> resp) {
                        appendDiseases(resp);
                    }

                    private void appendDiseases(List<JsonObject> items) {
                        // Appends to the list the tag adapter already holds, then tells the
                        // adapter to rebuild its tags.
                        diseaseList.addAll(items);
                        tagAdapter.notifyDataChanged();
                    }
                });
    }

    @OnClick(R.id.activity_family_doctor_service_btn)
    public void onSignClick() {
        // Checks run in this order: agreement box ticked, team detail loaded, at least one package
        // flagged. Each failure shows a toast and returns before any request is sent.
        if (!this.checkbox.isChecked()) {
            UIUtil.showToast(this, "请仔细阅读家庭医生服务协议并同意", true);
            return;
        }
        if (teamDetail == null) {
            UIUtil.showToast(this, "请选择服务内容");
            return;
        }
        // Builds a comma list of flagged package ids that ends in a trailing comma; for example,
        // ids 3 and 7 give "3,7,", which the substring below trims to "3,7".
        StringBuilder packageIds = new StringBuilder();
        for (TeamPackage tp : teamDetail.getTeampackages()) {
            if (tp.isFlag()) {
                packageIds.append(tp.getId()).append(",");
            }
        }
        // An empty builder means no package was flagged; returning here also keeps the substring
        // end index below from being -1.
        if (packageIds.length() == 0) {
            UIUtil.showToast(this, "请选择服务内容");
            return;
        }
        mTagFlowLayout.getSelectedList();
        JsonObject reqbody = new JsonObject();
        reqbody.addProperty("doctoruid", doctorId);
        reqbody.addProperty("userid", BaseDataInfoUtil.getUserId(appContext));
        reqbody.addProperty("teamid", teamId);
        // Drops the trailing comma; the length check above keeps the end index at zero or more.
        reqbody.addProperty("packageid", packageIds.substring(0, packageIds.length() - 1));
        reqbody.addProperty("signorgid", teamDetail.getHospid());
        reqbody.addProperty("signorguid", teamDetail.getHospuid());
        // Sends the doctor, user, team, package and hospital ids. The reply string itself is not
        // read; only success or failure matters.
        FamilyClient.createService(InterfaceService.class).insertFamilyDoctor(reqbody.toString()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(this, true) {

                    @Override
                    public void onSuccess(String resp) {
                        // The dialog cannot be dismissed by back or outside taps, so the user must
                        // press the button that runs the cleanup.
                        new AlertDialog(activity).builder().setTitle("提示").setMsg("签约申请成功").setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Posts a MessageEvent with code 22 on EventBus, closes the
                                // earlier screens of the signing flow and this screen, then routes
                                // to the family doctor page.
                                EventBus.getDefault().post(new MessageEvent(22));
                                AppManager.getAppManager().finishActivity(FamilyDoctorSignActivity.class);
                                AppManager.getAppManager().finishActivity(FamilyDoctorListActivityNew.class);
                                AppManager.getAppManager().finishActivity(DoctorTeamActivity.class);
                                AppManager.getAppManager().finishActivity(DoctorMainActivity.class); // 结束医生界面
                                finish();
                                Router.open("activity://health.sx/doctor/family");  // 打开家庭医生页面
                            }
                        }).setCancelable(false).setCanceledOnTouchOutside(false).show();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        // Shows the error message in a failure dialog; the page stays open, so the
                        // user can try again.
                        DialogUtil.alertDialog(activity, R.drawable.pop_dialog_faild, "家庭医生签约申请失败", errorMsg,
                                false, "知道了", "", null);
                    }
                });
    }

    /**
     * Opens the family doctor service agreement page in SimpleWebViewActivity with its title.
     */
    public void optionClick(View v) {
        startActivity(SimpleWebViewActivity.getIntent(activity,
                "https://m.booking-portal.example/jjty/signnoitce", "家庭医生服务协议"));
    }
}
