/*
 * Shows the user's prescriptions in a paged pull-to-refresh list and opens a detail screen for a
 * tapped row. init attaches an adapter over the prescriptions list and starts a refresh. onRefresh
 * and onLoadMore set pageNo and call loadPrescriptions. That method's task callback merges the
 * returned page into the same list the adapter shows. ButterKnife fills the view fields in
 * createView and clears them in onDestroyView.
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
import com.uh.rdsp.bean.mycenterbean.MyPrescriptionBean;
import com.uh.rdsp.mycenter.adapter.MyPrescriptionAdapter;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.service.collect.BaseFragment;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.view.KJListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PrescriptionFragment extends BaseFragment implements KJListView.KJListViewListener {

    private static final String TAG = PrescriptionFragment.class.getSimpleName();
    @Bind(R.id.linearlayout)
    LinearLayout linearlayout;
    @Bind(R.id.listview)
    KJListView listview;
    MyPrescriptionAdapter adapter;
    /**
     * Backing list shared with the adapter. Page 1 replaces its contents and later pages append to
     * it.
     */
    List<MyPrescriptionBean.ResultEntity.ResultEntityBean> prescriptions = new ArrayList<>();
    /**
     * One-based page number sent with each request. onRefresh resets it and onLoadMore increments
     * it.
     */
    int pageNo = 1;
    /**
     * Holds the size of the last successful page, not a grand total, and is passed to
     * stopRefreshData.
     */
    int totalCount = 0;

    public static PrescriptionFragment newInstance() {
        PrescriptionFragment fragment = new PrescriptionFragment();
        return fragment;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mycenter_prescription, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void setAdapter() {

    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        adapter = new MyPrescriptionAdapter(prescriptions,mActivity);
        listview.setAdapter(adapter);
        listview.setKJListViewListener(this);
        listview.setPullLoadEnable(true);
        // The refresh label shows hours and minutes, e.g. 14:05.
        listview.setRefreshTime(new SimpleDateFormat("HH:mm").format(new Date()));
        listview.startRefresh();
    }

    @Override
    protected void setListener() {
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // One is subtracted from the clicked position before indexing prescriptions, so
                // position 3 opens element 2. The id goes as a string and the whole bean as a
                // Serializable extra.
                bundle.putString("id",""+prescriptions.get(position-1).getId());
                bundle.putSerializable("ResultEntityBean",prescriptions.get(position-1));
                Intent intent = new Intent(mActivity,MyPrescriptionItemActivity.class);
                intent.putExtras(bundle);
                mActivity.startActivity(intent);
            }
        });
    }



    @Override
    public void onRefresh() {
        pageNo = 1;
        loadPrescriptions();
    }

    @Override
    public void onLoadMore() {
        // Increments before loading, so the first load-more after a refresh requests page 2.
        pageNo++;
        loadPrescriptions();
    }


    private void loadPrescriptions() {
        // Nothing is requested when isNetConnectedWithHint returns false.
        if(isNetConnectedWithHint()) {
            stop();
            // The request body is built from the stored userid (null when none is saved) and
            // pageNo. It is logged here, then built again the same way for the task.
            DebugLog.debug(TAG,JSONObjectUtil.My_InspectionFormJson(mSharedPrefUtil.getString(
                    "userid",
                    null), pageNo));
            absBaseTask = new AbsBaseTask(mActivity,
                    JSONObjectUtil.My_InspectionFormJson(mSharedPrefUtil.getString(
                            "userid",
                            null), pageNo),
                    "https://service.example/Agent_User/app/harsUserinfo/queryRecipeList",false) {
                @Override
                protected void onResponse(String responseInfo) throws Exception {
                    // Clearing only on page 1 makes a refresh replace the list while load-more
                    // appends to it. pageNo is read when the response arrives.
                    if(pageNo == 1 ){
                        prescriptions.clear();
                    }
                    Gson gson = new Gson();
                    MyPrescriptionBean prescriptionBean = gson.fromJson(responseInfo,MyPrescriptionBean.class);
                    // Only code "1" adds rows and updates totalCount. Any other code leaves the
                    // list and the previous totalCount as they were.
                    if(prescriptionBean.getCode().equals("1")){
                        totalCount = prescriptionBean.getResult().getResult().size();
                        prescriptions.addAll(prescriptionBean.getResult().getResult());
                        adapter.setList(prescriptions);
                        adapter.notifyDataSetChanged();
                    }
                    // When no rows are held, the empty-state layout is shown in place of the list.
                    if(prescriptions.size() == 0) {
                        linearlayout.setVisibility(View.VISIBLE);
                        listview.setVisibility(View.GONE);
                    }
                    listview.setRefreshTime(new SimpleDateFormat("HH:mm").format(new Date()));
                    // Passes the last page's item count to the list, e.g. 10 after a full page of
                    // ten or 0 after an empty page.
                    listview.stopRefreshData(totalCount);
                }
            };
            // The task is added to the base class's task list before it runs.
            absTaskList.add(absBaseTask);
            absBaseTask.execute();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields bound in createView.
        ButterKnife.unbind(this);
    }
}
