/*
 * Shows a doctor list for one department across four tabs, each a fragment held in
 * R.id.fragment_container, below a date bar the user can step forward and back. init reads the
 * department id and entry flags from the intent, then picks the starting workdate and which date
 * view is visible. setListener registers onCheckedChanged and checks tab 1; that call creates the
 * fragment manager, the first fragment and the tab flags that nextClick and lastClick rely on
 * later. Each date step changes dayIndex and workdate, redraws the date label and makes only the
 * selected tab's fragment reload from page 1.
 */
package com.uh.rdsp.home.booking.doctor;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.TimeUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.util.ViewUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DoctorActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    private static final String TAG = DoctorActivity.class.getSimpleName();

    private RadioGroup tabGroup;

    private TextView dateTv;

    private TextView nextTv;

    private TextView lastTv;

    private String week;
    /**
     * Argument passed to TimeUtil.getPeriodDate('5', dayIndex) when stepping dates. It starts at
     * 1, the same argument that gives the default workdate, and init shifts it by dayOffset so
     * steps continue from the date actually shown.
     */
    private int dayIndex = 1;
    private int dayOffset;// 今天与选定日期的偏差值
    public boolean mIsBookingToday;// 快速预约进入（便捷挂号）
    public boolean mIsFromSymp;
    public boolean mIsFromDept;
    @Bind(R.id.todayDateTv)
    TextView todayDateTv;
    @Bind(R.id.hasNextOrLastLayout)
    LinearLayout hasNextOrLastLayout;
    public String workdate;
    public String depId;

    // 顶部Tab页导航条（4个）
    private View tab1Line;
    private View tab2Line;
    private View tab3Line;
    private View tab4Line;


    /**
     * Assigned only in onCheckedChanged, so getTabFragment1, the date steps and onDestroy depend
     * on a tab having been checked first, which setListener does.
     */
    private FragmentManager fragmentManager;
    /**
     * Open transaction shared with showFragment; it is only meaningful during a single
     * onCheckedChanged call.
     */
    private FragmentTransaction transaction;
    private FragmentDoctor1 tabFragment1;
    private FragmentDoctor2 tabFragment2;
    private FragmentDoctor3 tabFragment3;
    private FragmentDoctor4 tabFragment4;

    /**
     * At most one flag is true, because each tab case clears the other three before setting its
     * own. All start false, so the first check of any tab proceeds.
     */
    private boolean tab1Selected;
    private boolean tab2Selected;
    private boolean tab3Selected;
    private boolean tab4Selected;

    /**
     * Resolves the first tab's fragment by its tag and caches it. Returns null if that fragment
     * was never added.
     */
    public FragmentDoctor1 getTabFragment1() {
        if (tabFragment1 == null) {
            tabFragment1 = (FragmentDoctor1) fragmentManager.findFragmentByTag("frag_tag_1");
        }
        return tabFragment1;
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_doctor_calendar);
    }

    @Override
    protected boolean isAdd2ActivityList1() {
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // 科室ID
        depId = getIntent().getStringExtra("departid");

        dateTv = (TextView) findViewById(R.id.praise_btn);
        nextTv = (TextView) findViewById(R.id.next_btn);
        lastTv = (TextView) findViewById(R.id.last_btn);

        tabGroup = (RadioGroup) findViewById(R.id.tab_group);

        tab1Line = findViewById(R.id.tab1Line);
        tab2Line = findViewById(R.id.tab2Line);
        tab3Line = findViewById(R.id.tab3Line);
        tab4Line = findViewById(R.id.tab4Line);

        // 是否从便捷挂号进入,确定显示左右滑动的功能
        if (getIntent() != null && getIntent().getExtras() != null) {

            // Each flag defaults to false when its extra is absent, and the guard leaves all three
            // false when there are no extras at all.
            mIsBookingToday = getIntent().getExtras().getBoolean("isBookingToday", false);

            mIsFromDept = getIntent().getExtras().getBoolean("com.uh.rdsp.home.search.HospitalTypeByDeptActivityIsFromSearchByDept", false);

            mIsFromSymp = getIntent().getExtras().getBoolean("com.uh.rdsp.home.search.HospitalTypeByDeptActivityIsFromSearchBySymp", false);

        }
        // 从便捷挂号进入,只显示当前日期并且不能左右滑动
        if (mIsBookingToday) {
            // Booking-today takes priority over the search flags. workdate is read as yyyy-MM-dd,
            // so characters 5–6 are the month and 8–9 the day used in the label.
            workdate = TimeUtil.getPeriodDate('9', 1).toString();
            todayDateTv.setText(workdate.substring(5, 7) + "月" + workdate.substring(8, 10) + "日");// 显示要预约的当前时间

            ViewUtil.hideView(hasNextOrLastLayout, true);
            ViewUtil.showView(todayDateTv);
        } else if (mIsFromSymp || mIsFromDept) {
            // Entry from a department or symptom search uses the '8' mode date instead of the
            // saved one and keeps the step buttons visible.
            workdate = TimeUtil.getPeriodDate('8', 1).toString();
            ViewUtil.hideView(todayDateTv, true);
            ViewUtil.showView(hasNextOrLastLayout);
        } else {
            // Otherwise the date saved under "workdate" is reused; a missing value is handled by
            // the empty check below.
            workdate = mSharedPrefUtil.getString("workdate", null);

            // 显示选择时间
            ViewUtil.hideView(todayDateTv, true);
            ViewUtil.showView(hasNextOrLastLayout);

        }

        // 显示时间
        if (TextUtils.isEmpty(workdate)) {
            // A null or empty date falls back to the '5' mode date at index 1, the same baseline
            // that dayIndex counts from.
            workdate = TimeUtil.getPeriodDate('5', 1).toString();
        }

        dateTv.setText(TimeUtil.formTime(workdate) + "\t" + TimeUtil.getWeek(workdate));

        // 初始View界面点击确定时间后二日期相差数
        try {
            // The gap between workdate and the baseline date at index 1 is negated into dayOffset.
            // If parsing fails, dayOffset stays 0 and stepping starts from the baseline instead of
            // the shown date.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date d1 = sdf.parse(workdate);
            Date d2 = sdf.parse(TimeUtil.getPeriodDate('5', 1).toString());
            // Example: a dayOffset of 2 turns dayIndex from 1 into 3, so the next forward step
            // requests index 4.
            dayOffset = -TimeUtil.getGapCount(d1, d2);
            DebugLog.debug(TAG, "日期间隔：" + dayOffset);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // 开始日期索引要加上相差天数
        dayIndex += dayOffset;

    }

    @Override
    public void setListener() {

        // The listener must be registered before setCheckTabFragment(1), so that checking tab 1
        // runs onCheckedChanged, which sets up fragmentManager and adds the first fragment.
        tabGroup.setOnCheckedChangeListener(this);

        // 顶部Tab页导航条目位置
        highlightTab(0);

        // 选中第1个Tab页
        setCheckTabFragment(1);
        nextTv.setOnClickListener(clickListener);
        lastTv.setOnClickListener(clickListener);
    }

    @Override
    protected void onDestroy() {
        // Removes the fragment currently in the container before the activity goes away.
        // commitAllowingStateLoss is used because state may already be saved by this point, and a
        // plain commit would then throw.
        getSupportFragmentManager().beginTransaction().remove(fragmentManager.findFragmentById(R.id.fragment_container)).commitAllowingStateLoss();
        super.onDestroy();
    }

    // 左右切换时间的点击监听事件
    private final View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Any other view id is ignored.
            switch (v.getId()) {
                case R.id.next_btn:
                    nextClick();
                    break;

                case R.id.last_btn:
                    lastClick();
                    break;
            }

        }
    };

    // 切换到前一天
    public void lastClick() {
        // Rebuilds a full date by putting the year of workdate in front of the label text, which
        // holds the formTime date, a tab and the weekday. formTime2 converts the result for
        // comparison with the '8' mode date at index 0.
        String datetime = workdate.substring(0, 4) + "年" + dateTv.getText().toString();
        DebugLog.debug(TAG, datetime.substring(0, 11));
        String now = TimeUtil.formTime2(datetime);
        String yest = TimeUtil.getPeriodDate('8', 0).toString();
        // When the shown date equals that date, the step is refused with a toast and dayIndex is
        // left unchanged, so the user cannot go further back.
        if (now.equals(yest)) {

            UIUtil.showToast(activity, "昨天的医生不能预约");
            return;
        }

        // workdate is recomputed from dayIndex rather than from the label, so the label and the
        // index stay in step.
        dayIndex--;
        workdate = TimeUtil.getPeriodDate('5', dayIndex).toString();

        week = TimeUtil.getWeek(workdate);
        dateTv.setText(TimeUtil.formTime(workdate) + "\t" + week);
        DebugLog.debug(TAG, "go left  next:" + dayIndex);
        // Only the selected tab's fragment reloads, starting from page 1. It is looked up again by
        // tag, so the field points at the fragment currently registered under that tag. The fourth
        // tab calls requestDoctors instead of loadDoctors.
        if (tab1Selected) {
            tabFragment1 = (FragmentDoctor1) fragmentManager.findFragmentByTag("frag_tag_1");
            tabFragment1.currpageno = 1;
            tabFragment1.loadDoctors();
        } else if (tab2Selected) {
            tabFragment2 = (FragmentDoctor2) fragmentManager.findFragmentByTag("frag_tag_2");
            tabFragment2.currpageno = 1;
            tabFragment2.loadDoctors();
        } else if (tab3Selected) {
            tabFragment3 = (FragmentDoctor3) fragmentManager.findFragmentByTag("frag_tag_3");
            tabFragment3.currpageno = 1;
            tabFragment3.loadDoctors();

        } else if (tab4Selected) {
            tabFragment4 = (FragmentDoctor4) fragmentManager.findFragmentByTag("frag_tag_4");
            tabFragment4.currpageno = 1;
            tabFragment4.requestDoctors();
        }

    }

    /**
     * Works like lastClick but has no forward limit: dayIndex grows by one, workdate and the label
     * are rebuilt from it, and the selected tab reloads from page 1.
     */
    public void nextClick() {
        dayIndex++;
        workdate = TimeUtil.getPeriodDate('5', dayIndex).toString();
        week = TimeUtil.getWeek(workdate);
        dateTv.setText(TimeUtil.formTime(workdate) + "\t" + week);
        DebugLog.debug(TAG, "go right next:" + dayIndex);
        if (tab1Selected) {
            tabFragment1 = (FragmentDoctor1) fragmentManager.findFragmentByTag("frag_tag_1");
            tabFragment1.currpageno = 1;
            tabFragment1.loadDoctors();
        } else if (tab2Selected) {
            tabFragment2 = (FragmentDoctor2) fragmentManager.findFragmentByTag("frag_tag_2");
            tabFragment2.currpageno = 1;
            tabFragment2.loadDoctors();
        } else if (tab3Selected) {
            tabFragment3 = (FragmentDoctor3) fragmentManager.findFragmentByTag("frag_tag_3");
            tabFragment3.currpageno = 1;
            tabFragment3.loadDoctors();
        } else if (tab4Selected) {
            tabFragment4 = (FragmentDoctor4) fragmentManager.findFragmentByTag("frag_tag_4");
            tabFragment4.currpageno = 1;
            tabFragment4.requestDoctors();
        }

    }

    /**
     * 顶部Tab页导航条目位置
     *
     * @param index
     */
    private void highlightTab(int index) {
        // index is 0-based. The matching tab's underline gets navBtnColor1 and the other three
        // become transparent; values outside 0–3 leave all four unchanged.
        switch (index) {
            case 0:
                tab1Line.setBackgroundColor(getResources().getColor(R.color.navBtnColor1));
                tab2Line.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                tab3Line.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                tab4Line.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                break;
            case 1:
                tab1Line.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                tab2Line.setBackgroundColor(getResources().getColor(R.color.navBtnColor1));
                tab3Line.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                tab4Line.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                break;
            case 2:
                tab1Line.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                tab2Line.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                tab3Line.setBackgroundColor(getResources().getColor(R.color.navBtnColor1));
                tab4Line.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                break;
            case 3:
                tab1Line.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                tab2Line.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                tab3Line.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                tab4Line.setBackgroundColor(getResources().getColor(R.color.navBtnColor1));
                break;
        }
    }

    /***
     * 按Tab切换事件
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each switch builds a new transaction that first detaches whichever of the four fragments
        // exist, then attaches or adds only the chosen one. The container therefore shows one tab
        // at a time, while detached fragments keep their instances for reuse.
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        tabFragment1 = (FragmentDoctor1) fragmentManager.findFragmentByTag("frag_tag_1");
        tabFragment2 = (FragmentDoctor2) fragmentManager.findFragmentByTag("frag_tag_2");
        tabFragment3 = (FragmentDoctor3) fragmentManager.findFragmentByTag("frag_tag_3");
        tabFragment4 = (FragmentDoctor4) fragmentManager.findFragmentByTag("frag_tag_4");
        if (tabFragment1 != null) {
            // 先隐藏，再按需要显示
            transaction.detach(tabFragment1);
        }
        if (tabFragment2 != null) {
            transaction.detach(tabFragment2);

        }
        if (tabFragment3 != null) {
            transaction.detach(tabFragment3);

        }
        if (tabFragment4 != null) {
            transaction.detach(tabFragment4);
        }

        switch (checkedId) {
            case R.id.tab_btn1:
                // Re-checking the tab that is already selected returns before commit, so the
                // queued detaches are discarded and the visible fragment stays attached.
                if (!tab1Selected) {
                    tab2Selected = false;
                    tab3Selected = false;
                    tab4Selected = false;
                    highlightTab(0);
                    showFragment(0);
                    tab1Selected = true;
                } else {
                    return;
                }
                break;
            case R.id.tab_btn2:
                if (!tab2Selected) {
                    tab1Selected = false;
                    tab3Selected = false;
                    tab4Selected = false;
                    highlightTab(1);
                    showFragment(1);
                    tab2Selected = true;
                } else {
                    return;
                }
                break;
            case R.id.tab_btn3:
                if (!tab3Selected) {
                    tab1Selected = false;
                    tab2Selected = false;
                    tab4Selected = false;
                    highlightTab(2);
                    showFragment(2);
                    tab3Selected = true;
                } else {
                    return;
                }
                break;
            case R.id.tab_btn4:
                if (!tab4Selected) {
                    tab1Selected = false;
                    tab2Selected = false;
                    tab3Selected = false;
                    highlightTab(3);
                    showFragment(3);
                    tab4Selected = true;
                } else {
                    return;
                }
                break;
        }
        // 事务结束
        transaction.commit();

    }

    /**
     * pos is 1-based, unlike highlightTab and showFragment. check() runs onCheckedChanged when the
     * selection changes; values other than 1–4 do nothing.
     */
    public void setCheckTabFragment(int pos) {
        switch (pos) {
            case 1:
                tabGroup.check(R.id.tab_btn1);
                break;
            case 2:
                tabGroup.check(R.id.tab_btn2);
                break;
            case 3:
                tabGroup.check(R.id.tab_btn3);
                break;
            case 4:
                tabGroup.check(R.id.tab_btn4);
                break;
        }
    }

    /**
     * Must run inside onCheckedChanged, because it queues onto the open transaction and reads the
     * tabFragment fields just looked up there. An existing fragment is re-attached; a missing one
     * is created and added under its tag, so later lookups by tag find it.
     */
    private void showFragment(int index) {
        switch (index) {
            case 0:
                if (tabFragment1 != null) {
                    transaction.attach(tabFragment1);

                } else {
                    transaction.add(R.id.fragment_container, new FragmentDoctor1(), "frag_tag_1");
                }
                break;
            case 1:
                if (tabFragment2 != null) {
                    transaction.attach(tabFragment2);

                } else {
                    transaction.add(R.id.fragment_container, new FragmentDoctor2(), "frag_tag_2");

                }
                break;
            case 2:
                if (tabFragment3 != null) {
                    transaction.attach(tabFragment3);

                } else {
                    transaction.add(R.id.fragment_container, new FragmentDoctor3(), "frag_tag_3");
                }
                break;
            case 3:
                if (tabFragment4 != null) {
                    transaction.attach(tabFragment4);
                } else {
                    transaction.add(R.id.fragment_container, new FragmentDoctor4(), "frag_tag_4");
                }
                break;
        }
    }
}
