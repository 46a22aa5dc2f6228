/*
 * Shows one department's detail page. On init it reads the department id and name from the
 * launching intent, sets up a horizontal doctor strip plus a dynamics list and a notice list, then
 * sends a single department-index request and fills each section from that one JSON reply. The
 * reply handler parses deptinfo first, then the optional director and doctor list, then the asks,
 * dynamics and campaign arrays. The fields it sets (deptInfo, directorInfo, directorId) are what
 * the click handlers read afterwards, so before the reply arrives they are null and several
 * handlers return early. The video player gets the first chance at a back press and is released on
 * pause.
 */
package com.uh.rdsp.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.campusapp.router.Router;
import cn.campusapp.router.route.ActivityRoute;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.jaeger.recyclerviewdivider.RecyclerViewDivider;
import com.sunfusheng.marqueeview.MarqueeView;
import com.uh.rdsp.R;
import com.uh.rdsp.adapter.DeptDynamicAdapter;
import com.uh.rdsp.adapter.DeptNoticeAdapter;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.diseasearea.ZoneProblemListBean;
import com.uh.rdsp.bean.homebean.DoctorDynamicBean;
import com.uh.rdsp.bean.servicebean.DeptInfo;
import com.uh.rdsp.bean.servicebean.TsksJbzqActivityListBean;
import com.uh.rdsp.diseasearea.DiseaseZoneExpertActivity;
import com.uh.rdsp.diseasearea.DiseaseZoneMainNewestActivity;
import com.uh.rdsp.diseasearea.NewProblemActivity;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.ui.booking.doctor.DoctorActivity;
import com.uh.rdsp.ui.ysdt.DoctorDynamicDetailActivity;
import com.uh.rdsp.util.JsonUtils;
import com.uh.rdsp.util.LoginUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.util.ViewUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FamousDeptDetailActivity extends BaseActivity {

    /**
     * Sentinel id put on the extra "more" entry that setDoctorList appends; the strip's click
     * listener and bindDoctorItem both compare against it, so a real doctor carrying this id would
     * be treated as that entry.
     */
    public static final String MORE_DOCTOR_ID = "-999999";

    @BindView(R.id.iv_doctor)
    ImageView mIvDoctor;
    @BindView(R.id.tv_doctor_name)
    TextView mTvName;
    @BindView(R.id.tv_doctor_rank)
    TextView mTvRank;
    @BindView(R.id.tv_doctor_instruction)
    TextView mTvInstruction;

    @BindView(R.id.jcps_videoplayer)
    JzvdStd mVideoPlayer;
    @BindView(R.id.video_no)
    ImageView mVideoNo;

    @BindView(R.id.mv_dept_asks)
    MarqueeView mMvDeptAsks;

    @BindView(R.id.tv_dept_intro)
    TextView mTvDeptIntro;

    @BindView(R.id.recyclerview_member)
    RecyclerView mRecyclerViewMember;
    @BindView(R.id.recyclerview_dynamic)
    RecyclerView mRecyclerViewDynamic;
    @BindView(R.id.recyclerview_notice)
    RecyclerView mRecyclerViewNotice;
    private DoctorListAdapter memberAdapter;
    private DeptDynamicAdapter dynamicAdapter;
    private DeptNoticeAdapter noticeAdapter;

    public static final String DEPTID_KEY = "deptId";
    /**
     * Taken from the intent in init; it is the only department key available before the reply
     * arrives, which is why onDynamicsClick uses it instead of deptInfo.
     */
    private String deptId;
    /**
     * Parsed from the reply's deptinfo object in handleData; null until then.
     */
    private DeptInfo deptInfo;
    /**
     * First element of the reply's dept_director array, kept as raw JSON so it can be passed on as
     * a string; stays null when that array is absent.
     */
    private JsonObject directorInfo;
    /**
     * The director's id, read once in handleData for onDoctorClick.
     */
    private String directorId;

    /**
     * Both extras are read back in init: deptId drives the request and deptName becomes the title.
     */
    public static void startAty(Context context, String deptId,String deptName) {
        Intent intent = new Intent(context, FamousDeptDetailActivity.class);
        intent.putExtra(DEPTID_KEY, deptId);
        intent.putExtra("deptName",deptName);
        context.startActivity(intent);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_service_famous_dept_detail);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // A null or empty name falls back to the fixed default title.
        if(!TextUtils.isEmpty(getIntent().getStringExtra("deptName"))) {
            setMyActTitle(getIntent().getStringExtra("deptName"));
        }else{
            setMyActTitle("重点科室");
        }

        deptId = getIntent().getStringExtra(DEPTID_KEY);

        // The rank stays hidden unless setDirectorInfo finds a non-empty doctorrank.
        mTvRank.setVisibility(View.GONE);//先隐藏

        // One divider instance is shared by the dynamics and notice lists; the member strip gets
        // none.
        RecyclerViewDivider divider = new RecyclerViewDivider.Builder(this)
                .setStyle(3)
                .setColor(ContextCompat.getColor(this, R.color.main_bg))
                .setSize(1.f)
                .build();
        mRecyclerViewMember.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        memberAdapter = new DoctorListAdapter();
        mRecyclerViewMember.setAdapter(memberAdapter);
        // Items are the JsonObjects that setDoctorList adds, so the cast holds and each item has
        // an id.
        mRecyclerViewMember.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                JsonObject item = (JsonObject) adapter.getData().get(position);
                if (MORE_DOCTOR_ID.equals(item.get("id").getAsString())) {
                    // The "more" entry opens the expert list with the director as JSON. The entry
                    // is added only after the director block has been handled, but directorInfo
                    // stays null when dept_director is absent; the list then opens with an empty
                    // director.
                    startActivity(DiseaseZoneExpertActivity.getIntent(activity, deptInfo.getId(), directorInfo != null ? directorInfo.toString() : "{}"));
                } else {
                    // 跳转到医生详情
                    ((ActivityRoute) Router.getRoute("activity://health.sx/booking/doctor/main"))
                            .withParams("doctorId", item.get("id").getAsString())
                            .withParams("doctorName", item.get("doctorname").getAsString())
                            .withParams("DoctorDetaileActivity", getClass().getSimpleName())
                            .withParams("source", getClass().getSimpleName())
                            .open();

                }

            }
        });

        mRecyclerViewDynamic.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewDynamic.addItemDecoration(divider);
        dynamicAdapter = new DeptDynamicAdapter();
        mRecyclerViewDynamic.setAdapter(dynamicAdapter);
        // Nested scrolling is turned off so the list does not scroll on its own inside the page.
        mRecyclerViewDynamic.setNestedScrollingEnabled(false);
        mRecyclerViewDynamic.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                DoctorDynamicBean.ResultEntity.ResultEntityBean item = (DoctorDynamicBean.ResultEntity.ResultEntityBean) adapter.getItem(position);
                if (item != null) {
                    // ctype 0 opens the dynamic detail by numeric id (passed as a string), and
                    // ctype 1 opens the forum detail by fid; any other ctype is ignored.
                    if (item.getCtype() == 0) {
                        //病区动态详情
                        startActivity(DoctorDynamicDetailActivity.callIntentFromTeSeKeShi(activity, String.valueOf(item.getId())));
                    } else if (item.getCtype() == 1) {
                        //病区论坛详情
                        ExpertForumDetailActivity.startAty(activity, item.getFid());
                    }
                }
            }
        });

        mRecyclerViewNotice.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewNotice.addItemDecoration(divider);
        noticeAdapter = new DeptNoticeAdapter(this);
        mRecyclerViewNotice.setAdapter(noticeAdapter);
        mRecyclerViewNotice.setNestedScrollingEnabled(false);
        mRecyclerViewNotice.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                TsksJbzqActivityListBean.DataEntity item = (TsksJbzqActivityListBean.DataEntity) adapter.getItem(position);
                if (item != null) {
                    startActivity(TsksJbzqActivityDetailActivity.callIntent(activity, item.getId()));
                }
            }
        });


        // Everything below the title depends on this one request; the lists stay empty until it
        // succeeds.
        loadDeptData(deptId);
    }

    private void loadDeptData(String id) {
        JsonObject params = new JsonObject();
        params.addProperty("deptuid", id);
        // Sends {"deptuid": id} as a JSON string. The request runs on an IO thread and delivers on
        // the main thread so handleData may touch views; bindToLifecycle ties the subscription to
        // the activity's lifecycle.
        AgentClient.createService(InterfaceService.class)
                .queryDeptZoneIndex(params.toString())
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber<JsonObject>(this, true) {
                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        handleData(jsonObject);
                    }

                    public void handleData(JsonObject data) {
                        // Any exception in the steps below is caught as one, printed and reported
                        // with a toast; sections after the failing step stay unfilled.
                        try {
                            Gson gson = new Gson();

                            // Parsed first because setDeptInfo and the later click handlers read
                            // deptInfo.
                            deptInfo = gson.fromJson(data.getAsJsonObject("deptinfo"), DeptInfo.class);

                            JsonArray directorArray = JsonUtils.getJsonArray(data, "dept_director");

                            setDeptInfo();
                            if (directorArray != null) {
                                // Only the first director is used; its id is kept apart for
                                // onDoctorClick.
                                directorInfo = directorArray.get(0).getAsJsonObject();
                                directorId = directorInfo.get("id").getAsString();
                                setDirectorInfo(directorInfo);
                            }

                            JsonArray doctorArray = JsonUtils.getJsonArray(data, "doctorlist");
                            if (doctorArray != null) {
                                setDoctorList(doctorArray);
                            }

                            // The keys do not follow the method names: asks come from
                            // zoneInteractionList, dynamics from noticeList and notices from
                            // campaignList.
                            showAsks(gson, data.getAsJsonArray("zoneInteractionList"));
                            showDynamics(gson, data.getAsJsonArray("noticeList"));
                            showNotices(gson, data.getAsJsonArray("campaignList"));

                        } catch (Exception e) {
                            e.printStackTrace();
                            UIUtil.showToast(activity, "数据解析错误!");
                        }
                    }
                });

    }

    /**
     * 设置医生列表数据
     */
    public void setDoctorList(JsonArray doctorArray) {
        // Appends a synthetic entry with a fixed label and MORE_DOCTOR_ID to the server's array
        // itself, so it renders last. The array is then converted to List<JsonObject> and appended
        // through addData, so each call adds its own "more" entry.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("doctorname", "更多...");
        jsonObject.addProperty("id", MORE_DOCTOR_ID);
        doctorArray.add(jsonObject);
        List<JsonObject> datas = new Gson().fromJson(doctorArray, new TypeToken<List<JsonObject>>() {
        }.getType());
        memberAdapter.addData(datas);
    }

    /**
     * Raw-typed row adapter for the doctor strip; every item is a JsonObject built in
     * setDoctorList.
     */
    class DoctorListAdapter extends BaseQuickAdapter {
        public DoctorListAdapter() {
            super(R.layout.adapter_doctorinfo_simple);
        }

        @Override
        public void convert(BaseViewHolder helper, Object item) {
            bindDoctorItem(helper, (JsonObject) item);
        }

        /**
         * The picture is loaded only when pictureurl is non-empty. The "more" entry has no
         * pictureurl, so it skips the load and gets the fixed drawable below instead.
         */
        protected void bindDoctorItem(BaseViewHolder helper, JsonObject item) {
            helper.setText(R.id.tv_name, item.get("doctorname").getAsString());
            ImageView imageView = helper.getView(R.id.iv_head);
            if (!TextUtils.isEmpty(JsonUtils.getString(item, "pictureurl"))) {
                Glide.with(activity)
                        .load(JsonUtils.getString(item, "pictureurl"))
                        .into(imageView);
            }

            if (MORE_DOCTOR_ID.equals(item.get("id").getAsString())) {
                imageView.setImageResource(R.drawable.disease_zone_doctor_more);
            }
        }
    }

    /**
     * Gson returns null for a missing array. A null or empty list shows a fixed placeholder text;
     * otherwise each ask's content becomes one marquee line, in server order.
     */
    private void showAsks(Gson gson, JsonArray askArray) {
        List<ZoneProblemListBean.ResultBean.ProblemResultBean> asks = gson.fromJson(askArray,
                new TypeToken<ArrayList<ZoneProblemListBean.ResultBean.ProblemResultBean>>() {
                }.getType());
        if (asks != null && asks.size() > 0) {
            List<String> result = new ArrayList<>();
            for (int i = 0; i < asks.size(); i++) {
                ZoneProblemListBean.ResultBean.ProblemResultBean ask = asks.get(i);
                result.add(ask.getContent());
            }
            mMvDeptAsks.startWithList(result);
        } else {
            mMvDeptAsks.startWithText("暂无咨询信息");
        }

    }

    /**
     * A non-empty list is appended to the adapter. A missing or empty one hides the list and shows
     * the no-dynamics tip instead.
     */
    private void showDynamics(Gson gson, JsonArray dynamicArray) {
        List<DoctorDynamicBean.ResultEntity.ResultEntityBean> results = gson.fromJson(dynamicArray, new TypeToken<ArrayList<DoctorDynamicBean.ResultEntity.ResultEntityBean>>() {
        }.getType());
        if (results != null && results.size() > 0) {
            dynamicAdapter.addData(results);
        } else {
            mRecyclerViewDynamic.setVisibility(View.GONE);
            findViewById(R.id.tv_no_dynamic_tips).setVisibility(View.VISIBLE);
        }
    }

    /**
     * The same rule as showDynamics, applied to the campaign array with its own tip view.
     */
    private void showNotices(Gson gson, JsonArray noticeArray) {
        List<TsksJbzqActivityListBean.DataEntity> notices = gson.fromJson(noticeArray, new TypeToken<ArrayList<TsksJbzqActivityListBean.DataEntity>>() {
        }.getType());
        if (notices != null && notices.size() > 0) {
            noticeAdapter.addData(notices);
        } else {
            mRecyclerViewNotice.setVisibility(View.GONE);
            findViewById(R.id.tv_no_notice_tips).setVisibility(View.VISIBLE);
        }
    }

    /***
     * 设置科室简介VideoPlayer的初始化数据
     */
    public void setDeptInfo() {
        String title = deptInfo.getDeptname();
        String url = deptInfo.getDeptVedio();
        if (TextUtils.isEmpty(url)) {
            ViewUtil.showView(mVideoNo);
        } else {
            ViewUtil.showView(mVideoPlayer);
            mVideoPlayer.setUp(url, title, JzvdStd.SCREEN_WINDOW_NORMAL);
            Glide.with(activity).load(deptInfo.getVedio_picurl()).into(mVideoPlayer.thumbImageView);

        }
        //科简介
        mTvDeptIntro.setText(deptInfo.getInstruction());
    }

    /**
     * Reads pictureurl, doctorname, doctorrank and doctorresume with get(...).getAsString(), so
     * every key must be present. A missing key throws, which handleData's catch turns into the
     * error toast.
     */
    public void setDirectorInfo(JsonObject directorInfo) {
        //主任图片
        if (!TextUtils.isEmpty(directorInfo.get("pictureurl").getAsString())) {
            Glide.with(activity)
                    .load(directorInfo.get("pictureurl").getAsString())
                    .into(mIvDoctor);
        }

        //主任名字
        mTvName.setText(directorInfo.get("doctorname").getAsString());
        if (!TextUtils.isEmpty(directorInfo.get("doctorrank").getAsString())) { //医生等级
            mTvRank.setVisibility(View.VISIBLE);
            mTvRank.setText(directorInfo.get("doctorrank").getAsString());
        }
        //主任简介
        mTvInstruction.setText(directorInfo.get("doctorresume").getAsString());
    }

    @OnClick(R.id.tv_dept_title)
    public void onDeptIntroClick() {
        // Passes the whole parsed deptInfo to the introduction page.
        startActivity(TsksIntroduceActivity.callIntent(activity, deptInfo));
    }

    @OnClick(R.id.tv_member_intro)
    public void onMemberIntroClick() {
        if (deptInfo == null) {
            return;
        }
        // Passes the director as a JSON string, or "{}" when the reply had no director, just as
        // the strip's "more" entry does.
        startActivity(DiseaseZoneExpertActivity.getIntent(activity, deptInfo.getId(), directorInfo != null ? directorInfo.toString() : "{}"));
    }

    @OnClick(R.id.tv_doctor_main)
    public void onDoctorClick() {
        // Returns early until a director has been parsed; directorId is set in the same step.
        if (directorInfo == null) {
            return;
        }
        // 跳转到医生详情
        ((ActivityRoute) Router.getRoute("activity://health.sx/booking/doctor/main"))
                .withParams("doctorId", directorId)
                .withParams("doctorName", directorInfo.get("doctorname").getAsString())
                .withParams("DoctorDetaileActivity", getClass().getSimpleName())
                .withParams("source", getClass().getSimpleName())
                .open();
    }

    @OnClick(R.id.btn_booking)
    public void onBookingClick() {
        //预约门诊
        if (deptInfo == null) {
            return;
        }
        // deptuid is turned into a String by concatenating it with "".
        DoctorActivity.startAty(this, deptInfo.getHospitaluid(), deptInfo.getDeptuid() + "", deptInfo.getDeptname());
    }

    @OnClick(R.id.ll_asks_title)
    public void onAskClick() {
        // Logged-in users open the zone page with deptInfo; others are sent to the login route.
        if (new LoginUtil(activity).isLogin()) {
            DiseaseZoneMainNewestActivity.startAty(this, deptInfo);
        } else {
            Router.open("activity://health.sx/main/login");
        }

    }

    @OnClick(R.id.btn_asks)
    public void onAskBtnClick() {
        // Same login gate as onAskClick, but it opens the new-question page.
        if (new LoginUtil(activity).isLogin()) {
            NewProblemActivity.startAty(this, deptInfo);
        } else {
            Router.open("activity://health.sx/main/login");
        }
    }

    @OnClick(R.id.ll_btn_study)
    public void onStudyClick() {
        if (deptInfo == null) {
            return;
        }
        // Opens the forum list for the department id from the reply.
        ExpertForumActivity.startAty(this, deptInfo.getId());
    }

    @OnClick(R.id.ll_notice_title)
    public void onNoticeClick() {
        if (deptInfo == null) {
            return;
        }
        // Opens the campaign list for the department id from the reply.
        startActivity(TsksJbzqActivityListActivity.callIntent(appContext, deptInfo.getId()));
    }

    @OnClick(R.id.ll_dynamin_title)
    public void onDynamicsClick() {
        // Uses deptId from the intent, so this works even before the reply has arrived.
        startActivity(TsksIndependentPageDeptDynamicActivity.callIntent(activity, deptId));
    }


    @Override
    public void onBackPressed() {
        // JzvdStd.backPress returns true when the player handled the back press itself; only
        // otherwise does the activity close.
        if (JzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing every player on pause stops playback once the page leaves the foreground.
        JzvdStd.releaseAllVideos();
    }
}
