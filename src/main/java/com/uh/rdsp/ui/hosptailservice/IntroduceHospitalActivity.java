/*
 * Lists hospital introductions for the hospital named by the "hospitaluid" extra, and opens the
 * tapped entry's page in IntroduceHospitalItemActivity. onRefreshData asks for the base class's
 * current page, and the typed response is split into the items and total page count that setData
 * shows. Load-more is turned off, so only that one fetched page is listed.
 */
package com.uh.rdsp.ui.hosptailservice;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.uh.rdsp.BR;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseRecyViewActivity;
import com.uh.rdsp.bean.HospitalItem;
import com.uh.rdsp.binding.DataBindingAdapter;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.model.PageResult;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.util.JSONObjectUtil;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 医院介绍
 */
public class IntroduceHospitalActivity extends BaseRecyViewActivity {

    @Override
    public void initView() {
        setMyActTitle(getString(R.string.hospitalsrvice2));
        setEmptyView("暂无医院介绍", R.drawable.water_jkxj);
        mAdapter.setEnableLoadMore(false);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new DataBindingAdapter<HospitalItem>(R.layout.data_bind_item_hosintro, BR.item);
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        HospitalItem item = (HospitalItem) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("Hospitaluid", item.getId() + "");
        // Unlike the id, the title is put as it is, so a null title stays null when the detail
        // screen sets its title.
        bundle.putString("title", item.getTitle());
        startActivityWithBundle(IntroduceHospitalItemActivity.class, bundle);
    }

    @Override
    public void onRefreshData() {
        // The request carries the hospital id, the base class's current page number and the value
        // 200.
        String jsonString = JSONObjectUtil.Hospital_hos(getIntent().getStringExtra("hospitaluid"), mCurrentPageNo,200);

        AgentClient.createService(InterfaceService.class).
               queryHospitalInfoItem(jsonString)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber<PageResult<HospitalItem>>(this, this) {
                    @Override
                    public void onSuccess(PageResult<HospitalItem> result) {

                        List<HospitalItem> datas = result.getResult();
                        int total = result.getTotalPageCount();

                        IntroduceHospitalActivity.this.setData(datas, total);
                    }
                });
    }

    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }
}
