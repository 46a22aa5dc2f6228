/*
 * Lists hospitals page by page and sends a tapped hospital either to its branch list or to its
 * department screen. onRefreshData posts a JSON page query on an I/O thread and hands the result
 * back on the main thread through the inherited setData. getAdapter supplies the row layout, and
 * onListItemClick turns a tapped row back into its Hospital to decide where to go.
 */
package com.uh.rdsp.ui.booking;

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
import com.uh.rdsp.rest.model.PageResult;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.ui.booking.hosdep.HospitalDepartMentActivity1_5;
import com.uh.rdsp.ui.booking.hospital.BranchHosListActivity;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.UIUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BookingTodayActivity extends BaseRecyViewActivity {

    @Override
    public void initView() {
        setMyActTitle("选择医院");
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_booking_today);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // Each row is drawn from data_bind_item_hospital_today, with the Hospital bound to its item
        // variable.
        return new DataBindingAdapter(R.layout.data_bind_item_hospital_today, BR.item);
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows are filled from the Hospital lists that onRefreshData passes to setData.
        Hospital record = (Hospital) adapter.getItem(position);
        if (record.getChildCount() == 0) {//下面没有分院

            // An accessflag of 0 or 2 only shows a hint and stays on this screen. Any other value,
            // such as 1, opens the department screen for this hospital.
            if (record.getAccessflag() == 0) {
                UIUtil.showToast(this, getString(R.string.hospital_state_hint_access));
            } else if (2 == record.getAccessflag()) {
                UIUtil.showToast(this, getString(R.string.hospital_state_hint_maintain));
            } else {
                HospitalDepartMentActivity1_5.startAty(this, record.getId(), record.getHospitalname(), record.getHosptype(), true);
            }

        } else {
            // Any non-zero child count goes to the branch list, and accessflag is not checked on
            // this path.
            BranchHosListActivity.startAty(this, record.getId(), record.getHospitalname(), true);
        }
    }

    @Override
    public void onRefreshData() {
        JsonObject jo = new JsonObject();
        // The page number comes from the inherited mCurrentPageNo, so the request asks for
        // whichever page the base list is on; orderday is always sent as 1.
        jo.addProperty("pageSize", MyConst.PAGESIZE);
        jo.addProperty("currentPageNo", mCurrentPageNo);
        jo.addProperty("orderday", 1);
        AgentClient.createService(InterfaceService.class).queryHospitalForPage(jo.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber<PageResult<Hospital>>(this, this) {
                    @Override
                    public void onSuccess(PageResult<Hospital> pageResult) {
                        showPageResult(pageResult);
                    }

                    public void showPageResult(PageResult<Hospital> pageResult) {
                        // Passes this page's records, together with the server's total page count,
                        // to the inherited setData.
                        BookingTodayActivity.this.setData(pageResult.getResult(), pageResult.getTotalPageCount());
                    }
                });
    }
}
