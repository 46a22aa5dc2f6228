/*
 * Shows a doctor's booking home page and starts a booking from the doctor's weekly schedule. Each
 * time the activity resumes it runs two requests. loadScheduling2 fetches the doctor's profile,
 * ratings, tags, practice points and patient types into mDocDetailWorkDateResult, and
 * refreshDoctorViews then fills the header. loadWorkInfo fetches the per-day schedule into the
 * horizontal DoctorSchedulingAdapter. Tapping an enabled period cell goes either straight to
 * startBooking or through a resource-picking dialog first. Like state is kept in a local database
 * per day, while follow (collect) state is read from and written to the server. Other buttons open
 * routed or Weex pages built from mDoctoruid.
 */
package com.uh.rdsp.ui.booking.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnItemClick;

import cn.campusapp.router.Router;
import cn.campusapp.router.route.ActivityRoute;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.john.testlog.MyLogger;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.DoctorResourceBean;
import com.uh.rdsp.bean.DoctorSchedulingBean;
import com.uh.rdsp.bean.DoctorTeamBean;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.bean.bookingbean.DocDetailWorkDateResult;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.db.DBManager;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.FamilyClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.ui.booking.BookingActivity;
import com.uh.rdsp.ui.jkty.DoctorTeamActivity;
import com.uh.rdsp.ui.login.LoginActivity;
import com.uh.rdsp.ui.ysdt.MessageEvent;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.DialogUtil;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.JsonUtils;
import com.uh.rdsp.util.LoginUtil;
import com.uh.rdsp.util.TimeUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.util.ViewUtil;
import com.uh.rdsp.view.FlowGroupView;
import com.uh.rdsp.view.MyListView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 预约挂号-挂号-医生主页
 */

public class DoctorDetailActivity extends BaseActivity {
    private static final String LOG_TAG = "DoctorDetailActivity";

    @BindView(R.id.doctor_detaile_head)
    CircleImageView mIvHead;
    /**
     * Null until the first successful loadScheduling2 response and replaced on every later
     * success; the click handlers that read it return early while it is null.
     */
    public DocDetailWorkDateResult mDocDetailWorkDateResult;
    @BindView(R.id.doctor_detail_great)
    ImageView mImgBtnGreat;
    @BindView(R.id.doctor_detail_collect)
    ImageView mImgBtnCollectDoc;
    @BindView(R.id.tv_doctor_name)
    TextView mTvDoctorName;
    @BindView(R.id.tv_hospital_name)
    TextView mTvHospitalName;
    @BindView(R.id.flowgroupview)
    FlowGroupView flowGroupView;
    @BindView(R.id.listview)
    MyListView mlstPoint;
    @BindView(R.id.doctorzgzh)
    TextView mTvDocZgzh;
    @BindView(R.id.tv_year)
    TextView mTvYear;
    @BindView(R.id.tv_rank)
    SuperTextView mTvRank;
    /**
     * Watermark text that shows "没有排班" when the schedule list comes back empty, and is hidden
     * otherwise.
     */
    @BindView(R.id.schedu_full_tv)
    TextView mTvScheduWater;
    /**
     * Multi-point icon, visible only when the doctor has more than one practice point.
     */
    @BindView(R.id.iv_multipoint)
    ImageView mIvMultipoint;
    @BindView(R.id.rating_grade)
    RatingBar ratingGrade;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.booking_day_num)
    TextView tvBookingDayNum;
    @BindView(R.id.recycler_scheduling)
    RecyclerView recyclerScheduling;
    @BindView(R.id.tv_skill)
    TextView tvSkill;

    /**
     * Rebuilt on every refreshDoctorViews call, so it exists only after the first profile
     * response; onItemClickScheduling uses it to mark the selected point.
     */
    private DoctorDetailAdapter pointAdapter;
    private List<DocDetailWorkDateResult.PointinfoEntity> pointInfos;
    /**
     * Mirrors the server's follow state for this user and doctor. checkCollectState, collectDoctor
     * and cancelCollectDoctor set it, and collectClick uses it to choose between a follow and an
     * unfollow request.
     */
    private boolean isCollected = false;
    /**
     * Backs schedulingAdapter at creation; bindSchedulingList reassigns it to each new response
     * list.
     */
    private List<DoctorSchedulingBean> schedulingList = new ArrayList<>();
    private DoctorSchedulingAdapter schedulingAdapter;
    /**
     * Set to 3 or 1 when the profile response lists a patient type with that snumber, then
     * forwarded to BookingActivity.
     */
    private int patientTypeCode3 = 0, patientTypeCode1 = 0;
    /**
     * True when the tapped schedule day has today == "1". It is set before each booking, and a
     * same-day slot then skips the resource dialog.
     */
    public boolean isBookingToday;

    /**
     * Doctor id from the "doctorid" intent extra, replaced when a practice point is tapped; every
     * request on this page is built from it.
     */
    public String mDoctoruid;
    public String mWorkdate; //可预约日期
    /**
     * Set from the local like record in loadGreatState or after a successful like, and checked by
     * greatClick to allow one like per day.
     */
    private boolean hasGreatedToday;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_doctor_detail_new);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setMyActTitle("预约挂号");
        // Only read here; onResume runs afterwards and issues the first requests with this id.
        mDoctoruid = getIntent().getStringExtra("doctorid");
        if (getIntent().hasExtra("workdate")) {
            mWorkdate = getIntent().getStringExtra("workdate");
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Schedule days are laid out side by side and swiped sideways, matching the "左右滑动可翻页" hint
        // set in bindSchedulingList.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerScheduling.setLayoutManager(layoutManager);
        // Starts with the empty schedulingList; bindSchedulingList later clears the adapter's data
        // and adds the new days.
        schedulingAdapter = new DoctorSchedulingAdapter(schedulingList);
        recyclerScheduling.setAdapter(schedulingAdapter);
        // Only child clicks on the three period cells registered in bindItem do anything; the
        // plain item click and long-click callbacks are empty.
        recyclerScheduling.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View clickView, int position) {
                DoctorSchedulingBean data = (DoctorSchedulingBean) adapter.getItem(position);
                // A day whose today field is "1" counts as a same-day booking. This also changes
                // the route below, since a same-day slot goes straight to startBooking.
                isBookingToday = "1".equals(data.getToday());
                // The doctor's details come from loadScheduling2. A tap on a slot before that
                // response has set the result, or after it failed, does nothing.
                if (mDocDetailWorkDateResult == null) return;
                DocDetailWorkDateResult.DoctorinfoEntity doctorinfoEntity = mDocDetailWorkDateResult.getDoctorinfo();
                // A cell matches a work entry when the tapped view and the period code agree: am
                // with 1, pm with 3, all day with 5. Example: tapping tv_book_state_pm on a day
                // whose entries have codes 1 and 3 selects only the code-3 entry.
                for (int i = 0; i < data.getWorkList().size(); i++) {
                    DoctorSchedulingBean.WorkListBean workEntity = data.getWorkList().get(i);
                    //当天 1 上午
                    //当天 3 下午
                    //当天 5 全天
                    if ((clickView.getId() == R.id.tv_book_state_am && workEntity.getPeriodcode() == 1)
                            || (clickView.getId() == R.id.tv_book_state_pm && workEntity.getPeriodcode() == 3)
                            || (clickView.getId() == R.id.tv_book_state_day && workEntity.getPeriodcode() == 5)) {
                        // 100 is set only by getStateText while binding, when the slot is neither
                        // stopped nor full, so taps on "已约满" or "已停诊" cells fall through silently.
                        if (workEntity.getCustomIsEnable() == 100) {
                            // Access type 1 on a future day needs a specific number source picked
                            // first, so showResourceDialog fetches the list. Other slots book
                            // directly with a null resource.
                            if (workEntity.getAccesstype() == 1 && !isBookingToday) {
                                showResourceDialog(doctorinfoEntity, workEntity);
                            } else {
                                startBooking(null, doctorinfoEntity, workEntity);
                            }
                        }

                    }
                }

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

    }

    /**
     * 跳转预约页面
     *
     * @param resourceBean
     * @param doctorinfoEntity
     * @param workEntity
     */
    private void startBooking(DoctorResourceBean resourceBean, DocDetailWorkDateResult.DoctorinfoEntity doctorinfoEntity, DoctorSchedulingBean.WorkListBean workEntity) {
        // A user who is not logged in is sent to LoginActivity and must tap the slot again after
        // returning; onResume reloads the page data in between.
        if (new LoginUtil(activity).isLogin()) {
            // The visit label is the work date plus a space and the period name, and the hospital
            // uid is converted to a string. The resource is null unless it came from the dialog.
            BookingActivity.callIntent(this,
                    doctorinfoEntity.getPictureurl(),
                    doctorinfoEntity.getDoctorname(),
                    doctorinfoEntity.getDoctorrank(),
                    doctorinfoEntity.getAllowseeresource(),
                    workEntity.getHospitaluid() + "",
                    workEntity.getHospitalname(),
                    workEntity.getDeptname(),
                    isBookingToday,
                    workEntity.getWorkdate() + " " + workEntity.getPeriodname(),
                    resourceBean, workEntity.getAccesstype(),
                    patientTypeCode3, patientTypeCode1,
                    workEntity.getOrderprice(), workEntity.getNoplace(), workEntity.getAdmitaddress(), workEntity.getWarn(), workEntity.getNeedaddress(),
                    workEntity.getId(),
                    workEntity.getOrderparam());
        } else {
            startActivity(new Intent(activity, LoginActivity.class));
        }
    }

    /**
     * 列表中的点击事件
     *
     * @param position
     */
    @OnItemClick(R.id.listview)
    void onItemClickScheduling(int position) {
        // A practice point can belong to a different doctor uid, so the page switches its doctor
        // id, highlights the point and reloads both profile and schedule.
        mDoctoruid = "" + pointInfos.get(position).getDoctoruid();
        pointAdapter.setDoctoruid("" + pointInfos.get(position).getDoctoruid());
        pointAdapter.notifyDataSetChanged();
        loadScheduling2();
        loadWorkInfo();
    }

    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so schedule availability and profile data are
        // fresh after a login or a booking elsewhere.
        loadScheduling2();
        loadWorkInfo();
        LoginUtil loginUtil = new LoginUtil(this);
        // Follow state depends on the stored user id, so it is only requested for a logged-in
        // user.
        if (loginUtil.isLogin()) {
            checkCollectState(mDoctoruid);
        }
        // Like state comes from the local database, not the network.
        loadGreatState(mDoctoruid);
    }

    public void docMainClick(View view) {
        // If the launching intent carries this extra, the tap just closes this page; otherwise it
        // opens the doctor poster page.
        if (getIntent().getStringExtra("DoctorDetaileActivity") != null) {
            finish();
        } else {
            //打开医生主页-海报
            goDoctorMainPage();
        }
    }

    /**
     * 跳转医生主页海报
     */
    private void goDoctorMainPage() {
        String doctorId = mDoctoruid;
        // The doctor name is read before the id check. Until loadScheduling2 has set the result
        // the tap does nothing.
        if (mDocDetailWorkDateResult == null) return;
        String doctorName = mDocDetailWorkDateResult.getDoctorinfo().getDoctorname();
        // Without a doctor id the poster page cannot be built, so a toast is shown instead.
        if (TextUtils.isEmpty(doctorId)) {
            UIUtil.showToast(this, "获取医生ID失败!");
            return;
        }
        ((ActivityRoute) Router.getRoute("activity://health.sx/booking/doctor/main"))
                .withParams("title", "医生主页")
                .withParams("doctorId", doctorId)
                .withParams("doctorName", doctorName)
                .withParams("source", this.getClass().getSimpleName())
                .open();
    }

    public void greatClick(View view) {
        // One like per doctor per day: a second tap only shows a toast.
        if (hasGreatedToday) {
            UIUtil.showToast(activity, "您今天已经点过赞了！");
        } else {
            greatDoctor(mDoctoruid);
        }

    }

    public void collectClick(View view) {
        LoginUtil loginUtil = new LoginUtil(this);
        if (loginUtil.isLogin()) {
            // The current follow state decides the request. Both requests send the stored user id,
            // the doctor id and the MyConst.COLLECT_DOC type.
            if (isCollected) {
                //点击则请求取消关注
                DebugLog.debug(LOG_TAG, JSONObjectUtil.DeleteFavorotesDoctorFormBodyJson(mSharedPrefUtil.getString("userid", null), mDoctoruid, MyConst.COLLECT_DOC));
                cancelCollectDoctor(JSONObjectUtil.DeleteFavorotesDoctorFormBodyJson(mSharedPrefUtil.getString("userid", null), mDoctoruid, MyConst.COLLECT_DOC));
            } else {
                //进行关注，向服务器发起请求
                collectDoctor(mDoctoruid);
            }
        } else {
            startActivity(LoginActivity.class);
        }

    }

    private void greatDoctor(String doctorid) {
        // When offline, the check shows its hint and no request is sent.
        if (!isNetConnectedWithHint()) return;
        String reqBody = JSONObjectUtil.Like_BodyJson(doctorid);
        AgentClient.createService(InterfaceService.class)
                .greatDoc(reqBody).compose(bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new JsonSubscriber(this, true) {

            @Override
            public void onSuccess(JsonObject jsonObject) {
                // Stores a like row with today's day string; loadGreatState later compares that
                // string with the current day to restore the pressed icon.
                DBManager.getInstance(activity).insertQuestion(Integer.parseInt(doctorid), 1, TimeUtil.getDayTime());
                mImgBtnGreat.setBackgroundResource(R.drawable.icon_blue_great_press);
                UIUtil.showToast(DoctorDetailActivity.this, "点赞成功");
                hasGreatedToday = true;
                // Notifies EventBus subscribers with event code 7 after a like.
                EventBus.getDefault().post(new MessageEvent<>(7));
            }


        });


    }

    /**
     * 点赞状态
     *
     * @param doctorid
     */
    private void loadGreatState(String doctorid) {
        try {
            // A count of 0 means this doctor was never liked here, and hasGreatedToday keeps its
            // current value.
            int i = DBManager.getInstance(activity).getCount(Integer.parseInt(doctorid));
            String timeDay = TimeUtil.getDayTime();
            if (i > 0) {
                // A stored day equal to today restores the pressed icon. Any other stored day
                // clears the flag, so the user may like again.
                if (DBManager.getInstance(activity).queryFansInfos(Integer.parseInt(doctorid)).getTime().equals(timeDay)) {
                    mImgBtnGreat.setBackgroundResource(R.drawable.icon_blue_great_press);
                    hasGreatedToday = true;
                } else {
                    hasGreatedToday = false;
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }

    private void cancelCollectDoctor(String reqBody) {
        if (!isNetConnectedWithHint()) return;
        AgentClient.createService(InterfaceService.class)
                .delCollectDoc(reqBody).compose(bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this) {
                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        Gson gson = new Gson();
                        FailBody failBody = gson.fromJson(jsonObject, FailBody.class);
                        // Only a response code of "1" counts as an unfollow; with any other code
                        // the icon and isCollected stay as they were.
                        if (failBody.getCode().equals("1")) {
                            mImgBtnCollectDoc.setBackgroundResource(R.drawable.icon_blue_focus_normal);
                            //不可以进行取消关注
                            isCollected = false;
                            UIUtil.showToast(activity, "取消关注成功");
                            // Event code 33 is posted after both following and unfollowing.
                            EventBus.getDefault().post(new MessageEvent<>(33));
                        }
                    }


                });

    }

    private void checkCollectState(String doctorid) {
        // Unlike the user-triggered requests, this silent check shows no offline hint.
        if (!isNetConnected()) return;
        String reqBody = JSONObjectUtil.Collect_BodyJson(mSharedPrefUtil.getString("userid", null), doctorid, MyConst.COLLECT_DOC);
        AgentClient.createService(InterfaceService.class)
                .islCollectDoc(reqBody).compose(bindToLifecycle()).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new RespSubscriber(this) {
            @Override
            public void onSuccess(Object data) {
                handleCollectState((JsonObject) data);
            }

            private void handleCollectState(JsonObject jo) {
                int isExist = JsonUtils.getInt(jo, "isExist");
                // isExist 0 means no follow record, so the next tap follows; any other value means
                // followed, so the next tap unfollows.
                if (isExist == 0) {
                    //不存在则显示未选中状态，并可点击
                    mImgBtnCollectDoc.setEnabled(true);
                    mImgBtnCollectDoc.setBackgroundResource(R.drawable.icon_blue_focus_normal);
                    //不存在则点击可进行关注
                    isCollected = false;
                } else {
                    //存在则显示选中状态，并可点击
                    mImgBtnCollectDoc.setBackgroundResource(R.drawable.icon_blue_focus_press);
                    mImgBtnCollectDoc.setEnabled(true);
                    //点击则请求取消关注
                    isCollected = true;
                }
            }
        });
    }

    private void collectDoctor(String doctorid) {
        if (!isNetConnectedWithHint()) return;
        String reqBody = JSONObjectUtil.Collect_BodyJson(mSharedPrefUtil.getString("userid", null), doctorid, MyConst.COLLECT_DOC);
        AgentClient.createService(InterfaceService.class)
                .collectDoc(reqBody).compose(bindToLifecycle())
                .subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new JsonSubscriber(this) {
                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        mImgBtnCollectDoc.setBackgroundResource(R.drawable.icon_blue_focus_press);
                        mImgBtnCollectDoc.setEnabled(true);
                        //可以进行取消关注操作
                        isCollected = true;
                        UIUtil.showToast(activity, "关注成功");
                        EventBus.getDefault().post(new MessageEvent<>(33));
                    }

                });


    }

    /**
     * 加载医生排班信息
     */
    private void loadScheduling2() {
        // The watermark is hidden while reloading; loadWorkInfo's response decides whether to show
        // it again.
        mTvScheduWater.setVisibility(View.INVISIBLE);
        // The request sends the doctor id and the current user id.
        String body = JSONObjectUtil.DoctorWOrkDateFromBodyJson(mDoctoruid, BaseDataInfoUtil.getUserId(activity));
        AgentClient.createService(InterfaceService.class).loadScheduling(body)
                .compose(bindToLifecycle()).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new JsonSubscriber(this, true) {
            @Override
            public void onSuccess(JsonObject data) {
                mDocDetailWorkDateResult = new Gson().fromJson(data, DocDetailWorkDateResult.class);
                // Scans every patient type entry. Example: snumbers [1, 3] set patientTypeCode1 =
                // 1 and patientTypeCode3 = 3, while other snumbers are ignored.
                if (mDocDetailWorkDateResult.getPatienttype().size() > 0) {
                    for (int i = 0; i < mDocDetailWorkDateResult.getPatienttype().size(); i++) {
                        if (mDocDetailWorkDateResult.getPatienttype().get(i).getSnumber() == 3) {
                            patientTypeCode3 = 3;
                        } else if (mDocDetailWorkDateResult.getPatienttype().get(i).getSnumber() == 1) {
                            patientTypeCode1 = 1;
                        }
                    }
                }
                // Runs only after the result and the patient codes are set, since it reads the
                // result directly.
                refreshDoctorViews();
            }

            @Override
            public void onError(String errorMsg) {
                // On failure only a toast is shown, and any previous result stays in place.
                UIUtil.showToast(DoctorDetailActivity.this, errorMsg);
            }
        });
    }


    /**
     * 添加标签
     *
     * @param flowGroupView
     * @param toWz
     */
    private void addTagView(FlowGroupView flowGroupView, String toWz) {
        TextView childitem = new TextView(activity);
        // Each tag gets 15 px margins on every side inside the flow layout; text size 12 is in sp,
        // the TextView default unit.
        ViewGroup.MarginLayoutParams mlp = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT); // 为子View设置边距
        int margin = 15;
        mlp.setMargins(margin, margin, margin, margin);
        childitem.setTextSize(12);
        childitem.setLayoutParams(mlp);
        childitem.setBackgroundResource(R.drawable.shape_textback4);
        childitem.setText(toWz);
        childitem.setTextColor(getResources().getColor(R.color.blue));
        flowGroupView.addView(childitem);
        // Requests a new layout so the flow group re-wraps its rows after the new child is added.
        flowGroupView.requestLayout();
    }

    private void loadWorkInfo() {
        JsonObject jsonObject = new JsonObject();
        // The schedule request needs only the doctor uid.
        jsonObject.addProperty("doctoruid", mDoctoruid);
        AgentClient.createService(InterfaceService.class).queryDoctorWorkinfo(jsonObject.toString()).compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber<List<DoctorSchedulingBean>>(DoctorDetailActivity.this, true) {

                    @Override
                    public void onSuccess(List<DoctorSchedulingBean> jsonObject) {
                        bindSchedulingList(jsonObject);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        super.onError(errorMsg);
                    }

                    private void bindSchedulingList(List<DoctorSchedulingBean> result) {
                        // The field is repointed to the response list. The adapter is refilled
                        // separately below, so both end up with the same days.
                        schedulingList = result;
                        // An empty list shows the "没有排班" watermark and hides the schedule strip
                        // and its swipe hint; a non-empty list does the reverse.
                        if (schedulingList.size() == 0) {
                            tvBookingDayNum.setVisibility(View.GONE);
                            mTvScheduWater.setText("没有排班");
                            mTvScheduWater.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.watermark_booking_no_scheduling, 0, 0);
                            mTvScheduWater.setVisibility(View.VISIBLE);
                            recyclerScheduling.setVisibility(View.GONE);
                        } else {
                            mTvScheduWater.setVisibility(View.GONE);
                            tvBookingDayNum.setVisibility(View.VISIBLE);
                            recyclerScheduling.setVisibility(View.VISIBLE);
                            tvBookingDayNum.setText("排班信息左右滑动可翻页");
                        }

                        // Clearing first and then adding keeps a reload from appending duplicate
                        // days, and addData refreshes the list.
                        schedulingAdapter.getData().clear();
                        schedulingAdapter.addData(result);
                    }


                });


    }

    private void showResourceDialog(DocDetailWorkDateResult.DoctorinfoEntity doctorinfoEntity, DoctorSchedulingBean.WorkListBean data) {
        JsonObject jsonObject = new JsonObject();
        // Number sources are looked up by the work entry's id, sent as workuid.
        jsonObject.addProperty("workuid", data.getId());
        AgentClient.createService(InterfaceService.class).queryResourceList(jsonObject.toString()).compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber<List<DoctorResourceBean>>(DoctorDetailActivity.this, true) {

                    @Override
                    public void onSuccess(List<DoctorResourceBean> jsonObject) {
                        bindResourceList(jsonObject);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        super.onError(errorMsg);
                    }

                    private void bindResourceList(List<DoctorResourceBean> result) {
                        // An empty source list means every number is taken, so no dialog opens.
                        if (result.size() == 0) {
                            UIUtil.showToast(activity, "该排班已约满");
                            return;
                        }
                        // The dialog shows the slot and its sources, and the picked source goes to
                        // startBooking with the same doctor and work entry.
                        DialogUtil.schedulingDialog(DoctorDetailActivity.this, data
                                , result, new DialogUtil.SchedulingCallBack() {
                                    @Override
                                    public void onIndexCall(DoctorResourceBean pick) {
                                        startBooking(pick, doctorinfoEntity, data);
                                    }
                                });
                    }


                });
    }

    private void refreshDoctorViews() {
        // An empty certificate number shows "暂无".
        if (mDocDetailWorkDateResult.getDoctorinfo().getCertno().length() == 0) {
            mTvDocZgzh.setText("执业证号 : 暂无");
        } else {
            mTvDocZgzh.setText("执业证号 : " + mDocDetailWorkDateResult.getDoctorinfo().getCertno());
        }
        // The "年" suffix is added only when missing. Example: "15" and "15年" both show "执医15年",
        // while an empty value shows "执医--年".
        String holdMedDate = mDocDetailWorkDateResult.getDoctorinfo().getHoldmeddate();
        if (!TextUtils.isEmpty(holdMedDate)) {
            String charLast = holdMedDate.substring(holdMedDate.length() - 1, holdMedDate.length());
            if ("年".equals(charLast)) {
                mTvYear.setText("执医" + mDocDetailWorkDateResult.getDoctorinfo().getHoldmeddate());
            } else {
                mTvYear.setText("执医" + mDocDetailWorkDateResult.getDoctorinfo().getHoldmeddate() + "年");
            }
        } else {
            mTvYear.setText("执医--年");
        }
        // The rank label is only shown and filled when a rank exists; otherwise it keeps its
        // layout state.
        if (!TextUtils.isEmpty(mDocDetailWorkDateResult.getDoctorinfo().getDoctorrank())) {
            mTvRank.setVisibility(View.VISIBLE);
            mTvRank.setText(mDocDetailWorkDateResult.getDoctorinfo().getDoctorrank());//设置职位
        }
        // With no comments the page shows 5 stars and "10分". Otherwise the star count is
        // commentnum and the score text is commentacount + "分"; for example, commentnum 4 and
        // commentacount "9.2" give 4 stars and "9.2分".
        ratingGrade.setRating(mDocDetailWorkDateResult.getCommentnum() == 0 ? 5 : mDocDetailWorkDateResult.getCommentnum());//星星
        tvGrade.setText((mDocDetailWorkDateResult.getCommentnum() == 0 ? "10" : mDocDetailWorkDateResult.getCommentacount()) + "分");//单位分
        pointInfos = mDocDetailWorkDateResult.getPointinfo();//多点执业地址

        // More than one practice point shows the multi-point icon; one or none hides it.
        if (pointInfos.size() > 1) {
            mIvMultipoint.setVisibility(View.VISIBLE);
        } else {
            mIvMultipoint.setVisibility(View.GONE);
        }
        // The adapter gets the current doctor id and workdate, which it can use to mark the active
        // point.
        pointAdapter = new DoctorDetailAdapter(pointInfos, activity, mDoctoruid, mWorkdate);//医生点数据填充
        mlstPoint.setAdapter(pointAdapter);
        // The photo is loaded only when a URL is present, so an empty URL keeps the layout's
        // default image.
        if (!TextUtils.isEmpty(mDocDetailWorkDateResult.getDoctorinfo().getPictureurl())) {
            Glide.with(activity).load(mDocDetailWorkDateResult.getDoctorinfo()
                    .getPictureurl()).into(mIvHead);
        }
        mTvDoctorName.setText(mDocDetailWorkDateResult.getDoctorinfo().getDoctorname());//医生名称
        mTvHospitalName.setText(mDocDetailWorkDateResult.getDoctorinfo().getHospitalname());//医院名称
        //医生挂号标签
        flowGroupView.removeAllViews();
        // Attending diseases are added first and skills after, and null entries in either list are
        // skipped.
        for (int i = 0; i < mDocDetailWorkDateResult.getAttending().size(); i++) {//循环挂号标签
            if (mDocDetailWorkDateResult.getAttending().get(i) != null) {
                addTagView(flowGroupView, mDocDetailWorkDateResult.getAttending().get(i).getDisname());
            }
        }
        if (mDocDetailWorkDateResult.getDocskill() != null) {
            for (int i = 0; i < mDocDetailWorkDateResult.getDocskill().size(); i++) {//循环专长标签
                if (mDocDetailWorkDateResult.getDocskill().get(i) != null) {
                    addTagView(flowGroupView, mDocDetailWorkDateResult.getDocskill().get(i).getSkillname());
                }
            }
        }

        // Free-text skill is shown in its own view, separate from the skill tags.
        String skill = mDocDetailWorkDateResult.getDoctorinfo().getSkill();
        if (!TextUtils.isEmpty(skill)) {
            ViewUtil.showView(tvSkill);
            tvSkill.setText(skill);
        }
        //  如果挂号标签有一个没有、专长没有的话，显示暂无标签
        if (flowGroupView.getChildCount() == 0 && TextUtils.isEmpty(skill)) {
            findViewById(R.id.tv_no_zhuzhi_tips).setVisibility(View.VISIBLE);
        }
    }

    /**
     * 二维码
     */
    public void qrCodeClick(View view) {
        JsonObject jsonObject = new JsonObject();
        // The Weex QR-code page receives only the doctor uid as its JSON parameter.
        jsonObject.addProperty("doctoruid", mDoctoruid);
        JsonArray jarray = new JsonArray();
        JsonObject jo1 = new JsonObject();
        jo1.addProperty("id", 1);
        jo1.addProperty("type", "image");
        jo1.addProperty("image", "icon_blue_share");
        jarray.add(jo1);
        startWeexPage("医生二维码", "https://weex.app.example/js/doctor-home-qrcode.js", jsonObject.toString());
    }

    /**
     * 在线问诊
     *
     * @param view
     */
    public void visitClick(View view) {
        // An ncrstate of 0 means online consultation is not enabled for this doctor. Until the
        // scheduling result is loaded the tap does nothing.
        if (mDocDetailWorkDateResult == null) return;
        if (mDocDetailWorkDateResult.getNcrstate() == 0) {
            UIUtil.showToast(this, "该医生暂未开通在线问诊服务");
        } else {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("doctoruid", mDoctoruid);
            // Opens the online consultation page with an empty title, passing the doctor uid.
            startWeexPage("", "https://weex.app.example/js/online-visit-doctor-home.js", jsonObject.toString());
        }
    }

    /**
     * 头条文章
     *
     * @param view
     */
    public void topnewsClick(View view) {
        if (mDocDetailWorkDateResult == null) return;
        // Logs the order info as JSON at warn level before opening the page.
        MyLogger.showLogWithLineNum(Log.WARN, new Gson().toJson(mDocDetailWorkDateResult.getOrderinfo()));
        // The headline page needs the doctor's headline_number_id; without one a toast says the
        // doctor has none.
        if (!TextUtils.isEmpty(mDocDetailWorkDateResult.getDoctorinfo().getHeadline_number_id())) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("userid", BaseDataInfoUtil.getUserId(this));
            jsonObject.addProperty("appClient", "patient");
            jsonObject.addProperty("headline_number_id", mDocDetailWorkDateResult.getDoctorinfo().getHeadline_number_id());
            startWeexPage("头条文章", "https://weex.app.example/js/health-topnews-user-home.js", jsonObject.toString());
        } else {
            UIUtil.showToast(this, "该医生暂未开通头条号");
        }
    }

    /**
     * 家庭医生
     *
     * @param view
     */
    public void familyClick(View view) {
        // Login is required because the team query sends the user id.
        LoginUtil loginUtil = new LoginUtil(appContext);
        if (loginUtil.isLogin()) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("userid", BaseDataInfoUtil.getUserId(this));
            jsonObject.addProperty("doctoruid", mDoctoruid);
            // The family-doctor team is queried through FamilyClient rather than AgentClient.
            FamilyClient.createService(InterfaceService.class).queryDoctorTeam(jsonObject.toString())
                    .compose(bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RespSubscriber<List<DoctorTeamBean>>(DoctorDetailActivity.this) {

                        @Override
                        public void onSuccess(List<DoctorTeamBean> jsonObject) {
                            handleTeamList(jsonObject);
                        }

                        private void handleTeamList(List<DoctorTeamBean> result) {
                            // A null or empty team list means the service is not open; any team
                            // opens DoctorTeamActivity for this doctor.
                            if (result != null && result.size() > 0) {
                                DoctorTeamActivity.startAct(activity, mDoctoruid);
                            } else {
                                UIUtil.showToast(activity, "该医生未开通家庭医生服务");
                            }
                        }
                    });
        } else {
            startActivity(LoginActivity.class);
        }
    }

    /**
     * 求助
     *
     * @param view
     */
    public void helpClick(View view) {
    }

    /**
     * One item per schedule day, with an am, a pm and an all-day cell. Binding sets each cell's
     * text and style, and it also marks bookable work entries that the click handler in init
     * relies on.
     */
    class DoctorSchedulingAdapter extends BaseQuickAdapter<DoctorSchedulingBean, BaseViewHolder> {

        public DoctorSchedulingAdapter(List<DoctorSchedulingBean> data) {
            super(R.layout.adapter_scheduling_table, data);
        }

        @Override
        public void convert(BaseViewHolder helper, DoctorSchedulingBean item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder helper, DoctorSchedulingBean data) {
            helper.setText(R.id.tv_date, data.getWorkdate());
            // A day flagged as today shows "今天" in place of its weekday.
            helper.setText(R.id.tv_week, "1".equals(data.getToday()) ? "今天" : data.getWeekinfo());

            // A period with no work entry keeps an empty label, which styleStateButton draws on a
            // white background.
            String amState = "";//periodcode = 1上午
            String pmState = "";//periodcode = 3下午
            String dayState = "";//periodcode = 5全天
            // Entries are matched by period code only; if a day had two entries with the same
            // code, the later one would set the label.
            for (int i = 0; i < data.getWorkList().size(); i++) {
                DoctorSchedulingBean.WorkListBean workListBean = data.getWorkList().get(i);
                if (workListBean.getPeriodcode() == 1) {
                    amState = getStateText(workListBean);
                }
                if (workListBean.getPeriodcode() == 3) {
                    pmState = getStateText(workListBean);
                }
                if (workListBean.getPeriodcode() == 5) {
                    dayState = getStateText(workListBean);
                }

            }
            TextView amTv = helper.getView(R.id.tv_book_state_am);
            TextView pmTv = helper.getView(R.id.tv_book_state_pm);
            TextView dayTv = helper.getView(R.id.tv_book_state_day);
            amTv.setText(amState);
            pmTv.setText(pmState);
            dayTv.setText(dayState);
            // Styling reads back the label just set, so the colors follow the three fixed state
            // strings.
            styleStateButton(amTv);
            styleStateButton(pmTv);
            styleStateButton(dayTv);
            // Registers the three cells for child clicks, which reach onItemChildClick in init.
            helper.addOnClickListener(R.id.tv_book_state_am).
                    addOnClickListener(R.id.tv_book_state_pm)
                    .addOnClickListener(R.id.tv_book_state_day);
        }

        private void styleStateButton(TextView helper) {
            // The comparisons are exact, including the line break in "点击\n预约". Any other text,
            // such as an empty label, only gets a white background and keeps its current text
            // color.
            if (helper.getText().equals("点击\n预约")) {
                helper.setTextColor(getResources().getColor(R.color.blue));
                helper.setBackgroundColor(getResources().getColor(R.color.eaf4fe));
            } else if (helper.getText().equals("已约满")) {
                helper.setTextColor(getResources().getColor(R.color.text_color_content));
                helper.setBackgroundColor(getResources().getColor(R.color.f7f7f7));
            } else if (helper.getText().equals("已停诊")) {
                helper.setTextColor(getResources().getColor(R.color.red));
                helper.setBackgroundColor(getResources().getColor(R.color.fee9eb));
            } else {
                helper.setBackgroundColor(getResources().getColor(R.color.white));
            }
        }

        /**
         * 根据排班状态获取显示文字
         *
         * @param workListBean
         * @return
         */
        private String getStateText(DoctorSchedulingBean.WorkListBean workListBean) {
            // A stopped slot wins over availability, so endtreat 1 shows "已停诊" even if numbers
            // remain. Otherwise a count of 0 shows "已约满".
            if (workListBean.getEndtreat() == 1) {
                return "已停诊";
            } else {
                int availablecount = workListBean.getAvailablecount();
                if (availablecount == 0) {
                    return "已约满";
                } else {
                    // This side effect marks the entry as bookable; without it the click handler
                    // in init ignores taps on the cell.
                    workListBean.setCustomIsEnable(100);
                    return "点击\n预约";
                }
            }
        }

    }

}
