package com.uh.rdsp.home.hosptailservice;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.homebean.hospitalservice.InspectionReportBean;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.view.KJListView;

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

    List<InspectionReportBean.ResultEntity.ResultEntityBean> list = new ArrayList<>();

    int page = 1;
    /**
     * Passed to stopRefreshData when a response arrives; it stays 0 throughout this class.
     */
    int refreshMode = 0;

    @Override
    protected void setContentView() {
        setContentView(R.layout.homeservice_inspection_report_activity);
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
        listview.setRefreshTime(new SimpleDateFormat("HH:mm").format(new Date()));
        // Starting the refresh triggers onRefresh, which performs the first page load.
        listview.startRefresh();
    }

    @Override
    public void setListener() {
        listview.setOnItemClickListener(new InspectionReportActivity$1(this));
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        // The page counter advances before the request, so the response handler sees page above 1
        // and appends rather than clears.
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
        // The request body is built from the "adnumber" and "deptid" extras plus the current page.
        DebugLog.debug(tag, JSONObjectUtil.InspectionReportFormJson(getIntent().getStringExtra("adnumber"),getIntent().getStringExtra("deptid"),page));
        // Cancels any task still running so only one request at a time writes into the shared
        // list.
        stop();
        absBaseTask = new InspectionReportActivity$2(this, activity, JSONObjectUtil.InspectionReportFormJson(getIntent().getStringExtra("adnumber"),getIntent().getStringExtra("deptid"),page), "https://api.hospital-booking.example/Agent_User/app/hospitalservice/queryInspectionReport");
        // Tracked in absTaskList so the base activity can reach the running task.
        absTaskList.add(absBaseTask);
        absBaseTask.execute();
    }

}
