/*
 * Lists inspection reports page by page in a pull-to-refresh list. onRefresh resets page to 1 and
 * onLoadMore increments it, and both go through loadData, which stops the running task and starts
 * a ReportPageTask from the "adnumber" and "deptid" extras plus the page. The task's onResponse
 * clears the shared list on page 1, appends the parsed entries, redraws the adapter and shows
 * either the list or the empty message. Tapping a row sends that entry to
 * InspectionReportItemActivity.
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
import com.uh.rdsp.bean.homebean.hospitalservice.InspectionReportBean;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.view.KJListView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 检验报告
 */
public class InspectionReportActivity extends BaseActivity implements KJListView.KJListViewListener {

    private String tag = InspectionReportActivity.class.getSimpleName();

    @Bind(R.id.listview)
    KJListView listview;
    @Bind(R.id.no_message)
    TextView no_message;

    InspectionReportAdapter adapter;

    /**
     * One list shared by the adapter, the click listener and the task. The task changes it in
     * place, so row positions and adapter contents stay in step.
     */
    List<InspectionReportBean.ResultEntity.ResultEntityBean> list = new ArrayList<>();

    /**
     * Page sent with each request. Page 1 means a fresh load that replaces the list; higher pages
     * append to it.
     */
    int page = 1;
    /**
     * Passed to stopRefreshData; nothing in this class changes it.
     */
    int refreshMode = 0;

    @Override
    protected void setContentView() {
        setContentView(R.layout.homeservice_inspection_report_activity);
        // Binding runs after the layout is set so that the listview and no_message ids can be
        // found.
        ButterKnife.bind(this);
    }

    @Override
    protected boolean isAdd2ActivityList1() {
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        adapter = new InspectionReportAdapter(list, activity);
        listview.setAdapter(adapter);
        listview.setKJListViewListener(this);
        listview.setPullLoadEnable(true);
        // Gives the refresh header a time label (hours:minutes) before the first load finishes.
        listview.setRefreshTime(new SimpleDateFormat("HH:mm").format(new Date()));
        listview.startRefresh();
    }

    @Override
    public void setListener() {
        listview.setOnItemClickListener(new ReportClickListener(this));
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        // After the first page, a load-more asks for page 2. Because that page is not 1, its
        // entries are appended after the existing rows instead of replacing them.
        page++;
        loadData();
    }

    @Override
    public void backClick(View view) {
        finish();
    }

    /**
     * 获取数据
     */
    private void loadData() {
        // Logs the same request body that is sent below.
        DebugLog.debug(tag, JSONObjectUtil.InspectionReportFormJson(getIntent().getStringExtra("adnumber"),getIntent().getStringExtra("deptid"),page));
        // stop is called before a new task is made, and again at the end of onResponse.
        stop();
        // The new task is kept in the inherited absBaseTask and also recorded in absTaskList
        // before it runs.
        absBaseTask = new ReportPageTask(this, activity, JSONObjectUtil.InspectionReportFormJson(getIntent().getStringExtra("adnumber"),getIntent().getStringExtra("deptid"),page), "https://api.hospital-booking.example/Agent_User/app/hospitalservice/queryInspectionReport");
        absTaskList.add(absBaseTask);
        absBaseTask.execute();
    }

    /**
     * Static listener that holds an explicit activity reference to reach the shared list.
     */
    static final class ReportClickListener implements AdapterView.OnItemClickListener {

        final InspectionReportActivity activity;

        ReportClickListener(InspectionReportActivity reportActivity) {
            activity = reportActivity;
        }

        @Override
        public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
            // The tapped entry travels whole under key ResultEntityBean, which
            // InspectionReportItemActivity casts back. Tapping position 3 sends list entry 2.
            Bundle bundle = new Bundle();
            // position 0 is the list header
            bundle.putSerializable("ResultEntityBean", (Serializable)activity.list.get(i-1));
            activity.startActivityWithBundle(InspectionReportItemActivity.class, bundle);
        }
    }

    /**
     * Posts the JSON request body to the report query address and merges the response into the
     * activity's list and views.
     */
    static final class ReportPageTask extends AbsBaseTask {

        final InspectionReportActivity activity;

        ReportPageTask(InspectionReportActivity reportActivity, Context context, String json, String url) {
            super(context, json, url, false);
            activity = reportActivity;
        }

        @Override
        protected final void onResponse(String resultString) throws Exception {
            try {
                // With page 1 the old rows are dropped first. For example, a refresh after three
                // pages leaves only the new first page.
                if (activity.page == 1) {
                    activity.list.clear();
                }
                Gson gson = new Gson();
                InspectionReportBean result = (InspectionReportBean)gson.fromJson(resultString, InspectionReportBean.class);
                // A null result or nested result throws here; the catch refreshes the adapter and stops
                // the refresh indicator, and the task is still stopped below.
                activity.list.addAll(result.getResult().getResult());

                // The list passed here is the same one the adapter already holds, so the main
                // effect comes from notifyDataSetChanged.
                activity.adapter.setList(activity.list);
                activity.adapter.notifyDataSetChanged();
                activity.listview.setRefreshTime((new SimpleDateFormat("HH:mm")).format(new Date()));
                // refreshMode is 0 for every call made from this class.
                activity.listview.stopRefreshData(activity.refreshMode);

                // An empty list after merging hides the list and shows no_message. This check
                // happens only on success, so a failed response leaves visibility as it was.
                if (activity.list.size() == 0) {
                    activity.no_message.setVisibility(View.VISIBLE);
                    activity.listview.setVisibility(View.GONE);
                } else {
                    activity.no_message.setVisibility(View.GONE);
                    activity.listview.setVisibility(View.VISIBLE);
                }

            } catch (Exception e) {
                e.printStackTrace();
                // On failure the rows already in the list are kept and redrawn, and the refresh
                // indicator is stopped so it does not keep spinning.
                activity.adapter.setList(activity.list);
                activity.adapter.notifyDataSetChanged();
                activity.listview.stopRefreshData(activity.refreshMode);
            }
            // Runs after both the success path and the catch path.
            activity.stop();
        }
    }
}
