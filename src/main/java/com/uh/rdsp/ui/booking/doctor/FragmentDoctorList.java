/*
 * Lists, page by page, the doctors of one hospital, department and rank who work on the date
 * currently selected in the hosting DoctorActivity. initView reads the filters from the arguments,
 * records today's date and registers for EventBus events. onRefreshData posts the filters, the
 * activity's mWorkdate and its feature id to queryWorkDoctorList, then hands the page to setData.
 * A date-switch event resets paging and reloads, and tapping a doctor saves its details to shared
 * preferences and routes to the schedule page. mActivity is cast to DoctorActivity, so the
 * fragment must be hosted there.
 */
package com.uh.rdsp.ui.booking.doctor;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.TextView;

import cn.campusapp.router.Router;
import cn.campusapp.router.route.ActivityRoute;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.adapter.FliterDoctorAdapter;
import com.uh.rdsp.base.BaseRecyViewFragment;
import com.uh.rdsp.bean.homebean.bookingbean.DoctoPage;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.ui.ysdt.MessageEvent;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.DateUtil;
import com.uh.rdsp.util.JSONObjectUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 医生列表页面
 */

public class FragmentDoctorList extends BaseRecyViewFragment {
    private String doctorRankId = null;
    private String deptId;
    private String hospitalId;
    /**
     * Holds today's date as yyyy-MM-dd, set in initView. It is compared with the activity's
     * selected date to decide same-day booking.
     */
    private String workDate;
    private boolean isBookingToday;

    public static FragmentDoctorList newInstance(String doctorRankId, String hospitalId, String deptId, boolean isBookingToday) {
        Bundle args = new Bundle();
        args.putString("doctor_rank_id", doctorRankId); // 医生职称id
        args.putString("hospitalId", hospitalId);
        args.putString("deptId", deptId);
        args.putBoolean("isBookingToday", isBookingToday);
        FragmentDoctorList fragmentDoctor = new FragmentDoctorList();
        fragmentDoctor.setArguments(args);
        return fragmentDoctor;
    }

    @Override
    public void initView() {
        // The guard stops repeated initView calls from registering twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        workDate = DateUtil.date2Str(Calendar.getInstance().getTime(), "yyyy-MM-dd");
        doctorRankId = getArguments().getString("doctor_rank_id");
        hospitalId = getArguments().getString("hospitalId");
        deptId = getArguments().getString("deptId");
        isBookingToday = getArguments().getBoolean("isBookingToday", false);
        ((FliterDoctorAdapter) mAdapter).setBookingToday(isBookingToday);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        BaseQuickAdapter mDoctorAdapter = new FliterDoctorAdapter();
        return mDoctorAdapter;
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        // 点击的某一条数据
        DoctoPage.DoctorPageListBean pageListBean = (DoctoPage.DoctorPageListBean) adapter.getItem(position);
        // The same id, date and name go both to the committed preferences and to the route bundle.
        if (pageListBean != null) {
            String mWorkdate = ((DoctorActivity) mActivity).mWorkdate;
            mSharedPrefUtil.putString("doctorname", pageListBean.getDoctorname());
            mSharedPrefUtil.putString("doctorid", pageListBean.getId());
            mSharedPrefUtil.putString("doctorrank", pageListBean.getDoctorrank());
            mSharedPrefUtil.putString("doctorimg", pageListBean.getPictureurl());
            mSharedPrefUtil.putString("workdate", mWorkdate);
            mSharedPrefUtil.commit();
            Bundle bundle = new Bundle();
            bundle.putString("doctorid", pageListBean.getId());
            bundle.putString("workdate", mWorkdate);
            bundle.putString("doctorname", pageListBean.getDoctorname());
            //是否为当日预约或者第一步筛选出来的当日有坐诊信息的才看做是同一天的预约
            bundle.putBoolean("isBookingToday", workDate.equals(mWorkdate) || isBookingToday);
            //跳转到医生详情页面
            ((ActivityRoute) Router.getRoute("activity://health.sx/booking/docotr/schedule")).addExtras(bundle).open();
        }

    }

    /**
     * Every JsonSubscriber built by onRefreshData receives this flag. It starts false, and
     * switchDate sets it to true before its reload.
     */
    boolean forceRefresh = false;

    @Override
    public void onRefreshData() {
        // With no network, nothing is requested and the list keeps its current data.
        if (!isNetConnectedWithHint()) {
            return;
        }
        String mWorkdate = ((DoctorActivity) mActivity).mWorkdate;
        // SearchDoctorFormBodyJson takes its arguments in this order: page, page size, department,
        // hospital, selected date, rank, a null slot, and then "1" when the selected date equals
        // today or isBookingToday was passed (otherwise null). The activity's feature id comes
        // last.
        String bodyJson = JSONObjectUtil.SearchDoctorFormBodyJson(mCurrentPageNo,
                MyConst.PAGESIZE,
                deptId,
                hospitalId,
                mWorkdate,
                doctorRankId,
                null,
                workDate.equals(mWorkdate) || isBookingToday ? "1" : null,
                ((DoctorActivity) mActivity).getFeatureid());
        // bindToLifecycle ties the request to this fragment's lifecycle. The call runs on the io
        // scheduler, and results are delivered on the main thread.
        AgentClient.createService(InterfaceService.class)
                .queryWorkDoctorList(bodyJson)
                .compose(this.<JsonObject>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(getActivity(), forceRefresh, this) {
                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        DoctoPage doctoPage = new Gson().fromJson(jsonObject, DoctoPage.class);
                        // An empty page sets the watermark empty view and applies style6 from
                        // character index 7 to the end of its text.
                        if (doctoPage == null || doctoPage.getResult() == null || doctoPage.getResult().getResult().isEmpty()) {
                            // 设置空页面提示
                            setEmptyView(getString(R.string.doctor_list_booking_water_), R.drawable.watermark_doctor);
                            SpannableString spannableString = new SpannableString(mTvEmptyText.getText().toString());
                            spannableString.setSpan(new TextAppearanceSpan(mActivity, R.style.style6), 7, mTvEmptyText.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            mTvEmptyText.setText(spannableString, TextView.BufferType.SPANNABLE);
                            // adapterIsEmpty covers the case where there is no list at all to hand
                            // to setData.
                            if (doctoPage == null || doctoPage.getResult() == null) {
                                adapterIsEmpty();
                                return;
                            }
                        }
                        // Runs on the empty path too, whenever the page and its result object
                        // are present.
                        setData(doctoPage.getResult().getResult(), doctoPage.getResult().getTotalPageCount());
                    }
                });
    }

    /**
     * No threadMode is given, so EventBus calls this method on the posting thread. Only events
     * whose page is 17 cause a reload, which starts again at page 1 after the current rows are
     * cleared.
     */
    @Subscribe
    public void switchDate(MessageEvent messageEvent) {
        if (messageEvent.page == 17) {
            mCurrentPageNo = 1;
            mAdapter.getData().clear();
            forceRefresh = true;
            onRefreshData();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This mirrors the registration in initView, so a destroyed fragment no longer receives
        // date switches.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
