/*
 * Pages through the user's insurance records, filtered by a status taken from the fragment
 * arguments, and binds each record to a row with details and claims buttons. The base list
 * fragment calls onRefreshData, which posts the user id, status and paging values. It then passes
 * the page result and the total page count to setData. A row tap opens the detail screen; the two
 * buttons open the detail or claims screen for that record's id.
 */
package com.uh.rdsp.ui.insurance;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;
import com.uh.rdsp.BR;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseRecyViewFragment;
import com.uh.rdsp.bean.Insurance;
import com.uh.rdsp.binding.DataBindingAdapter;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.model.PageResult;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.url.MyConst;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FragmentInsuranceList extends BaseRecyViewFragment {
    private String insuranceStatus;

    @Override public void initView() {
        // Without arguments, insuranceStatus stays null and Gson writes the "state" property as
        // JSON null.
        if (getArguments() != null) {
            insuranceStatus = getArguments().getString("insurance_status");
        }
        // Resets paging so the first request asks for page 1.
        mCurrentPageNo = 1;
    }

    @Override public BaseQuickAdapter getAdapter() {
        return new DataBindingAdapter<Insurance>(R.layout.data_bind_item_insurance, BR.item) {
            @Override public void beforeConvert(BaseViewHolder helper, Insurance item) {
                // Registering the two button ids routes their taps to onListClildItemClick instead
                // of onListItemClick.
                helper.addOnClickListener(R.id.btn_details).addOnClickListener(R.id.btn_claims);
            }
        };
    }

    @Override public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        Insurance item = (Insurance) adapter.getItem(position);
        InsuranceDetailActivity.startAty(getActivity(), item.getId());
    }

    @Override
    public void onListClildItemClick(BaseQuickAdapter adapter, View view, int position) {
        Insurance item = (Insurance) adapter.getItem(position);
        // Tapping details does the same as tapping the row; any other child id is ignored.
        if (view.getId() == R.id.btn_details) {
            InsuranceDetailActivity.startAty(getActivity(), item.getId());
        } else if (view.getId() == R.id.btn_claims) {
            InsuranceClaimsActivity.startAty(getActivity(), item.getId());
        }
    }


    @Override public void onRefreshData() {
        JsonObject jsobj = new JsonObject();
        jsobj.addProperty("userid", BaseDataInfoUtil.getUserId(getActivity()));
        jsobj.addProperty("state", insuranceStatus);
        jsobj.addProperty("pageSize", MyConst.PAGESIZE);
        jsobj.addProperty("currentPageNo", mCurrentPageNo);

        // bindToLifecycle ties the request to the fragment, so the reply is dropped once the bound
        // lifecycle ends.
        AgentClient.createService(InterfaceService.class)
                .getPresentList(jsobj.toString())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber(getActivity(), false, this) {
                    @Override public void onSuccess(Object data) {
                        // Unchecked cast: the subscriber hands back an Object that this code
                        // expects to be a PageResult of Insurance.
                        showPage((PageResult<Insurance>) data);
                    }

                    public void showPage(PageResult<Insurance> data) {
                        // The qualified call reaches the fragment's setData, not a method of the
                        // anonymous subscriber.
                        FragmentInsuranceList.this.setData(data.getResult(), data.getTotalPageCount());
                    }
                });
    }

}
