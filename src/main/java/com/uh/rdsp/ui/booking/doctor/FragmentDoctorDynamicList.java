/*
 * Shows a paged list of one doctor's dynamic posts and lets a logged-in user like or unlike each
 * one. newInstance stores the doctor id in the fragment arguments, and initView reads it back
 * before any data request. onRefreshData loads the page numbered mCurrentPageNo and passes the
 * items and total page count to setData. Tapping a row opens the post's detail screen. Tapping the
 * like count either adds or removes the current user's like, then updates that row in place.
 */
package com.uh.rdsp.ui.booking.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseRecyViewFragment;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.bean.homebean.DoctorDynamicBean;
import com.uh.rdsp.bean.homebean.DoctorDynamicBean.ResultEntity.ResultEntityBean;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.ui.login.LoginActivity;
import com.uh.rdsp.ui.ysdt.DoctorDynamicDetailActivity;
import com.uh.rdsp.ui.ysdt.adapter.DoctorMainDoctorDynamicAdapter;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.LoginUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 医生动态
 */

public class FragmentDoctorDynamicList extends BaseRecyViewFragment {

    private String doctorId;
    private int clickedPosition;

    public static FragmentDoctorDynamicList newInstance(String doctorId) {
        FragmentDoctorDynamicList fragmentDoctorDynamicList = new FragmentDoctorDynamicList();
        Bundle bundle = new Bundle();
        bundle.putString("doctorId", doctorId);
        fragmentDoctorDynamicList.setArguments(bundle);
        return fragmentDoctorDynamicList;
    }

    @Override
    public void initView() {
        // Relies on the fragment being built through newInstance; without arguments getArguments
        // returns null and this call fails.
        doctorId = getArguments().getString("doctorId");
        setEmptyView("没有医生近期动态哦~", R.drawable.watermark_dynamic);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new DoctorMainDoctorDynamicAdapter(getActivity());
    }


    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        ResultEntityBean data = (ResultEntityBean) adapter.getItem(position);
        // Items that resolve to null are ignored and open nothing.
        if (null != data) {
            clickedPosition = position;
            // The detail screen is opened for a result with request code 0, keyed by the post id
            // as a string.
            startActivityForResult(DoctorDynamicDetailActivity.callIntentFromDoctorMain(getActivity(), String.valueOf(data.getId())), 0);
        }
    }

    @Override
    public void onListClildItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_greatcount:
                //如果没有登录，去登录
                ResultEntityBean data = (ResultEntityBean) adapter.getItem(position);
                LoginUtil loginUtil = new LoginUtil(getActivity());
                if (loginUtil.isLogin()) {
                    // isup 1 marks a post the user has already liked, so the tap removes the like;
                    // any other value adds one.
                    if (data.getIsup() == 1) {
                        cancelGreat(position, data);
                    } else {
                        doGreat(position, data);
                    }
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
        }
    }

    @Override
    public void onRefreshData() {
        // The user id comes from shared preferences and is null when absent; the three null
        // arguments leave the other filters unset.
        String json = JSONObjectUtil.DoctorsDynamicformJson(mSharedPrefUtil.getString("userid", null), doctorId, null, null, null, mCurrentPageNo);
        AgentClient.createService(InterfaceService.class).doctorDynamic(json)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(getActivity()) {
                    @Override
                    public void onSuccess(JsonObject jsonElement) {
                        DoctorDynamicBean doctorDynamicBean = new Gson().fromJson(jsonElement, DoctorDynamicBean.class);
                        setData(doctorDynamicBean.getResult().getResult(), doctorDynamicBean.getResult().getTotalPageCount());
                    }
                });

    }

    private void doGreat(final int postion, final ResultEntityBean resultEntityBean) {
        // With no connection the method returns before any request, so the row keeps its current
        // like state.
        if (!isNetConnectedWithHint())
            return;
        String json = JSONObjectUtil.DoctorsDynamicGreatformJson(mSharedPrefUtil.getString("userid", null), String.valueOf(resultEntityBean.getId()));
        AgentClient.createService(InterfaceService.class).doctorDynamicGreat(json)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(getActivity(), true) {
                    @Override
                    public void onSuccess(JsonObject jsonElement) {
                        FailBody failBody = new Gson().fromJson(jsonElement, FailBody.class);
                        // Only code "1" changes local state. The count is adjusted on the client
                        // instead of being reloaded, and notifyItemChanged redraws just the tapped
                        // row.
                        if (failBody.getCode().equals("1")) {
                            resultEntityBean.setUpnum(resultEntityBean.getUpnum() + 1);
                            resultEntityBean.setIsup(1);
                            mAdapter.notifyItemChanged(postion);
                        }
                    }
                });
    }

    private void cancelGreat(final int postion, final ResultEntityBean resultEntityBean) {
        if (!isNetConnectedWithHint())
            return;
        // The request body is the same as for doGreat; only the endpoint differs.
        String json = JSONObjectUtil.DoctorsDynamicGreatformJson(mSharedPrefUtil.getString("userid", null), String.valueOf(resultEntityBean.getId()));
        AgentClient.createService(InterfaceService.class).delDoctorDynamicGreat(json)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(getActivity(), true) {
                    @Override
                    public void onSuccess(JsonObject jsonElement) {
                        FailBody failBody = new Gson().fromJson(jsonElement, FailBody.class);
                        if (failBody.getCode().equals("1")) {
                            // Keeps the count from going negative: upnum 3 becomes 2, while upnum
                            // 0 stays 0.
                            if (resultEntityBean.getUpnum() >= 1) {
                                resultEntityBean.setUpnum(resultEntityBean.getUpnum() - 1);
                            } else {
                                resultEntityBean.setUpnum(0);
                            }
                            resultEntityBean.setIsup(0);
                            mAdapter.notifyItemChanged(postion);
                        }
                    }
                });
    }
}
