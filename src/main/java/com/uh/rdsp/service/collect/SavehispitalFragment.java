/*
 * Hospital version of SavedoctorFragment. It pages through queryHotHospitalList with the hospital
 * target type, binds rows through a data-binding adapter, and on a tap opens
 * HospitalDetailNewActivity for the chosen hospital. Paging state and setData come from
 * BaseRecyViewFragment.
 */
package com.uh.rdsp.service.collect;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.uh.rdsp.BR;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseRecyViewFragment;
import com.uh.rdsp.bean.HospitalListBean;
import com.uh.rdsp.binding.DataBindingAdapter;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.model.PageResult;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.ui.booking.hospital.HospitalDetailNewActivity;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.JSONObjectUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 描述：收藏-医院列表
 */

public class SavehispitalFragment extends BaseRecyViewFragment {
    public SavehispitalFragment() {
    }

    @Override
    public void initView() {
        // Paging restarts at page 1 each time the view is set up.
        mCurrentPageNo = 1;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new DataBindingAdapter<HospitalListBean>(R.layout.adapter_namehospital, BR.item);
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        HospitalListBean listBean = (HospitalListBean) adapter.getItem(position);
        // A tap on a position whose item is null does nothing.
        if (listBean != null) {
            // Passes the hospital id and name along with the fixed flag "1".
            HospitalDetailNewActivity.startAty(mActivity, listBean.getId(), listBean.getHospitalname(), "1");
        }
    }

    @Override
    public void onRefreshData() {
        // When offline, a toast is shown and no request is sent.
        if (!isNetConnectedWithHint()) return;

        final String params = JSONObjectUtil.MyMyFormBodyJson(MyConst.TARGETTYPE_HOS, mCurrentPageNo);

        // The fetch runs on the io scheduler; the callback runs on the main thread, so setData may
        // update the list.
        AgentClient.createService(InterfaceService.class).queryHotHospitalList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber<PageResult<HospitalListBean>>(getActivity(), this) {
                    @Override
                    public void onSuccess(PageResult<HospitalListBean> o) {
                        setHospitalData(o);
                    }

                    private void setHospitalData(PageResult<HospitalListBean> mHospitalListBean) {
                        setData(mHospitalListBean.getResult(), mHospitalListBean.getTotalPageCount());
                    }
                });

    }
}
