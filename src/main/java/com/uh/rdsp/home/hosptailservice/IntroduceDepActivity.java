/*
 * Lists department introductions page by page in a pull-to-refresh list, with tvWater as the
 * empty-state message. onRefresh sets page 1 and onLoadMore increments it, and both call loadData,
 * which stops the running task and starts a DepartmentPageTask from the "hospitaluid" and "deptid"
 * extras, the page and MyConst.PAGESIZE. The task's onResponse replaces or extends the shared
 * list, redraws the adapter and switches between the list and tvWater on success and on failure.
 * Tapping a row opens IntroduceDepItemActivity with that entry's id and title.
 */
package com.uh.rdsp.home.hosptailservice;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.homebean.hospitalservice.HospitalDep;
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

/**
 * 科室介绍
 */
public class IntroduceDepActivity extends BaseActivity implements KJListView.KJListViewListener {

    String tag = IntroduceDepActivity.class.getSimpleName();

    @Bind(R.id.listview)
    KJListView listview;
    @Bind(R.id.tvWater)
    TextView tvWater;

    IntroduceDepAdapter adapter;

    /**
     * Shared by the adapter, the click listener and the task; the task changes it in place.
     */
    List<HospitalDep.PageEntity.ResultEntity> list = new ArrayList<>();

    /**
     * Page 1 replaces the list on response; any higher page appends to it.
     */
    int page = 1;
    /**
     * Passed to stopRefreshData; it stays 0 in this class.
     */
    int refreshMode = 0;

    @Override
    protected void setContentView() {
        setContentView(R.layout.homeservice_introducedep_activity);
        ButterKnife.bind(this);
    }

    @Override
    protected boolean isAdd2ActivityList1() {
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The empty-state text and drawable are set up front, so they are ready whenever tvWater
        // is shown.
        tvWater.setText("暂无科室介绍");
        setDrawableUtil.setCompoundDrawables(tvWater, R.drawable.null_data, activity, 2);

        adapter = new IntroduceDepAdapter(list, activity);
        listview.setAdapter(adapter);
        listview.setKJListViewListener(this);
        listview.setPullLoadEnable(true);
        // Gives the refresh header a time label (hours:minutes) before the first load finishes.
        listview.setRefreshTime(new SimpleDateFormat("HH:mm").format(new Date()));
        listview.startRefresh();
    }

    @Override
    public void backClick(View view) {
        finish();
    }

    @Override
    public void setListener() {
        listview.setOnItemClickListener(new DepartmentClickListener(this));
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        // Paging forward: after page 1, this requests page 2, whose entries are appended because
        // page is no longer 1.
        page++;
        loadData();

    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Logs the same request body that is sent below.
        DebugLog.debug(tag, JSONObjectUtil.Hospital_dep(getIntent().getStringExtra("hospitaluid"),getIntent().getStringExtra("deptid"),page,MyConst.PAGESIZE));
        stop();
        // The new task is kept in the inherited absBaseTask and recorded in absTaskList before it
        // runs. The activity itself serves as the context here.
        absBaseTask = new DepartmentPageTask(this, this, JSONObjectUtil.Hospital_dep(getIntent().getStringExtra("hospitaluid"),getIntent().getStringExtra("deptid"),page,MyConst.PAGESIZE),"https://api.hospital-booking.example/Agent_User/app/deptitem/querydeptitem");
        absTaskList.add(absBaseTask);
        absBaseTask.execute();
    }

    /**
     * Static listener with an explicit activity reference, used to read the shared list.
     */
    static final class DepartmentClickListener implements AdapterView.OnItemClickListener {

        final IntroduceDepActivity activity;

        DepartmentClickListener(IntroduceDepActivity depActivity) {
            activity = depActivity;
        }

        @Override
        public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
            // Row i maps to list entry i-1, so tapping position 1 opens the first entry.
            Bundle bundle = new Bundle();
            // position 0 is the list header
            bundle.putString("Hospitaluid",activity.list.get(i - 1).getId()+"");
            // The entry's id travels under key Hospitaluid and its title under title. Appending ""
            // means a null title arrives as the text "null".
            bundle.putString("title",activity.list.get(i - 1).getTitle()+"");
            activity.startActivityWithBundle(IntroduceDepItemActivity.class, bundle);

        }
    }

    /**
     * Posts the department query body to the department-item address and merges the parsed page
     * into the activity's list and views.
     */
    static final class DepartmentPageTask extends AbsBaseTask {

        final IntroduceDepActivity activity;

        DepartmentPageTask(IntroduceDepActivity depActivity, Context context, String json, String url) {
            super(context, json, url, false);
            activity = depActivity;
        }

        @Override
        protected final void onResponse(String resultString) throws Exception {
            try {
                // A refresh drops the old rows first. For example, a refresh after three loaded
                // pages leaves only the new first page.
                if (activity.page == 1) {
                    activity.list.clear();
                }
                HospitalDep result = (new Gson()).fromJson(resultString, HospitalDep.class);
                // A null parse result or a null page throws here and is handled by the catch
                // below.
                activity.list.addAll(result.getPage().getResult());
                activity.adapter.setList(activity.list);
                activity.adapter.notifyDataSetChanged();
                activity.listview.setRefreshTime((new SimpleDateFormat("HH:mm")).format(new Date()));
                activity.listview.stopRefreshData(activity.refreshMode);
                // An empty list hides the list and shows tvWater with the empty-state text set in
                // init.
                if(activity.list.size() >0){
                    activity.listview.setVisibility(View.VISIBLE);
                    activity.tvWater.setVisibility(View.GONE);
                }else{
                    activity.listview.setVisibility(View.GONE);
                    activity.tvWater.setVisibility(View.VISIBLE);
                }

            } catch (Exception e) {
                e.printStackTrace();
                // On failure the rows already loaded are kept and redrawn, and the refresh
                // indicator is stopped.
                activity.adapter.setList(activity.list);
                activity.adapter.notifyDataSetChanged();
                activity.listview.stopRefreshData(activity.refreshMode);
                // The failure path also recomputes visibility, so the empty message shows if
                // nothing has loaded yet.
                activity.listview.setVisibility(activity.list.size() > 0 ? View.VISIBLE : View.GONE);
                activity.tvWater.setVisibility(activity.list.size() > 0 ? View.GONE : View.VISIBLE);
            }
            // Runs after both the success path and the failure path.
            activity.stop();
        }
    }
}
