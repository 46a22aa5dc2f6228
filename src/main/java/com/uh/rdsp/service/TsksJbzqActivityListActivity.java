/*
 * Lists the activity notices of one zone, one page at a time. The paging base class calls
 * onRefreshData with its current page number. Each reply hands that page's items and the total
 * page count back through setData. The zone ID comes from the launching Intent in initView.
 * Tapping an item starts TsksJbzqActivityDetailActivity with that item's ID.
 */
package com.uh.rdsp.service;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.adapter.DeptNoticeAdapter;
import com.uh.rdsp.base.BaseRecyViewActivity;
import com.uh.rdsp.bean.servicebean.TsksJbzqActivityListBean;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.JSONObjectUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TsksJbzqActivityListActivity extends BaseRecyViewActivity {

    /**
     * Set in initView and sent with every page request.
     */
    private String zoneId;

    public static Intent callIntent(Context context, String zoneId) {
        Intent intent = new Intent(context, TsksJbzqActivityListActivity.class);
        // This long literal key must match the one read in initView.
        intent.putExtra("com.uh.rdsp.service.TsksIndependentPageDeptDynamicActivity.INTENT_KEY_ZONE_ID", zoneId);
        return intent;
    }

    @Override
    public void initView() {
        setMyActTitle(getString(R.string.service_tsks_jbzq_activity_list_title));
        // Text and image shown when the list has no items.
        setEmptyView("暂无活动通知", R.drawable.watermark_no_data);
        // onRefreshData sends this value, so the request relies on initView having run first.
        zoneId = getIntent().getStringExtra("com.uh.rdsp.service.TsksIndependentPageDeptDynamicActivity.INTENT_KEY_ZONE_ID");
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new DeptNoticeAdapter(this);
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast assumes the adapter holds DataEntity items; a null item ignores the tap.
        TsksJbzqActivityListBean.DataEntity entity = (TsksJbzqActivityListBean.DataEntity) mAdapter.getItem(position);
        if (entity != null) {
            startActivity(TsksJbzqActivityDetailActivity.callIntent(activity, entity.getId()));
        }
    }

    @Override
    public void onRefreshData() {
        // Requests page mCurrentPageNo with MyConst.PAGESIZE rows for the stored zone.
        String postData = JSONObjectUtil.getTsksJbzqActivityListFormBodyJson(MyConst.PAGESIZE,
                mCurrentPageNo, zoneId);
        AgentClient.createService(InterfaceService.class)
                .queryZoneCampaignList(postData)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this, true, this) {
                    @Override
                    public void onSuccess(JsonObject json) {
                        TsksJbzqActivityListBean entity = new Gson().fromJson(json, TsksJbzqActivityListBean.class);
                        // Passes the page's items and the total page count to the base class.
                        setData(entity.getResult().getResult(), entity.getResult().getTotalPageCount());
                    }
                });
    }
}
