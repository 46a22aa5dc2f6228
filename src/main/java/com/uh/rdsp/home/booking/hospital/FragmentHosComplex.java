/*
 * Fills the first tab of HospitalTypeActivity with a paged pull-to-refresh list of hospitals and
 * opens the department screen when a hospital is tapped. Refresh, load-more and retry only set
 * pageNo and then call loadList. What loadList sends depends on the host's today flag: in
 * book-today mode only isToday is set, and otherwise type "1" and the saved city id are sent. The
 * response replaces or extends the hospitals list shared with the adapter, updates moreState and
 * writes the total onto tab 0. Failed or offline loads roll pageNo back so no page is skipped.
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
import com.uh.rdsp.home.booking.hosdep.HospitalDepartMentActivity1_5;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.service.collect.BaseFragment;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.DisplayUtil;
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
public class FragmentHosComplex extends BaseFragment implements View.OnClickListener, KJListView.KJListViewListener
{

    /**
     * Holds the same hospitals instance, so list edits followed by notifyDataSetChanged are the
     * only way rows change.
     */
    HospitalAdapter adapter;
    KJListView listView;
    LinearLayout emptyView;
    boolean bookingToday;
    /**
     * Text inside the empty view; its wording depends on the today flag.
     */
    private TextView tipView;
    /**
     * Final so the adapter and the response callback always work on one shared list.
     */
    final List<HosResultBean.HosBean> hospitals = new ArrayList<>();
    /**
     * One-based page to request; load-more increments it first and failures decrement it back.
     */
    int pageNo = 1;
    // 1: more pages may follow, -1: last page reached
    int moreState = 1;

    public static FragmentHosComplex newInstance() {
        FragmentHosComplex fragmentHosComplex = new FragmentHosComplex();
        return fragmentHosComplex;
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

        // Casting the host requires HospitalTypeActivity. The today flag is read once here, so
        // switching it on the activity later has no effect on this fragment.
        bookingToday = ((HospitalTypeActivity) mActivity).mIsBookingToday;
        listView = (KJListView) view.findViewById(R.id.listView);
        emptyView = (LinearLayout) view.findViewById(R.id.emptyView);
        tipView = (TextView) view.findViewById(R.id.emptyTipTV);
        adapter = new HospitalAdapter(hospitals, mActivity);
        listView.setAdapter(adapter);
        // The empty tip is chosen once at setup: a fixed literal in book-today mode, otherwise the
        // hos_booking_empty string.
        if (bookingToday)
            tipView.setText("暂时没有医院");
        else
            tipView.setText(getString(R.string.hos_booking_empty));
        // Wiring happens before startRefresh, so the list is ready when its first refresh starts.
        listView.setKJListViewListener(this);
        listView.setPullLoadEnable(true);
        listView.setRefreshTime(new SimpleDateFormat("HH:mm").format(new Date()));
        listView.startRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-renders rows from the shared list each time the fragment resumes.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void setListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position - 1 turns a row position into a hospitals index, so row 1 is index 0.
                // The hospital is saved and the stored department is reset to null whether or not
                // navigation follows.
                mSharedPrefUtil.putString("hosId",hospitals.get(position - 1).getId());
                mSharedPrefUtil.putString("hosImg",hospitals.get(position - 1).getPictureurl());
                mSharedPrefUtil.putString("hosname",hospitals.get(position - 1).getHospitalname());
                mSharedPrefUtil.putString("departid",null);
                mSharedPrefUtil.putString("departname",null);
                mSharedPrefUtil.commit();
                Bundle bundle = new Bundle();
                bundle.putSerializable("HospitalDepartMentActivity1_5HospitalMsg",hospitals.get(position - 1));
                bundle.putBoolean("isBookingToday",bookingToday);
                // Only accessflag values other than 0 and 2 navigate; 0 and 2 each show their own
                // toast instead.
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
                // Retry reloads page 1 when nothing is shown yet, otherwise advances to the next page.
                if (hospitals.isEmpty()) pageNo = 1; else pageNo++;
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
        // May be undone in loadList if no request goes out or the server reports failure.
        pageNo++;
        loadList();
    }

    private void loadList() {
        if (isNetConnectedWithHint()) {
            stop();
            // Each parameter stays null unless the branch below sets it, so the request carries
            // either isToday or type plus district, never both.
            String type=null,district=null,isToday=null;
                    // In book-today mode the list gets a 10dp top margin. setMargins sets absolute
                    // values, so repeating this on every load does not add up.
                    if (bookingToday){
                        isToday = MyConst.ORDER_DAT;
                        ((ViewGroup.MarginLayoutParams) listView.getLayoutParams())
                                .setMargins(0, (int)DisplayUtil.dp2Px(10,mActivity), 0, 0);
                        // The layout params were changed in place, so a new layout pass is
                        // requested for the margin to apply.
                        listView.requestLayout();
                    }else {
                        // Outside book-today mode the saved city id is sent as district with type
                        // "1"; a missing id is sent as null.
                        district=mSharedPrefUtil.getString("cityId",null);
                        type="1";
                    }
            absBaseTask = new AbsBaseTask(mActivity, JSONObjectUtil.HospitalTypeIncludeTodayFormBodyJson(MyConst.PAGESIZE
            ,pageNo,type,district, isToday), "https://hospital-service.example/Agent_User/app/harsHospitalinfo/queryForPage", false) {
                @Override
                protected void onResponse(String Response) throws Exception {
                    HosResultBean resultBean = new Gson().fromJson(Response, HosResultBean.class);

                    // Only code "1" with a result present counts as success; otherwise the
                    // existing rows are left unchanged.
                    if ("1".equals(resultBean.getCode()) && resultBean.getResult() != null) {
                        // Refresh and retry on an empty list use page 1, which clears the old rows
                        // before the new ones are added.
                        if (pageNo == 1) {
                            hospitals.clear();
                        }

                        // Example: page 3 of 3 sets -1 and ends load-more, while page 1 of 3 sets
                        // 1.
                        if (resultBean.getResult().getCurrentPageNo() < resultBean.getResult().getTotalPageCount()) {
                            moreState = 1;
                        } else {
                            moreState = -1;
                        }
                        // Appends the page. The following lines label tab 0 with the total, e.g.
                        // title plus "(42)", and reset tabs 1 to 3 to plain titles.
                        hospitals.addAll(resultBean.getResult().getResult());

                        ((RadioButton) ((HospitalTypeActivity) mActivity).tabGroup.getChildAt(0)).setText(getString(R.string.title_booking_hospital_type_hospital_1_0) + "(" + resultBean.getResult().getTotalCount() + ")");
                        ((RadioButton) ((HospitalTypeActivity) mActivity).tabGroup.getChildAt(1)).setText(getString(R.string.title_booking_hospital_type_hospital_1_1));
                        ((RadioButton) ((HospitalTypeActivity) mActivity).tabGroup.getChildAt(2)).setText(getString(R.string.title_booking_hospital_type_hospital_1_2));
                        ((RadioButton) ((HospitalTypeActivity) mActivity).tabGroup.getChildAt(3)).setText(getString(R.string.title_booking_hospital_type_hospital_1_3));
                        adapter.setmIsBookingToday(bookingToday);
                        adapter.notifyDataSetChanged();
                    }else {
                        // After a rejected page, load-more stays available and pageNo returns to
                        // the last loaded page. For example, a failed page 2 goes back to 1, so
                        // the next load-more asks for 2 again.
                        moreState = 1;
                        if (pageNo > 1) pageNo--;
                        UtilToast.showToast(mContext , resultBean.getMsg());
                    }
                }

                @Override
                protected void doOnFinallyBlock() {
                    // The visibility choice uses the final row count, so an empty first page or a
                    // first-page error shows the empty view with the tip.
                    if (hospitals.size() == 0){
                        listView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }else {
                        listView.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                    }
                    listView.setRefreshTime(new SimpleDateFormat("HH:mm").format(new Date()));
                    // moreState tells the list whether load-more should stay enabled after this
                    // refresh ends.
                    listView.stopRefreshData(moreState);
                }
            };
            absBaseTask.executeAndAddTaskList(absTaskList);
        } else if (pageNo > 1) {
            pageNo--;
        }
    }

    /**
     * This override and every lifecycle override after it only delegate to super.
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
