/*
 * Shows a doctor's profile and schedule, lets the user page through workdates and pick a morning
 * or afternoon period, and hands the choice to BookingActivity1_5. onResume calls loadDoctorInfo,
 * which fetches the profile, practice points and workdates, restores dateIndex from the stored
 * "workdate" preference, and then calls loadBookingInfo for that date. That response fills
 * workInfos, and showBothPeriods or showSinglePeriod then chooses between the resource grid, the
 * book button or a status message, using isBookable to check for a stopped or fully booked period.
 * The like and follow buttons send requests and update the on-screen counters, and a like is also
 * recorded in the local database. Each kind of request has its own task list, which is stopped
 * before a new request of that kind starts and again in onDestroy.
 */
package com.uh.rdsp.home.booking.doctor;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.john.testlog.MyLogger;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.bean.bookingbean.DocDetailWorkDateResult;
import com.uh.rdsp.bean.bookingbean.DoctorWorkQueryListBean;
import com.uh.rdsp.bean.bookingbean.TimeResult;
import com.uh.rdsp.bean.homebean.bookingbean.BookingResultBean;
import com.uh.rdsp.bean.servicebean.CollectResult;
import com.uh.rdsp.db.DBManager;
import com.uh.rdsp.home.booking.BookingActivity1_5;
import com.uh.rdsp.home.booking.ResourcesMorningAdapter;
import com.uh.rdsp.login.LoginActivity;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.LoginUtil;
import com.uh.rdsp.util.TimeUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.util.ViewUtil;
import com.uh.rdsp.view.MyGridView;
import com.uh.rdsp.view.MyListView;
import com.uh.rdsp.view.RoundedImageView;

import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.List;

public class DoctorDetailActivity1_5 extends BaseActivity implements View.OnClickListener {
    static final String TAG = DoctorDetailActivity1_5.class.getSimpleName();
    /**
     * 当前选中的排班日期下标
     */
    int dateIndex = 0;
    /**
     * Period entries for the selected date, replaced on each successful loadBookingInfo. A size of
     * 2 leads to showBothPeriods and a size of 1 to showSinglePeriod; with two entries the code
     * looks for code 1 in one entry and code 3 in the other.
     */
    List<DoctorWorkQueryListBean> workInfos = new ArrayList<>();
    /**
     * Workdate that is passed to the booking screen; set from workDates[dateIndex] by
     * loadDoctorInfo and by the arrow handlers.
     */
    String selectedDate;
    /**
     * Chosen period code (1 is morning and 3 is afternoon, per the code's own comments).
     * showSinglePeriod overwrites it with the single entry's code, and isBookable uses it to pick
     * which entry to check.
     */
    public int Periodcode = 1;
    public int type = 0;
    public String doctoruid, date, Departmentid;
    /**
     * 是否是从今日预约进入医生详情
     */
    boolean isBookingToday;

    TextView nameText, likeCountText, collectCountText, orderCountText, certNoText, practiceYearsText,
            doctorCountText;
    public MyListView listView;
    public DocDetailWorkDateResult dateBean;
    RoundedImageView avatarImage;
    DoctorDetailAdapter adapter;
    /**
     * Practice points from loadDoctorInfo. Positions in listView index straight into this list, so
     * it must stay in step with the list adapter.
     */
    List<DocDetailWorkDateResult.PointinfoEntity> pointInfos;

    @Bind(R.id.booking_notice_linear)
    LinearLayout bookingNoticeLinear;
    @Bind(R.id.today_booking_notice_tv)
    TextView todayBookingNoticeTv;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_doctor_detail);
    }

    @Override
    protected boolean isAdd2ActivityList1() {
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The doctor id comes from shared preferences, not from the intent, so it is null if
        // nothing was stored there before.
        doctoruid = mSharedPrefUtil.getString("doctorid", null);
        if (getIntent() != null && getIntent().getExtras() != null) {
            isBookingToday = getIntent().getExtras().getBoolean("isBookingToday", false);
        }
        date = getIntent().getStringExtra("workdate");
        doctorImageUrl = mSharedPrefUtil.getString("doctorimg", null);

        contentLayout = (LinearLayout) findViewById(R.id.content_layout);
        nameText = (TextView) findViewById(R.id.name_text);
        listView = (MyListView) findViewById(R.id.listview);
        practiceYearsText = (TextView) findViewById(R.id.practice_years_text);
        likeCountText = (TextView) findViewById(R.id.like_count_text);
        collectCountText = (TextView) findViewById(R.id.collect_count_text);
        certNoText = (TextView) findViewById(R.id.doctor_cert_no);
        avatarImage = (RoundedImageView) findViewById(R.id.avatar_image);
        orderCountText = (TextView) findViewById(R.id.order_count_text);
        doctorCountText = (TextView) findViewById(R.id.doctor_count_text);
        collectButton = (ImageButton) findViewById(R.id.collect_button);
        likeButton = (ImageButton) findViewById(R.id.like_button);
        resourceGrid = (MyGridView) findViewById(R.id.resource_grid);

        dateText = (TextView) findViewById(R.id.date_text);
        weekText = (TextView) findViewById(R.id.week_text);
        dateLayout = (RelativeLayout) findViewById(R.id.date_layout);
        bookButton = (Button) findViewById(R.id.book_button);
        if (isBookingToday) {
            bookButton.setText(getString(R.string.booking_today));
        } else {
            bookButton.setText(getString(R.string.str_booking));
        }
        // Shows the stored date and week at once; loadDoctorInfo replaces them once the schedule
        // arrives.
        dateText.setText(mSharedPrefUtil.getString("workdate", null));
        weekText.setText(mSharedPrefUtil.getString("week", null));

        prevDateButton = (ImageView) findViewById(R.id.prevDate_button);
        nextDateButton = (ImageView) findViewById(R.id.nextDate_button);
        statusText = (TextView) findViewById(R.id.status_text);
        morningText = (TextView) findViewById(R.id.morning_text);
        afternoonText = (TextView) findViewById(R.id.afternoon_text);
        // The adapter starts on the empty resourceList; showResources later hands it the list of
        // the chosen period.
        resourcesAdapter = new ResourcesMorningAdapter(resourceList, activity, -1);
        resourceGrid.setAdapter(resourcesAdapter);
    }

    Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public static interface Callback {
        void request(String value);
    }

    @Override
    public void setListener() {
        // A tap on a grid cell opens booking for that resource, and a tap on a practice point
        // switches the screen to that point's doctor.
        resourceGrid.setOnItemClickListener(pointItemClickListener);
        dateLayout.setOnClickListener(this);
        bookButton.setOnClickListener(this);
        morningText.setOnClickListener(this);
        afternoonText.setOnClickListener(this);
        prevDateButton.setOnClickListener(this);
        nextDateButton.setOnClickListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stores the tapped point's doctor id so later preference reads see it, marks it
                // as selected in the list adapter, and reloads the profile and schedule for it.
                doctoruid = pointInfos.get(position).getDoctoruid() + "";
                mSharedPrefUtil.putString("doctorid", doctoruid);
                mSharedPrefUtil.commit();

                adapter.setDoctoruid(pointInfos.get(position).getDoctoruid() + "");
                adapter.notifyDataSetChanged();
                loadDoctorInfo(doctoruid);
            }
        });
    }

    // 讨论
    public void discussClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("flag", 1);
        startActivityWithBundle(DoctorEvaluationActivity.class, bundle);
    }

    // 介绍
    public void introduceClick(View v) {

        startActivity(DocIntroductionActivity.class);
    }

    // 医生主页
    public void docMainClick(View v) {
        // When the intent carries the "DoctorDetaileActivity" extra, this screen finishes instead
        // of stacking another DoctorMainActivity.
        if (getIntent().getStringExtra("DoctorDetaileActivity") != null) {
            DoctorDetailActivity1_5.this.finish();

        } else {
            startActivity(DoctorMainActivity.class);
        }

    }

    // 赞
    boolean liked;

    /**
     * 今天日期
     */
    private String todayDate;

    /**
     * Refuses a second like while liked is true. Otherwise it copies doctoruid into a final local,
     * so the response handler records the id that was current at click time even if a
     * practice-point tap changes doctoruid meanwhile.
     */
    public void greatClick(View v) {
        if (liked) {
            UIUtil.showToast(activity, "您今天已经点过赞了！");
        } else {
            final String doctorUid = doctoruid;
            if (isNetConnectedWithHint()) {
                // Cancels any earlier like request before starting a new one, so only this request
                // stays in likeTasks.
                stopBaseTask(likeTasks);
                DebugLog.debug(TAG, JSONObjectUtil.Like_BodyJson(doctorUid));
                BaseTask absBaseTask = new AbsBaseTask(this,
                        JSONObjectUtil.Like_BodyJson(doctorUid),
                        "https://booking-api.example/Agent_User/app/doctorwork/updoctor", true) {

                    @Override
                    protected void onResponse(String result) throws Exception {
                        final JSONObject jsonObject = (JSONObject) new JSONTokener(result).nextValue();
                        String code = jsonObject.getString("code");
                        DebugLog.debug(TAG, code);
                        // Only code "1" changes anything: the like is saved to the database under
                        // today's date (which onResume reads back), the button and count are
                        // updated, and liked is set. Any other code is ignored without a message.
                        if (code.equals("1")) {
                            //加入数据库
                            DBManager.getInstance(activity).insertQuestion(
                                    Integer.parseInt(doctorUid), 1, TimeUtil.getDayTime()
                            );
                            // 点赞
                            likeButton.setBackgroundResource(R.drawable.doctor_detail_like_button_pressed);
                            // Raises the displayed count by one by parsing its current text; for
                            // example "12" becomes "13". The text was set from getUpnum in
                            // loadDoctorInfo.
                            likeCountText.setText((Integer.parseInt(likeCountText.getText().toString()) + 1) + "");
                            UIUtil.showToast(DoctorDetailActivity1_5.this, "点赞成功");
                            liked = true;
                        }
                    }

                };
                likeTasks.add(absBaseTask);
                absBaseTask.execute();
            }
        }

    }

    // 医生头像的图片地址
    private String doctorImageUrl;
    // 关注
    boolean collected = false;
    ImageButton collectButton;
    ImageButton likeButton;

    /**
     * For a logged-in user this toggles the follow state: if collected is true it sends a delete
     * request, otherwise it calls collect. A user who is not logged in is sent to LoginActivity
     * instead.
     */
    public void collectClick(View v) {
        if (new LoginUtil(this).isLogin()) {
            if (collected) {
                DebugLog.debug(TAG, JSONObjectUtil.DeleteFavorotesDoctorFormBodyJson(mSharedPrefUtil.getString("userid", null), doctoruid, "2"));
                String bodyJson = JSONObjectUtil.DeleteFavorotesDoctorFormBodyJson(mSharedPrefUtil.getString("userid", null), doctoruid, "2");
                if (isNetConnectedWithHint()) {
                    stopBaseTask(deleteFavTasks);
                    BaseTask absBaseTask = new AbsBaseTask(this, bodyJson,
                            "https://booking-api.example/Agent_User/app/collect/deleteCollectDoc", true) {

                        @Override
                        protected void onResponse(String result) throws Exception {
                            final JSONObject jsonObject = (JSONObject) new JSONTokener(result).nextValue();
                            String code = jsonObject.getString("code");
                            DebugLog.debug(TAG, code);
                            // The response is read twice: as a JSONObject only to log the code,
                            // and as a FailBody for the success check and the message text.
                            FailBody body = new Gson().fromJson(result, FailBody.class);
                            if (body.getCode().equals("1")) {
                                collectButton.setBackgroundResource(R.drawable.doctor_detail_collect_button_normal);
                                UIUtil.showToast(DoctorDetailActivity1_5.this, body.getResult());
                                // On success the follower count drops by one (for example "7"
                                // becomes "7-1" = "6") and collected is cleared, so the next tap
                                // adds the follow again.
                                collectCountText.setText((Integer.parseInt(collectCountText.getText().toString()) - 1) + "");
                                collected = false;
                                UIUtil.showToast(activity, "取消关注");
                            }
                        }

                    };
                    deleteFavTasks.add(absBaseTask);
                    absBaseTask.execute();
                }
            } else {
                collect(doctoruid);
            }
        } else {
            startActivity(LoginActivity.class);
        }
    }

    /**
     * Sends the add-follow request for the given doctor id; takes the "result" text from the
     * response and shows it as a toast when the code is "1".
     */
    private void collect(final String doctorUid) {

        if (isNetConnectedWithHint()) {
            stopBaseTask(addFavTasks);
            DebugLog.debug(TAG, JSONObjectUtil.Collect_BodyJson(mSharedPrefUtil.getString("userid", null), doctorUid, "2"));
            BaseTask absBaseTask = new AbsBaseTask(this, JSONObjectUtil.Collect_BodyJson(mSharedPrefUtil.getString("userid", null), doctorUid, "2"),
                    "https://booking-api.example/Agent_User/app/collect/addCollect", true) {

                @Override
                protected void onResponse(String result) throws Exception {
                    final JSONObject jsonObject = (JSONObject) new JSONTokener(result).nextValue();
                    String code = jsonObject.getString("code");
                    String detail = jsonObject.getString("result");
                    DebugLog.debug(TAG, code);

                    if (code.equals("1")) {
                        UIUtil.showToast(DoctorDetailActivity1_5.this, detail);
                        collectButton.setBackgroundResource(R.drawable.doctor_detail_collect_button_pressed);
                        collectButton.setEnabled(true);
                        collected = true;
                        // Raises the displayed follower count by one and sets collected, so the
                        // next tap on the button sends the delete request.
                        collectCountText.setText((Integer.parseInt(collectCountText.getText().toString()) + 1) + "");
                        UIUtil.showToast(activity, "关注成功");
                    }
                }

            };
            addFavTasks.add(absBaseTask);
            absBaseTask.execute();
        }
    }

    Button bookButton;
    TextView dateText, weekText;
    RelativeLayout dateLayout;
    TextView statusText;
    private TextView morningText, afternoonText;
    MyGridView resourceGrid;
    List<DocDetailWorkDateResult.WorkdateEntity> workDates = new ArrayList<>();
    LinearLayout contentLayout;
    ImageView prevDateButton;
    ImageView nextDateButton;

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the profile and schedule every time the screen comes back, so changes made on
        // other screens, such as logging in, show up here.
        loadDoctorInfo(doctoruid);
        if (new LoginUtil(this).isLogin()) {
            final String doctorUid = doctoruid;
            if (isNetConnectedWithHint()) {
                stopBaseTask(isExistTasks);
                DebugLog.debug(TAG, JSONObjectUtil.Collect_BodyJson(mSharedPrefUtil.getString("userid", null), doctorUid, "1"));
                BaseTask absBaseTask = new AbsBaseTask(this,
                        JSONObjectUtil.Collect_BodyJson(mSharedPrefUtil.getString("userid", null), doctorUid, "2"),
                        "https://booking-api.example/Agent_User/app/collect/isExist", false) {

                    @Override
                    protected void onResponse(String result) throws Exception {
                        final JSONObject jsonObject = (JSONObject) new JSONTokener(result).nextValue();
                        String code = jsonObject.getString("code");
                        DebugLog.debug(TAG, code);
                        // Syncs the follow button with the server: an isExist of 0 means not
                        // followed, and any other value means followed.
                        if (code.equals("1")) {
                            CollectResult bean = new Gson().fromJson(result, CollectResult.class);
                            if (bean.getResult().getIsExist() == 0) {
                                collectButton.setEnabled(true);
                                collectButton.setBackgroundResource(R.drawable.doctor_detail_collect_button_normal);

                                collected = false;
                            } else {
                                collectButton.setBackgroundResource(R.drawable.doctor_detail_collect_button_pressed);
                                collectButton.setEnabled(true);
                                collected = true;
                            }
                        }
                    }

                };
                isExistTasks.add(absBaseTask);
                absBaseTask.execute();
            }
        }
        final String doctorUid = doctoruid;
        // count stays 0 if doctoruid is null or not a number, because parseInt throws
        // NumberFormatException and the catch swallows it; the like state is then left unchanged.
        int count = 0;
        try {
            count = DBManager.getInstance(activity).getCount(Integer.parseInt(doctorUid));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        todayDate = TimeUtil.getDayTime();
        if (count > 0) {
            // This second parse only runs when count > 0, which means the first parse succeeded.
            // The stored record's time is compared with today's date string, and a match marks the
            // like as already used today.
            if (DBManager.getInstance(activity).queryFansInfos(Integer.parseInt(doctorUid)).getTime().equals(todayDate)) {
                likeButton.setBackgroundResource(R.drawable.doctor_detail_like_button_pressed);
                liked = true;
            } else {
                liked = false;
            }
        }
    }

    /**
     * There is one task list per request kind, so cancelling one kind leaves the others running.
     * loadDoctorInfo uses the base class's absTaskList through stopBaseTask() instead.
     */
    private ArrayList<BaseTask> likeTasks = new ArrayList<BaseTask>();
    private ArrayList<BaseTask> deleteFavTasks = new ArrayList<BaseTask>();
    private ArrayList<BaseTask> isExistTasks = new ArrayList<BaseTask>();
    private ArrayList<BaseTask> addFavTasks = new ArrayList<BaseTask>();
    private ArrayList<BaseTask> bookingTasks = new ArrayList<>();

    @Override
    protected void onDestroy() {
        // Stops every list's pending requests before the base class teardown.
        stopBaseTask(likeTasks);
        stopBaseTask(deleteFavTasks);
        stopBaseTask(isExistTasks);
        stopBaseTask(addFavTasks);
        stopBaseTask(bookingTasks);
        super.onDestroy();
    }


    @Override
    public void onClick(View v) {
        // Moving back is blocked on an empty list or at index 0, with a toast. Otherwise the index
        // drops by one (for example 2 becomes 1), and the new date is written to preferences so
        // loadDoctorInfo restores it on the next onResume.
        if (v.getId() == R.id.prevDate_button) {
            if (workDates.isEmpty()) {
                UIUtil.showToast(activity, "没有可预约的日期了~");
                return;
            }
            if (dateIndex <= 0) {
                UIUtil.showToast(activity, "没有可预约的日期了~");
                return;
            }
            dateIndex--;

            DebugLog.debug(TAG, "position:" + dateIndex + ",workdates:" + workDates.size());
            final String workDate = workDates.get(dateIndex).getWorkdate();
            // The week label here comes from the entry's weekinfo, whereas loadDoctorInfo computes
            // it with TimeUtil.getWeek.
            final String week = workDates.get(dateIndex).getWeekinfo();
            selectedDate = workDates.get(dateIndex).getWorkdate();
            mSharedPrefUtil.putString("workdate", workDate);
            mSharedPrefUtil.commit();
            dateText.setText(workDate);
            weekText.setText(week);
            loadBookingInfo(workDate);
        }
        // Moving forward stops at the last index. With 5 dates, index 4 shows the toast, while
        // index 3 moves to 4 and loads that date's resources.
        if (v.getId() == R.id.nextDate_button) {
            if (workDates.isEmpty()) {
                UIUtil.showToast(activity, "没有可预约的日期了~");
                return;
            }
            if (dateIndex == workDates.size() - 1) {
                UIUtil.showToast(activity, "没有可预约的日期了~");
                return;
            }
            dateIndex++;

            DebugLog.debug(TAG, "position:" + dateIndex + ",workdates:" + workDates.size());
            final String workDate = workDates.get(dateIndex).getWorkdate();
            final String week = workDates.get(dateIndex).getWeekinfo();
            selectedDate = workDates.get(dateIndex).getWorkdate();
            mSharedPrefUtil.putString("workdate", workDate);
            mSharedPrefUtil.commit();
            dateText.setText(workDate);
            weekText.setText(week);
            loadBookingInfo(workDate);
        }
        if (v.getId() == R.id.book_button) {
            if (new LoginUtil(activity).isLogin()) {
                // Passes dateIndex in the same argument slot where pointItemClickListener passes
                // the tapped grid position.
                BookingActivity1_5.CallIntent(this, dateBean, Periodcode, workInfos, selectedDate, resourceList, dateIndex,isBookingToday);
            } else {
                Intent intent = new Intent(activity, LoginActivity.class);
                startActivity(intent);
            }
        }

        if (v.getId() == R.id.morning_text) {
            // With one entry both buttons select it. With two, each button sets its period code,
            // which showBothPeriods looks up whatever the order of the entries.
            if (workInfos.size() == 1) {

                Periodcode = workInfos.get(0).getPeriodcode();
            }
            if (workInfos.size() == 2) {
                Periodcode = 1;
            }
            // Highlights morning right away. With one entry, showSinglePeriod then overwrites the
            // styling for whichever period that entry has.
            morningText.setBackgroundResource(R.drawable.booking_morning_button_pressed);
            morningText.setTextColor(Color.WHITE);
            afternoonText.setBackgroundResource(R.drawable.booking_afternoon_button_normal);
            afternoonText.setTextColor(getResources().getColor(R.color.font_gray_2));
            if (workInfos.size() == 2) {
                showBothPeriods();
            }
            if (workInfos.size() == 1) {
                showSinglePeriod();
            }
        }
        // Sets no highlight here; with two entries, showBothPeriods highlights afternoon because
        // Periodcode is 3. With an empty workInfos neither call runs and the screen does not
        // change.
        if (v.getId() == R.id.afternoon_text) {
            if (workInfos.size() == 1) {

                Periodcode = workInfos.get(0).getPeriodcode();
            }
            if (workInfos.size() == 2) {
                Periodcode = 3;
            }
            if (workInfos.size() == 2) {
                showBothPeriods();
            }
            if (workInfos.size() == 1) {
                showSinglePeriod();
            }
        }
    }

    /**
     * 上下午都有出排班
     */
    final void showBothPeriods() {
        morningText.setVisibility(View.VISIBLE);
        afternoonText.setVisibility(View.VISIBLE);
        morningText.setText("上午");
        morningText.setBackgroundResource(R.drawable.booking_morning_button_pressed);
        morningText.setTextColor(getResources().getColor(R.color.white));
        afternoonText.setBackgroundResource(R.drawable.booking_afternoon_button_normal);
        afternoonText.setTextColor(getResources().getColor(R.color.font_gray_2));
        // Only entry 0's accesstype decides the layout. A value of 1 shows the resource grid and
        // hides the book button, 0 does the reverse, and any other value leaves the layout
        // unchanged.
        if (workInfos.get(0).getAccesstype() == 1) {
            if (Periodcode == 1) {
                //1为上午
                if (workInfos.get(0).getPeriodcode() == 1) {
                    resourceList = workInfos.get(0).getReslist();
                } else {
                    resourceList = workInfos.get(1).getReslist();
                }
                morningText.setBackgroundResource(R.drawable.booking_morning_button_pressed);
                morningText.setTextColor(getResources().getColor(R.color.white));
                afternoonText.setBackgroundResource(R.drawable.booking_afternoon_button_normal);
                afternoonText.setTextColor(getResources().getColor(R.color.font_gray_2));
                showResources(resourceList);
            } else if (Periodcode == 3) {
                //3为下午
                if (workInfos.get(0).getPeriodcode() == 3) {
                    resourceList = workInfos.get(0).getReslist();
                } else {
                    resourceList = workInfos.get(1).getReslist();
                }
                afternoonText.setBackgroundResource(R.drawable.booking_afternoon_button_pressed);
                afternoonText.setTextColor(getResources().getColor(R.color.white));
                morningText.setBackgroundResource(R.drawable.booking_morning_button_normal);
                morningText.setTextColor(getResources().getColor(R.color.font_gray_2));
                showResources(resourceList);
            }
            // isBookable writes the stopped or full message itself and returns false; only when it
            // returns true is the bookable layout set up here.
            if (isBookable()) {
                if (isBookingToday) {//如果是居民端当天预约
                    showBookingNotice();
                } else {
                    ViewUtil.showView(prevDateButton);
                    ViewUtil.showView(nextDateButton);
                    ViewUtil.hideView(bookingNoticeLinear, true);
                    resourceGrid.setVisibility(View.VISIBLE);
                    bookButton.setVisibility(View.GONE);
                }
                statusText.setVisibility(View.GONE);
            }
        }
        if (workInfos.get(0).getAccesstype() == 0) {
            if (Periodcode == 1) {
                //1为上午
                if (workInfos.get(0).getPeriodcode() == 1) {
                    resourceList = workInfos.get(0).getReslist();
                } else {
                    resourceList = workInfos.get(1).getReslist();
                }
                morningText.setBackgroundResource(R.drawable.booking_morning_button_pressed);
                morningText.setTextColor(getResources().getColor(R.color.white));
                afternoonText.setBackgroundResource(R.drawable.booking_afternoon_button_normal);
                afternoonText.setTextColor(getResources().getColor(R.color.font_gray_2));
                showResources(resourceList);
            } else if (Periodcode == 3) {
                //3为下午
                if (workInfos.get(0).getPeriodcode() == 3) {
                    resourceList = workInfos.get(0).getReslist();
                } else {
                    resourceList = workInfos.get(1).getReslist();
                }
                afternoonText.setBackgroundResource(R.drawable.booking_afternoon_button_pressed);
                afternoonText.setTextColor(getResources().getColor(R.color.white));
                morningText.setBackgroundResource(R.drawable.booking_morning_button_normal);
                morningText.setTextColor(getResources().getColor(R.color.font_gray_2));
                showResources(resourceList);
            }
            if (isBookable()) {
                if (isBookingToday) {//如果是居民端当天预约
                    showBookingNotice();
                } else {
                    ViewUtil.showView(prevDateButton);
                    ViewUtil.showView(nextDateButton);
                    ViewUtil.hideView(bookingNoticeLinear, true);
                    resourceGrid.setVisibility(View.GONE);
                    bookButton.setVisibility(View.VISIBLE);
                }
                statusText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * In same-day mode, booking always goes through the book button, whatever the accesstype: the
     * arrows and grid are hidden and the notice is shown.
     */
    private void showBookingNotice() {
        ViewUtil.hideView(prevDateButton, true);
        ViewUtil.hideView(nextDateButton, true);
        ViewUtil.hideView(resourceGrid, true);
        ViewUtil.showView(bookingNoticeLinear);
        ViewUtil.showView(bookButton);
    }

    /**
     * 只有一个时段
     * 上下午之中的其中一个.
     */
    final void showSinglePeriod() {
        if (workInfos.get(0).getAccesstype() == 1) {
            if (workInfos.get(0).getPeriodcode() == 1) {
                //1为上午
                Periodcode = workInfos.get(0).getPeriodcode();
                morningText.setVisibility(View.VISIBLE);
                afternoonText.setVisibility(View.GONE);
                morningText.setText(workInfos.get(0).getPeriodname());
                morningText.setBackgroundResource(R.drawable.booking_morning_button_long);
                morningText.setTextColor(getResources().getColor(R.color.white));
            } else if (workInfos.get(0).getPeriodcode() == 3) {
                // 3为下午
                Periodcode = workInfos.get(0).getPeriodcode();
                morningText.setVisibility(View.GONE);
                afternoonText.setText(workInfos.get(0).getPeriodname());
                afternoonText.setVisibility(View.VISIBLE);
                afternoonText.setBackgroundResource(R.drawable.booking_morning_button_long);
                afternoonText.setTextColor(getResources().getColor(R.color.white));
            } else if (workInfos.get(0).getPeriodcode() == 5) {
                Periodcode = workInfos.get(0).getPeriodcode();
                morningText.setText(workInfos.get(0).getPeriodname());
                morningText.setVisibility(View.VISIBLE);
                afternoonText.setVisibility(View.GONE);
                morningText.setBackgroundResource(R.drawable.booking_morning_button_long);
                morningText.setTextColor(getResources().getColor(R.color.white));
            }
            // Loads the entry's resources into the grid for the accesstype 1 layout; the
            // accesstype 0 branch below does not touch resourceList and shows the book button
            // instead.
            resourceList = workInfos.get(0).getReslist();
            showResources(resourceList);
            if (isBookable()) {
                if (isBookingToday) {//如果是居民端当天预约
                    showBookingNotice();
                } else {
                    ViewUtil.showView(prevDateButton);
                    ViewUtil.showView(nextDateButton);
                    ViewUtil.hideView(bookingNoticeLinear, true);
                    resourceGrid.setVisibility(View.VISIBLE);
                    bookButton.setVisibility(View.GONE);
                }
                statusText.setVisibility(View.GONE);
            }
        }
        if (workInfos.get(0).getAccesstype() == 0) {
            if (workInfos.get(0).getPeriodcode() == 1) {
                //1为上午
                Periodcode = workInfos.get(0).getPeriodcode();
                morningText.setVisibility(View.VISIBLE);
                afternoonText.setVisibility(View.GONE);
                morningText.setText(workInfos.get(0).getPeriodname());
                morningText.setBackgroundResource(R.drawable.booking_morning_button_long);
                morningText.setTextColor(getResources().getColor(R.color.white));
            } else if (workInfos.get(0).getPeriodcode() == 3) {
                // 3为下午
                Periodcode = workInfos.get(0).getPeriodcode();
                morningText.setVisibility(View.GONE);
                afternoonText.setVisibility(View.VISIBLE);
                afternoonText.setText(workInfos.get(0).getPeriodname());
                afternoonText.setBackgroundResource(R.drawable.booking_morning_button_long);
                afternoonText.setTextColor(getResources().getColor(R.color.white));
            } else if (workInfos.get(0).getPeriodcode() == 5) {
                Periodcode = workInfos.get(0).getPeriodcode();
                morningText.setVisibility(View.VISIBLE);
                afternoonText.setVisibility(View.GONE);
                morningText.setText(workInfos.get(0).getPeriodname());
                morningText.setBackgroundResource(R.drawable.booking_morning_button_long);
                morningText.setTextColor(getResources().getColor(R.color.white));
            }

            // Same status check as above, but in the non-same-day case the grid is hidden and the
            // book button is shown.
            if (isBookable()) {
                if (isBookingToday) {//如果是居民端当天预约
                    showBookingNotice();
                } else {
                    ViewUtil.showView(prevDateButton);
                    ViewUtil.showView(nextDateButton);
                    ViewUtil.hideView(bookingNoticeLinear, true);
                    resourceGrid.setVisibility(View.GONE);
                    bookButton.setVisibility(View.VISIBLE);
                }
                statusText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Maps Periodcode to an entry index. With two entries, the index is 0 when entry 0 carries the
     * chosen code and 1 otherwise: for entries [1, 3] and Periodcode 3 it is 1, and for entries
     * [3, 1] it is 0. A single entry always gives 0. The empty-list branch is never reached from
     * the two show methods, because both read workInfos[0] first.
     */
    private boolean isBookable() {
        if (workInfos.size() > 0) {
            int period;
            if (workInfos.size() == 2) {
                if (workInfos.get(0).getPeriodcode() == 1) {
                    if (Periodcode == 1) {
                        period = 0;
                    } else {
                        period = 1;
                    }
                } else {
                    if (Periodcode == 3) {
                        period = 0;
                    } else {
                        period = 1;
                    }
                }
            } else {
                period = 0;
            }
            //停诊
            if (workInfos.get(period).getEndtreat() == 1) {
                resourceGrid.setVisibility(View.GONE);
                bookButton.setVisibility(View.GONE);
                statusText.setVisibility(View.VISIBLE);
                statusText.setText("医生停诊\n\n温馨提示：医生当前时间停诊，不妨换个时间试试");

                SpannableString str = new SpannableString(statusText.getText().toString());
                // The span starts at index 4, so "医生停诊" keeps the default style and everything
                // from the line break on gets txt_style_bookingStatus.
                str.setSpan(new TextAppearanceSpan(activity, R.style.txt_style_bookingStatus), 4, statusText.getText().toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                statusText.setText(str, TextView.BufferType.SPANNABLE);
                if (isBookingToday) {//如果是居民端当天预约
                    ViewUtil.hideView(prevDateButton, true);
                    ViewUtil.hideView(nextDateButton, true);
                }
                ViewUtil.hideView(bookingNoticeLinear, true);
                return false;
            } else if (workInfos.get(period).getAvailablecount() == 0) {
                //已约满
                resourceGrid.setVisibility(View.GONE);
                bookButton.setVisibility(View.GONE);
                statusText.setVisibility(View.VISIBLE);
                statusText.setText("已约满\n\n温馨提示：医生当前时间可预约号源已满，不妨换个时间试试");
                SpannableString str = new SpannableString(statusText.getText().toString());
                // "已约满" has only 3 characters, so the span starting at 4 begins at the second line
                // break and the heading keeps the default style.
                str.setSpan(new TextAppearanceSpan(activity, R.style.txt_style_bookingStatus), 4, statusText.getText().toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                statusText.setText(str, TextView.BufferType.SPANNABLE);
                if (isBookingToday) {//如果是居民端当天预约
                    ViewUtil.hideView(prevDateButton, true);
                    ViewUtil.hideView(nextDateButton, true);
                }
                ViewUtil.hideView(bookingNoticeLinear, true);
                return false;
            }
            return true;
        } else {
            resourceGrid.setVisibility(View.GONE);
            bookButton.setVisibility(View.GONE);
            statusText.setVisibility(View.VISIBLE);
            statusText.setText("没有排班");
            return true;
        }
    }

    private ResourcesMorningAdapter resourcesAdapter;
    /**
     * Resources of the period shown on screen. It is replaced by the reference held in a workInfos
     * entry, not by a copy, and both booking paths pass it on.
     */
    List<TimeResult.TimeResultBean> resourceList = new ArrayList<>();

    /**
     * 显示资源
     *
     * @param resources
     */
    private void showResources(List<TimeResult.TimeResultBean> resources) {
        resourcesAdapter.setList(resources);
    }

    /**
     * Opens booking with the tapped grid position as the index argument; a user who is not logged
     * in goes to LoginActivity instead.
     */
    private final AdapterView.OnItemClickListener pointItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (new LoginUtil(activity).isLogin()) {
                MyLogger.showLogWithLineNum(Log.INFO, "position = " + position + ", resourcesmorning.size = " +
                        resourceList.size());
                BookingActivity1_5.CallIntent(DoctorDetailActivity1_5.this, dateBean, Periodcode, workInfos, selectedDate, resourceList, position, isBookingToday);
            } else {
                Intent intent = new Intent(activity, LoginActivity.class);
                startActivity(intent);
            }
        }
    };

    /**
     * 根据某个医生id请求排班信息和详情信息
     *
     * @param doctorUid
     */
    private void loadDoctorInfo(final String doctorUid) {
        // Cancels the previous profile request through the base class's absTaskList and hides the
        // status text while the new request runs.
        if (isNetConnectedWithHint()) {
            stopBaseTask();
            statusText.setVisibility(View.INVISIBLE);
            String orderType = null;
            // The order type is sent only in same-day mode; otherwise null goes into the request
            // body builder.
            if (isBookingToday) {
                orderType = MyConst.ORDER_DAT;
            }
            DebugLog.debug(TAG, JSONObjectUtil.DoctorWOrkDateFromBodyJson(doctorUid, orderType));
            absBaseTask = new AbsBaseTask(activity,
                    JSONObjectUtil.DoctorWOrkDateFromBodyJson(doctorUid, orderType),
                    "https://booking-api.example/Agent_User/app/doctorwork/doctorindexinfo", false) {

                @Override
                protected void onResponse(String result) throws Exception {
                    // The content becomes visible on every response, including failures.
                    contentLayout.setVisibility(View.VISIBLE);
                    final JSONObject jsonObject = (JSONObject) new JSONTokener(result).nextValue();
                    String code = jsonObject.getString("code");
                    DebugLog.debug(TAG, code);
                    if (code.equals("1")) {

                        dateBean = new Gson().fromJson(result, DocDetailWorkDateResult.class);
                        workDates = dateBean.getWorkdate();
                        todayBookingNoticeTv.setText(dateBean.getDaydesc());
                        DebugLog.debug(TAG, "排班天数:" + workDates.size());

                        //选取已保存的排班日期
                        if (workDates.size() > 0) {
                            // Restores the stored date if it is still on the schedule. If it is
                            // not found, dateIndex keeps its old value, or falls back to 0 when
                            // that is past the end of a shorter list.
                            selectedDate = mSharedPrefUtil.getString("workdate", null);
                            for (int i = 0; i < workDates.size(); i++) {
                                if (TextUtils.equals(selectedDate, workDates.get(i).getWorkdate())) {
                                    dateIndex = i;
                                    break;
                                }
                            }
                            if (dateIndex >= workDates.size()) {
                                dateIndex = 0;
                            }
                            // If the restore above misses, for example a stored date that no
                            // longer exists with dateIndex at 3 and only 2 dates, dateIndex falls
                            // to 0 and the first date is shown.
                            selectedDate = workDates.get(dateIndex).getWorkdate();
                            dateText.setText(workDates.get(dateIndex).getWorkdate());
                            weekText.setText(TimeUtil.getWeek(workDates.get(dateIndex).getWorkdate()));
                            dateLayout.setVisibility(View.VISIBLE);
                            // Booking info is only requested when the chosen entry has a non-empty
                            // workdate; otherwise the resource area keeps its previous state.
                            if (!TextUtils.isEmpty(workDates.get(dateIndex).getWorkdate())) {
                                loadBookingInfo(workDates.get(dateIndex).getWorkdate());
                            }
                        } else {
                            dateLayout.setVisibility(View.GONE);
                        }
                        // Tests the same condition as the else above, adding a toast and the
                        // "没有排班" status message.
                        if (workDates.size() == 0) {
                            //没有排班
                            UIUtil.showToast(activity, "没有排班");
                            resourceGrid.setVisibility(View.GONE);
                            bookButton.setVisibility(View.GONE);
                            statusText.setVisibility(View.VISIBLE);
                            statusText.setText("没有排班");
                        }
                        // 预约
                        orderCountText.setText("" + dateBean.getOrderinfo().getOrdercount());
                        doctorCountText.setText("" + dateBean.getOrderinfo().getDoctorcount());
                        if (!TextUtils.isEmpty(dateBean.getDoctorinfo().getCertno())) {
                            certNoText.setText(dateBean.getDoctorinfo().getCertno());
                        } else {
                            certNoText.setText("暂未填写");
                        }
                        nameText.setText(dateBean.getDoctorinfo().getDoctorname());
                        likeCountText.setText("" + dateBean.getDoctorinfo().getUpnum());
                        collectCountText.setText("" + dateBean.getDoctorinfo().getCollectnum());
                        // The practice years may already end in "年": "10年" becomes "执医10年", "10"
                        // also becomes "执医10年", and an empty value shows "执医--年".
                        String years = dateBean.getDoctorinfo().getHoldmeddate();
                        if (!TextUtils.isEmpty(years)) {
                            String year = years.substring(years.length() - 1, years.length());
                            if ("年".equals(year)) {
                                practiceYearsText.setText("执医" + dateBean.getDoctorinfo().getHoldmeddate());
                            } else {
                                practiceYearsText.setText("执医" + dateBean.getDoctorinfo().getHoldmeddate() + "年");
                            }
                        } else {
                            practiceYearsText.setText("执医--年");
                        }
                        pointInfos = dateBean.getPointinfo();
                        DebugLog.debug(TAG, "执医点：" + pointInfos.size() + "," + dateBean.getOrderinfo().getDoctorcount());
                        // The adapter is given the current doctoruid so it can mark which practice
                        // point is selected.
                        adapter = new DoctorDetailAdapter(pointInfos, activity, doctoruid);
                        listView.setAdapter(adapter);
                        if (!TextUtils.isEmpty(dateBean.getDoctorinfo().getPictureurl()))
                            ImageLoader.getInstance().displayImage(dateBean.getDoctorinfo().getPictureurl(), avatarImage);

                        // When the screen was not opened with the "DoctorDetaileActivity" extra,
                        // it stores the hospital, department and doctor details in preferences,
                        // overwriting "doctorid" with the id the server returned.
                        if (getIntent().getStringExtra("DoctorDetaileActivity") == null) {
                            mSharedPrefUtil.putString("hosId", dateBean.getDoctorinfo().getHospitaluid() + "");
                            mSharedPrefUtil.putString("hosname", dateBean.getDoctorinfo().getHospitalname());
                            mSharedPrefUtil.putString("departid", dateBean.getDoctorinfo().getDeptuid() + "");
                            mSharedPrefUtil.putString("departname", dateBean.getDoctorinfo().getDeptname());
                            mSharedPrefUtil.putString("doctorid", dateBean.getDoctorinfo().getId() + "");
                            mSharedPrefUtil.putString("doctorname", dateBean.getDoctorinfo().getDoctorname());
                            mSharedPrefUtil.putString("doctorrank", dateBean.getDoctorinfo().getDoctorrank());
                            mSharedPrefUtil.putString("doctorimg", dateBean.getDoctorinfo().getPictureurl());

                            mSharedPrefUtil.commit();
                        }

                    } else {
                        // On failure, only the server's msg is shown; the profile views keep their
                        // earlier values.
                        FailBody body = new Gson().fromJson(result, FailBody.class);
                        UIUtil.showToast(activity, body.getMsg());
                    }
                }
            };
            absTaskList.add(absBaseTask);
            absBaseTask.execute();
        }
    }

    /**
     * 根据workdate,doctoruid和Departmentid请求号源信息
     *
     * @param workDate
     */
    final void loadBookingInfo(final String workDate) {
        // Stops earlier requests in bookingTasks first, so each tap on the date arrows leaves only
        // the newest date's request in that list.
        if (isNetConnectedWithHint()) {
            stopBaseTask(bookingTasks);
            DebugLog.debug(TAG, JSONObjectUtil.BookingInfoBodyJson(workDate, doctoruid, null, Departmentid));
            BaseTask absBaseTask = new AbsBaseTask(activity,
                    JSONObjectUtil.BookingInfoBodyJson(workDate, doctoruid, null, Departmentid),
                    "https://booking-api.example/Agent_User/app/doctorwork/appointmentInfo", true) {
                @Override
                protected void onResponse(String result) throws Exception {
                    BookingResultBean bean = new Gson().fromJson(result, BookingResultBean.class);
                    if (bean.getCode().equals("1")) {
                        // Replaces the period entries for this date. With 0 entries neither show
                        // method runs, and the grid, book button and status keep their previous
                        // state.
                        workInfos = bean.getResult().getWorkInfo();

                        DebugLog.debug(TAG, " 排班 size= " + workInfos.size());
                        DebugLog.debug(TAG, "位置：" + dateIndex);
                        if (workInfos.size() == 2) {
                            showBothPeriods();
                        }
                        if (workInfos.size() == 1) {
                            showSinglePeriod();
                        }
                    } else {
                        // On a failed response, same-day mode shows the notice and hides the date
                        // arrows, while normal mode hides the notice so the user can move to
                        // another date.
                        if (isBookingToday) {//如果是居民端当天预约
                            ViewUtil.showView(bookingNoticeLinear);
                            ViewUtil.hideView(prevDateButton, true);
                            ViewUtil.hideView(nextDateButton, true);
                        } else {
                            ViewUtil.hideView(bookingNoticeLinear, true);
                            ViewUtil.showView(prevDateButton);
                            ViewUtil.showView(nextDateButton);
                        }
                        UIUtil.showToast(activity, bean.getMsg());
                        resourceGrid.setVisibility(View.GONE);
                        bookButton.setVisibility(View.GONE);
                        // The status text is made visible but not given new text here; the failure
                        // message only appears as a toast.
                        statusText.setVisibility(View.VISIBLE);
                    }
                }

            };
            bookingTasks.add(absBaseTask);
            absBaseTask.execute();
        }
    }

}
