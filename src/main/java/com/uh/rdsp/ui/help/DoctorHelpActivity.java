/*
 * Shows the list of treatment types from the server and opens the guide list for the one tapped.
 * BaseRecyViewActivity drives the list: getAdapter supplies the row binding, and onRefreshData
 * requests page mCurrentPageNo with MyConst.PAGESIZE rows. setData then hands the rows and the
 * total page count back to the base class. Scroll-triggered loading of more pages is switched off
 * in initView.
 */
package com.uh.rdsp.ui.help;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.uh.rdsp.BR;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseRecyViewActivity;
import com.uh.rdsp.bean.homebean.DoctorHelpBean;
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
 * 医生帮
 */
public class DoctorHelpActivity extends BaseRecyViewActivity {

    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }

    @Override
    public void initView() {
        setMyActTitle(getString(R.string.doctorhelp));
        // Load-more is disabled, so the list grows only through what the base class fetches on
        // refresh.
        mAdapter.setEnableLoadMore(false);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new DataBindingAdapter(R.layout.adapter_doctorhelp, BR.item);
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast holds because the adapter is only filled with DoctorHelpBean rows from
        // onSuccess below.
        DoctorhelpListActivity.startAty(this, (DoctorHelpBean) adapter.getItem(position));
    }

    @Override
    public void onRefreshData() {
        // The body carries the base class's current page number and the shared page size.
        String param = JSONObjectUtil.VisitFormBody(mCurrentPageNo,MyConst.PAGESIZE);
        AgentClient
                .createService(InterfaceService.class)
                .queryTreatmentTypeList(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber<PageResult<DoctorHelpBean>>(this,this) {
                    @Override
                    public void onSuccess(PageResult<DoctorHelpBean> result) {
                        // The total page count lets the base class know when no further pages
                        // exist.
                        setData(result.getResult(), result.getTotalPageCount());
                    }
                });
    }
}
