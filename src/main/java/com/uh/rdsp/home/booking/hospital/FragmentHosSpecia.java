/*
 * Shows a paged, pull-to-refresh list of hospitals for one tab of HospitalTypeActivity and opens a
 * hospital's department screen when a row is tapped. onRefresh resets pageNo to 1 and onLoadMore
 * advances it. Both then call loadHospitals, which posts a page request. On success it replaces
 * (page 1) or extends the shared hospitals list, sets pageState from the page counts and relabels
 * the host's tabs. The fragment depends on its host being HospitalTypeActivity: it reads
 * mIsBookingToday and tabGroup from it, so hosting it in another activity fails at the casts.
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
import android.widget.TextView;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.adapter.HospitalAdapter;
import com.uh.rdsp.bean.homebean.bookingbean.HosResultBean;
import com.uh.rdsp.bean.homebean.bookingbean.HosResultBean.HosBean;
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
 * 医院Fragment
 *
 */
public class FragmentHosSpecia extends BaseFragment implements View.OnClickListener, KJListView.KJListViewListener {
/*
 * 成员变量
 */

    private static final String TAG = FragmentHosSpecia.class.getSimpleName();// 界面名称
    KJListView listView;
    /**
     * Filled in place and never reassigned; the adapter is built over this list in init, so every
     * change to it is followed by notifyDataSetChanged.
     */
    final List<HosBean> hospitals = new ArrayList<HosBean>();// 医院集合
    HospitalAdapter adapter;// 医院列表适配器
    LinearLayout emptyLayout;// 没有数据时布局
    /**
     * Copied from the host in init; it chooses the empty-state text, the order date sent with each
     * request and the mode handed to the adapter.
     */
    boolean isBookingToday;//是否是当天挂号
    private TextView emptyTextView;
    /**
     * The 1-based page to request. It is rolled back by one when a later page cannot be sent or
     * fails. Example: at 2, onLoadMore makes 3; with no network it returns to 2, so the next
     * load-more asks for page 3 again.
     */
    int pageNo = 1;// 当前页码
    /**
     * Set to 1 while the server reports more pages and to -1 on the last page, then handed to
     * stopRefreshData when each request ends.
     */
    int pageState = 1;// 当前页加载状态


/*
 * 构造方法
 */

    public static FragmentHosSpecia newInstance() {
        // HospitalTypeActivity creates this fragment directly with new instead.
        FragmentHosSpecia fragment = new FragmentHosSpecia();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

/*
 * 外部接口
 */

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hospital_specia, container, false);
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        // The cast requires the host to be HospitalTypeActivity; the flag is read once here, so
        // later changes on the host are not seen.
        isBookingToday = ((HospitalTypeActivity) mActivity).mIsBookingToday;
        listView = (KJListView) view.findViewById(R.id.listView);

        emptyTextView = (TextView) view.findViewById(R.id.txt_empty);
        emptyLayout = (LinearLayout) view.findViewById(R.id.empty_layout);
        if (isBookingToday) {
            emptyTextView.setText("暂时没有医院");
        } else {
            emptyTextView.setText(getString(R.string.fragment_hospital_1_str4));
        }
        //主页面显示列表适配器
        adapter = new HospitalAdapter(hospitals, mActivity);
        listView.setAdapter(adapter);
        listView.setKJListViewListener(this);
        listView.setPullLoadEnable(true);
        listView.setRefreshTime(new SimpleDateFormat("HH:mm").format(new Date()));
        // Called only after the adapter, the listener and the pull-load flag are set on the list.
        listView.startRefresh();


    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the rows from hospitals when the fragment comes back into view, without asking
        // the server again.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void setListener() {

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // List positions run one ahead of hospitals indices, so position - 1 picks the
                // tapped hospital; position 1 maps to hospitals[0].
                mSharedPrefUtil.putString("hosId", hospitals.get(position - 1).getId());
                mSharedPrefUtil.putString("hosImg", hospitals.get(position - 1).getPictureurl());
                mSharedPrefUtil.putString("hosname", hospitals.get(position - 1).getHospitalname());

                // The department keys are cleared to null so a department stored for an earlier
                // hospital is not carried over; commit follows all five puts.
                mSharedPrefUtil.putString("departid", null);
                mSharedPrefUtil.putString("departname", null);
                mSharedPrefUtil.commit();
                Bundle b = new Bundle();
                // This is the same key HospitalDetailActivity reads for its hospital bean.
                b.putSerializable("HospitalDepartMentActivity1_5HospitalMsg", hospitals.get(position - 1));
                b.putBoolean("isBookingToday", ((HospitalTypeActivity) mActivity).mIsBookingToday);
                // An accessflag equal to HOSPITAL_OPEN_STATE_ACCESS (0) shows the not-open toast
                // and HOSPITAL_OPEN_STATE_MAINTAIN (2) the maintenance toast; only other values
                // start the department screen.
                if (hospitals.get(position - 1).getAccessflag() == HospitalTypeActivity.HOSPITAL_OPEN_STATE_ACCESS) {
                    UIUtil.showToast(mContext, getString(R.string.toast_not_open));
                } else if (HospitalTypeActivity.HOSPITAL_OPEN_STATE_MAINTAIN == hospitals.get(position - 1).getAccessflag()) {
                    UIUtil.showToast(mContext, getString(R.string.toast_hospital_maintain));
                } else {
                    startActivity(HospitalDepartMentActivity1_5.getIntent(mActivity, b, true, false, false));
                }


            }
        });

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.btn_footer:
                // Advances the page before loading; loadHospitals takes the increment back when it
                // cannot send.
                pageNo++;
                loadHospitals();
                break;
        }

    }

/*
 * 自定义方法
 */

    private void loadHospitals() {
        if (isNetConnectedWithHint()) {
            stop();
            // Only today's booking sends MyConst.ORDER_DAT as the order date; otherwise null goes
            // into the body, along with the page size, the page number and the stored cityId.
            String orderDate = isBookingToday ? MyConst.ORDER_DAT : null;
            absBaseTask = new AbsBaseTask(mActivity,
                    JSONObjectUtil.HospitalTypeIncludeTodayFormBodyJson(MyConst.PAGESIZE, pageNo, "2",
                            mSharedPrefUtil.getString("cityId", null), orderDate),
                    "https://booking.example/Agent_User/app/harsHospitalinfo/queryForPage", false) {
                @Override
                protected void onResponse(String jsonString) throws Exception {
                    HosResultBean result = new Gson().fromJson(jsonString, HosResultBean.class);
                    if ("1".equals(result.getCode())
                            && result.getResult() != null) {

                        // Page 1 replaces the list, as after a refresh; later pages append to it.
                        if (pageNo == 1) {
                            hospitals.clear();
                        }

                        // Example: currentPageNo 2 of totalPageCount 3 gives 1; 3 of 3 gives -1.
                        if (result.getResult().getCurrentPageNo() < result.getResult().getTotalPageCount()) {
                            pageState = 1;
                        } else {
                            pageState = -1;
                        }
                        // Tab 1 is then labelled with the total, e.g. totalCount 37 yields str3
                        // followed by "(37)", while tabs 0, 2 and 3 get their plain labels;
                        // tabGroup needs at least four RadioButton children.
                        hospitals.addAll(result.getResult().getResult());


                        ((RadioButton) ((HospitalTypeActivity) mActivity).tabGroup.getChildAt(1))
                                .setText(getString(R.string.fragment_hospital_1_str3) + "(" + result.getResult().getTotalCount() + ")");
                        ((RadioButton) ((HospitalTypeActivity) mActivity).tabGroup.getChildAt(0)).setText(getString(R.string.fragment_hospital_1_str1));
                        ((RadioButton) ((HospitalTypeActivity) mActivity).tabGroup.getChildAt(2)).setText(getString(R.string.fragment_hospital_1_str6));
                        ((RadioButton) ((HospitalTypeActivity) mActivity).tabGroup.getChildAt(3)).setText(getString(R.string.fragment_hospital_1_str7));
                        adapter.setmIsBookingToday(isBookingToday);

                        adapter.notifyDataSetChanged();
                    } else {
                        // A code other than "1", or a null result, keeps pageState at 1, takes
                        // back a load-more page and toasts the server message; rows already shown
                        // stay.
                        pageState = 1;
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        UtilToast.showToast(FragmentHosSpecia.this.mContext, result.getMsg());
                    }
                }

                @Override
                protected void doOnFinallyBlock() {
                    // Runs after each request ends; an empty list swaps the list view for
                    // emptyLayout, whose text was chosen in init.
                    if (hospitals.size() == 0) {
                        listView.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                    } else {
                        listView.setVisibility(View.VISIBLE);
                        emptyLayout.setVisibility(View.GONE);
                    }
                    listView.setRefreshTime(new SimpleDateFormat("HH:mm").format(new Date()));
                    listView.stopRefreshData(pageState);
                }
            };
            absBaseTask.executeAndAddTaskList(absTaskList);
        } else if (pageNo > 1) {
            pageNo--;
        }
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes onResponse clear hospitals before adding the fresh rows.
        pageNo = 1;
        loadHospitals();
    }

    @Override
    public void onLoadMore() {
        pageNo++;
        loadHospitals();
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
