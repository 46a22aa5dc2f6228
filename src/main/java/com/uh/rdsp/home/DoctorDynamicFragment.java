/*
 * Shows a paged, pull-to-refresh list of doctor notices for the category given by the "position"
 * argument, and opens a notice's detail screen when a row is tapped. init attaches a
 * FragmentRecommendAdapter over list and starts a refresh. onRefresh and onLoadMore set pageIndex
 * and call requestPage, which starts a NoticePageTask posting the page index, page size and
 * position. The task clears list for page 1, appends the returned items, refreshes the adapter and
 * stops the refresh indicator. pageIndex and list are shared by the request code, the task and the
 * click listener.
 */
package com.uh.rdsp.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.uh.rdsp.adapter.FragmentRecommendAdapter;
import com.uh.rdsp.bean.FragmentRecommendListBean;
import com.uh.rdsp.bean.FragmentRecommendMain;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.service.collect.BaseFragment;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.TimeUtil;
import com.uh.rdsp.view.KJListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;

public class DoctorDynamicFragment extends BaseFragment implements KJListView.KJListViewListener{


    private final String tag = "DoctorDynamicFragment";
    /**
     * Category value from the arguments, sent in each page request.
     */
    private String position;
    KJListView listView;
    /**
     * Wraps list, and NoticePageTask passes list back to it through setList after every successful
     * page.
     */
    public FragmentRecommendAdapter mFragmentRecommendAdapter;
    /**
     * Pages start at 1. Page 1 replaces the list and later pages are appended in
     * NoticePageTask.
     */
    int pageIndex = 1;
    /**
     * Item count of the most recent page rather than of the whole list; it is what stopRefreshData
     * receives.
     */
    int totalCount = 0;
    /**
     * Holds every page loaded so far; the click listener indexes it with position - 1.
     */
    public List<FragmentRecommendListBean> list = new ArrayList<FragmentRecommendListBean>();

    /**
     * The category travels in the arguments bundle under "position", which the fragment keeps when
     * it is re-created.
     */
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
        // Expects the arguments to hold "position", so the fragment should be built through
        // newInstance.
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
        // Pull-to-load is enabled, so reaching the end of the list leads to onLoadMore.
        listView.setPullLoadEnable(true);
        listView.setRefreshTime(new SimpleDateFormat("HH:mm").format(new Date()));
        listView.startRefresh();
    }

    @Override
    protected void setAdapter() {

    }

    @Override
    protected void setListener() {
        // A tap opens DoctorDynamicDetailActivity for the notice in that row.
        listView.setOnItemClickListener(new NoticeClickListener(this));
    }

    private void requestPage(){
        if(isNetConnectedWithHint()){
            // stop() runs before absBaseTask is replaced, and the new task is also added to
            // absTaskList.
            stop();
            DebugLog.debug(tag, JSONObjectUtil.DoctorDynamicItemFormBodyJson(pageIndex, MyConst.PAGESIZE,position));
            absBaseTask = new NoticePageTask(this, getActivity(),JSONObjectUtil.DoctorDynamicItemFormBodyJson(pageIndex, MyConst.PAGESIZE,position),
                    "https://api.example/Agent_User/app/doctorNotice/queryPage");
            absTaskList.add(absBaseTask);
            absBaseTask.execute();
        } else if (pageIndex > 1) {
            pageIndex--;
        }
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1, which makes NoticePageTask replace the list instead
        // of appending to it.
        pageIndex = 1;
        requestPage();
    }

    @Override
    public void onLoadMore() {
        // pageIndex goes up before the request; requestPage and NoticePageTask lower it again
        // when the page is not loaded, so the next load-more asks for that page again.
        pageIndex += 1;
        requestPage();
    }

    static final class NoticeClickListener implements AdapterView.OnItemClickListener {

        final DoctorDynamicFragment fragment;

        NoticeClickListener(DoctorDynamicFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // 记录日期
            fragment.mSharedPrefUtil.putString("workdate", TimeUtil.getPeriodDate('8', 1).toString());
            // The value is committed under "workdate" before the detail screen starts.
            fragment.mSharedPrefUtil.commit();
            Intent intent = new Intent(fragment.mContext, DoctorDynamicDetailActivity.class);
            Bundle bundle = new Bundle();
            // The list has a header row, so position 1 is list index 0. The detail screen reads
            // the notice's id from the "id" extra.
            bundle.putString("id", "" + fragment.list.get(position - 1).getId());
            intent.putExtras(bundle);
            fragment.startActivity(intent);
        }
    }

    static final class NoticePageTask extends AbsBaseTask {

        final DoctorDynamicFragment fragment;

        NoticePageTask(DoctorDynamicFragment fragment, Context context, String body, String url) {
            super(context, body, url, false);
            this.fragment = fragment;
        }

        @Override
        protected final void onResponse(String response) throws Exception {
            // The text is read as a JSONObject to check "code" before Gson parses it into
            // FragmentRecommendMain.
            JSONTokener jsonTokener = new JSONTokener(response);
            JSONObject jsonObject = (JSONObject) jsonTokener.nextValue();
            String code = jsonObject.getString("code");
            DebugLog.debug("DoctorDynamicFragment", code);
            // Any code other than "1" leaves the list unchanged and steps a load-more page back,
            // but the refresh indicator is still stopped below.
            if (code.equals("1")) {
                if (fragment.pageIndex == 1) {
                    fragment.list.clear();
                }
                Gson gson = new Gson();
                FragmentRecommendMain mFragmentRecommendMain = gson.fromJson(response, FragmentRecommendMain.class);
                // totalCount becomes the size of this page alone, such as 10 when the server
                // returned 10 rows, however many rows the list now holds.
                fragment.totalCount = mFragmentRecommendMain.getResult().getResult().size();
                fragment.list.addAll(mFragmentRecommendMain.getResult().getResult());
                // setList hands the same list object back to the adapter before it is notified.
                fragment.mFragmentRecommendAdapter.setList(fragment.list);
                fragment.mFragmentRecommendAdapter.notifyDataSetChanged();
                DebugLog.debug("DoctorDynamicFragment", "newssize:" + mFragmentRecommendMain.getResult().getResult().size());
            } else if (fragment.pageIndex > 1) {
                fragment.pageIndex--;
            }
            // The refresh label shows the hour and minute of this response, such as "09:05".
            fragment.listView.setRefreshTime((new SimpleDateFormat("HH:mm")).format(new Date()));
            // totalCount comes from the last successful page, or is 0 if none has loaded yet.
            fragment.listView.stopRefreshData(fragment.totalCount);
        }
    }
}
