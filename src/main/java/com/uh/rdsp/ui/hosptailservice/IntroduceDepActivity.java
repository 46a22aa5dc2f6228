/*
 * Lists department introductions for the hospital and department named in the launching intent,
 * and opens a web page for the tapped one. Here the response arrives as raw JSON. onSuccess takes
 * its "page" node and turns it into a PageResult of HospitalItem with Gson. It then passes the
 * items and total page count to setData. Load-more is switched off, so only the page fetched by
 * onRefreshData is listed.
 */
package com.uh.rdsp.ui.hosptailservice;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.uh.rdsp.BR;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseRecyViewActivity;
import com.uh.rdsp.bean.HospitalItem;
import com.uh.rdsp.binding.DataBindingAdapter;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.model.PageResult;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.util.JSONObjectUtil;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 科室介绍
 */
public class IntroduceDepActivity extends BaseRecyViewActivity {

    @Override
    public void initView() {
        setMyActTitle(getString(R.string.hospitalsrvice3));
        setEmptyView("暂无科室介绍", R.drawable.water_jkxj);
        // mAdapter already exists at this point, and turning off load-more keeps the list from
        // asking for a following page.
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
        // Both values become strings through + "", so a null title arrives as the text "null". The
        // detail screen reads "Hospitaluid", spelled differently from the "hospitaluid" extra this
        // screen reads.
        bundle.putString("Hospitaluid", item.getId() + "");
        bundle.putString("title", item.getTitle() + "");
        startActivityWithBundle(IntroduceDepItemActivity.class, bundle);
    }

    @Override
    public void onRefreshData() {

        String jsonString = JSONObjectUtil.Hospital_dep(getIntent().getStringExtra("hospitaluid"), getIntent().getStringExtra("deptid"), mCurrentPageNo,100);

        AgentClient.createService(InterfaceService.class).
                queryDeptInfoItem(jsonString)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this, this) {
                    @Override
                    public void onSuccess(JsonObject json ) {
                        JsonObject jsonObject = json.getAsJsonObject("page");
                        //取出page节点
                        PageResult<HospitalItem> pageResult = new Gson().fromJson(jsonObject, new TypeToken<PageResult<HospitalItem>>(){}.getType());
                        List<HospitalItem> datas = pageResult.getResult();
                        int total = pageResult.getTotalPageCount();
                        IntroduceDepActivity.this.setData(datas, total);

                    }
                });
    }
}
