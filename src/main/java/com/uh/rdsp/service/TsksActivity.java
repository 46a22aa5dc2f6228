/*
 * Paged list of a hospital's featured departments, built on BaseRecyViewActivity. The base class
 * supplies the adapter and calls onRefreshData, which requests the current page for the hospital
 * passed in through startAct. The rows and the total page count go back to the base class through
 * setData. Tapping a row opens that department's detail screen.
 */
package com.uh.rdsp.service;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.uh.rdsp.BR;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseRecyViewActivity;
import com.uh.rdsp.bean.SpecialDept;
import com.uh.rdsp.binding.DataBindingAdapter;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.model.PageResult;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.url.MyConst;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TsksActivity extends BaseRecyViewActivity{

    public static void startAct(Context context, String hospitalUid){
        Intent intent = new Intent(context, TsksActivity.class);
        // The "hospitaluid" key must match the one read in onRefreshData.
        intent.putExtra("hospitaluid", hospitalUid);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setMyActTitle(getString(R.string.service_te_se_ke_shi));
        setEmptyView("暂无重点科室", R.drawable.watermark_dept);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new DataBindingAdapter<SpecialDept>(R.layout.adapter_tsks_item, BR.item);
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        SpecialDept dept = (SpecialDept) adapter.getItem(position);
        // Opens the detail screen with the row's department uid and name; a null item is ignored.
        if(dept != null){
            FamousDeptDetailActivity.startAty(activity, dept.getDeptuid(), dept.getDeptname());
        }
    }

    @Override
    public void onRefreshData() {
        JsonObject jsonObject = new JsonObject();
        // The page number is the base class's mCurrentPageNo and the page size is the shared
        // MyConst.PAGESIZE, so this method only reads the paging state.
        jsonObject.addProperty("currentPageNo", mCurrentPageNo);
        jsonObject.addProperty("pageSize", MyConst.PAGESIZE);
        jsonObject.addProperty("hospitaluid", getIntent().getStringExtra("hospitaluid"));
        AgentClient.createService(InterfaceService.class)
                .querySpecialDeptList(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber(this, this) {
                    @Override
                    public void onSuccess(Object response) {
                        // The subscriber delivers the parsed body as Object; the cast assumes
                        // querySpecialDeptList yields a PageResult of SpecialDept.
                        PageResult<SpecialDept> pageResult = (PageResult<SpecialDept>)response;

                        setData(pageResult.getResult(), pageResult.getTotalPageCount());
                    }
                });
    }
}
