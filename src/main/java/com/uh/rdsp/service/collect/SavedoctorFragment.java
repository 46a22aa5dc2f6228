/*
 * Lists doctors fetched page by page from queryHotDoctorList with the doctor target type. Rows are
 * bound through a data-binding adapter, and tapping a row opens the doctor main screen through a
 * route. The base class owns mCurrentPageNo, the adapter and setData, which takes each page's
 * items and the total page count.
 */
package com.uh.rdsp.service.collect;

import android.view.View;

import cn.campusapp.router.Router;
import cn.campusapp.router.route.ActivityRoute;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.uh.rdsp.BR;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseRecyViewFragment;
import com.uh.rdsp.bean.DoctorMianListBean;
import com.uh.rdsp.binding.DataBindingAdapter;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.model.PageResult;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.JSONObjectUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 描述：收藏-医生列表
 */

public class SavedoctorFragment extends BaseRecyViewFragment {

    public SavedoctorFragment() {
    }

    public static SavedoctorFragment newInstance() {
        return new SavedoctorFragment();
    }

    @Override
    public void initView() {
        // Paging restarts at page 1 each time the view is set up.
        mCurrentPageNo = 1;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // Each row layout receives its bean through the BR.item binding variable.
        return new DataBindingAdapter<DoctorMianListBean>(R.layout.adapter_favorites_doctor_item, BR.item);
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {

        // The adapter built in getAdapter holds DoctorMianListBean items, so this cast matches.
        final DoctorMianListBean listBean = (DoctorMianListBean) adapter.getItem(position);

        // The DoctorDetaileActivity and source parameters both carry this class's simple name,
        // SavedoctorFragment.
        ActivityRoute route = (ActivityRoute) Router.getRoute("activity://health.sx/booking/doctor/main");
        // The id is turned into a string by joining with an empty string; the doctor name is read
        // from getDoctorname.
        route.withParams("doctorId", listBean.getId() + "")
                .withParams("doctorName", listBean.getDoctorname())
                .withParams("DoctorDetaileActivity", getClass().getSimpleName())
                .withParams("source", getClass().getSimpleName())
                .open();


    }

    @Override
    public void onRefreshData() {
        // When offline, a toast is shown and no request is made, so the list keeps its current
        // contents.
        if (!isNetConnectedWithHint()) return;

        // The body pairs MyConst.TARGETTYPE_DOC with the current page; the hospital list calls the
        // same builder with TARGETTYPE_HOS.
        final String params = JSONObjectUtil.MyMyFormBodyJson(MyConst.TARGETTYPE_DOC, mCurrentPageNo);

        // The request runs on the io scheduler, and the result is delivered on the main thread,
        // where setData can touch the adapter.
        AgentClient.createService(InterfaceService.class).queryHotDoctorList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber<PageResult<DoctorMianListBean>>(getActivity(), this) {
                    @Override
                    public void onSuccess(PageResult<DoctorMianListBean> o) {
                        setDoctorData(o);
                    }

                    private void setDoctorData(PageResult<DoctorMianListBean> doctorMainListBean) {
                        // Passes the page's items together with the total page count, which the
                        // base class uses for paging.
                        setData(doctorMainListBean.getResult(), doctorMainListBean.getTotalPageCount());
                    }
                });

    }

}
