/*
 * Lists the branch hospitals of one hospital. A caller opens it through startAty, and initView
 * reads the extras into the title, hospitalId and isBookingToday. onRefreshData sends {"id":
 * hospitalId} to queryHospChild and hands the whole result to the adapter in one page. Tapping a
 * branch stores it as the current hospital in shared preferences. It then either shows a toast for
 * an unavailable hospital or opens the department screen, carrying isBookingToday forward.
 */
package com.uh.rdsp.ui.booking.hospital;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.uh.rdsp.BR;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseRecyViewActivity;
import com.uh.rdsp.bean.Hospital;
import com.uh.rdsp.binding.DataBindingAdapter;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.ui.booking.hosdep.HospitalDepartMentActivity1_5;
import com.uh.rdsp.util.UIUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 分院列表
 */

public class BranchHosListActivity extends BaseRecyViewActivity {

    private String hospitalId;
    private boolean isBookingToday;

    /**
     * This overload sets no "isBookingToday" extra, so initView falls back to false.
     */
    public static void startAty(Context context, String hospitalId, String hosName) {

        Intent intent = new Intent(context, BranchHosListActivity.class);
        intent.putExtra("hospitalId", hospitalId);
        intent.putExtra("hospitalName", hosName);
        context.startActivity(intent);
    }

    public static void startAty(Context context, String hospitalId, String hosName, boolean isBookingToday) {
        Intent intent = new Intent(context, BranchHosListActivity.class);
        intent.putExtra("hospitalId", hospitalId);
        intent.putExtra("hospitalName", hosName);
        intent.putExtra("isBookingToday",isBookingToday);
        context.startActivity(intent);
    }

    @Override
    public void initView() {

        setMyActTitle(getIntent().getStringExtra("hospitalName"));
        hospitalId = getIntent().getStringExtra("hospitalId");
        isBookingToday = getIntent().getBooleanExtra("isBookingToday",false);
        // The server returns all branches in one response, so paging is turned off and
        // showBranches reports 0 total pages.
        mAdapter.setEnableLoadMore(false);
    }


    @Override
    public BaseQuickAdapter getAdapter() {
        return new DataBindingAdapter<Hospital>(R.layout.data_bind_item_hospital_branch, BR.item);
    }

    @Override
    public void onListItemClick(BaseQuickAdapter
                                        adapter, View view, int
                                        position) {
        Hospital item = (Hospital) adapter.getItem(position);
        // The chosen branch replaces any previously stored hospital id, image and name.
        mSharedPrefUtil.putString("hosId", item.getId());
        mSharedPrefUtil.putString("hosImg", item.getPictureurl());
        mSharedPrefUtil.putString("hosname", item.getHospitalname());

        // The stored department is reset to null so that a department picked under another
        // hospital is not paired with this new hospital id.
        mSharedPrefUtil.putString("departid", null);
        mSharedPrefUtil.putString("departname", null);
        // The preferences are committed before the access check, so the branch stays stored even
        // when a toast blocks navigation.
        mSharedPrefUtil.commit();
        // An accessflag of 0 shows the access hint and 2 shows the maintenance hint. Any other
        // value opens the department list.
        if (item.getAccessflag() == 0) {
            UIUtil.showToast(this, getString(R.string.hospital_state_hint_access));
        } else if (2 == item.getAccessflag()) {
            UIUtil.showToast(this, getString(R.string.hospital_state_hint_maintain));
        } else {
            HospitalDepartMentActivity1_5.startAty(this, item.getId(), item.getHospitalname(), item.getHosptype(),isBookingToday);
        }
    }

    @Override
    public void onRefreshData() {

        JsonObject root = new JsonObject();
        root.addProperty("id", hospitalId);
        AgentClient.createService(InterfaceService.class).queryHospChild(root.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber<List<Hospital>>(this, this) {
                    public void onSuccess(List<Hospital> data) {
                        showBranches(data);
                    }
                });
    }

    private void showBranches(List<Hospital> data) {
        // 0 is the total page count, which matches load-more being disabled in initView.
        setData(data, 0);
    }

    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }

}
