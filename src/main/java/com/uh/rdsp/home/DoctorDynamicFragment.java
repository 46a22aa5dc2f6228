package com.uh.rdsp.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.uh.rdsp.adapter.FragmentRecommendAdapter;
import com.uh.rdsp.bean.FragmentRecommendListBean;
import com.uh.rdsp.service.collect.BaseFragment;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.view.KJListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A pull-to-refresh list of doctor notices, filtered by the "position" argument and loaded one
 * page at a time.
 */
public class DoctorDynamicFragment extends BaseFragment implements KJListView.KJListViewListener{


    private final String tag = "DoctorDynamicFragment";
    private String position;
    KJListView listView;
    public FragmentRecommendAdapter mFragmentRecommendAdapter;
    /**
     * Pages start at 1. Page 1 replaces the list and later pages are appended in
     * DoctorDynamicFragment$2.
     */
    int pageIndex = 1;
    /**
     * Holds the size of the last page received, not a grand total. It is passed to
     * stopRefreshData.
     */
    int totalCount = 0;
    public List<FragmentRecommendListBean> list = new ArrayList<FragmentRecommendListBean>();

    public static Fragment newInstance(String position){
        Fragment fragment = new DoctorDynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putString("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is only non-null when the fragment is built through newInstance.
        position = getArguments().getString("position");
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2130903318,container,false);
    }

    @Override
    protected void init(View fragmentView, Bundle savedInstanceState) {
        listView = (KJListView) fragmentView.findViewById(2131493122);
        mFragmentRecommendAdapter = new FragmentRecommendAdapter(list,mContext);
        listView.setAdapter(mFragmentRecommendAdapter);
        listView.setKJListViewListener(this);
        listView.setPullLoadEnable(true);
        listView.setRefreshTime(new SimpleDateFormat("HH:mm").format(new Date()));
        // Starting the refresh triggers onRefresh, which makes the first request.
        listView.startRefresh();
    }

    @Override
    protected void setAdapter() {

    }

    @Override
    protected void setListener() {
        listView.setOnItemClickListener(new DoctorDynamicFragment$1(this));
    }

    private void requestPage(){
        if(isNetConnectedWithHint()){
            // Stopping the running task first means a fast refresh during load-more drops the
            // older page.
            stop();
            DebugLog.debug(tag, JSONObjectUtil.DoctorDynamicItemFormBodyJson(pageIndex, MyConst.PAGESIZE,position));
            absBaseTask = new DoctorDynamicFragment$2(this, getActivity(),JSONObjectUtil.DoctorDynamicItemFormBodyJson(pageIndex, MyConst.PAGESIZE,position),
                    "https://api.example/Agent_User/app/doctorNotice/queryPage");
            absTaskList.add(absBaseTask);
            absBaseTask.execute();
        }
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        requestPage();
    }

    @Override
    public void onLoadMore() {
        // pageIndex goes up even when there is no network and no request is sent, so the next
        // load-more skips a page.
        pageIndex += 1;
        requestPage();
    }
}
