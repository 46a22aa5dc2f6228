/*
 * Lists the user's inspection reports page by page in a pull-to-refresh list, and a tapped row
 * opens its detail activity. init sets up the adapter over the reports list and starts a refresh.
 * The refresh and load-more callbacks adjust pageNo, then call loadReports. Its response callback
 * replaces or extends reports and tells the list how many items arrived. The @Bind fields are
 * cleared by ButterKnife.unbind in onDestroyView.
 */
package com.uh.rdsp.mycenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.bean.mycenterbean.MyInspectionResportBean;
import com.uh.rdsp.mycenter.adapter.MyInspectionResportAdapter;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.service.collect.BaseFragment;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.view.KJListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReportFragment extends BaseFragment implements KJListView.KJListViewListener{
    private String logTag = "ReportFragment";
    @Bind(R.id.linearlayout)
    LinearLayout linearlayout;
    @Bind(R.id.listview)
    KJListView listview;
    MyInspectionResportAdapter adapter;
    /**
     * Same list object the adapter displays. A first-page response clears it and later pages are
     * appended.
     */
    List<MyInspectionResportBean.ResultEntity.ResultEntityBean> reports = new ArrayList<>();
    /**
     * One-based page number included in each request body.
     */
    int pageNo = 1;
    /**
     * Size of the most recent successful page, passed to stopRefreshData.
     */
    int totalCount = 0;
    public static ReportFragment newInstance() {
        ReportFragment fragment = new ReportFragment();
        return fragment;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mycenter_repoort,container,false);
        return view;
    }

    @Override
    protected void setAdapter() {
    }
    @Override
    protected void init(View view, Bundle savedInstanceState) {
        adapter = new MyInspectionResportAdapter(reports,mActivity);
        listview.setAdapter(adapter);
        listview.setKJListViewListener(this);
        listview.setPullLoadEnable(true);
        // Label text is the current time as hours and minutes, e.g. 09:30.
        listview.setRefreshTime(new SimpleDateFormat("HH:mm").format(new Date()));
        listview.startRefresh();
    }

    @Override
    protected void setListener() {
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // Indexes reports with position minus one, so a click reported at position 1 opens
                // element 0. The id travels as a string next to the serialized bean.
                bundle.putString("id","" + reports.get(position-1).getId());
                bundle.putSerializable("ResultEntityBean",reports.get(position-1));
                Intent intent = new Intent(mActivity,MyInspectionReportItemActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }




    @Override
    public void onRefresh() {
        // A refresh always restarts from the first page.
        pageNo = 1;
        loadReports();
    }

    @Override
    public void onLoadMore() {
        // Advances to the next page before requesting, e.g. from 2 to 3.
        pageNo++;
        loadReports();
    }


    private void loadReports() {
        // No request is made while isNetConnectedWithHint reports no connection.
        if(isNetConnectedWithHint()) {
            stop();
            // Body built from the saved userid (null if absent) and pageNo. It is logged, then
            // rebuilt identically for the task.
            DebugLog.debug(logTag,JSONObjectUtil.My_InspectionFormJson(mSharedPrefUtil.getString(
                    "userid",
                    null), pageNo));
            absBaseTask = new AbsBaseTask(mActivity,
                    JSONObjectUtil.My_InspectionFormJson(mSharedPrefUtil.getString(
                            "userid",
                            null), pageNo),
                    "https://service.example/Agent_User/app/harsUserinfo/queryInspectionReport",false) {
                @Override
                protected void onResponse(String responseInfo) throws Exception {
                    // pageNo is read when the response arrives. Page 1 starts the list afresh, so
                    // a refresh does not duplicate old rows.
                    if(pageNo == 1 ){
                        reports.clear();
                    }
                    Gson gson = new Gson();
                    MyInspectionResportBean prescriptionBean = gson.fromJson(responseInfo,MyInspectionResportBean.class);
                    // Rows and totalCount change only for code "1". Other codes keep the earlier
                    // contents and count.
                    if(prescriptionBean.getCode().equals("1")){
                        totalCount = prescriptionBean.getResult().getResult().size();
                        reports.addAll(prescriptionBean.getResult().getResult());
                        adapter.setList(reports);
                        adapter.notifyDataSetChanged();
                    }
                    // An empty reports list swaps the list for the empty-state layout.
                    if(reports.size() == 0) {
                        linearlayout.setVisibility(View.VISIBLE);
                        listview.setVisibility(View.GONE);
                    }
                    listview.setRefreshTime(new SimpleDateFormat("HH:mm").format(new Date()));
                    // Reports the page size back to the list, e.g. 0 after an empty page.
                    listview.stopRefreshData(totalCount);
                }
            };
            // Tracked in the base class's task list, then started.
            absTaskList.add(absBaseTask);
            absBaseTask.execute();
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


}
