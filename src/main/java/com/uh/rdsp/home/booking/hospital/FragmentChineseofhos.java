/*
 * Loads pages of hospitals, with type "3" and the city id stored in shared preferences, into a
 * pull-to-refresh list. When the host activity's booking-today flag is set, the request also
 * carries an order day. A refresh resets to page 1 and replaces the list, and a load-more appends
 * the next page. A failed request rolls the page number back, and each successful response
 * rewrites the host activity's four tab labels, putting the total count on tab 2. Tapping a
 * hospital stores its id, picture and name in shared preferences and clears the stored department.
 * It then opens the department screen only when the hospital's access flag allows it.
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

public class FragmentChineseofhos extends BaseFragment implements View.OnClickListener, KJListView.KJListViewListener {

    KJListView listView;
    LinearLayout emptyView;
    HospitalAdapter adapter;
    /**
     * The adapter is given this same list, so updates to it must be followed by
     * notifyDataSetChanged to show up.
     */
    final List<HosResultBean.HosBean> hospitals = new ArrayList<>();
    /**
     * One-based page index. It is raised before a load-more request and lowered again when that
     * request cannot be sent or fails, so the next load-more asks for the same page.
     */
    int pageNo = 1;
    //1：还有下一页，-1：已全部加载
    int pageState = 1;
    /**
     * Read once in init from the host activity. The casts here and in the response handler mean
     * this fragment only works inside HospitalTypeActivity.
     */
    boolean bookingToday;

    public static FragmentChineseofhos newInstance() {
        return new FragmentChineseofhos();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragments_hospitals_view, container, false);
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        bookingToday = ((HospitalTypeActivity)mActivity).mIsBookingToday;

        listView = (KJListView) view.findViewById(R.id.list_hospital_frag_hospital_all);
        emptyView = (LinearLayout) view.findViewById(R.id.no_data);
        adapter = new HospitalAdapter(hospitals, mActivity);
        listView.setAdapter(adapter);
        listView.setKJListViewListener(this);
        listView.setPullLoadEnable(true);
        listView.setRefreshTime(new SimpleDateFormat("HH:mm").format(new Date()));
        listView.startRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void setListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions are one ahead of the data, so position 1 reads hospitals.get(0).
                // The preferences are written before the access flag is checked, so a blocked
                // hospital still replaces the stored one.
                mSharedPrefUtil.putString("hosId",hospitals.get(position-1).getId());
                mSharedPrefUtil.putString("hosImg",hospitals.get(position-1).getPictureurl());
                mSharedPrefUtil.putString("hosname",hospitals.get(position-1).getHospitalname());
                // Storing null for both department keys clears any department chosen earlier for
                // another hospital.
                mSharedPrefUtil.putString("departid",null);
                mSharedPrefUtil.putString("departname", null);
                mSharedPrefUtil.commit();
                Bundle extras =new Bundle();
                extras.putSerializable("HospitalDepartMentActivity1_5HospitalMsg", hospitals.get(position-1));
                extras.putBoolean("isBookingToday",bookingToday);
                // An access flag of 0 shows the "normal booking not open" message, and 2 shows the
                // "today booking not open" message. Every other value opens the department screen
                // with isBookingToday taken from this fragment's flag.
                if (hospitals.get(position - 1).getAccessflag() == 0) {
                    UIUtil.showToast(mContext, getString(R.string.booking_unopen_hormal));
                } else if (2 == hospitals.get(position - 1).getAccessflag()) {
                    UIUtil.showToast(mContext, getString(R.string.booking_unopen_today));
                } else {
                    startActivity(HospitalDepartMentActivity1_5.getIntent(mActivity, extras, true, false, false));
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next_login:
                pageNo += 1;
                loadList();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Starting from page 1 makes a successful response clear the old rows before adding the
        // new ones.
        pageNo = 1;
        loadList();
    }

    @Override
    public void onLoadMore() {
        pageNo += 1;
        loadList();
    }

    private void loadList() {
        if (isNetConnectedWithHint()) {
            stop();
            // When the flag is off, orderDay stays null and is handed as null to the body builder.
            String orderDay = bookingToday ? MyConst.ORDER_DAT : null;
            absBaseTask = new AbsBaseTask(mActivity, JSONObjectUtil.HospitalTypeIncludeTodayFormBodyJson(MyConst.PAGESIZE,pageNo,"3",mSharedPrefUtil.getString("cityId",null), orderDay), "https://booking.example/Agent_User/app/harsHospitalinfo/queryForPage", false) {

                @Override
                protected void onResponse(String json) throws Exception {
                    HosResultBean hosResultBean = new Gson().fromJson(json, HosResultBean.class);
                    if ("1".equals(hosResultBean.getCode()) && hosResultBean.getResult() != null) {
                        // The list is cleared only once a good first page arrives, so a failed
                        // refresh keeps showing the old rows.
                        if (pageNo == 1) {
                            hospitals.clear();
                        }
                        // For example, current page 2 of 3 sets pageState to 1 (more to load),
                        // while page 3 of 3 sets it to -1. That value is then passed to
                        // stopRefreshData.
                        if (hosResultBean.getResult().getCurrentPageNo() < hosResultBean.getResult().getTotalPageCount()) {
                            pageState = 1;
                        } else {
                            pageState = -1;
                        }
                        hospitals.addAll(hosResultBean.getResult().getResult());
                        //动态改变顶部栏的数字
                        ((RadioButton) ((HospitalTypeActivity) mActivity).tabGroup.getChildAt(2)).setText(getString(R.string.chinesespecialist)+"("+hosResultBean.getResult().getTotalCount()+")");
                        ((RadioButton) ((HospitalTypeActivity) mActivity).tabGroup.getChildAt(0)).setText(getString(R.string.western_medicine_specialists));
                        ((RadioButton) ((HospitalTypeActivity) mActivity).tabGroup.getChildAt(1)).setText(getString(R.string.TCADR));
                        ((RadioButton) ((HospitalTypeActivity) mActivity).tabGroup.getChildAt(3)).setText(getString(R.string.general_hospital));

                        // The adapter receives the same booking-today flag that was used for the
                        // request.
                        adapter.setmIsBookingToday(bookingToday);
                        adapter.notifyDataSetChanged();
                    } else {
                        // For example, if page 3 fails, pageNo goes back to 2 and pageState to 1,
                        // so pulling again re-requests page 3. A failed page 1 keeps pageNo at 1.
                        pageState = 1;
                        if (pageNo > 1) {
                            pageNo -= 1;
                        }
                        UtilToast.showToast(mContext, hosResultBean.getMsg());
                    }
                }

                @Override
                protected void doOnFinallyBlock() {
                    // The list or the empty view is shown depending only on whether any rows are
                    // held, so an empty first page shows the empty view.
                    if (hospitals.size() == 0) {
                        listView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        listView.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                    }
                    listView.setRefreshTime(new SimpleDateFormat("HH:mm").format(new Date()));
                    listView.stopRefreshData(pageState);
                }
            };
            absBaseTask.executeAndAddTaskList(absTaskList);
        } else if (pageNo > 1) {
            // Undoes the increment made by onLoadMore or onClick when there is no network. A
            // refresh leaves pageNo at 1.
            pageNo -= 1;
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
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
