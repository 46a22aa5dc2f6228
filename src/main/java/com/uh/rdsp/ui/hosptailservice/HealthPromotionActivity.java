/*
 * Lists health education items for a hospital and opens the matching detail screen. The edutype
 * extra drives both the screen setup and the query. initView picks the empty message, drawable and
 * title from it, and onRefreshData sends it with the hospitaluid extra, the stored phone, the Id
 * extra and mCurrentPageNo. Results come back on the main thread and go to setData with the total
 * page count.
 */
package com.uh.rdsp.ui.hosptailservice;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.uh.rdsp.BR;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseRecyViewActivity;
import com.uh.rdsp.bean.HealthPromotion;
import com.uh.rdsp.binding.DataBindingAdapter;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.model.PageResult;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.util.JSONObjectUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HealthPromotionActivity extends BaseRecyViewActivity  {
    @Override
    public void initView() {

        // This drawable-only empty view is the default. edutype 1, 2 or 3 overrides it below; any
        // other value, including 0 when the extra is missing, keeps it and sets no title here.
        setEmptyView(R.drawable.healthedu_nomessage);
        if (getIntent().getIntExtra("edutype", 0) == 1) {
            setEmptyView(getString(R.string.no_healedumessage), R.drawable.watermark_message);
            setMyActTitle(getString(R.string.hospitalsrvice8));
        } else if (getIntent().getIntExtra("edutype", 0) == 2) {
            setEmptyView(getString(R.string.no_opertion_remind), R.drawable.watermark_message);
            setMyActTitle(getString(R.string.hospitalsrvice10));
        } else if (getIntent().getIntExtra("edutype", 0) == 3) {
            setEmptyView(getString(R.string.no_bookorder_remind), R.drawable.watermark_message);
            setMyActTitle(getString(R.string.hospitalsrvice9));
        }
    }


    @Override
    public BaseQuickAdapter getAdapter() {
        return new DataBindingAdapter<HealthPromotion>(R.layout.adapter_healthpromotion, BR.item);
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        HealthPromotion promotion = (HealthPromotion) adapter.getItem(position);
        // Type 4 items open HospitalPromotionItemActivity2 and all others open
        // HospitalPromotionItemActivity; both receive the item as a Parcelable under the
        // HosputalPromotionItem key.
        if (promotion.getType() == 4) {
            Bundle args = new Bundle();
            args.putParcelable("HosputalPromotionItem", promotion);
            startActivityWithBundle(HospitalPromotionItemActivity2.class, args);
        } else {
            Bundle args = new Bundle();
            args.putParcelable("HosputalPromotionItem", promotion);
            startActivityWithBundle(HospitalPromotionItemActivity.class, args);
        }
    }

    @Override
    public void onRefreshData() {
        // The phone comes from shared preferences and is null when none has been saved.
        String json = JSONObjectUtil.HealthPromotionFormJson(getIntent().getStringExtra("hospitaluid"), mSharedPrefUtil.getString("phone", null)
                , getIntent().getStringExtra("Id"), mCurrentPageNo, getIntent().getIntExtra("edutype", 0));
        // bindToLifecycle ties the request to this activity's lifecycle, so its result is not
        // delivered after the matching teardown event.
        AgentClient.createService(InterfaceService.class)
                .queryHealthEdu(json)
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber<PageResult<HealthPromotion>>(this, this) {
                    @Override
                    public void onSuccess(PageResult<HealthPromotion> result) {
                        showResult(result);
                    }

                    public void showResult(PageResult<HealthPromotion> pageResult) {
                        setData(pageResult.getResult(), pageResult.getTotalPageCount());

                    }
                });
    }
    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }
}
