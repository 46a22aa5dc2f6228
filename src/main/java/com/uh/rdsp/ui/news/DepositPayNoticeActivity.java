/*
 * Shows a paged list of hospital payment notices. The base list activity asks onRefreshData for a
 * page, and the request sends the user's phone, the current page number and the page size. The
 * returned page and total page count go to setData. Tapping a row opens the payment notice detail
 * for that row's order id and type.
 */
package com.uh.rdsp.ui.news;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.uh.rdsp.BR;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseRecyViewActivity;
import com.uh.rdsp.bean.FragmentMessageListBean;
import com.uh.rdsp.binding.DataBindingAdapter;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.model.PageResult;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.url.MyConst;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 预缴费提醒
 */

public class DepositPayNoticeActivity extends BaseRecyViewActivity {

    public static void startAty(Context context) {
        context.startActivity(new Intent(context, DepositPayNoticeActivity.class));
    }

    @Override
    public void initView() {
        setMyActTitle("住院缴费提醒");
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // Each row inflates data_bind_deposit_pay and binds its FragmentMessageListBean to the
        // layout variable BR.item.
        return new DataBindingAdapter<FragmentMessageListBean>(R.layout.data_bind_deposit_pay, BR.item);
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<FragmentMessageListBean> data = adapter.getData();
        FragmentMessageListBean bean = data.get(position);
        // The row's type string is parsed into an Integer, so a non-numeric type throws
        // NumberFormatException here.
        startActivity(PayMsgNoticeDetailActivity.getIntent(appContext,bean.getOrderid(),Integer.valueOf(bean.getType())));
    }

    @Override
    public void onRefreshData() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("phone", BaseDataInfoUtil.getUserPhone(activity));
        // mCurrentPageNo comes from the base class and is sent unchanged, so the base decides
        // which page is loaded.
        jsonObject.addProperty("currentPageNo", mCurrentPageNo);
        jsonObject.addProperty("pageSize", MyConst.PAGESIZE);
        AgentClient.createService(InterfaceService.class)
                .queryHospPayNoticeInfo(jsonObject.toString())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber<PageResult<FragmentMessageListBean>>(DepositPayNoticeActivity.this) {
                    @Override
                    public void onSuccess(PageResult<FragmentMessageListBean> result) {
                        showPageResult(result);
                    }
                });

    }

    private void showPageResult(PageResult<FragmentMessageListBean> resultData) {
        // The total page count is passed along so the base list can tell whether more pages
        // remain.
        setData(resultData.getResult(), resultData.getTotalPageCount());
    }
}
