/*
 * Lets the user pick a hospital at which to bind a medical card. onRefreshData requests one page
 * of bindable hospitals, using MyConst.PAGESIZE and the base class's mCurrentPageNo. It hands the
 * rows and the server's total page count to setData, which lets the base list decide whether more
 * pages exist. Tapping a hospital starts the card-binding screen with that hospital id and the
 * current user id, then closes this screen. The activity also closes when EventBus delivers a
 * MessageEvent whose page is 16.
 */
package com.uh.rdsp.mycenter.medicalcard;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.uh.rdsp.BR;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseRecyViewActivity;
import com.uh.rdsp.bean.BindHospital;
import com.uh.rdsp.binding.DataBindingAdapter;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.model.PageResult;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.ui.ysdt.MessageEvent;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.JSONObjectUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @Description:就诊卡绑定
 */
public class MedicialCardHospitalTypeActivity extends BaseRecyViewActivity {

    @Override
    public void initView() {
        // The isRegistered check keeps a repeated initView from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setMyActTitle(getResources().getString(R.string.department_selecthospital));
        setEmptyView(getString(R.string.no_medical_hospital), R.drawable.watermark_hospital);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // The generic data-binding adapter inflates the row layout and binds each BindHospital to
        // the layout variable BR.item.
        return new DataBindingAdapter<BindHospital>(R.layout.adapter_medical_hospital_type, BR.item);
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Finishing right after the start means back navigation from the binding screen skips this
        // list.
        BindHospital hospital = (BindHospital) adapter.getItem(position);
        startActivity(MedcialCardBandActivity.getCallIntent(appContext, hospital.getId(), BaseDataInfoUtil.getUserId(appContext)));
        finish();
    }

    @Override
    public void onRefreshData() {
        // The last two null arguments leave those filters unset in the request body.
        String head = JSONObjectUtil.HospitalTypeMedicalCardFormBodyJson(MyConst.PAGESIZE, mCurrentPageNo, null, null);
        AgentClient.createService(InterfaceService.class)
                .queryBindHospitalList(head)
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber(this, this)
                {
                    @Override
                    public void onSuccess(Object data) {
                        // The unchecked cast relies on this endpoint returning a PageResult of
                        // BindHospital.
                        showPage((PageResult<BindHospital>) data);
                    }

                    public void showPage(PageResult<BindHospital> pageResult) {
                        setData(pageResult.getResult(), pageResult.getTotalPageCount());
                    }
                });
    }

    @Subscribe
    public void onReceiveEvent(MessageEvent event) {
        // Only page 16 closes the screen; every other page value is ignored.
        switch (event.page) {
            case 16:
                finish();
                break;

            default:
                break;
        }
    }
}
