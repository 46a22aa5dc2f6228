/*
 * Shows a paged list of inspection reports for the "adnumber" and "deptid" values in the launching
 * intent, and opens a report's detail screen when a row is tapped. The base list activity supplies
 * mCurrentPageNo and gets results back through setData. onRefreshData sends those values to
 * queryInspectionReport and passes the response's items and total page count to setData.
 * getAdapter binds each InspectionReport into a data-binding row, and the tapped report goes on to
 * InspectionReportItemActivity as a Parcelable.
 */
package com.uh.rdsp.ui.hosptailservice;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.uh.rdsp.BR;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseRecyViewActivity;
import com.uh.rdsp.bean.InspectionReport;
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
 * 检验报告
 */
public class InspectionReportActivity extends BaseRecyViewActivity {

    @Override
    public void initView() {
        setMyActTitle(getString(R.string.hospitalsrvice7));
        setEmptyView(getString(R.string.no_checkmessage), R.drawable.healthedu_nocheckmessage);
    }


    @Override
    public BaseQuickAdapter getAdapter() {
        return new DataBindingAdapter<InspectionReport>(R.layout.data_bind_item_inspectionreport, BR.item);

    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter built in getAdapter holds InspectionReport items, so this cast holds for
        // every row.
        InspectionReport report = (InspectionReport) adapter.getItem(position);
        Bundle bundle = new Bundle();
        // This key must match the one InspectionReportItemActivity reads with getParcelableExtra.
        bundle.putParcelable("ResultEntityBean", report);
        startActivityWithBundle(InspectionReportItemActivity.class, bundle);
    }

    @Override
    public void onRefreshData() {
       // The request body is built from the two intent extras plus the page number the base class
       // is on.
       String jsonString = JSONObjectUtil.InspectionReportFormJson(getIntent().getStringExtra("adnumber"),getIntent().getStringExtra("deptid"),mCurrentPageNo);

        AgentClient.createService(InterfaceService.class).
                queryInspectionReport(jsonString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber<PageResult<InspectionReport>>(this, this) {
                    @Override
                    public void onSuccess(PageResult<InspectionReport> result) {
                        List<InspectionReport> datas = result.getResult();
                        int total = result.getTotalPageCount();
                        InspectionReportActivity.this.setData(datas, total);
                    }
                });
    }




}
