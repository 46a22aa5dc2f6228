/*
 * Lists the departments that match a symptom, optionally limited to one hospital, with
 * pull-to-refresh and load-more paging. The caller passes the symptom id, hospital type, area type
 * and an optional HosBean as intent extras, which init reads before starting a refresh on the
 * list. onRefresh and onLoadMore set page and call loadData, which posts the filters with that
 * page number. Page 1 replaces results and later pages append to it. A failed page rolls page back
 * by one. Tapping a row opens DoctorActivity for that department, and HopitalDetailClick opens the
 * hospital detail screen for the same HosBean.
 */
package com.uh.rdsp.home.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.homebean.bookingbean.HosResultBean.HosBean;
import com.uh.rdsp.bean.homebean.searchbean.ZzDepBean;
import com.uh.rdsp.bean.homebean.searchbean.ZzDepBean.PageEntity.ResultEntity;
import com.uh.rdsp.home.booking.doctor.DoctorActivity;
import com.uh.rdsp.home.booking.hospital.HospitalDetailActivity;
import com.uh.rdsp.home.search.adapter.SearchBySympDeptListAdapter;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.view.KJListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 按症状搜索
 */

public class SearchBySympDeptListActivity extends BaseActivity implements KJListView.KJListViewListener {
    private static final String TAG = SearchBySympDeptListActivity.class.getSimpleName();

    /**
     * Builds the launch intent by copying all of b's entries into the extras.
     */
    public static Intent getIntent(Context context, Bundle b) {
        Intent intent = new Intent(context, SearchBySympDeptListActivity.class);
        intent.putExtras(b);
        return intent;
    }

    @Override
    protected void setContentView() {
        setContentView(2130903195);
    }

    @Override
    protected boolean isAdd2ActivityList1() {
        return true;
    }

    TextView emptyView;

    @Override
    public void init(Bundle savedInstanceState) {
        emptyView = (TextView) findViewById(R.id.txt_no_content);
        hospitalNameView = (TextView) findViewById(R.id.txt_hospital_name);
        listView = (KJListView) findViewById(R.id.listview);
        hospital = (HosBean) getIntent().getSerializableExtra("HospitalDepartMentActivity1_5HospitalMsg");
        // The intent must carry an extras bundle because getExtras() is dereferenced directly; a
        // missing key only yields null.
        symptomId = getIntent().getExtras().getString("com.uh.rdsp.home.search.HospitalTypeByDeptActivity_symptom_id");
        hospitalType = getIntent().getExtras().getString("com.uh.rdsp.home.search.HospitalTypeByDeptActivityHospitalType");
        areaType = getIntent().getExtras().getString("com.uh.rdsp.home.search.HospitalTypeByDeptActivityAreaType");
        // Without a HosBean, hospitalId stays null and the hospital name view keeps its layout
        // text.
        if (hospital != null) {
            hospitalId = hospital.getId();
            hospitalNameView.setText(hospital.getHospitalname());
        }
        adapter = new SearchBySympDeptListAdapter(activity, results);
        listView.setAdapter(adapter);
        listView.setKJListViewListener(this);
        listView.setPullLoadEnable(true);
        listView.setRefreshTime(timeFormat.format(new Date()));
        listView.startRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                //进入“选择医生”页面
                Intent intent = new Intent(SearchBySympDeptListActivity.this, DoctorActivity.class);
                // The list view's positions run one ahead of results, so a tap at position 1 reads
                // results.get(0).
                ResultEntity result = results.get(position - 1);
                Bundle b = new Bundle();
                b.putString("departid", result.getId() + "");
                b.putBoolean("isBookingToday", false);
                b.putBoolean("com.uh.rdsp.home.search.HospitalTypeByDeptActivityIsFromSearchBySymp", true);
                intent.putExtras(b);
                startActivity(intent);
            }
        });
    }

    public void HopitalDetailClick(View view) {
        Bundle b = new Bundle();
        b.putSerializable("HospitalDepartMentActivity1_5HospitalMsg", hospital);
        startActivity(HospitalDetailActivity.getIntent(activity, b));
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts at the first page, which makes loadData replace results
        // instead of appending.
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        // page is raised before the request and is rolled back if the device is offline or the
        // response reports a failure.
        page += 1;
        loadData();
    }

    private void loadData() {
        if (!isNetConnectedWithHint()) {//没有网络就不加载
            // For example, a load-more that raised page to 3 while offline drops it back to 2, so
            // the next attempt asks for page 3 again; page never drops below 1.
            if (page > 1) {
                page -= 1;
            }
            listView.stopRefreshData(lastCount);
            return;
        }
        // The previous request is stopped so an earlier page cannot arrive after this one and mix
        // into results.
        stop();
        String object = JSONObjectUtil.ZzDepformJson(symptomId, hospitalType, areaType, page, hospitalId);
        absBaseTask = new AbsBaseTask(activity, object, "https://api.example/Agent_User/app/dept/querypagebysymp", false) {
            @Override
            protected void onResponse(String jsonResponse) throws Exception {
                try {
                    JSONTokener tokener = new JSONTokener(jsonResponse);
                    JSONObject obj = (JSONObject) tokener.nextValue();
                    String code = obj.getString("code");
                    if (code.equals("1")) {
                        // Only page 1 clears the list, so a refresh replaces stale rows while
                        // load-more keeps them.
                        if (page == 1) {
                            results.clear();
                        }
                        ZzDepBean bean = new Gson().fromJson(jsonResponse, ZzDepBean.class);
                        // Records how many rows this page held; the value goes to stopRefreshData
                        // below and is kept for offline stops.
                        lastCount = bean.getPage().getResult().size();
                        results.addAll(bean.getPage().getResult());
                        adapter.setList(results);
                        adapter.notifyDataSetChanged();
                    } else {
                        if (page > 1) {
                            page -= 1;
                        }
                        String msg = obj.getString("msg");
                        UIUtil.showToast(SearchBySympDeptListActivity.this.activity, msg);
                    }
                } catch (Exception e) {
                    // Any parse failure, including a missing "code" or "msg" field, rolls page
                    // back like a reported failure, so the next load-more repeats the page.
                    if (page > 1) {
                        page -= 1;
                    }
                    e.printStackTrace();
                }
                listView.setRefreshTime(timeFormat.format(new Date()));
                listView.stopRefreshData(lastCount);
            }

            @Override
            protected void doOnFinallyBlock() {
                // The empty view replaces the list whenever results ends up empty after a request.
                if (results.size() > 0) {
                    emptyView.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
            }

        };
        this.absTaskList.add(absBaseTask);
        absBaseTask.execute();
    }

    KJListView listView;
    ArrayList<com.uh.rdsp.bean.homebean.searchbean.ZzDepBean.PageEntity.ResultEntity> results = new ArrayList<>();
    SearchBySympDeptListAdapter adapter;
    private String hospitalId;
    /**
     * Refresh times show as hours and minutes, e.g. "14:05".
     */
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    /**
     * Page number of the last requested page, starting at 1.
     */
    int page = 1;
    int lastCount = 0;
    private String symptomId;// 症状部位ID
    private String hospitalType;// 医院类型
    private String areaType;// 区域类型
    private HosBean hospital;// 拿到传过来的医院对象
    private TextView hospitalNameView;
}
