/*
 * Pages through check notices for one hospital and department and opens the detail screen of a
 * tapped one. Each refresh builds a JSON query from the hospitaluid and deptid intent extras plus
 * mCurrentPageNo. It runs the request on an io thread and hands the page's items and total page
 * count to setData on the main thread. The list adapter binds each HosTest to its row layout
 * through BR.item.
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

public class CheckNoticeActivity extends BaseRecyViewActivity {
    @Override
    public void initView() {
        setMyActTitle(getString(R.string.hospitalsrvice4));
        // The empty view pairs a message with a drawable, shown when the query returns no notices.
        setEmptyView("暂无检查须知", R.drawable.water_jkxj);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new DataBindingAdapter<HosTest>(R.layout.adapter_checknotice, BR.item);
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        HosTest item = (HosTest) adapter.getItem(position);
        Bundle args = new Bundle();
        // The id goes in as a String because CheckNoticeItemActivity reads it back with
        // getStringExtra under the same Id key.
        args.putString("Id", item.getId() + "");
        startActivityWithBundle(CheckNoticeItemActivity.class, args);
    }

    @Override
    public void onRefreshData() {
        String json = JSONObjectUtil.CHeckNoticeFormJson(getIntent().getStringExtra("hospitaluid"), getIntent().getStringExtra("deptid"), mCurrentPageNo);
        AgentClient.createService(InterfaceService.class)
                .queryHosCheckList(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber<PageResult<HosTest>>(this, this) {
                    @Override
                    public void onSuccess(PageResult<HosTest> result) {
                        showResult(result);
                    }

                    public void showResult(PageResult<HosTest> pageResult) {
                        setData(pageResult.getResult(), pageResult.getTotalPageCount());
                    }
                });
    }
}
