/*
 * Shows the inspection notices for a hospital and department as a paged list, relying on the
 * recycler-view base class for paging and the empty state. onRefreshData reads "hospitaluid" and
 * "deptid" from the launching intent, requests page mCurrentPageNo and passes the rows and the
 * total page count to setData. Tapping a row opens InspectionNotesItemActivity with that row's id
 * as the "Id" extra.
 */
package com.uh.rdsp.ui.hosptailservice;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.uh.rdsp.BR;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseRecyViewActivity;
import com.uh.rdsp.bean.HosTest;
import com.uh.rdsp.binding.DataBindingAdapter;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.model.PageResult;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.util.JSONObjectUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 描述:检验须知
 */

public class InspectionNotesActivity extends BaseRecyViewActivity {
    @Override
    public void initView() {
        setMyActTitle(getString(R.string.hospitalsrvice5));
        setEmptyView("暂无检验须知", R.drawable.water_jkxj);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // Rows are bound through data binding to the item variable, which must match the variable in
        // adapter_checknotice.
        BaseQuickAdapter adapter = new DataBindingAdapter<HosTest>(R.layout.adapter_checknotice, BR.item);
        return adapter;
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter is built for HosTest rows, which is why the cast holds.
        HosTest fileItem = (HosTest) adapter.getItem(position);
        Bundle bundle = new Bundle();
        // The id is turned into a string by concatenation; for example, 8 becomes "8".
        bundle.putString("Id", fileItem.getId() + "");
        startActivityWithBundle(InspectionNotesItemActivity.class, bundle);
    }

    @Override
    public void onRefreshData() {
        // Both extras come from HospitalServiceActivity.InspectionNotesClick; if either is absent,
        // getStringExtra passes null into the request body.
        String json = JSONObjectUtil.InspectionFormJson(getIntent().getStringExtra("hospitaluid"), getIntent()
                .getStringExtra("deptid"), mCurrentPageNo);
        AgentClient.createService(InterfaceService.class).queryHosTestList(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber<PageResult<HosTest>>(this, this) {
                    @Override
                    public void onSuccess(PageResult<HosTest> pageResult) {
                        showPage(pageResult);
                    }

                    public void showPage(PageResult<HosTest> pageResult) {
                        // The total page count tells the base class whether more pages can be
                        // loaded after the current one.
                        setData(pageResult.getResult(), pageResult.getTotalPageCount());
                    }
                });
    }

    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }
}
