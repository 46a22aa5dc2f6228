/*
 * Shows a doctor's profile and bookable appointment slots. Each resume fetches the doctor's work
 * dates and profile, then fetches the slots for the selected date and hands them to a scheduling
 * helper chosen by access type and by how many periods came back. The selected date is held in
 * mWorkdate and workdateIndex. The previous and next arrows move it and reload the slots.
 * mPeriodcode picks which entry of workInfoList is shown. Like and follow requests go through
 * AgentClient, and like state is also kept in a local database keyed by doctor id and day.
 * mDocDetailWorkDateResult must be loaded before slot loading, showDoctorInfo and several header
 * actions read it.
 */
package com.uh.rdsp.ui.booking.doctor;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import cn.campusapp.router.Router;
import cn.campusapp.router.route.ActivityRoute;

import com.bumptech.glide.Glide;
import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.john.testlog.MyLogger;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.DoctorTeamBean;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.bean.bookingbean.DocDetailWorkDateResult;
import com.uh.rdsp.bean.bookingbean.DoctorWorkQueryListBean;
import com.uh.rdsp.bean.bookingbean.TimeResult;
import com.uh.rdsp.bean.homebean.bookingbean.BookingResultBean;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.db.DBManager;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.FamilyClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.ui.booking.ResourcesMorningAdapter;
import com.uh.rdsp.ui.jkty.DoctorTeamActivity;
import com.uh.rdsp.ui.login.LoginActivity;
import com.uh.rdsp.ui.ysdt.MessageEvent;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.JsonUtils;
import com.uh.rdsp.util.LoginUtil;
import com.uh.rdsp.util.TimeUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.util.ViewUtil;
import com.uh.rdsp.view.FlowGroupView;
import com.uh.rdsp.view.MyGridView;
import com.uh.rdsp.view.MyListView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 普通医生
 */
@Deprecated
public class DoctorDetailActivity1_5 extends BaseActivity {

    /**
     * Log tag for DebugLog output, taken from the class's simple name.
     */
    private static final String logTag = DoctorDetailActivity1_5.class.getSimpleName();


    @BindView(R.id.tv_booktip)
    TextView mTvBookTip;
    @BindView(R.id.doctorzgzh)
    TextView mTvDocZgzh;
    /**
     * Watermark view shown in place of the slot grid when there is no schedule, the doctor is off
     * duty or all slots are taken; loadScheduling3 hides it while a load starts.
     */
    @BindView(R.id.schedu_full_tv)
    public TextView mTvScheduWater;
    @BindView(R.id.tv_doctor_name)
    public TextView mTvDoctorName;//医生名字
    @BindView(R.id.tv_hospital_name)
    public TextView mTvHospitalName;//医院名字
    @BindView(R.id.flowgroupview)
    FlowGroupView flowGroupView;   //从服务器获取的擅长疾病
    @BindView(R.id.tv_workdate)
    TextView mTvWorkdate;

    @BindView(R.id.tv_rank)
    SuperTextView mTvRank;//医生 主任医师 副主任医师
    /**
     * Bound to lastScheduling, which steps workdateIndex back by one.
     */
    @BindView(R.id.last)
    public ImageView mIvLast;//前一个排班
    @BindView(R.id.rating_grade)
    RatingBar ratingGrade;// 评分
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    /**
     * Its label is set once in init from isBookingToday; it is hidden whenever the no-schedule,
     * stopped or full state is shown.
     */
    @BindView(R.id.btn_morning)
    public Button mBtnBooking;
    @BindView(R.id.schedulingView)
    LinearLayout mLytSchedulingView; //分组框
    @BindView(R.id.workdateView)
    public RelativeLayout mLytWorkdate;// 切换排班

    @BindView(R.id.doctor_detail_great)
    ImageView mImgBtnGreat;//点赞

    @BindView(R.id.doctor_detail_collect)
    ImageView mImgBtnCollectDoc;//关注
    @BindView(R.id.tv_week)
    TextView mTvWeek;//星期
    @BindView(R.id.tv_year)
    TextView mTvYear;//执医时间
    @BindView(R.id.linear_book)
    public LinearLayout mLytbookingNotice;
    @BindView(R.id.today_booking_notice)
    TextView mTvtodayBookingNotice;
    /**
     * Bound to nextScheduling, which steps workdateIndex forward by one.
     */
    @BindView(R.id.next)
    public ImageView mIvNext;//后一个排班
    @BindView(R.id.tv_skill)
    TextView tvSkill;//专业特长
    /**
     * Bound to morningAdapter in init; it is hidden when there is no schedule or a slot load
     * fails.
     */
    @BindView(R.id.morning_gv)
    public MyGridView mGrdSource;//号源

    /**
     * Bound to leftClick, which selects the first work period.
     */
    @BindView(R.id.left)
    public TextView mTvLeft;//上午
    /**
     * Bound to rightClick, which selects the second work period when two exist.
     */
    @BindView(R.id.right)
    public TextView mTvRight;//下午
    @BindView(R.id.doctor_detaile_head)
    CircleImageView mIvHead; ///头像


    /**
     * Shown only when the loaded doctor has more than one practice point (pointInfos.size() > 1).
     */
    @BindView(R.id.iv_multipoint)
    public ImageView mIvMultipoint;
    /**
     * Given a fresh DoctorDetailAdapter over pointInfos each time showDoctorInfo runs.
     */
    @BindView(R.id.listview)
    MyListView mlstPoint;


    /**
     * Read from the "doctorid" intent extra, so it is null if that extra is absent.
     * onItemClickScheduling replaces it, and every request on this page sends the current value.
     */
    public String mDoctoruid;
    /**
     * Sent in the slot query body built in loadSchedulingSources2.
     */
    public String mDepartmentid;//路线时有
    /**
     * Set by loadCollectState, collectDoctor and cancelCollectDoctor; collectClick uses it to
     * decide between a follow and an unfollow request.
     */
    private boolean isCollected = false;//是否已经被收藏
    /**
     * Set from the local database in updateLikeState and set to true after a like succeeds; while
     * true, greatClick only shows a toast.
     */
    private boolean hasLiked;//是否点过赞
    /**
     * Holds this activity from init until onDestroy clears it; it is the activity handed to the
     * scheduling helpers.
     */
    private DoctorDetailActivity1_5 currentActivity;
    /**
     * Backing list of the slot grid's adapter; OnItemClick reads its entries by the clicked
     * position.
     */
    public List<TimeResult.TimeResultBean> mTimeResources = new ArrayList<>();
    /**
     * Created once in bindMorningGrid. SetMorningAdapterRefresh swaps its list, so that call is
     * valid only after init.
     */
    private ResourcesMorningAdapter morningAdapter;
    /**
     * Replaced as a whole by each successful loadScheduling3 response. The arrows index into it,
     * and both return early while it is empty.
     */
    private List<DocDetailWorkDateResult.WorkdateEntity> workdateList = new ArrayList<>();
    /**
     * Position in workdateList of the date on screen. It is not reset when a new list arrives, so
     * it keeps its old value when mWorkdate matches no entry, unless that is past the list's end.
     */
    private int workdateIndex = 0;
    /**
     * Starts at 1. leftClick and rightClick copy it from an entry of workInfoList. isStopAvailable
     * compares it with 1 and 3 to choose between two entries.
     */
    public int mPeriodcode = 1;
    /**
     * Replaced by every successful slot response. Its size, 1 or 2, picks FirstScheduling or
     * SecondScheduling; other sizes dispatch nothing outside the access type "2" path.
     */
    private List<DoctorWorkQueryListBean> workInfoList = new ArrayList<>();

    /**
     * Rebuilt in showDoctorInfo; onItemClickScheduling updates its selected doctor id and
     * refreshes it.
     */
    DoctorDetailAdapter pointAdapter;
    /**
     * Practice points of the loaded doctor, set in showDoctorInfo and read by position in
     * onItemClickScheduling.
     */
    List<DocDetailWorkDateResult.PointinfoEntity> pointInfos;


    /**
     * Starts from the optional "workdate" extra, otherwise null. After each work-date load it
     * holds the date at workdateIndex, and the arrows update it as well.
     */
    public String mWorkdate;
    /**
     * Null until the first successful loadScheduling3; docMainClick, visitClick and topnewsClick
     * check for that.
     */
    public DocDetailWorkDateResult mDocDetailWorkDateResult;
    //是否是当前天时间
    public boolean isBookingToday;

    /**
     * Supplies the page layout to the base activity.
     */
    @Override
    public void setContentView() {
        setContentView(R.layout.activity_doctor_detaile1_5);
    }

    /**
     * Only reads intent extras and sets up the grid; all network loading happens in onResume,
     * which runs after this on first show.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        mDoctoruid = getIntent().getStringExtra("doctorid");


        if (getIntent().hasExtra("workdate")) {
            mWorkdate = getIntent().getStringExtra("workdate");
        }


        currentActivity = this;

        // Defaults to false. Besides choosing the button label, it decides in the slot error
        // handler whether the day notice stays visible.
        isBookingToday = getIntent().getBooleanExtra("isBookingToday", false);
        if (isBookingToday) {
            mBtnBooking.setText(getString(R.string.doctordetailactivity1_5_btn_registration));
        } else {
            mBtnBooking.setText(getString(R.string.doctordetailactivity1_5_btn_booking));
        }
        // The grid is bound to mTimeResources while that list is still empty.
        bindMorningGrid(mGrdSource, mTimeResources);
    }

    Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void request(String uid);
    }


    /**
     * Switches the page to another practice point. The point's doctor uid becomes mDoctoruid and
     * is saved under "doctorid" in shared preferences. The adapter marks it as selected, and the
     * work dates are fetched again for it.
     */
    @OnItemClick(R.id.lv_project)
    void onItemClickScheduling(int position) {
        mDoctoruid = pointInfos.get(position).getDoctoruid() + "";
        // commit writes the preference change; putString alone only stages it.
        mSharedPrefUtil.putString("doctorid", mDoctoruid);
        mSharedPrefUtil.commit();
        pointAdapter.setDoctoruid(pointInfos.get(position).getDoctoruid() + "");
        pointAdapter.notifyDataSetChanged();
        // Reloads work dates for the new doctor id. workdateIndex keeps its value unless mWorkdate
        // is found in the new list or the value is past its end.
        loadScheduling3(mDoctoruid);
    }

    /**
     * Runs on first show and on every return to the page, so the schedule, follow state and like
     * state are reloaded each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadScheduling3(mDoctoruid);
        // Follow state is only queried when logged in; otherwise isCollected keeps its current
        // value, false on first show.
        if (new LoginUtil(this).isLogin()) {
            //查询是否已被收藏
            loadCollectState(mDoctoruid);
        }
        // Reads today's like state from the local database, not from the server.
        updateLikeState(mDoctoruid);//今日是否已点赞，是否显示点赞按钮
    }


    /**
     * 医生主页
     *
     * @param view
     */
    public void docMainClick(View view) {
        // When the intent carries a "DoctorDetaileActivity" extra, this page just finishes instead
        // of opening the doctor home page again.
        if (this.getIntent().getStringExtra("DoctorDetaileActivity") != null)
            DoctorDetailActivity1_5.this.finish();
        else {
            String doctorId = mDoctoruid;
            // mDocDetailWorkDateResult is set only after loadScheduling3 succeeds; before that the
            // name is passed empty.
            String doctorName = mDocDetailWorkDateResult == null
                    ? "" : mDocDetailWorkDateResult.getDoctorinfo().getDoctorname();
            // The id is checked after the name is read; an empty or null id shows a toast and
            // nothing is opened.
            if (TextUtils.isEmpty(doctorId)) {
                UIUtil.showToast(this, "获取医生ID失败!");
                return;
            }
            ((ActivityRoute) Router.getRoute("activity://health.sx/booking/doctor/main")).withParams("title", "医生主页")
                    .withParams("doctorId", doctorId)
                    .withParams("doctorName", doctorName)
                    .withParams("source", getClass().getSimpleName())
                    .open();
        }
    }

    /**
     * 点赞
     *
     * @param view
     */
    public void greatClick(View view) {
        // The like flag comes from the local database or a successful like in this session, so one
        // like per day is enforced on this side.
        if (hasLiked) {
            UIUtil.showToast(activity, "您今天已经点过赞了！");
        } else {
            likeDoctor(mDoctoruid);
        }
    }

    /**
     * 收藏
     *
     * @param view
     */
    public void collectClick(View view) {

        // Logged-out users go to the login page; the follow action is not retried after logging
        // in.
        LoginUtil util = new LoginUtil(this);
        if (util.isLogin()) {
            if (isCollected) {
                // Logs the same request body that the next call sends; the user id comes from
                // shared preferences and may be null.
                DebugLog.debug(logTag, JSONObjectUtil.DeleteFavorotesDoctorFormBodyJson(mSharedPrefUtil.getString("userid", null),
                        mDoctoruid, MyConst.COLLECT_DOC));
                cancelCollectDoctor(JSONObjectUtil.DeleteFavorotesDoctorFormBodyJson(mSharedPrefUtil.getString("userid", null),
                        mDoctoruid, MyConst.COLLECT_DOC));
            } else {
                collectDoctor(mDoctoruid);
            }
        } else {
            startActivity(LoginActivity.class);
        }
    }


    /**
     * 点击看上一个排班
     */
    @OnClick(R.id.last)
    void lastScheduling() {
        // Clearing isBookingToday makes the slot error handler hide the day notice for the newly
        // chosen date.
        isBookingToday = false;
        if (workdateList.isEmpty()) {
            UIUtil.showToast(activity, "没有可预约的日期了~");
            return;
        }
        // At index 0 there is no earlier date. Example: with index 2 in a list of 5, it becomes 1,
        // and that entry's date is shown, stored under "workdate" and used to load slots.
        if (workdateIndex > 0) {

            workdateIndex--;
            DebugLog.debug(logTag, "position:" + workdateIndex + ",workdates:" + workdateList.size());
            String workdate = workdateList.get(workdateIndex).getWorkdate();
            String weekinfo = workdateList.get(workdateIndex).getWeekinfo();
            mWorkdate = workdateList.get(workdateIndex).getWorkdate();
            mSharedPrefUtil.putString("workdate", workdate);
            mSharedPrefUtil.commit();
            mTvWorkdate.setText(workdate);
            // The weekday comes from the entry's weekinfo here, while loadScheduling3 computes it
            // with TimeUtil.getWeek.
            mTvWeek.setText(weekinfo);
            loadSchedulingSources2(workdate);
        } else {
            UIUtil.showToast(activity, "没有可预约的日期了~");
        }
    }

    /**
     * 点击看下一个排班
     */
    @OnClick(R.id.next)
    void nextScheduling() {
        isBookingToday = false;
        if (workdateList.isEmpty()) {
            UIUtil.showToast(activity, "没有可预约的日期了~");
            return;
        }
        // At the last index there is no later date. Example: with 3 dates and index 2 it stops
        // here, while index 1 moves to 2.
        if (workdateIndex == workdateList.size() - 1) {
            UIUtil.showToast(activity, "没有可预约的日期了~");
            return;
        }
        workdateIndex++;
        DebugLog.debug(logTag, "position:" + workdateIndex + ",workdates:" + workdateList.size());
        String workdate = workdateList.get(workdateIndex).getWorkdate();
        String weekinfo = workdateList.get(workdateIndex).getWeekinfo();
        mWorkdate = workdateList.get(workdateIndex).getWorkdate();
        mSharedPrefUtil.putString("workdate", workdate);
        mSharedPrefUtil.commit();
        mTvWorkdate.setText(workdate);
        mTvWeek.setText(weekinfo);
        loadSchedulingSources2(workdate);
    }

    /**
     * 点击预约
     */
    @OnClick(R.id.btn_morning)
    void bookingClick() {
        // Only sends logged-out users to the login page.
        if (!new LoginUtil(activity).isLogin()) {
            startActivity(new Intent(activity, LoginActivity.class));
        }
    }


    @OnClick(R.id.left)
    void leftClick() {
        // With one or two periods, the left tab always takes the first entry's period code.
        if (workInfoList.size() == 1) {
            mPeriodcode = workInfoList.get(0).getPeriodcode();///上午
        }
        if (workInfoList.size() == 2) {
            mPeriodcode = workInfoList.get(0).getPeriodcode();//上午
        }


        // Marks the left tab as selected and the right tab as unselected before the slots are
        // redrawn.
        mTvLeft.setBackgroundResource(R.drawable.scheduing_moring_press_bg);
        mTvLeft.setTextColor(Color.WHITE);
        mTvRight.setBackgroundResource(R.drawable.scheduing_afternoon_normal_bg);
        mTvRight.setTextColor(getResources().getColor(R.color.blue));
        // Re-runs the scheduling helper so the grid shows the newly selected period; sizes other
        // than 1 or 2 redraw nothing.
        if (workInfoList.size() == 2) {
            dispatchScheduling(SecondScheduling.getScheduling());
        }
        if (workInfoList.size() == 1) {
            dispatchSchedulingAlt(FirstScheduling.getScheduling());
        }
    }

    @OnClick(R.id.right)
    void rightClick() {

        // With a single period both tabs select the same entry; with two, the right tab takes the
        // second entry's code.
        if (workInfoList.size() == 1) {
            mPeriodcode = workInfoList.get(0).getPeriodcode();
        }
        if (workInfoList.size() == 2) {
            mPeriodcode = workInfoList.get(1).getPeriodcode();//下午
        }


        if (workInfoList.size() == 2) {
            dispatchScheduling(SecondScheduling.getScheduling());
        }
        if (workInfoList.size() == 1) {
            dispatchSchedulingAlt(FirstScheduling.getScheduling());
        }
    }


    /**
     * 点击号源
     *
     * @param position
     */
    @OnItemClick(R.id.grid)
    void OnItemClick(int position) {
        // Slots with state 100 are ignored unless isenable is 12; the empty branch lets that case
        // continue.
        if (mTimeResources.get(position).getState() == 100) {
            if (mTimeResources.get(position).getIsenable() == 12) {

            } else {
                return;
            }
        }
        // A logged-in user's tap is only logged here; a logged-out user is sent to the login page.
        if (new LoginUtil(activity).isLogin()) {
            MyLogger.showLogWithLineNum(Log.INFO, "position = " + position + ", resourcesmorning.size = " + mTimeResources.size());
        } else {
            startActivity(new Intent(activity, LoginActivity.class));
        }
    }

    /**
     * 号源
     *
     */
    private void bindMorningGrid(MyGridView gridView, List<TimeResult.TimeResultBean> resources) {
        // The adapter wraps the given list, so later changes to the list reach the grid after a
        // refresh.
        morningAdapter = new ResourcesMorningAdapter(resources, activity, -1);
        gridView.setAdapter(morningAdapter);
    }

    @Override
    public void onDestroy() {
        // Cleared before super.onDestroy so this page is not kept through the field.
        currentActivity = null;
        super.onDestroy();
    }

    public void SetMorningAdapterRefresh(List<TimeResult.TimeResultBean> timeResources) {
        morningAdapter.setList(timeResources);
    }

    /**
     * 调用排班模块
     */
    private void dispatchScheduling(Scheduling scheduling) {

        if (workInfoList.get(0).getAccesstype() == 1) {
            scheduling.timeSharing(
                    mPeriodcode,
                    workInfoList,
                    currentActivity,
                    activity

            );
        }

        if (workInfoList.get(0).getAccesstype() == 0) {
            scheduling.unTimeSharing(
                    mPeriodcode,
                    workInfoList,
                    currentActivity,
                    activity);
        }

    }

    /**
     * Same branching on the first entry's access type as dispatchScheduling; the callers pass
     * FirstScheduling here when only one period exists.
     */
    private void dispatchSchedulingAlt(Scheduling scheduling) {

        if (workInfoList.get(0).getAccesstype() == 1) {
            ///上午
            scheduling.timeSharing(
                    mPeriodcode,
                    workInfoList,
                    currentActivity,
                    activity

            );
        }

        if (workInfoList.get(0).getAccesstype() == 0) {
            scheduling.unTimeSharing(
                    mPeriodcode,
                    workInfoList,
                    currentActivity,
                    activity);
        }


    }


    /**
     * 判断是否停诊或者约满
     */
    public boolean isStopAvailable() {

        if (workInfoList.size() > 0) {
            int index = 0;
            // With two periods, index 1 is used unless mPeriodcode matches the first entry.
            // Example: first entry code 1 with mPeriodcode 3 gives index 1, and first entry code 3
            // with mPeriodcode 3 gives index 0.
            if (workInfoList.size() == 2) {
                if (workInfoList.get(0).getPeriodcode() == 1) {
                    // morning
                    if (mPeriodcode != 1) {
                        index = 1;
                    }
                } else {
                    if (mPeriodcode != 3) {
                        index = 1;
                    }
                }
            }
            // 停诊
            if (workInfoList.get(index).getEndtreat() == 1) {
                mGrdSource.setVisibility(View.GONE);
                mBtnBooking.setVisibility(View.GONE);
                mTvScheduWater.setVisibility(View.VISIBLE);
                mTvScheduWater.setText("医生停诊\n温馨提示：医生当前时间停诊，不妨换个时间试试");
                mTvScheduWater.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.watermark_booking_stop, 0, 0);
                SpannableString spanText = new SpannableString(mTvScheduWater.getText().toString());
                // The span starts at offset 4, so the four-character heading keeps the default
                // look and the line break plus hint get style6.
                spanText.setSpan(new TextAppearanceSpan(activity, R.style.style6), 4, mTvScheduWater.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//提示文字的样式
                mTvScheduWater.setText(spanText, TextView.BufferType.SPANNABLE);
                ViewUtil.hideView(mLytbookingNotice, true);
                return false;
            }
            //  已约满
            if (workInfoList.get(index).getAvailablecount() == 0) {
                mGrdSource.setVisibility(View.GONE);
                mBtnBooking.setVisibility(View.GONE);
                mTvScheduWater.setVisibility(View.VISIBLE);
                mTvScheduWater.setText("已约满\n温馨提示：医生当前时间可预约号源已满，不妨换个时间试试");
                mTvScheduWater.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.watermark_booking_full, 0, 0);
                SpannableString spanText = new SpannableString(mTvScheduWater.getText().toString());
                // "已约满" is three characters plus the line break, so offset 4 is where the hint
                // text starts.
                spanText.setSpan(new TextAppearanceSpan(activity, R.style.style6), 4, mTvScheduWater.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//提示文字的样式
                mTvScheduWater.setText(spanText, TextView.BufferType.SPANNABLE);
                ViewUtil.hideView(mLytbookingNotice, true);
                return false;
            }
        } else {
            mGrdSource.setVisibility(View.GONE);
            mBtnBooking.setVisibility(View.GONE);
            mTvScheduWater.setVisibility(View.VISIBLE);
            mTvScheduWater.setText("没有排班");
            mTvScheduWater.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.watermark_booking_no_scheduling, 0, 0);
            ViewUtil.hideView(mLytbookingNotice, true);
        }
        return true;
    }

    /**
     * 点赞
     */
    private void likeDoctor(final String doctorId) {
        // No network shows a hint and sends nothing.
        if (!isNetConnectedWithHint())
            return;
        String body = JSONObjectUtil.Like_BodyJson(doctorId);
        AgentClient.createService(InterfaceService.class)
                .greatDoc(body)
                .compose(this.<JsonObject>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this, true) {
                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        // Records the like locally with the parsed doctor id and today's day
                        // string; updateLikeState later compares against that string.
                        DBManager.getInstance(DoctorDetailActivity1_5.this.activity).insertQuestion(Integer.parseInt(doctorId), 1, TimeUtil.getDayTime());
                        mImgBtnGreat.setBackgroundResource(R.drawable.icon_blue_great_press);
                        UIUtil.showToast(DoctorDetailActivity1_5.this, "点赞成功");
                        hasLiked = true;
                        // Posts a MessageEvent with code 7 on the default EventBus after a
                        // successful like.
                        EventBus.getDefault().post(new MessageEvent<>(7));
                    }
                });
    }

    /**
     * 今日是否已点赞
     */
    private void updateLikeState(String doctorId) {
        // A null or non-numeric doctor id makes Integer.parseInt throw NumberFormatException,
        // which is caught, so the like state stays unchanged.
        try {
            int num = DBManager.getInstance(activity).getCount(Integer.parseInt(doctorId));
            String time = TimeUtil.getDayTime();
            // With no stored record hasLiked is left as it was. With a record, only a time equal
            // to today's string counts as liked.
            if (num > 0) {
                if (DBManager.getInstance(activity).queryFansInfos(Integer.parseInt(doctorId)).getTime().equals(time)) {
                    mImgBtnGreat.setBackgroundResource(R.drawable.icon_blue_great_press);
                    hasLiked = true;
                } else {
                    hasLiked = false;
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消关注医生
     */
    private void cancelCollectDoctor(String body) {
        // No network shows a hint and sends nothing.
        if (!isNetConnectedWithHint())
            return;
        AgentClient.createService(InterfaceService.class)
                .delCollectDoc(body)
                .compose(this.<JsonObject>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this) {
                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        Gson gson = new Gson();
                        FailBody failBody = gson.fromJson(jsonObject, FailBody.class);
                        // The follow icon and flag only change when the response code is "1"; any
                        // other code leaves them unchanged without a message.
                        if (failBody.getCode().equals("1")) {
                            mImgBtnCollectDoc.setBackgroundResource(R.drawable.icon_blue_focus_normal);
                            isCollected = false;
                            UIUtil.showToast(DoctorDetailActivity1_5.this.activity, "取消关注成功");
                            // Posts a MessageEvent with code 33; collectDoctor posts the same code
                            // after a follow.
                            EventBus.getDefault().post(new MessageEvent<>(33));
                        }
                    }
                });
    }

    /**
     * 初始化，明明是关注按钮却叫收藏
     * 判断是否收藏过
     */
    private void loadCollectState(String doctorId) {
        // Uses the check without a hint, so a missing network silently skips the follow-state
        // query on resume.
        if (!isNetConnected())
            return;
        String body = JSONObjectUtil.Collect_BodyJson(mSharedPrefUtil.getString("userid", null),
                doctorId, MyConst.COLLECT_DOC);
        AgentClient.createService(InterfaceService.class)
                .islCollectDoc(body)
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber(this) {
                    @Override
                    public void onSuccess(Object object) {
                        updateCollectState((JsonObject) object);
                    }

                    public void updateCollectState(JsonObject result) {
                        int collect = JsonUtils.getInt(result, "isExist");
                        // isExist 0 means not followed; any other value is treated as followed.
                        // Both branches enable the button.
                        if (collect == 0) {
                            mImgBtnCollectDoc.setEnabled(true);
                            mImgBtnCollectDoc.setBackgroundResource(R.drawable.icon_blue_focus_normal);
                            isCollected = false;
                        } else {
                            mImgBtnCollectDoc.setBackgroundResource(R.drawable.icon_blue_focus_press);
                            mImgBtnCollectDoc.setEnabled(true);
                            isCollected = true;
                        }
                    }

                });
    }

    /**
     * 收藏医生
     */
    private void collectDoctor(String doctorId) {
        // No network shows a hint and sends nothing.
        if (!isNetConnectedWithHint())
            return;
        String body = JSONObjectUtil.Collect_BodyJson(mSharedPrefUtil.getString("userid", null),
                doctorId, MyConst.COLLECT_DOC);
        AgentClient.createService(InterfaceService.class)
                .collectDoc(body)
                .compose(this.<JsonObject>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this) {
                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        // Any success response marks the doctor as followed; the response body is
                        // not read.
                        mImgBtnCollectDoc.setBackgroundResource(R.drawable.icon_blue_focus_press);
                        mImgBtnCollectDoc.setEnabled(true);
                        isCollected = true;
                        UIUtil.showToast(DoctorDetailActivity1_5.this.activity, "关注成功");
                        EventBus.getDefault().post(new MessageEvent<>(33));
                    }
                });
    }

    /**
     * 获取排班资源
     *
     * @param doctorid
     */
    private void loadScheduling3(String doctorid) {
        // Without a network a hint is shown and the current screen is kept as it is.
        if (!isNetConnectedWithHint())
            return;
        // Hides the watermark while the new dates load; the success branches show it again if
        // needed.
        mTvScheduWater.setVisibility(View.INVISIBLE);
        String body = JSONObjectUtil.DoctorWOrkDateFromBodyJson(doctorid, null);
        AgentClient.createService(InterfaceService.class).loadScheduling(body)
                .compose(this.<JsonObject>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this, true) {
                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        // The profile and the work-date list arrive in one response, parsed into
                        // mDocDetailWorkDateResult before the other loads read it.
                        mLytSchedulingView.setVisibility(View.VISIBLE);
                        mDocDetailWorkDateResult = new Gson().fromJson(jsonObject, DocDetailWorkDateResult.class);
                        mTvtodayBookingNotice.setText(mDocDetailWorkDateResult.getDaydesc());

                        workdateList = mDocDetailWorkDateResult.getWorkdate();
                        // If mWorkdate is not in the list, workdateIndex keeps its old value, or
                        // falls back to 0 when that is past the end of a shorter list.
                        if (workdateList.size() > 0) {
                            for (int i = 0; i < workdateList.size(); i++) {
                                if (workdateList.get(i).getWorkdate().equals(mWorkdate)) {
                                    workdateIndex = i;
                                    break;
                                }
                            }
                            if (workdateIndex >= workdateList.size()) {
                                workdateIndex = 0;
                            }
                            // Overwrites mWorkdate with the resolved entry, so a date missing from
                            // the new list is replaced by the one at workdateIndex.
                            mWorkdate = workdateList.get(workdateIndex).getWorkdate();
                            mTvWorkdate.setText(workdateList.get(workdateIndex).getWorkdate());
                            mTvWeek.setText(TimeUtil.getWeek(workdateList.get(workdateIndex).getWorkdate()));
                            // Access type "2" leaves the date switcher's visibility unchanged; any
                            // other type shows it.
                            if (!"2".equals(mDocDetailWorkDateResult.getDoctorinfo().getAccesstype())) {
                                mLytWorkdate.setVisibility(View.VISIBLE);
                            }

                            // Slots are only loaded for a non-empty date; this is the main path
                            // that fills workInfoList.
                            if (!TextUtils.isEmpty(mWorkdate)) {
                                loadSchedulingSources2(mWorkdate);
                            }
                        } else {
                            // An empty date list hides the date switcher, grid, button and notice
                            // and shows the no-schedule watermark.
                            mLytWorkdate.setVisibility(View.GONE);
                            mGrdSource.setVisibility(View.GONE);
                            mBtnBooking.setVisibility(View.GONE);
                            mTvScheduWater.setVisibility(View.VISIBLE);
                            mLytbookingNotice.setVisibility(View.GONE);
                            mTvScheduWater.setText("没有排班");
                            mTvScheduWater.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.watermark_booking_no_scheduling, 0, 0);

                        }

                        // The profile is drawn whether or not any work dates came back.
                        showDoctorInfo();
                    }

                    @Override
                    public void onError(String errmsg) {
                        UIUtil.showToast(DoctorDetailActivity1_5.this, errmsg);
                    }
                });
    }

    /**
     * Adds one skill label with 15-pixel margins and 12sp blue text to the flow layout, then asks
     * for a new layout so it wraps in.
     */
    private void addSkillTag(FlowGroupView flowGroupView, String typeName) {
        TextView tv = new TextView(activity);
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        marginLayoutParams.setMargins(15, 15, 15, 15);
        tv.setTextSize(12);
        tv.setLayoutParams(marginLayoutParams);
        tv.setBackgroundResource(R.drawable.shape_textback4);
        tv.setText(typeName);
        tv.setTextColor(getResources().getColor(R.color.blue));
        flowGroupView.addView(tv);
        flowGroupView.requestLayout();
    }

    /**
     * @param workdate
     */
    private void loadSchedulingSources2(String workdate) {
        // mDocDetailWorkDateResult must already be loaded. The shown callers only run after
        // loadScheduling3 has succeeded, because the arrows need a non-empty workdateList.
        if (!isNetConnectedWithHint())
            return;
        String accesstype = mDocDetailWorkDateResult.getDoctorinfo().getAccesstype();
        String body = JSONObjectUtil.BookingInfoBodyJson(workdate, mDoctoruid, null, mDepartmentid, accesstype);
        AgentClient.createService(InterfaceService.class).loadSchedulingSources(body)
                .compose(this.<JsonObject>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this, true) {
                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        BookingResultBean resourcemodel = new Gson().fromJson(jsonObject, BookingResultBean.class);
                        workInfoList = resourcemodel.getResult().getWorkInfo();
                        // Access type "2" always goes to ThreeScheduling, whatever the number of
                        // periods. Other types pick the helper by workInfoList size and show the
                        // date switcher.
                        if ("2".equals(mDocDetailWorkDateResult.getDoctorinfo().getAccesstype())) {
                            dispatchThreeScheduling(ThreeScheduling.getScheduling());
                        } else {
                            mLytWorkdate.setVisibility(View.VISIBLE);
                            if (workInfoList.size() == 2) {
                                dispatchScheduling(SecondScheduling.getScheduling());
                            }
                            if (workInfoList.size() == 1) {
                                dispatchSchedulingAlt(FirstScheduling.getScheduling());
                            }
                        }
                    }

                    @Override
                    public void onError(JsonObject jsonObject) {
                        // A slot error hides the grid, button and both period tabs and shows the
                        // no-schedule watermark.
                        mGrdSource.setVisibility(View.GONE);
                        mBtnBooking.setVisibility(View.GONE);
                        mTvLeft.setVisibility(View.GONE);
                        mTvRight.setVisibility(View.GONE);
                        // The day notice stays visible only when booking for today and the day
                        // description is not empty; otherwise it is hidden.
                        if (isBookingToday) {
                            if (!TextUtils.isEmpty(mDocDetailWorkDateResult.getDaydesc())) {
                                ViewUtil.showView(mLytbookingNotice);
                            }
                        } else {
                            ViewUtil.hideView(mLytbookingNotice, true);
                        }

                        mTvScheduWater.setText("没有排班");
                        mTvScheduWater.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.watermark_booking_no_scheduling, 0, 0);
                        mTvScheduWater.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(String errmsg) {
                    }
                });
    }

    /**
     * Always calls timeSharing; unlike the other dispatchers it does not check the first entry's
     * access type.
     */
    private void dispatchThreeScheduling(Scheduling scheduling) {
        scheduling.timeSharing(
                mPeriodcode,
                workInfoList,
                currentActivity,
                activity
        );

    }

    private void showDoctorInfo() {
        // An empty certificate number is shown as not available.
        if (mDocDetailWorkDateResult.getDoctorinfo().getCertno().length() == 0) {
            mTvDocZgzh.setText("执业证号 : 暂无");
        } else {
            mTvDocZgzh.setText("执业证号 : " + mDocDetailWorkDateResult.getDoctorinfo().getCertno());
        }


        String holdmeddate = mDocDetailWorkDateResult.getDoctorinfo().getHoldmeddate();
        if (!TextUtils.isEmpty(holdmeddate)) {
            // Adds the year suffix only when the text does not already end with it. Example: "10"
            // becomes "执医10年" and "10年" stays "执医10年".
            if ("年".equals(holdmeddate.substring(holdmeddate.length() - 1, holdmeddate.length()))) {
                mTvYear.setText("执医" + mDocDetailWorkDateResult.getDoctorinfo().getHoldmeddate());
            } else {
                mTvYear.setText("执医" + mDocDetailWorkDateResult.getDoctorinfo().getHoldmeddate() + "年");
            }
        } else {
            mTvYear.setText("执医--年");
        }
        if (!TextUtils.isEmpty(mDocDetailWorkDateResult.getDoctorinfo().getDoctorrank())) {
            mTvRank.setVisibility(View.VISIBLE);
            mTvRank.setText(mDocDetailWorkDateResult.getDoctorinfo().getDoctorrank());
        }
        // A zero comment count shows 5 stars and the text "10分"; otherwise the rating uses the
        // comment count and the text uses commentacount.
        int level = mDocDetailWorkDateResult.getCommentnum() == 0 ? 5 : mDocDetailWorkDateResult.getCommentnum();
        ratingGrade.setRating(level);
        tvGrade.setText((mDocDetailWorkDateResult.getCommentnum() == 0 ? 10 : mDocDetailWorkDateResult.getCommentacount()) + "分");

        pointInfos = mDocDetailWorkDateResult.getPointinfo();

        mIvMultipoint.setVisibility(pointInfos.size() > 1 ? View.VISIBLE : View.GONE);//判断此医生是否是多执业状态
        // The adapter gets the current doctor id and date so it can mark the selected practice
        // point.
        pointAdapter = new DoctorDetailAdapter(pointInfos, activity, mDoctoruid, mWorkdate);
        mlstPoint.setAdapter(pointAdapter);

        if (!TextUtils.isEmpty(mDocDetailWorkDateResult.getDoctorinfo().getPictureurl())) {
            Glide.with(activity).load(mDocDetailWorkDateResult.getDoctorinfo().getPictureurl()).into(mIvHead);
        }
        setMyActTitle("预约挂号");
        mTvDoctorName.setText(mDocDetailWorkDateResult.getDoctorinfo().getDoctorname());
        mTvHospitalName.setText(mDocDetailWorkDateResult.getDoctorinfo().getHospitalname());
        // Clearing the tags first keeps repeated loads from adding the same tags again.
        flowGroupView.removeAllViews();
        // Null entries are skipped. The attending list itself is read without a null check, while
        // the doctor skill list is checked first.
        for (int i = 0; i < mDocDetailWorkDateResult.getAttending().size(); i++) {
            if (mDocDetailWorkDateResult.getAttending().get(i) != null) {
                addSkillTag(flowGroupView, mDocDetailWorkDateResult.getAttending().get(i).getDisname());
            }
        }
        if (mDocDetailWorkDateResult.getDocskill() != null) {
            for (int i = 0; i < mDocDetailWorkDateResult.getDocskill().size(); i++) {
                if (mDocDetailWorkDateResult.getDocskill().get(i) != null) {
                    addSkillTag(flowGroupView, mDocDetailWorkDateResult.getDocskill().get(i).getSkillname());
                }
            }
        }
        String skill = mDocDetailWorkDateResult.getDoctorinfo().getSkill();
        if (!TextUtils.isEmpty(skill)) {
            ViewUtil.showView(tvSkill);
            tvSkill.setText(skill);
        }

        // The empty-skills tip appears only when there are no tags and no skill text; once shown,
        // it is not hidden again here.
        if (flowGroupView.getChildCount() == 0 && TextUtils.isEmpty(skill)) {
            findViewById(R.id.tv_no_zhuzhi_tips).setVisibility(View.VISIBLE);
        }
    }

    // +=========================================+
    // | doctor home functions                   |
    // +=========================================+

    /**
     * 医生二维码
     *
     * @param view
     */
    public void qrCodeClick(View view) {
        // Only the doctoruid object is serialized and passed to the page; the share menu built
        // below does not go into that string.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("doctoruid", mDoctoruid);
        JsonArray menu = new JsonArray();
        JsonObject share = new JsonObject();
        share.addProperty("id", 1);
        share.addProperty("type", "image");
        share.addProperty("image", "icon_blue_share");
        menu.add(share);

        startWeexPage("医生二维码", "https://weex.booking.example/js/doctor-home-qrcode.js", jsonObject.toString());
    }

    /**
     * 在线问诊
     *
     * @param view
     */
    public void visitClick(View view) {
        // Does nothing until the doctor data has loaded; an ncrstate of 0 means online
        // consultation is not enabled.
        if (mDocDetailWorkDateResult == null) return;
        if (mDocDetailWorkDateResult.getNcrstate() == 0) {
            UIUtil.showToast(DoctorDetailActivity1_5.this, "该医生暂未开通在线问诊服务");
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("doctoruid", mDoctoruid);
        startWeexPage("", "https://weex.booking.example/js/online-visit-doctor-home.js", jsonObject.toString());
    }

    /**
     * 头条号
     *
     * @param view
     */
    public void topnewsClick(View view) {
        // Does nothing until the doctor data has loaded; the page opens only when the doctor has a
        // headline number id.
        if (mDocDetailWorkDateResult == null) return;

        MyLogger.showLogWithLineNum(Log.WARN, new Gson().toJson(mDocDetailWorkDateResult.getOrderinfo()));

        if (!TextUtils.isEmpty(mDocDetailWorkDateResult.getDoctorinfo().getHeadline_number_id())) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("userid", BaseDataInfoUtil.getUserId(this));
            jsonObject.addProperty("appClient", "patient");
            jsonObject.addProperty("headline_number_id", mDocDetailWorkDateResult.getDoctorinfo().getHeadline_number_id());
            startWeexPage("", "https://weex.booking.example/js/health-topnews-user-home.js", jsonObject.toString());
        } else {
            UIUtil.showToast(DoctorDetailActivity1_5.this, "该医生暂未开通头条号");
        }

    }

    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }


    /**
     * Logged-out users go to the login page. Otherwise the team query result is cast to a list,
     * and the team page opens only when the list has at least one entry.
     */
    public void familyClick(View view) {
        if (new LoginUtil(appContext).isLogin()) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("userid", BaseDataInfoUtil.getUserId(this));
            jsonObject.addProperty("doctoruid", mDoctoruid);
            FamilyClient.createService(InterfaceService.class)
                    .queryDoctorTeam(jsonObject.toString())
                    .compose(this.bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RespSubscriber(this) {
                        @Override
                        public void onSuccess(Object object) {
                            List<DoctorTeamBean> list = (List<DoctorTeamBean>) object;
                            // A null or empty team list does nothing and shows no message.
                            if (list != null && list.size() > 0) {
                                DoctorTeamActivity.startAct(DoctorDetailActivity1_5.this.activity, mDoctoruid);
                            }
                        }
                    });
        } else {
            startActivity(LoginActivity.class);
        }
    }


}
