/*
 * Shows a paged list of comments about one doctor and opens a detail dialog for a tapped comment.
 * newInstance stores the doctor id in the arguments, and initView reads it back. Rows are drawn by
 * a DataBindingAdapter that binds each item to the layout's item variable. onRefreshData requests
 * page mCurrentPageNo with MyConst.PAGESIZE entries. An empty response or an error both end in
 * adapterIsEmpty.
 */
package com.uh.rdsp.ui.booking.doctor;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.uh.rdsp.BR;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseRecyViewFragment;
import com.uh.rdsp.bean.homebean.bookingbean.DoctorDicssBean;
import com.uh.rdsp.bean.homebean.bookingbean.DoctorDicssListResultBean;
import com.uh.rdsp.binding.DataBindingAdapter;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.ui.booking.EvaluationDetailDialog;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.JSONObjectUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 评论列表
 */

public class FragmentDoctorEvaluationList extends BaseRecyViewFragment {

    private String doctorId;

    public static FragmentDoctorEvaluationList newInstance(String doctorId) {
        FragmentDoctorEvaluationList fragmentDoctorEvaluationList = new FragmentDoctorEvaluationList();
        Bundle bundle = new Bundle();
        bundle.putString("doctorId", doctorId);
        fragmentDoctorEvaluationList.setArguments(bundle);
        return fragmentDoctorEvaluationList;
    }

    @Override
    public void initView() {
        // Relies on the arguments set by newInstance; a fragment created another way has none and
        // fails here.
        doctorId = getArguments().getString("doctorId");
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // Each row inflates adapter_doctorevaluation_n and receives its item through the BR.item
        // binding variable, so that layout must declare that variable.
        return new DataBindingAdapter<>(R.layout.adapter_doctorevaluation_n, BR.item);
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is passed to the dialog without a null check.
        DoctorDicssBean doctorDicssBean= (DoctorDicssBean) adapter.getItem(position);
        EvaluationDetailDialog.alertDialog(getActivity(), doctorDicssBean);
    }
    @Override
    public void onRefreshData() {
        String json = JSONObjectUtil.DicussDoctorFormBodyJson(mCurrentPageNo, MyConst.PAGESIZE, doctorId);
        AgentClient.createService(InterfaceService.class).queryAllDoctorCommentPage(json)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber(getActivity()) {
                    @Override
                    public void onSuccess(Object o) {
                        // RespSubscriber hands over an Object, so this cast assumes the response
                        // was parsed as DoctorDicssListResultBean.
                        DoctorDicssListResultBean doctorDicssListResultBean = (DoctorDicssListResultBean) o;
                        // A missing outer or inner result is treated as an empty list rather than
                        // passed to setData.
                        if (doctorDicssListResultBean.getResult() == null ||doctorDicssListResultBean.getResult().getResult() == null){
                            adapterIsEmpty();
                        }else {
                            setData(doctorDicssListResultBean.getResult().getResult(), doctorDicssListResultBean.getResult().getTotalPageCount());
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // A failed request also shows the empty state, so the user sees no list
                        // instead of stale rows.
                        adapterIsEmpty();
                    }
                });
    }
}
