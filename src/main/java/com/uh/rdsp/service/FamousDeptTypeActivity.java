/*
 * Lists the key-department zone types from one request and opens `TsksActivity` for the chosen
 * type's id. Page loading, refresh and item clicks are driven by `BaseRecyViewActivity`, which
 * calls the overridden methods.
 */
package com.uh.rdsp.service;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.uh.rdsp.BR;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseRecyViewActivity;
import com.uh.rdsp.bean.servicebean.FamousDeptTypeBean;
import com.uh.rdsp.binding.DataBindingAdapter;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.RespSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 重点科室--区域科室
 */
public class FamousDeptTypeActivity extends BaseRecyViewActivity {
    @Override
    public void initView() {
        setMyActTitle("重点科室");
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // Each `FamousDeptTypeBean` is bound to the layout's `item` variable, so the row's content
        // comes from the layout bindings.
        return new DataBindingAdapter<>(R.layout.data_bind_famous_type, BR.item);
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Items are the `FamousDeptTypeBean` objects handed to `setData`, so the cast matches what
        // `onRefreshData` loads.
        FamousDeptTypeBean item = (FamousDeptTypeBean) adapter.getData().get(position);
        TsksActivity.startAct(this,item.getId());
    }

    @Override
    public void onRefreshData() {
        AgentClient.createService(InterfaceService.class).queryZoneType("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber(this, true, this) {
                    @Override
                    public void onSuccess(Object data) {
                        // The whole type list comes back in one response and is given to `setData`
                        // in one step.
                        setTypeList((List<FamousDeptTypeBean>) data);
                    }

                    public void setTypeList(List<FamousDeptTypeBean> data) {
                        setData(data, -1);
                    }
                });
    }
}
