/*
 * Runs a quick-booking screen where the user picks a city, a visit date, a hospital and a
 * department, then opens the doctor screen. Choices are written to mSharedPrefUtil under keys such
 * as workdate, week, cityId, cityName, hosId, hosname, departid and departname, and onResume
 * rereads the hospital and department names from there. The city list comes from the CityManger
 * cache, or on a cache miss from loadCity, which hands the response to analyzeCity and then opens
 * showCityDialog. The date is chosen on wheels inflated into ll; while they show, the other
 * controls stay disabled until confirm or cancel.
 */
package com.uh.rdsp.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.activity.LoginActivity;
import com.uh.rdsp.area.AreaResult;
import com.uh.rdsp.area.AreaResultListBean;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.bookingorder.MyBookingOrderActivity;
import com.uh.rdsp.doctor.DoctorActivity;
import com.uh.rdsp.hosdep.HosdepBean1_5;
import com.uh.rdsp.hosdep.HospitalDepartMentActivity1_5;
import com.uh.rdsp.hospital.HosBean;
import com.uh.rdsp.hospital.HospitalTypeActivity;
import com.uh.rdsp.mycenter.CommonPatientActivity1_5;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.search.SearchActivity1;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.url.MyUrl;
import com.uh.rdsp.util.Base64;
import com.uh.rdsp.util.CityManger;
import com.uh.rdsp.util.DatePicketUtil;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.DialogUtil;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.LoginUtil;
import com.uh.rdsp.util.MyApplication;
import com.uh.rdsp.util.NetUtil;
import com.uh.rdsp.util.TimeUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.wheel.widget.OnWheelScrollListener;
import com.uh.rdsp.wheel.widget.WheelView;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class QuickBookingActivity extends BaseActivity {
    private final String TAG = "QuickBookingActivity";
    private RelativeLayout searView;
    private RelativeLayout cityView;
    private RelativeLayout dateView;
    private RelativeLayout hosView;
    private RelativeLayout depView;
    private RelativeLayout backView;
    private Button bookingBtn;
    private CityManger manger;
    private List<AreaResult> citys;
    private String workdate;
    private String cityId;
    private TextView tv_time;
    private TextView tvCity;
    private LinearLayout ll;
    /**
     * Root of the inflated wheel picker; replaced each time dateClick runs.
     */
    private View views = null;
    private DatePicketUtil mDatePicketUtil;
    /**
     * Day offset handed to initDatePickView; it keeps its last value (0 at first) when date
     * parsing fails.
     */
    private int spacing = 0;
    private WheelView year;
    private WheelView month;
    private WheelView day;
    private boolean isDatePick;
    private String currtime;
    private TextView tv_hos;
    private TextView tv_dep;
    private HosBean hospitalBean;
    private HosdepBean1_5 hosdep;
    private String week;
    private ImageView docimg;

    @Override
    protected void setContentView() {
        // init formats workdate with substring calls, so workdate and week must be set here before
        // init runs.
        setContentView(R.layout.activity_quickbooking);
        ((MyApplication) getApplication()).activityList.add(this);
        // workdate is a "yyyy-MM-dd" string: dateClick parses it with that pattern and the labels
        // slice it at 0-4, 5-7 and 8-10.
        workdate = TimeUtil.getPeriodDate('8', 1).toString();
        week = TimeUtil.getWeek(workdate);
        manger = CityManger.getIndenter();
    }

    public void CommPersonClick(View view) {
        // Opens the patient list only for a logged-in user; otherwise sends them to login.
        if (new LoginUtil(activity).isLogin())
            startActivity(new Intent(this, CommonPatientActivity1_5.class));
        else
            startActivity(LoginActivity.class);

    }

    public void bookHistoryClick(View view) {
        // Same login gate as CommPersonClick, leading to the booking order list.
        if (new LoginUtil(activity).isLogin())
            startActivity(MyBookingOrderActivity.class);
        else
            startActivity(LoginActivity.class);
    }


    @Override
    public void init(Bundle savedInstanceState) {
        searView = (RelativeLayout) findViewById(R.id.search);
        cityView = (RelativeLayout) findViewById(R.id.city);
        dateView = (RelativeLayout) findViewById(R.id.date);
        hosView = (RelativeLayout) findViewById(R.id.RelativeLayout_history);
        depView = (RelativeLayout) findViewById(R.id.RelativeLayout_department);
        backView = (RelativeLayout) findViewById(R.id.back);
        bookingBtn = (Button) findViewById(R.id.booking);
        ll = (LinearLayout) findViewById(R.id.ll);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tvCity = (TextView) findViewById(R.id.tv_provinces);
        mDatePicketUtil = new DatePicketUtil(activity);
        tv_hos = (TextView) findViewById(R.id.tv_hospital);
        tv_dep = (TextView) findViewById(R.id.tv_depart);
        docimg = (ImageView) findViewById(R.id.image);
        // The default date and weekday are committed right away, so the stored workdate is set
        // even if the user never opens the picker.
        mSharedPrefUtil.putString("workdate", workdate);
        mSharedPrefUtil.putString("week", week);
        mSharedPrefUtil.commit();
        // Builds the label from the date parts with 年/月/日, then a 明天 (tomorrow) marker and the
        // weekday, separated by tabs.
        tv_time.setText(workdate.substring(0, 4) + "年" + workdate.substring(5, 7) + "月"
                + workdate.substring(8, 10) + "日" + "\t\t明天" + "\t\t" + week);
        // A missing or empty stored city name falls back to 全省, the whole-province label.
        if (TextUtils.isEmpty(mSharedPrefUtil.getString("cityName", null)))
            tvCity.setText("全省");
        else {
            tvCity.setText(mSharedPrefUtil.getString("cityName", null));
        }
    }

    public void cityClick(View view) {
        // A null list means nothing is cached under "city" yet, so it is fetched first; loadCity
        // opens the dialog itself once parsing succeeds.
        citys = manger.getCitys("city");
        if (citys == null) {
            loadCity();
        } else {
            showCityDialog();
        }

    }

    private void showCityDialog() {
        // The initially highlighted row is read from the "citypos" preference, defaulting to index
        // 0.
        DialogUtil.DistanceDialog(
                QuickBookingActivity.this,
                mSharedPrefUtil.getInt("citypos", 0),
                citys, new DialogUtil.ItemCall() {

                    @Override
                    public void onIndexCall(AreaResult areaResult) {
                        // Picking the 全省 row stores a null cityId, since analyzeCity builds that
                        // row with null ids.
                        cityId = areaResult.getAreaid();
                        tvCity.setText(areaResult.getAreaname());
                        mSharedPrefUtil.putString("cityId", cityId);
                        mSharedPrefUtil.putString("cityName", areaResult.getAreaname());
                        // Hospital and department choices are cleared because they may belong to
                        // the previous city; the labels below go back to their "all" defaults to
                        // match.
                        mSharedPrefUtil.putString("hosId", null);
                        mSharedPrefUtil.putString("hosname", null);
                        mSharedPrefUtil.putString("departid", null);
                        mSharedPrefUtil.putString("departname", null);
                        mSharedPrefUtil.commit();
                        tv_dep.setText("全部科室");
                        tv_hos.setText("全部医院");
                    }

                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Making the image focusable and requesting focus leaves focus on it rather than on
        // another focusable view when the screen resumes.
        docimg.setFocusable(true);
        docimg.setFocusableInTouchMode(true);
        docimg.requestFocus();
        // Labels are reread from preferences on each resume, so a choice stored while away shows
        // up here; empty or missing values show the "all" defaults.
        if (TextUtils.isEmpty(mSharedPrefUtil.getString("hosname", null)))
            tv_hos.setText("全部医院");
        else {
            tv_hos.setText(mSharedPrefUtil.getString("hosname", null));
        }
        if (TextUtils.isEmpty(mSharedPrefUtil.getString("departname", null)))
            tv_dep.setText("全部科室");
        else {
            tv_dep.setText(mSharedPrefUtil.getString("departname", null));
        }
    }

    @Override
    public void setListener() {
    }

    private void loadCity() {
        // With no connection only a toast is shown and the city dialog is not opened.
        if (NetUtil.getConnectState(this) == NetUtil.NetWorkState.NONE) {
            UIUtil.showToast(this, R.string.netiswrong);
        } else {
            // Posts the area-search body built by JSONObjectUtil to MyUrl.SEARCH_AREA.
            BaseTask baseTask = new BaseTask(this,
                    JSONObjectUtil.getJSONObjectUtil(activity)
                            .SearchAreaFormBodyJson(null),
                    MyUrl.SEARCH_AREA) {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                }

                @Override
                protected void onPostExecute(String result) {
                    // Any parse or decode failure is printed and swallowed, so the user sees no
                    // dialog and no message in that case.
                    try {
                        super.onPostExecute(result);
                        analyzeCity(result);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            baseTask.execute();
        }
    }


    private void analyzeCity(String result) throws JSONException,
            UnsupportedEncodingException, IOException {
        // The response is a JSON object whose "body" and "head" fields are Base64 strings; body
        // decodes to UTF-8 JSON carrying a "code" field.
        JSONTokener jsonParser = new JSONTokener(result);
        JSONObject person = (JSONObject) jsonParser.nextValue();
        String body = person.getString("body");
        String head = person.getString("head");
        DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
        DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));
        JSONTokener jsonBody = new JSONTokener(new String(Base64.decode(body),
                "UTF-8"));
        JSONObject bodyperson = (JSONObject) jsonBody.nextValue();
        String bodyCode = bodyperson.getString("code");
        DebugLog.debug(TAG, bodyCode);
        // Only a code equal to MyConst.DOWN_RESULT_SUCC is read as a city list; any other code is
        // read as a FailBody and its message shown.
        if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {
            Gson gson = new Gson();
            AreaResultListBean area = gson.fromJson(new String(Base64.decode(body),
                    "UTF-8"), AreaResultListBean.class);
            // A synthetic 全省 entry with null ids goes at index 0, ahead of the server cities, so
            // the list read from the dialog always starts with the whole-province choice.
            citys = new ArrayList<AreaResult>();
            AreaResult areaResubean = new AreaResult();
            areaResubean.setAreaname("全省");
            areaResubean.setParentid(null);
            areaResubean.setAreaid(null);
            citys.add(areaResubean);
            citys.addAll(area.getResult());
            // Caching under "city" lets later cityClick calls skip the network.
            manger.setCitys("city", citys);
            showCityDialog();
        } else {
            Gson gson = new Gson();
            FailBody failBody = gson.fromJson(new String(Base64.decode(body),
                    "UTF-8"), FailBody.class);
            UIUtil.showToast(this, failBody.getMsg());
        }
    }

    public void searchClick(View view) {
        startActivity(SearchActivity1.class);
    }

    public void hosClick(View view) {
        startActivity(HospitalTypeActivity.class);
    }

    public void depClick(View view) {
        // Without a stored hosId the user is sent to choose a hospital first; with one, to the
        // department list whichever departid is stored.
        if (TextUtils.isEmpty(mSharedPrefUtil.getString("hosId", null)))
            startActivity(HospitalTypeActivity.class);
        else {
            if (TextUtils.isEmpty(mSharedPrefUtil.getString("departid", null))) {
                startActivity(HospitalDepartMentActivity1_5.class);
            } else {
                startActivity(HospitalDepartMentActivity1_5.class);
            }
        }

    }

    public void dateClick(View view) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // mindate is the date currently chosen; maxdate is the date TimeUtil gives as the
            // upper limit.
            Date mindate = sdf.parse(workdate);// 选中的时间
            currtime = TimeUtil.getPeriodDate('5', 1).toString();// 最大时间
            Date maxdate = sdf.parse(currtime);
            // spacing is the negated count TimeUtil.getGapCount returns for the two dates;
            // initDatePickView adds it plus one to today's day of month. Example: a returned count
            // of -3 gives spacing 3, so on the 10th of a month the wheels open at day 14.
            spacing = -(TimeUtil.getGapCount(mindate, maxdate));
            DebugLog.debug(TAG, "日期间隔：" + spacing);
        } catch (ParseException e) {

            e.printStackTrace();
        }

        ll.setVisibility(View.VISIBLE);
        // Removing the old views keeps a repeated tap from stacking several pickers inside ll.
        ll.removeAllViews();
        ll.addView(initDatePickView(spacing));
        isDatePick = true;
        // Every other control is disabled while the picker shows; only the confirm and cancel
        // handlers in initDatePickView enable them again.
        searView.setEnabled(false);
        cityView.setEnabled(false);
        hosView.setEnabled(false);
        depView.setEnabled(false);
        dateView.setEnabled(false);
        backView.setEnabled(false);
        bookingBtn.setEnabled(false);

    }

    public void BookingClick(View view) {
        // Commits the current workdate before leaving, so the stored value matches the date shown
        // here.
        mSharedPrefUtil.putString("workdate", workdate);
        mSharedPrefUtil.commit();
        // Each branch that can run opens DoctorActivity; the stored hospital and department names
        // decide which branch it is.
        if (TextUtils.isEmpty(mSharedPrefUtil.getString("hosname", null))
                && TextUtils.isEmpty(mSharedPrefUtil.getString("departname", null))) {
            startActivity(DoctorActivity.class);
        } else if (TextUtils.isEmpty(mSharedPrefUtil.getString("hosname", null))
                && TextUtils.isEmpty(mSharedPrefUtil.getString("departname", null))) {
            if (TextUtils.isEmpty(mSharedPrefUtil.getString("hosname", null))
                    && !TextUtils.isEmpty(mSharedPrefUtil.getString("departname", null))) {
                if (TextUtils.isEmpty(mSharedPrefUtil.getString("hosname", null))
                        && !TextUtils.isEmpty(mSharedPrefUtil.getString("departname", null))) {
                    startActivity(DoctorActivity.class);
                }
            } else
                startActivity(DoctorActivity.class);
        } else {
            startActivity(DoctorActivity.class);
        }

    }

    public void back(View view) {
        this.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode -1 equals Activity.RESULT_OK and carries a hospital under "Hos"; 2 carries a
        // department under "DEPARTMENTDETAIL"; a null Intent or any other code changes nothing.
        if (data != null) {
            switch (resultCode) {
                case -1:// 医院
                    hospitalBean = (HosBean) data
                            .getExtras().getSerializable("Hos");
                    tv_hos.setText(hospitalBean.getHospitalname());
                    break;
                case 2:// 科室数据
                    hosdep = (HosdepBean1_5) data.getExtras()
                            .getSerializable("DEPARTMENTDETAIL");
                    tv_dep.setText(hosdep.getDeptname());
                    break;
            }
        }
    }

    private View initDatePickView(int spacing) {
        Calendar c = Calendar.getInstance();
        int curYear = c.get(Calendar.YEAR);
        int curMonth = c.get(Calendar.MONDAY) + 1;//通过Calendar算出的月数要+1
        // curDay is not wrapped into the next month here; the raw sum goes to setCurrentDate
        // unchanged.
        int curDay = c.get(Calendar.DAY_OF_MONTH) + spacing + 1;
        // Keeps the label text from before the picker opened, because scrollListener overwrites
        // tv_time on every finished scroll and cancel must undo that.
        final CharSequence shownTime = tv_time.getText();
        views = LayoutInflater.from(activity).inflate(R.layout.wheel_date_picker, null);
        year = (WheelView) views.findViewById(R.id.year);
        month = (WheelView) views.findViewById(R.id.month);
        day = (WheelView) views.findViewById(R.id.day);
        mDatePicketUtil.setCurrentDate(curYear, curMonth, curDay);
        // scrollListener is attached so changing year or month rebuilds the day wheel and
        // refreshes the label.
        mDatePicketUtil.DatePick(year, month, day, scrollListener);
        views.findViewById(R.id.activity_confirm).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                searView.setEnabled(true);
                cityView.setEnabled(true);
                hosView.setEnabled(true);
                depView.setEnabled(true);
                dateView.setEnabled(true);
                backView.setEnabled(true);
                bookingBtn.setEnabled(true);

                ll.setVisibility(View.GONE);
                // Confirm reads the wheels into workdate, commits it, and relabels without the
                // tomorrow marker or weekday, since the picked day may be a different one.
                workdate = SelectTime();
                mSharedPrefUtil.putString("workdate", workdate);
                mSharedPrefUtil.commit();
                tv_time.setText(workdate.substring(0, 4) + "年" + workdate.substring(5, 7) + "月"
                        + workdate.substring(8, 10) + "日");
            }
        });
        views.findViewById(R.id.activity_cancle).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                searView.setEnabled(true);
                cityView.setEnabled(true);
                hosView.setEnabled(true);
                depView.setEnabled(true);
                dateView.setEnabled(true);
                backView.setEnabled(true);
                bookingBtn.setEnabled(true);
                ll.setVisibility(View.GONE);
                // Cancel leaves workdate unchanged and only restores the saved label.
                tv_time.setText(shownTime);
            }
        });
        return views;
    }

    private String SelectTime() {
        // Wheel positions are zero-based: the year wheel starts at 1950 and month and day add 1,
        // each padded to two digits. Example: month index 8 gives "09" and index 9 gives "10";
        // year index 0 gives 1950.
        String date = (year.getCurrentItem() + 1950) + "-"
                + (((month.getCurrentItem() + 1) < 10) ? ("0" + (month.getCurrentItem() + 1)) : (month.getCurrentItem() + 1)) + "-"
                + (((day.getCurrentItem() + 1 < 10)) ? ("0" + (day.getCurrentItem() + 1)) : (day.getCurrentItem() + 1)) + "";
        return date;
    }


    /**
     * Shared by all three wheels through DatePick; only the finish callback acts.
     */
    OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {
            DebugLog.debug(TAG, "onScrollingStarted");

        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            DebugLog.debug(TAG, "onScrollingFinished");
            int n_year = year.getCurrentItem() + 1950;
            int n_month = month.getCurrentItem() + 1;
            // The day wheel is rebuilt for the chosen year and month so its range follows the
            // month length, then the label shows the picked date live.
            mDatePicketUtil.initDay(day, n_year, n_month);
            tv_time.setText(SelectTime());
        }
    };
}
