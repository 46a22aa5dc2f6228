/*
 * Lists the departments of one hospital, page by page, and opens DoctorActivity for the tapped
 * department. Callers build the intent with getIntent, which adds the booking and search flags to
 * their bundle; init reads those extras and picks the hospital id from the passed hospital bean or
 * from shared preferences. Each refresh or load-more calls requestDepartments, which builds one of
 * three form bodies according to how the screen was reached and hands it to executeRequest. The
 * response fills the departments list shared with the adapter, and doOnFinallyBlock ends the
 * refresh and shows either the list or the empty view.
 */
package com.uh.rdsp.home.booking.hosdep;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.adapter.HosDepartAdapter1_5;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.homebean.bookingbean.HosResultBean;
import com.uh.rdsp.bean.homebean.bookingbean.HosdepBeanResult1_5;
import com.uh.rdsp.home.booking.doctor.DoctorActivity;
import com.uh.rdsp.home.booking.hospital.HospitalDetailActivity;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.util.ViewUtil;
import com.uh.rdsp.view.KJListView;
import com.uh.rdsp.view.KJListView.KJListViewListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HospitalDepartMentActivity1_5 extends BaseActivity implements
        KJListViewListener {
    TextView emptyView;
    KJListView listView;
    HosDepartAdapter1_5 adapter;
    /**
     * Extra key for the serialized hospital bean; HopitalDetailClick reuses the same key when it
     * passes the hospital on to the detail screen.
     */
    public static final String INTENT_KEY_HOSPITAL_BUNDLE = "HospitalDepartMentActivity1_5HospitalMsg";
    public static final String INTENT_KEY_IS_FROM_BOOKING = "HospitalDepartMentActivity1_5IsFromBooking";
    private HosResultBean.HosBean hospital;

    /**
     * 标题
     */
    private TextView hospitalName;
    private String hospitalId;
    private int deptId;
    private String symptomId;
    private String hospitalType;
    private String areaType;
    /**
     * Formats the refresh time shown by the list as hours and minutes.
     */
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);

    /**
     * The flags are written into the caller's own Bundle b, which must be non-null, before it is
     * attached to the intent.
     */
    public static Intent getIntent(Context context, Bundle b,
                                   boolean isFromBooking, boolean isFromSearchByDept,
                                   boolean isFromSearchBySymp) {
        Intent intent = new Intent(context, HospitalDepartMentActivity1_5.class);
        b.putBoolean(INTENT_KEY_IS_FROM_BOOKING, isFromBooking);
        b.putBoolean("com.uh.rdsp.home.search.HospitalTypeByDeptActivityIsFromSearchByDept", isFromSearchByDept);
        b.putBoolean("com.uh.rdsp.home.search.HospitalTypeByDeptActivityIsFromSearchBySymp", isFromSearchBySymp);
        intent.putExtras(b);
        return intent;
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_hospital_depart);
    }

    @Override
    protected boolean isAdd2ActivityList1() {
        return true;
    }

    public void addressClick(View view) {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        emptyView = (TextView) findViewById(R.id.id_empty_view);
        hospitalName = (TextView) findViewById(R.id.hospitaltitle);
        listView = (KJListView) findViewById(R.id.listView_hospital_depart);

        // The hospital may be absent, in which case hospital stays null and the saved hosId and
        // hosname are used below.
        hospital = (HosResultBean.HosBean) getIntent().getSerializableExtra(INTENT_KEY_HOSPITAL_BUNDLE);

        // getExtras() is dereferenced for every read, so this activity expects to be started with
        // extras, as getIntent provides.
        deptId = getIntent().getExtras().getInt(
                "com.uh.rdsp.home.search.HospitalTypeByDeptActivity_deptId");
        symptomId = getIntent().getExtras().getString("com.uh.rdsp.home.search.HospitalTypeByDeptActivity_symptom_id");
        hospitalType = getIntent().getExtras().getString("com.uh.rdsp.home.search.HospitalTypeByDeptActivityHospitalType");
        areaType = getIntent().getExtras().getString("com.uh.rdsp.home.search.HospitalTypeByDeptActivityAreaType");
        fromDeptSearch = getIntent().getExtras().getBoolean(
                "com.uh.rdsp.home.search.HospitalTypeByDeptActivityIsFromSearchByDept");
        fromSymptomSearch = getIntent().getExtras().getBoolean("com.uh.rdsp.home.search.HospitalTypeByDeptActivityIsFromSearchBySymp");
        fromBooking = getIntent().getExtras().getBoolean(INTENT_KEY_IS_FROM_BOOKING);

        // The booking-today flag only picks the empty-view text here; it also adds orderdat to
        // booking requests and is passed on to DoctorActivity.
        bookingToday = getIntent().getExtras().getBoolean("isBookingToday");
        if (bookingToday) {
            emptyView.setText("暂无科室信息");
        } else {
            emptyView.setText("没有科室？要不换家医院就诊");
        }

		/* 有医院信息时取医院id, 否则取SharedPrefUtil保存下来的hosId */
        if (null != hospital) {
            hospitalId = hospital.getId();
            hospitalName.setText(hospital.getHospitalname());
        } else {
            hospitalId = mSharedPrefUtil.getString("hosId", null);
            hospitalName.setText(mSharedPrefUtil.getString("hosname", null));
        }

        /* 初始化数据 */
        adapter = new HosDepartAdapter1_5(this, departments);
        listView.setAdapter(adapter);
        listView.setKJListViewListener(this);
        listView.setPullLoadEnable(true);
        listView.setRefreshTime(timeFormat.format(new Date()));
        listView.startRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the rows whenever the screen comes back to the front.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setListener() {
        /* 查询医生,下一级界面 */
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The row position is one ahead of the departments index, so 1 is subtracted
                // before every lookup.
                mSharedPrefUtil.putString("departid",
                        departments.get(position - 1).getId());
                mSharedPrefUtil.putString("departname",
                        departments.get(position - 1).getDeptname());
                mSharedPrefUtil.commit();
                Bundle b = new Bundle();
                // DoctorActivity receives the department id and the same booking and search flags
                // this screen was opened with.
                b.putString("departid", departments.get(position - 1).getId());
                b.putBoolean("isBookingToday", bookingToday);
                b.putBoolean("com.uh.rdsp.home.search.HospitalTypeByDeptActivityIsFromSearchByDept", fromDeptSearch);
                b.putBoolean("com.uh.rdsp.home.search.HospitalTypeByDeptActivityIsFromSearchBySymp", fromSymptomSearch);
                startActivityWithBundle(DoctorActivity.class, b);
            }
        });
    }

    /**
     * 跳转到医院详情
     *
     * @param view
     */
    public void HopitalDetailClick(View view) {
        // Passes the current hospital bean on, which is null when the screen was opened without
        // one.
        Bundle bundle = new Bundle();
        bundle.putSerializable(INTENT_KEY_HOSPITAL_BUNDLE, hospital);
        startActivity(HospitalDetailActivity.getIntent(activity, bundle));
    }

    @Override
    public void onRefresh() {
        // A refresh restarts at page 1; the response handler then clears the list and re-adds the
        // placeholder where it applies.
        pageNo = 1;
        requestDepartments();
    }

    @Override
    public void onLoadMore() {
        // Moves to the next page before requesting; a failed response rolls pageNo back by one.
        pageNo++;
        requestDepartments();
    }

    /**
     * The flags are tested in order: booking first, then department search, then symptom search;
     * if none is set, no request is sent.
     */
    private void requestDepartments() {
        if (isNetConnectedWithHint()) {
            // 从预约跳转, 直接得到某个医院下的科室列表
            if (fromBooking) {
                String orderdat = null;
                // orderdat is sent only when booking for today and stays null otherwise.
                if (bookingToday) {
                    orderdat = MyConst.ORDER_DAT;
                }
                String formBodyJson = JSONObjectUtil
                        .FromHospital_toDepart_FormBodyJson1_5(
                                pageNo, hospitalId, orderdat);
                executeRequest(formBodyJson, "https://registration.example/Agent_User/app/dept/querypage");
                //通过科室查询, 通过医院id获取科室列表
            } else if (fromDeptSearch) {
                // The department search sends the deptId read from the extras, which is 0 if that
                // extra was not set.
                String formBodyJson = JSONObjectUtil
                        .FromHospital_toDepart_FormBodyJson1_5(pageNo, hospitalId, deptId);
                executeRequest(formBodyJson, "https://registration.example/Agent_User/app/dept/querypage");
                //通过症状查询, 通过医院id获取科室列表
            } else if (fromSymptomSearch) {
                // The symptom search uses its own endpoint and adds the symptom id, hospital type
                // and area type.
                String formBodyJson = JSONObjectUtil.ZzDepformJson(symptomId, hospitalType, areaType, pageNo, hospitalId);
                executeRequest(formBodyJson, "https://registration.example/Agent_User/app/dept/querypagebysymp");
            }
        }
    }

    private void executeRequest(String formBodyJson, String methodName) {
        // The running base task is stopped before a new one replaces absBaseTask.
        stopBaseTask();
        absBaseTask = new AbsBaseTask(this, formBodyJson, methodName, false) {

            @Override
            protected void onResponse(String json) throws Exception {
                Gson gson = new Gson();
                HosdepBeanResult1_5 hosResultBean = gson.fromJson(json,
                        HosdepBeanResult1_5.class);
                // A page is accepted only when the code is "1" and both the page and its result
                // list are non-null.
                if ("1".equals(hosResultBean.getCode())
                        && null != hosResultBean.getPage()
                        && null != hosResultBean.getPage().getResult()) {
                    if (pageNo == 1) {
                        departments.clear();
                        // Except in a department search, page 1 starts with a locally built "all
                        // departments" entry ahead of the server rows.
                        if (!fromDeptSearch) {
                            HosdepBeanResult1_5.HosdepBean1_5 hosdepBean = new HosdepBeanResult1_5.HosdepBean1_5();
                            hosdepBean.setDeptname("全部科室");
                            departments.add(hosdepBean);
                        }

                    }
                    // Page 1 of 3 sets loadState to 1 so load-more stays on; page 3 of 3 sets -1.
                    if (hosResultBean.getPage().getCurrentPageNo() < hosResultBean
                            .getPage().getTotalPageCount()) {
                        loadState = 1;
                    } else {
                        loadState = -1;
                    }
                    departments.addAll(hosResultBean.getPage().getResult());
                    // When a page returns no rows, the entry at index 0 is removed; on page 1 that
                    // is the placeholder, so an empty hospital ends with an empty list and shows
                    // the empty view.
                    if (!fromDeptSearch) {
                        if (hosResultBean.getPage().getResult().size() == 0)
                            departments.remove(0);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // On failure loadState returns to 1 and pageNo is rolled back, e.g. from 4 to
                    // 3, so the next load-more asks for page 4 again.
                    loadState = 1;
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    UIUtil.showToast(HospitalDepartMentActivity1_5.this,
                            R.string.more_loading_failed);
                }
            }

            @Override
            protected void doOnFinallyBlock() {
                listView.setRefreshTime(timeFormat
                        .format(new Date()));
                listView.stopRefreshData(loadState);

                // Visibility follows the list's size, so the placeholder alone is enough to hide
                // the empty view.
                if (departments.size() > 0) {
                    ViewUtil.showView(listView);
                    ViewUtil.hideView(emptyView, true);
                } else {
                    ViewUtil.showView(emptyView);
                    ViewUtil.hideView(listView, true);
                }
            }
        };
        absBaseTask.executeAndAddTaskList(absTaskList);
    }

    // 数据源
    final List<HosdepBeanResult1_5.HosdepBean1_5> departments = new ArrayList<>();
    int pageNo = 1;
    /* 1: 还有更多页, -1: 已到最后一页 */
    int loadState = 1;
    private boolean fromBooking;
    boolean bookingToday;
    boolean fromDeptSearch;
    boolean fromSymptomSearch;
}
