/*
 * Shows the health-record hub for the signed-in user: a header with name, family-doctor signing
 * state, an age/sex/place line and community, and a menu list that opens record screens. init
 * starts two requests. queryFamilyDoctor decides the signing state, and getMenuList appends
 * server-provided entries after eight built-in ones. On the signed path the health file is loaded
 * with healthFileIndex, and the result replaces the shared familyMember field. Every menu click
 * reads familyMember at click time, so what a screen opens depends on which load has finished.
 * Switching member goes through ChangFamilyMemberListActivity with request code 0, and its result
 * reloads the health file by jkdaid.
 */
package com.uh.rdsp.ui.healthfile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.jaeger.recyclerviewdivider.RecyclerViewDivider;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.TeamSignBean;
import com.uh.rdsp.bean.jkty.FamilyMember;
import com.uh.rdsp.bean.jkty.HealthFileMenuBean;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.mycenter.MyInspectionResportActivity;
import com.uh.rdsp.mycenter.MyPrescriptionActivity;
import com.uh.rdsp.rest.FamilyClient;
import com.uh.rdsp.rest.HealthClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.ui.jkty.ChangFamilyMemberListActivity;
import com.uh.rdsp.ui.jkty.FamilyDoctorSignActivity;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.util.ViewUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HealthFileMainActivity extends BaseActivity {
    @BindView(R.id.activity_health_file_main_name)
    TextView mTvName;
    @BindView(R.id.activity_health_file_main_state)
    TextView mTvState;
    @BindView(R.id.activity_health_file_main_state_img)
    ImageView mTvStateImg;
    @BindView(R.id.activity_health_file_main_state_btn)
    Button mBtnState;
    @BindView(R.id.activity_health_file_main_age)
    TextView mTvAge;
    @BindView(R.id.activity_health_file_main_switch)
    TextView tv_qiehuan;
    @BindView(R.id.activity_health_file_main_shequ_layout)
    LinearLayout mLayoutSheQu;
    @BindView(R.id.activity_health_file_main_shequ)
    TextView mTvSheQu;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    /**
     * Holds the eight built-in entries; the adapter is built on this list and later receives the
     * server entries through addData.
     */
    private List<HealthFileMenuBean> menuList;
    /**
     * Starts as an empty FamilyMember so menu clicks made before any response read its defaults
     * instead of hitting null. bindFamilyMember replaces it wholesale; the unsigned path fills it
     * in place.
     */
    private FamilyMember familyMember = new FamilyMember();
    private HealthFileMenuAdapter menuAdapter;

    /**
     * Builds an intent that carries only a jkdaid extra and names no target class.
     */
    public static Intent callIntent(String jkdaid) {
        Intent intent = new Intent();
        intent.putExtra("jkdaid", jkdaid);
        return intent;
    }

    public static Intent callIntent(Context context) {
        return new Intent(context, HealthFileMainActivity.class);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_health_file_main);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setMyActTitle("健康档案");
        // Shows the stored user name at once; bindFamilyMember overwrites it when a health file
        // arrives.
        mTvName.setText(BaseDataInfoUtil.getUserName(activity));
        refreshSignState();
        // Runs before menuAdapter is assigned below. Its result comes back through the main-thread
        // scheduler, so it is handled only after init returns and the adapter exists.
        loadMenuList();
        // Display order (100, 101, 106, 104, 105, 103, 102, 107) differs from id order. Clicks
        // dispatch by id, not by position, so rows can be reordered without breaking the mapping.
        menuList = new ArrayList<>();
        menuList.add(new HealthFileMenuBean(100, "健康档案调阅授权", R.drawable.icon_activity_health_file_main_0));
        menuList.add(new HealthFileMenuBean(101, "基本档案", R.drawable.icon_activity_health_file_main_1));
        menuList.add(new HealthFileMenuBean(106, "病史记录", R.drawable.icon_activity_health_file_main_6));
        menuList.add(new HealthFileMenuBean(104, "随访记录", R.drawable.icon_activity_health_file_main_4));
        menuList.add(new HealthFileMenuBean(105, "就诊记录", R.drawable.icon_activity_health_file_main_5));
        menuList.add(new HealthFileMenuBean(103, "处方记录", R.drawable.icon_activity_health_file_main_3));
        menuList.add(new HealthFileMenuBean(102, "检验报告", R.drawable.icon_activity_health_file_main_2));
        menuList.add(new HealthFileMenuBean(107, "体检报告", R.drawable.icon_activity_health_file_main_7));
        menuAdapter = new HealthFileMenuAdapter(menuList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(createItemDecoration());
        mRecyclerView.setAdapter(menuAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                HealthFileMenuBean healthFileMainBean = (HealthFileMenuBean) adapter.getItem(position);
                int id = healthFileMainBean.getId();
                // Built-in entries carry ids 100 to 107, each mapped to the itemClick method with
                // the same last digit. Any other non-zero id falls to default and does nothing.
                if (id != 0) {
                    switch (id) {
                        case 100:
                            itemClick0();
                            break;
                        case 101:
                            itemClick1();
                            break;
                        case 102:
                            itemClick2();
                            break;
                        case 103:
                            itemClick3();
                            break;
                        case 104:
                            itemClick4();
                            break;
                        case 105:
                            itemClick5();
                            break;
                        case 106:
                            itemClick6();
                            break;
                        case 107:
                            itemClick7();
                            break;
                        default:
                            break;
                    }
                } else {
                    // 服务端下发的菜单（id 为 0）按其 url 打开
                    String chooseElemTitle = healthFileMainBean.getMenuname();
                    // Unlike the built-in entries, this passes mainid as well as userid and id,
                    // matching itemClick7's call.
                    startActivity(HealthFileItemActivity.callIntent_(activity, healthFileMainBean.getUrl(), chooseElemTitle,
                            familyMember.getUserid(), familyMember.getMainid(), familyMember.getId()));
                }
            }
        });
    }

    private void refreshSignState() {
        JsonObject jo = new JsonObject();
        jo.addProperty("userid", BaseDataInfoUtil.getUserId(appContext));
        FamilyClient.createService(InterfaceService.class).queryFamilyDoctor(jo.toString())
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber<ArrayList<TeamSignBean>>(this, true) {

                    @Override
                    public void onSuccess(ArrayList<TeamSignBean> respData) {
                        applySignState(respData);
                    }

                    public void applySignState(ArrayList<TeamSignBean> teamSignBeans) {
                        boolean isSigned = false;
                        for (TeamSignBean itemBean : teamSignBeans) {
                            // A qyzt of 2 or 5 on any returned bean counts as signed, and the
                            // first match stops the scan. An empty list leaves the state unsigned.
                            if (itemBean.getQyzt() == 2 || itemBean.getQyzt() == 5) {
                                isSigned = true;
                                break;
                            }
                        }
                        if (isSigned) {
                            tv_qiehuan.setVisibility(View.VISIBLE);
                            mBtnState.setVisibility(View.GONE);
                            mTvState.setText("已签约");
                            JsonObject jo = new JsonObject();
                            jo.addProperty("userid", BaseDataInfoUtil.getUserId(appContext));
                            // On the signed path the health file is keyed by userid; a member
                            // switch keys it by jkdaid instead.
                            loadHealthFile(jo.toString());
                        } else {
                            tv_qiehuan.setVisibility(View.GONE);
                            mBtnState.setVisibility(View.VISIBLE);
                            mTvAge.setVisibility(View.GONE);
                            mTvSheQu.setVisibility(View.GONE);
                            mTvState.setText("未签约");
                            // The existing familyMember is filled in place with the current user
                            // and a blank id. itemClick0 and itemClick1 then see an empty id and
                            // show the toast instead of opening a screen.
                            familyMember.setUserid(BaseDataInfoUtil.getUserId(activity));
                            familyMember.setUsername(BaseDataInfoUtil.getUserName(activity));
                            familyMember.setId("");
                        }
                    }
                });
    }

    private void loadMenuList() {
        HealthClient.createService(InterfaceService.class).getMenuList("")
                .compose(this.<JsonObject>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this, true) {

                    @Override
                    public void onSuccess(JsonObject json) {
                        // Reads the "result" array and converts it with a TypeToken, since Gson
                        // needs the generic list type to build HealthFileMenuBean elements.
                        JsonArray menuArray = json.getAsJsonArray("result");
                        Gson gson = new Gson();
                        ArrayList<HealthFileMenuBean> healthFileMenuBeens = gson.fromJson(menuArray, new TypeToken<List<HealthFileMenuBean>>() {
                        }.getType());
                        // Appends after the built-in rows. Entries whose id is 0 open their own
                        // url when clicked.
                        menuAdapter.addData(healthFileMenuBeens);
                    }
                });
    }

    private RecyclerView.ItemDecoration createItemDecoration() {
        // Row divider of size 1 in the main_bg colour.
        return new RecyclerViewDivider.Builder(this)
                .setStyle(3)
                .setColor(ContextCompat.getColor(this, R.color.main_bg))
                .setSize(1.0F)
                .build();
    }

    @OnClick(R.id.activity_health_file_main_state_btn)
    public void stateClick(View view) {
        // Bound to the sign button through HealthFileMainActivity_ViewBinding, which debounces
        // repeated taps.
        startActivity(FamilyDoctorSignActivity.callIntent(activity));
    }

    public void itemClick0() {
        // A blank id comes from the unsigned path. In that case a toast replaces navigation.
        if (!TextUtils.isEmpty(familyMember.getId())) {
            ApplyManageActivity.startAty(activity, familyMember.getId() + "");
        } else {
            UIUtil.showToast(this, "您还未签约，无法查看信息");
        }
    }

    public void itemClick1() {
        if (!TextUtils.isEmpty(familyMember.getId())) {
            // The title is a format string resource filled with the current member's user name.
            String chooseElemTitle = getString(R.string.activity_health_file_main_1_append, familyMember.getUsername());
            startActivity(HealthFileItemActivity.callIntent(activity, "https://m.health-records.example/jjty/tobasearch", chooseElemTitle,
                    familyMember.getUserid(), familyMember.getId()));
        } else {
            UIUtil.showToast(this, "您还未签约，无法查看信息");
        }
    }

    public void itemClick2() {
        // Passes the current member's userid and id; both may still be the unsigned or initial
        // values.
        MyInspectionResportActivity.startAct(activity, "https://m.health-records.example/jjty/repPhInfo_new", familyMember.getUserid(), familyMember.getId());
    }

    public void itemClick3() {
        MyPrescriptionActivity.startAct(this, familyMember.getId());
    }

    public void itemClick4() {
        String chooseElemTitle = getString(R.string.activity_health_file_main_4_append, familyMember.getUsername());
        startActivity(HealthFileItemActivity.callIntent(activity, "https://m.health-records.example/jjty/tovisitindex", chooseElemTitle,
                familyMember.getUserid(), familyMember.getId()));
    }

    public void itemClick5() {
        startActivity(JiuZhenJiLuActivity.callIntent(activity, familyMember.getUserid(), familyMember.getId()));
    }

    public void itemClick6() {
        String chooseElemTitle = getString(R.string.activity_health_file_main_6);
        startActivity(HealthFileItemActivity.callIntent(activity, "https://m.health-records.example/jjty/tobsindex", chooseElemTitle,
                familyMember.getUserid(), familyMember.getId()));
    }

    public void itemClick7() {
        // Along with server-provided entries, this is the only path that also hands over mainid.
        startActivity(HealthFileItemActivity.callIntent_(activity, "https://m.health-records.example/jjty/phyPhInfo", "体检报告", familyMember.getUserid(), familyMember.getMainid(), familyMember.getId()));
    }

    public void onqiehuanClick(View view) {
        // Request code 0 is the only code onActivityResult acts on. jtdauid comes from the member
        // loaded last.
        startActivityForResult(ChangFamilyMemberListActivity.callIntent(activity, familyMember.getJtdauid()), 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        JsonObject jo = new JsonObject();
        // A cancelled or non-OK result leaves the current member on screen unchanged.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            jo.addProperty("jkdaid", data.getStringExtra("jkdaid"));
            loadHealthFile(jo.toString());
        }
    }

    private void loadHealthFile(String json) {
        // When offline it returns without a request, and the shown member and familyMember stay as
        // they were.
        if (!isNetConnectedWithHint()) {
            return;
        }
        FamilyClient.createService(InterfaceService.class).healthFileIndex(json)
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber<FamilyMember>(this, true) {

                    @Override
                    public void onSuccess(FamilyMember respData) {
                        bindFamilyMember(respData);
                    }

                    public void bindFamilyMember(FamilyMember familyMember) {
                        // Replaces the shared field, so every later menu click uses the new
                        // member's ids.
                        HealthFileMainActivity.this.familyMember = familyMember;
                        mTvName.setText(emptyIfNull(HealthFileMainActivity.this.familyMember.getUsername()));
                        // Example: age 35, sex 男, city A, county B gives "35岁", the divider
                        // string, "男", the divider string, then "AB".
                        mTvAge.setText(emptyIfNull(HealthFileMainActivity.this.familyMember.getAge() + "") + "岁"
                                + getString(R.string.common_vertical_divider_line)
                                + emptyIfNull(HealthFileMainActivity.this.familyMember.getUsersex())
                                + getString(R.string.common_vertical_divider_line)
                                + emptyIfNull(HealthFileMainActivity.this.familyMember.getAddrcity())
                                + emptyIfNull(HealthFileMainActivity.this.familyMember.getAddrcountry()));
                        // The community row is only made visible here, and only when hospitalname
                        // is non-empty.
                        if (!TextUtils.isEmpty(HealthFileMainActivity.this.familyMember.getHospitalname())) {
                            ViewUtil.showView(mLayoutSheQu);
                            mTvSheQu.setText("我的社区：" + HealthFileMainActivity.this.familyMember.getHospitalname());
                        }
                    }
                });
    }

    private String emptyIfNull(String str) {
        // Maps both null and "" to "", so a missing field adds nothing to the concatenated header
        // text.
        return TextUtils.isEmpty(str) ? "" : str;
    }

    /**
     * Binds each HealthFileMenuBean to the health_file_item_menu row layout.
     */
    class HealthFileMenuAdapter extends BaseQuickAdapter<HealthFileMenuBean, BaseViewHolder> {
        public HealthFileMenuAdapter(List<HealthFileMenuBean> assessList) {
            super(R.layout.health_file_item_menu, assessList);
        }

        @Override
        public void convert(BaseViewHolder helper, HealthFileMenuBean item) {
            bindMenuItem(helper, item);
        }

        protected void bindMenuItem(BaseViewHolder helper, HealthFileMenuBean healthFileMenuBean) {
            helper.setText(R.id.tv0, healthFileMenuBean.getMenuname());
            // Only the authorisation entry (id 100) shows the subtitle line.
            if (healthFileMenuBean.getId() == 100) {
                helper.setVisible(R.id.subtitle, true);
                helper.setText(R.id.subtitle, "在此同意或拒绝家庭医生调阅您的档案的请求");
            }

            ImageView imageView = helper.getView(R.id.iv0);
            if (!TextUtils.isEmpty(String.valueOf(healthFileMenuBean.getResourceId()))) {
                imageView.setImageResource(healthFileMenuBean.getResourceId());
            }
            // When iconurl is non-empty, Glide loads the remote image into the same view,
            // replacing the local resource icon.
            if (!TextUtils.isEmpty(healthFileMenuBean.getIconurl())) {
                Glide.with(activity).load(healthFileMenuBean.getIconurl()).into(imageView);
            }
        }
    }
}
