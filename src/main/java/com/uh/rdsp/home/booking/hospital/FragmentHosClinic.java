/*
 * Loads hospitals of type "4" for the city saved under "cityId" into a paged pull-to-refresh list
 * shown inside HospitalTypeActivity, and opens the department screen for a tapped hospital.
 * Refresh sets pageNo to 1, while load-more and retry move it forward, and each of these ends in
 * loadList, which builds the request from pageNo and the host's today flag. The response callback
 * clears the shared hospitals list on page 1, appends the page, updates moreState and relabels the
 * host's four tabs with this tab's total. A failed or skipped load steps pageNo back, so the next
 * load-more asks for the same page again.
 */
package com.uh.rdsp.home.booking.hospital;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.adapter.HospitalAdapter;
import com.uh.rdsp.bean.homebean.bookingbean.HosResultBean;
import com.uh.rdsp.home.booking.hosdep.HospitalDepartMentActivity1_5;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.service.collect.BaseFragment;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.util.UtilToast;
import com.uh.rdsp.view.KJListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @describe dynamic add hospitall fragment in {@link HospitalTypeActivity}
 */
public class FragmentHosClinic extends BaseFragment implements View.OnClickListener, KJListView.KJListViewListener{

    /**
     * Built over the hospitals list itself, so appending to that list and then calling
     * notifyDataSetChanged is how new pages appear on screen.
     */
    HospitalAdapter adapter;
    KJListView listView;
    LinearLayout emptyView;
    boolean bookingToday;
    /**
     * Final because the adapter holds this same instance; assigning a new list would leave the
     * adapter showing stale rows.
     */
    final List<HosResultBean.HosBean> hospitals = new ArrayList<>();
    /**
     * One-based number of the page to request next; it stays in step with the last page actually
     * loaded because failed loads decrement it.
     */
    int pageNo = 1;
    // 1: more pages may follow, -1: last page reached
    int moreState = 1;

    public static FragmentHosClinic newInstance(){
        FragmentHosClinic fragmentHosClinic = new FragmentHosClinic();
        return fragmentHosClinic;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_booking_hospital_type, container, false);
        return view;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        // Requires the host to be HospitalTypeActivity, or this cast fails. The flag is read once
        // here, so later changes on the activity are not seen by this fragment.
        bookingToday = ((HospitalTypeActivity)mActivity).mIsBookingToday;
        listView = (KJListView) view.findViewById(R.id.listView);
        emptyView = (LinearLayout) view.findViewById(R.id.emptyView);
        adapter = new HospitalAdapter(hospitals, mActivity);
        listView.setAdapter(adapter);
        listView.setKJListViewListener(this);
        // The listener and pull-load are set before startRefresh, so the list is fully wired when
        // its first refresh begins.
        listView.setPullLoadEnable(true);
        listView.setRefreshTime(new SimpleDateFormat("HH:mm").format(new Date()));
        listView.startRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the rows from the current hospitals list each time the fragment resumes.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void setListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row positions are offset by one, so position 1 maps to hospitals index 0. The
                // hospital's id, image and name are saved, and any earlier department choice is
                // cleared to null, before the access check runs.
                mSharedPrefUtil.putString("hosId",hospitals.get(position - 1).getId());
                mSharedPrefUtil.putString("hosImg",hospitals.get(position - 1).getPictureurl());
                mSharedPrefUtil.putString("hosname",hospitals.get(position - 1).getHospitalname());
                mSharedPrefUtil.putString("departid",null);
                mSharedPrefUtil.putString("departname",null);
                mSharedPrefUtil.commit();
                Bundle bundle = new Bundle();
                bundle.putSerializable("HospitalDepartMentActivity1_5HospitalMsg",hospitals.get(position - 1));
                bundle.putBoolean("isBookingToday",bookingToday);
                // An accessflag of 0 or 2 only shows a toast and stays on this screen. Any other
                // value, for example 1, opens HospitalDepartMentActivity1_5 with the hospital and
                // the today flag in the bundle.
                if (hospitals.get(position - 1).getAccessflag() == 0){
                    UIUtil.showToast(mContext,getString(R.string.hos_no_data));
                }else if (2 == hospitals.get(position - 1).getAccessflag()){
                    UIUtil.showToast(mContext,getString(R.string.hos_booking_full));
                }else {
                    startActivity(HospitalDepartMentActivity1_5.getIntent(mActivity, bundle, true, false, false));
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_retry:
                // Retry reloads page 1 while the list is empty, otherwise it moves on to the next
                // page number.
                pageNo = hospitals.isEmpty() ? 1 : pageNo + 1;
                loadList();
                break;
        }
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        loadList();
    }

    @Override
    public void onLoadMore() {
        // Incremented before loading; loadList undoes this when the device is offline or the
        // server rejects the page.
        pageNo++;
        loadList();
    }

    private void loadList() {
        if (isNetConnectedWithHint()) {
            stop();
            // type is always "4"; isToday is MyConst.ORDER_DAT in book-today mode and null
            // otherwise.
            String type="4",isToday=null;
                    if (bookingToday)
                        isToday = MyConst.ORDER_DAT;

            absBaseTask = new AbsBaseTask(mActivity, JSONObjectUtil.HospitalTypeIncludeTodayFormBodyJson(MyConst.PAGESIZE
            ,pageNo,type,mSharedPrefUtil.getString("cityId",null), isToday), "https://hospital-service.example/Agent_User/app/harsHospitalinfo/queryForPage", false) {
                @Override
                protected void onResponse(String Response) throws Exception {
                    HosResultBean resultBean = new Gson().fromJson(Response, HosResultBean.class);

                    // Success means code "1" with a non-null result; anything else keeps the rows
                    // already shown.
                    if ("1".equals(resultBean.getCode()) && resultBean.getResult() != null) {
                        // Page 1 replaces the rows and later pages append, so a refresh never
                        // duplicates entries.
                        if (pageNo == 1) {
                            hospitals.clear();
                        }

                        // Example: currentPageNo 2 with totalPageCount 5 gives 1, so load-more
                        // stays on; 5 of 5 gives -1.
                        if (resultBean.getResult().getCurrentPageNo() < resultBean.getResult().getTotalPageCount()) {
                            moreState = 1;
                        } else {
                            moreState = -1;
                        }
                        // Appends this page. The lines after it put the total count on tab 3 and
                        // reset tabs 0 to 2 to their plain titles, so only this tab shows a
                        // number.
                        hospitals.addAll(resultBean.getResult().getResult());

                        ((RadioButton) ((HospitalTypeActivity) mActivity).tabGroup.getChildAt(3)).setText(getString(R.string.title_booking_hospital_type_hospital_1_3) + "(" + resultBean.getResult().getTotalCount() + ")");
                        ((RadioButton) ((HospitalTypeActivity) mActivity).tabGroup.getChildAt(0)).setText(getString(R.string.title_booking_hospital_type_hospital_1_0));
                        ((RadioButton) ((HospitalTypeActivity) mActivity).tabGroup.getChildAt(1)).setText(getString(R.string.title_booking_hospital_type_hospital_1_1));
                        ((RadioButton) ((HospitalTypeActivity) mActivity).tabGroup.getChildAt(2)).setText(getString(R.string.title_booking_hospital_type_hospital_1_2));
                        adapter.setmIsBookingToday(bookingToday);
                        adapter.notifyDataSetChanged();
                    }else {
                        // On the error path load-more stays enabled and the page number steps
                        // back. For example, a failed request for page 3 leaves pageNo at 2, so
                        // the next load-more asks for page 3 again; page 1 is never decremented.
                        moreState = 1;
                        if (pageNo > 1) pageNo--;
                        UtilToast.showToast(mContext , resultBean.getMsg());
                    }
                }

                @Override
                protected void doOnFinallyBlock() {
                     // Chooses between the list and the empty view by the row count after the
                     // response, so a page 1 error with no earlier rows shows the empty view.
                     if (hospitals.size() == 0){
                         listView.setVisibility(View.GONE);
                         emptyView.setVisibility(View.VISIBLE);
                     }else {
                         listView.setVisibility(View.VISIBLE);
                         emptyView.setVisibility(View.GONE);
                     }
                    listView.setRefreshTime(new SimpleDateFormat("HH:mm").format(new Date()));
                    // Passes moreState to the list so it ends the refresh and either keeps or
                    // stops further load-more.
                    listView.stopRefreshData(moreState);
                }
            };
            absBaseTask.executeAndAddTaskList(absTaskList);
        } else if (pageNo > 1) {
            pageNo--;
        }
    }

    /**
     * This override and the lifecycle overrides after it only call super and add no behavior.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
