/*
 * Runs the quick booking screen. The user picks a city, date, hospital or department and then goes
 * on to doctor lists, with searches, self-diagnosis and a scrolling list of doctor stop notices
 * alongside. Choices are kept in shared preferences under "workdate", "week", "cityId",
 * "cityName", "citypos", "hosId", "departid" and related keys, and BookingClick reads the date and
 * ids back. init computes the dates, fills the labels and starts the stop notice request, whose
 * task stays in taskList until onDestroy stops it. onResume and bookingTodayClick clear the stored
 * hospital and department ids, and picking a city resets both labels as well.
 */
package com.uh.rdsp.home.booking;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.bean.bookingbean.DoctorEndTreatBean;
import com.uh.rdsp.bean.bookingbean.DoctorEndTreatBean.ResultEntity;
import com.uh.rdsp.bean.homebean.bookingbean.HosResultBean;
import com.uh.rdsp.bean.homebean.bookingbean.HosdepBeanResult1_5.HosdepBean1_5;
import com.uh.rdsp.bean.mycenterbean.AreaResultListBean;
import com.uh.rdsp.home.booking.doctor.DoctorActivity;
import com.uh.rdsp.home.booking.hospital.HospitalTypeActivity;
import com.uh.rdsp.home.search.DiseaseSelfTestActivity;
import com.uh.rdsp.home.search.SearchByDeptActivity;
import com.uh.rdsp.home.search.SearchByDiseaseActivity;
import com.uh.rdsp.home.search.SearchByDocActivity;
import com.uh.rdsp.home.stopnotice.StopNoticeActivity;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.util.CityManger;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.DialogUtil;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.TimeUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.util.ViewUtil;
import com.uh.rdsp.view.marqueeview.MarqueeView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 快速挂号
 */
public class QuickBookingActivity extends BaseActivity {
    static final String logTag = QuickBookingActivity.class.getSimpleName();
    CityManger cityManager;
    List<AreaResultListBean.AreaResult> cityList;
    /**
     * This is the selected visit date string. init slices it at positions 0-4, 5-7 and 8-10, and
     * dateClick splits it on '-', so it must keep a yyyy-MM-dd shape.
     */
    String workDate;
    private String week;
    TextView dateTv;
    String cityId;
    TextView cityTv;
    TextView hospitalTv, deptTv;
    private RelativeLayout searchLayout;//搜索
    private RelativeLayout cityLayout;//城市
    private RelativeLayout hospitalLayout;//医院
    private RelativeLayout departmentLayout;//科室
    private Button bookingButton;
    //当前日期
    private String todayDate;
    /**
     * Holds the stop notice task, so a repeat of init or onDestroy can stop it through
     * stopBaseTask.
     */
    private List<BaseTask> taskList = new ArrayList<>();

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_quick_book1_5);
    }

    @Override
    protected boolean isAdd2ActivityList1() {
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.quick_book));
        // todayDate only supplies the month and day shown in the book-today label.
        todayDate = TimeUtil.getPeriodDate('9', 1).toString();
        workDate = TimeUtil.getPeriodDate('8', 1).toString();//明天
        week = TimeUtil.getWeek(workDate);
        cityManager = CityManger.getIndenter();
        searchLayout = (RelativeLayout) findViewById(R.id.search_linear);
        cityLayout = (RelativeLayout) findViewById(R.id.situation_linear);
        hospitalLayout = (RelativeLayout) findViewById(R.id.hos_linear);
        departmentLayout = (RelativeLayout) findViewById(R.id.dep_linear);
        bookingButton = (Button) findViewById(R.id.booking_btn_linear);
        dateTv = (TextView) findViewById(R.id.date_tv);
        cityTv = (TextView) findViewById(R.id.city_tv);
        hospitalTv = (TextView) findViewById(R.id.hos_tv);
        deptTv = (TextView) findViewById(R.id.dep_tv);
        // These are stored right away, so readers of "workdate" and "week", such as
        // BookOrderDetailActivity1_5, see the default date before the user picks one.
        mSharedPrefUtil.putString("workdate", workDate);
        mSharedPrefUtil.putString("week", week);
        mSharedPrefUtil.commit();
        // For a yyyy-MM-dd date the label reads year年month月day日, then two tabs, 明天, two tabs and
        // the weekday.
        dateTv.setText(workDate.substring(0, 4) + "年" +//明天
                workDate.substring(5, 7) + "月" +
                workDate.substring(8, 10) + "日" + "\t\t明天" +
                "\t\t" + week);

        // Index trace: year 0-3, 年 4, month 5-6, 月 7, day 8-9, 日 10, tabs 11 and 12, 明天 13-14. So
        // the range 12 to 15 styles the second tab and 明天.
        setSpannableString(dateTv, 12, 15);

        mBookingTodayDateTv.setText(getString(R.string.booking_today)
                + "（" + todayDate.substring(5, 7) + "月" + todayDate.substring(8, 10) + "日）");
        // The suffix （MM月DD日） is eight characters, full-width brackets included, so length-8 to
        // length styles exactly the bracketed date.
        setSpannableString(mBookingTodayDateTv, mBookingTodayDateTv.length() - 8, mBookingTodayDateTv.length());
        // 默认城市
        if (TextUtils.isEmpty(mSharedPrefUtil.getString("cityName", null))) {
            // An empty or missing saved city name falls back to the whole-province label.
            cityTv.setText("全 省");
        } else {
            cityTv.setText(mSharedPrefUtil.getString("cityName", null));
        }


        //加载跑马灯
        if (isNetConnected()) {
            // Any earlier stop notice task is stopped before a new one is queued.
            stopBaseTask(taskList);
            AbsBaseTask task = new AbsBaseTask(this, JSONObjectUtil.doctorEndTreat(1, 20), "https://booking-service.example/Agent_User/app/endtreatpost/queryendtreatpost", false) {
                @Override
                protected void onResponse(String response) throws Exception {
                    DoctorEndTreatBean doctorEndTreatBean = new Gson().fromJson(response, DoctorEndTreatBean.class);
                    // The marquee is filled only for code "1" with a non-empty result list. Any
                    // other reply, including an empty list, shows the no-data label instead.
                    if ("1".equals(doctorEndTreatBean.getCode()) && doctorEndTreatBean.getResult() != null && doctorEndTreatBean.getResult().getResult() != null && !doctorEndTreatBean.getResult().getResult().isEmpty()) {
                        List<ResultEntity> list = doctorEndTreatBean.getResult().getResult();
                        List<String> content = new ArrayList<>();
                        String str;
                        for (int i = 0; i < list.size(); i++) {
                            // Null entries are skipped, so the marquee may hold fewer lines than
                            // the list.
                            if (list.get(i) != null) {
                                StringBuilder foundDoctorStopNotice = new StringBuilder(list.get(i).getHospitalname());
                                // The month and the day both come from the notice time.
                                str = list.get(i).getNoticetime().substring(5, 7) + "月" + list.get(i).getNoticetime().substring(8, 10) + "日";
                                // Each line is the hospital, department and doctor name, then the
                                // month-day text, then the period name followed by 停诊.
                                // getNoticetime must be at least ten characters, or substring
                                // throws.
                                foundDoctorStopNotice.append(list.get(i).getDeptname()).append(list.get(i).getDoctorname())
                                        .append(str).append(list.get(i).getPeriodname() + "停诊");
                                content.add(foundDoctorStopNotice.toString());
                            }
                        }
                        mDoctorStopNoticeContentTv.startWithList(content);
                        ViewUtil.hideView(mDoctorStopNoticeTimeNoDataTv, true);
                        ViewUtil.showView(mDoctorStopNoticeContentTv);
                    } else {
                        ViewUtil.hideView(mDoctorStopNoticeContentTv, true);
                        ViewUtil.showView(mDoctorStopNoticeTimeNoDataTv);
                    }
                }
            };
            task.executeAndAddTaskList(taskList);
        }
    }

    @Override
    protected void setListener() {
        // Any marquee item opens the same stop notice list as tapping the surrounding layout; the
        // position is ignored.
        mDoctorStopNoticeContentTv.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                startActivity(StopNoticeActivity.getIntent(appContext));
            }
        });
    }

    /**
     * QuickBookingActivity$$ViewBinder assigns these four fields. init reads them, so binding must
     * happen before init runs.
     */
    @Bind({R.id.booking_today_date_tv})
    TextView mBookingTodayDateTv;
    @Bind({R.id.doctor_stop_notice_content_tv})
    MarqueeView mDoctorStopNoticeContentTv;
    @Bind({R.id.doctor_stop_notice_time_no_data_tv})
    TextView mDoctorStopNoticeTimeNoDataTv;
    @Bind({R.id.doctor_stop_rele})
    View mDoctorStopNoticeLayout;

    @OnClick({R.id.doctor_stop_rele})
    public void doctorStopNotice() {
        //停诊通知
        startActivity(StopNoticeActivity.getIntent(appContext));
    }

    /**
     * Rebuilds the label's current text as a SpannableString and applies the selected-tab style
     * from start, inclusive, to end, exclusive. Indices outside the text length make setSpan
     * throw.
     */
    public void setSpannableString(TextView tv_test, int start, int end) {
        String d = tv_test.getText().toString();
        SpannableString spannableString = new SpannableString(d);
        spannableString.setSpan(new TextAppearanceSpan(activity, R.style.tabTextStyleSelected),
                start, end, 33);
        tv_test.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    /**
     * 搜索
     *
     * @param view
     */
    public void searchClick(View view) {
        startActivity(SearchByDocActivity.class);
    }

    /**
     * 自诊
     *
     * @param view
     */
    public void positionClick(View view) {
        startActivity(DiseaseSelfTestActivity.class);
    }

    /**
     * 疾病
     *
     * @param view
     */
    public void diseaseClick(View view) {
        startActivity(SearchByDiseaseActivity.class);
    }

    /**
     * 科室
     *
     * @param view
     */
    public void searchByDeptClick(View view) {
        startActivity(SearchByDeptActivity.class);
    }


    /**
     * 省份
     *
     * @param v
     */
    public void cityClick(View v) {
        // The city list is cached in CityManger under "city". A cached list opens the picker at
        // once; only a missing cache triggers a network request.
        cityList = cityManager.getCitys("city");
        if (null == cityList) {
            if (isNetConnectedWithHint()) {
                stop();
                // This request goes through the inherited absBaseTask and absTaskList, not
                // taskList, so onDestroy here does not stop it.
                absBaseTask = new AbsBaseTask(this, JSONObjectUtil.SearchAreaFormBodyJson(null), "https://booking-service.example/Agent_User/harscommarea/queryareainfo", true) {
                    @Override
                    protected void onResponse(String response) throws Exception {
                        JSONTokener jsonParser = new JSONTokener(response);
                        JSONObject object = (JSONObject) jsonParser.nextValue();
                        String code = object.getString("code");
                        DebugLog.debug(logTag, code);
                        // On code "1" the list is built; any other code is parsed as FailBody and
                        // its msg is shown as a toast.
                        if (code.equals("1")) {
                            AreaResultListBean areaResultListBean = new Gson().fromJson(response, AreaResultListBean.class);
                            cityList = new ArrayList<>();
                            //添加‘全省’
                            AreaResultListBean.AreaResult HebeiProvince = new AreaResultListBean.AreaResult();
                            HebeiProvince.setAreaname("全  省");
                            HebeiProvince.setParentid(null);
                            HebeiProvince.setAreaid(null);
                            cityList.add(HebeiProvince);
                            cityList.addAll(areaResultListBean.getResult());
                            // The list is cached before the picker shows, so later taps skip the
                            // request.
                            cityManager.setCitys("city", cityList);
                            showCityPicker();
                        } else {
                            String json = response;
                            Gson gson = new Gson();
                            FailBody failBody = gson.fromJson(json, FailBody.class);
                            UIUtil.showToast(activity, failBody.getMsg());
                        }
                    }
                };
                absTaskList.add(absBaseTask);
                absBaseTask.execute();
            }
        } else {
            showCityPicker();
        }
    }

    /**
     * 城市选择界面
     */
    final void showCityPicker() {
        // The picker starts at the index saved under "citypos", default 0. When the list came from
        // the request above, index 0 is the whole-province entry.
        DialogUtil.distanceDialog(this, mSharedPrefUtil.getInt("citypos", 0), cityList, new DialogUtil.ItemCall() {
            @Override
            public void onIndexCall(AreaResultListBean.AreaResult areaResult, int index) {
                cityId = areaResult.getAreaid();
                cityTv.setText(areaResult.getAreaname());
                mSharedPrefUtil.putString("cityId", cityId);
                mSharedPrefUtil.putString("cityName", areaResult.getAreaname());
                // Changing city drops the saved hospital and department, and the two labels below
                // are reset to match.
                mSharedPrefUtil.putString("hosId", null);
                mSharedPrefUtil.putString("hosname", null);
                mSharedPrefUtil.putString("departid", null);
                mSharedPrefUtil.putString("departname", null);
                mSharedPrefUtil.putInt("citypos", index);
                mSharedPrefUtil.commit();
                deptTv.setText("全部科室");
                hospitalTv.setText("全部医院");
            }
        });
    }


    /**
     * 医院
     *
     * @param v
     */
    public void hosClick(View v) {
        startActivity(HospitalTypeActivity.getIntent(appContext, false));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this screen clears the saved hospital and department ids but leaves
        // "hosname" and "departname". So BookingClick sees both ids empty unless they are set
        // after resume.
        clearHospitalDeptPrefs();
    }

    /**
     * 科室
     *
     * @param v
     */
    public void depClick(View v) {
        // Department selection opens the same hospital type screen as hosClick, with the same
        // false flag.
        startActivity(HospitalTypeActivity.getIntent(appContext, false));
    }

    /**
     * 清除已选择的科室及医院信息。
     */
    private void clearHospitalDeptPrefs() {
        mSharedPrefUtil.putString("hosId", null);
        mSharedPrefUtil.putString("departid", null);
        mSharedPrefUtil.commit();
    }

    /**
     * 日期
     *
     * @param v
     */
    public void dateClick(View v) {
        DatePicker picker = new DatePicker(this);
        // The picker starts at the year of the current workDate; the upper limit is fixed, but
        // never below the start year.
        picker.setRange(Integer.parseInt(workDate.split("-")[0]), Math.max(Integer.parseInt(workDate.split("-")[0]), 2026));
        picker.setAnimationStyle(R.style.Animation_MMPPicker);
        picker.setOffset(2);//设置偏移量
        picker.setTextColor(getResources().getColor(R.color.console_selected_text), getResources().getColor(R.color.color_3));
        // workDate is split on '-' into year, month and day as integers, so a date in any other
        // shape makes parseInt throw before the picker shows.
        picker.setSelectedItem(Integer.parseInt(workDate.split("-")[0]),
                Integer.parseInt(workDate.split("-")[1]),
                Integer.parseInt(workDate.split("-")[2]));

        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The picked parts are joined as the picker gives them. The label is rewritten
                // without the 明天 marker or the highlight span that init applied.
                workDate = year + "-" + month + "-" + day;
                mSharedPrefUtil.putString("workdate", workDate);
                mSharedPrefUtil.commit();
                dateTv.setText(year + "年" +
                        month + "月" +
                        day + "日" +
                        "\t\t" + TimeUtil.getWeek(workDate));

            }
        });
        picker.show();
    }

    /**
     * 挂号
     *
     * @param v
     */
    public void BookingClick(View v) {
        // When DateCompare returns 0 for workDate against the '9' period date with offset 0, only
        // the toast is shown.
        if (TimeUtil.DateCompare(workDate, TimeUtil.getPeriodDate('9', 0).toString()) == 0)
            UIUtil.showToast(activity, "您所选日期已失效");
        else {
            mSharedPrefUtil.putString("workdate", workDate);
            mSharedPrefUtil.commit();
            // DoctorActivity opens, with isBookingToday false, only when neither a hospital nor a
            // department is saved. Otherwise the tap just re-saves the date.
            if (TextUtils.isEmpty(mSharedPrefUtil.getString("hosId", null)) && TextUtils.isEmpty(mSharedPrefUtil.getString("departid", null))) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isBookingToday", false);
                startActivityWithBundle(DoctorActivity.class, bundle);
            }
        }
    }

    private HosResultBean.HosBean selectedHos;
    private HosdepBean1_5 selectedDept;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The switch is on resultCode, not requestCode. -1 is Activity.RESULT_OK and carries the
        // hospital under "Hos"; 2 carries the department under "DEPARTMENTDETAIL".
        switch (resultCode) {
            case -1:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    selectedHos = (HosResultBean.HosBean) bundle.getSerializable("Hos");
                    assert selectedHos != null;
                }
                break;
            case 2:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    selectedDept = (HosdepBean1_5) bundle.getSerializable("DEPARTMENTDETAIL");
                }break;
            default: break;
        }
    }

    /**
     * Clears the saved hospital and department first, then opens the hospital type screen with
     * true, the flag that hosClick passes as false.
     */
    public void bookingTodayClick(View v) {
        //今日挂号按医院筛选科室
        clearHospitalDeptPrefs();
        startActivity(HospitalTypeActivity.getIntent(appContext, true));
    }

    @Override
    protected void onDestroy() {
        // Only taskList is stopped here; the city request lives in the inherited absTaskList.
        stopBaseTask(taskList);
        super.onDestroy();
    }
}
