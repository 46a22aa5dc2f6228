/*
 * Shows the doctors the user follows, built on BaseRecyViewActivity. This class supplies the
 * layout, title and empty message, a data-binding adapter, the request for one page, and what a
 * tap does. onRefreshData asks the server for page mCurrentPageNo of the followed-doctor list and
 * hands the parsed rows and total page count to setData. A tap stores a work date and routes to
 * the doctor's booking screen.
 */
package com.uh.rdsp.mycenter;

import android.view.View;

import cn.campusapp.router.Router;
import cn.campusapp.router.route.ActivityRoute;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.uh.rdsp.BR;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseRecyViewActivity;
import com.uh.rdsp.bean.homebean.bookingbean.DoctoPage;
import com.uh.rdsp.binding.DataBindingAdapter;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.TimeUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 我的关注 医生页面
 */

public class MyDoctorActivity extends BaseRecyViewActivity {

    private static final String TAG = "MyDoctorActivity";

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_my_doctor);
    }

    @Override
    public void initView() {
        setMyActTitle(getString(R.string.mydoctor_titles));
        setEmptyView("关注医生后，就可以到这里快速预约咯~" ,R.drawable.watermark_follow);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // Each DoctorPageListBean is bound to the layout variable BR.item, so the row layout reads
        // its fields through that variable.
        return new DataBindingAdapter<DoctoPage.DoctorPageListBean>(R.layout.adapter_mydoctor, BR.item);
    }

    @Override
    public void onListItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        DoctoPage.DoctorPageListBean bean = (DoctoPage.DoctorPageListBean) baseQuickAdapter.getItem(position);
        // getItem returns null for a position outside the data, so such taps do nothing.
        if(bean!=null){
            // The work date is saved before routing. The route gets the doctor's id and name, plus
            // this class's simple name under both "DoctorDetaileActivity" and "source". The cast
            // is needed because withParams is declared on ActivityRoute.
            mSharedPrefUtil.putString("workdate", TimeUtil.getPeriodDate('8',1).toString());
            ((ActivityRoute)Router.getRoute("activity://health.sx/booking/doctor/main"))
                    .withParams("doctorId",bean.getId())
                    .withParams("doctorName",bean.getDoctorname())
                    .withParams("DoctorDetaileActivity", this.getClass().getSimpleName())
                    .withParams("source",this.getClass().getSimpleName())
                    .open();
        }
    }

    @Override
    public void onRefreshData() {
        // Page size is the constant MyConst.PAGESIZE, and the page number comes from the base
        // class's mCurrentPageNo.
        String jsonObject = JSONObjectUtil.FavorotesDoctorFormBodyJson(BaseDataInfoUtil.getUserId(this), MyConst.PAGESIZE, mCurrentPageNo);
        AgentClient
                .createService(InterfaceService.class)
                .queryCollectDoc(jsonObject)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this, this){
                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        // Gson maps the whole reply onto DoctoPage; the rows and the total page
                        // count are both read from its result.
                        DoctoPage doctoPage = new Gson().fromJson(jsonObject, DoctoPage.class);
                        setData(doctoPage.getResult().getResult(),doctoPage.getResult().getTotalPageCount());
                    }
                });
    }

    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }
}
