/*
 * Shows a paged, pull-to-refresh list of hospital introduction entries and opens the chosen one in
 * IntroduceHospitalItemActivity. init builds the adapter over the shared hospitals list and starts
 * a refresh on the list view. The list view's callbacks onRefresh and onLoadMore set the page
 * number and call loadHospitals, whose response handler parses the reply, fills the shared list,
 * redraws the adapter and ends the refresh. The handler also chooses whether the list or the
 * empty-state text is visible.
 */
package com.uh.rdsp.home.hosptailservice;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.HospitalService_Hos;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.setDrawableUtil;
import com.uh.rdsp.view.KJListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class IntroduceHospitalActivity extends BaseActivity implements KJListView.KJListViewListener {
    @Bind(R.id.listview)
    KJListView listview;
    IntroduceHosAdapter adapter;
    String tag = "IntroduceHospitalActivity";
    /**
     * The adapter holds this same list object; a page-one response clears it and later pages
     * append to it.
     */
    List<HospitalService_Hos.ResultEntity.ResultEntityBean> hospitals = new ArrayList<>();
    /**
     * One-based page number sent with each request; onRefresh resets it and onLoadMore advances
     * it.
     */
    int page = 1;
    @Bind(R.id.tvWater)
    TextView tvWater;
    /**
     * Number of entries in the latest response alone, passed to the list view when a load
     * finishes.
     */
    int totalCount = 0;

    @Override
    protected void setContentView() {
        setContentView(2130903146);
        ButterKnife.bind(this);
    }

    @Override
    protected boolean isAdd2ActivityList1() {
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tvWater.setText("暂无医院介绍");
        setDrawableUtil.setCompoundDrawables(tvWater, 2130838277, activity, 2);
        adapter = new IntroduceHosAdapter(hospitals, activity);
        listview.setAdapter(adapter);
        listview.setKJListViewListener(this);
        listview.setPullLoadEnable(true);
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        listview.setRefreshTime(format.format(new Date()));
        listview.startRefresh();

    }

    @Override
    public void setListener() {
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the list view's header occupies position 0
                Bundle bundle = new Bundle();
                // The numeric id is turned into text by concatenation and sent under
                // "Hospitaluid", the key IntroduceHospitalItemActivity reads.
                bundle.putString("Hospitaluid", "" + hospitals.get(position - 1).getId());
                bundle.putString("title", hospitals.get(position - 1).getTitle());
                startActivityWithBundle(IntroduceHospitalItemActivity.class,bundle);

            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadHospitals();
    }

    @Override
    public void onLoadMore() {
        // Example: after the first page, one load-more asks for page 2; a later pull to refresh
        // sets page back to 1, and that response clears the list.
        page++;
        loadHospitals();
    }

    @Override
    public void backClick(View view) {
        finish();
    }

    private void loadHospitals() {
        DebugLog.debug(tag, JSONObjectUtil.Hospital_hos(getIntent().getStringExtra("hospitaluid"), page, MyConst.PAGESIZE));
        stop();
        absBaseTask = new AbsBaseTask(this, JSONObjectUtil.Hospital_hos(getIntent().getStringExtra("hospitaluid"), page, MyConst.PAGESIZE), "https://infonline.appointments.example/Agent_User/app/hospinfoitem/queryhospinfoitem", false) {
            @Override
            protected void onResponse(String response) throws Exception {
                try {
                    // Decided by the page in use when the response arrives, so a refresh replaces
                    // old entries rather than adding to them.
                    if (page == 1)
                        hospitals.clear();
                    HospitalService_Hos user = new Gson().fromJson(response, HospitalService_Hos.class);
                    // Counts only this page's entries, not the running total held in hospitals.
                    totalCount = user.getResult().getResult().size();
                    hospitals.addAll(user.getResult().getResult());
                    adapter.setList(hospitals);
                    adapter.notifyDataSetChanged();
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                    listview.setRefreshTime(format.format(new Date()));
                    listview.stopRefreshData(totalCount);
                    // Visibility follows the accumulated list, so an empty later page keeps
                    // earlier entries on screen.
                    if (hospitals.size() > 0) {
                        listview.setVisibility(View.VISIBLE);
                        tvWater.setVisibility(View.GONE);
                    } else {
                        listview.setVisibility(View.GONE);
                        tvWater.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // On a parse failure or a missing result, the refresh still ends with a count
                    // of zero and the list redraws whatever it already holds.
                    e.printStackTrace();
                    adapter.notifyDataSetChanged();
                    listview.stopRefreshData(0);
                }
                IntroduceHospitalActivity.this.stop();
            }
        };
        absTaskList.add(absBaseTask);
        absBaseTask.execute();
    }
}
