/*
 * Lists the doctors the user can consult. They come from one request for page 1 with 50 entries,
 * shown under a header that holds a gallery of zones from a separate zone-list request. Tapping a
 * doctor passes its bean to AfterAdvisoryItemActivity under "AFTERADVISORY". On the first visit,
 * as recorded by the "isFirstJumpAsk" preference, a centred dialog is shown. The flag is written
 * before the dialog appears, so it is not shown again.
 */
package com.uh.rdsp.ui.askdoctor;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.uh.rdsp.BR;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseRecyViewActivity;
import com.uh.rdsp.bean.AfterAdvisoryDoctorBean;
import com.uh.rdsp.bean.servicebean.DeptInfo;
import com.uh.rdsp.binding.DataBindingAdapter;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.model.PageResult;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.JsonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：问询医生
 */
public class AfterAdvisoryNewActivity extends BaseRecyViewActivity {
    /**
     * Created in initView; the loadZoneList callback fills it, so it must exist before that
     * request is sent.
     */
    AfterAdvisoryViewHolder viewHolder;

    @Override
    public void initView() {
        setMyActTitle("咨询医生");
        setEmptyView("温馨提示：\n 您预约医生并实际就诊过的医生都会出现在这里", R.drawable.watermark_no_data);
        viewHolder = new AfterAdvisoryViewHolder(this);
        // The header goes into the adapter the base class created, so it scrolls as part of the
        // list.
        mAdapter.addHeaderView(viewHolder.getView());
        // With setHeaderAndEmpty set to true, the header stays visible while the empty view is
        // shown.
        mAdapter.setHeaderAndEmpty(true);
        // Load-more is turned off because every doctor comes back in the single request made by
        // onRefreshData.
        mAdapter.setEnableLoadMore(false);
        // The zone request is sent only after viewHolder exists, because its callback calls
        // viewHolder.setUpUI.
        loadZoneList();

        // The default false means the dialog shows on the first visit; the flag is set to true and
        // committed first, so later visits skip it.
        if (!mSharedPrefUtil.getBoolean("isFirstJumpAsk", false)) {
            mSharedPrefUtil.putBoolean("isFirstJumpAsk", true);
            mSharedPrefUtil.commit();
            AfterAdvisoryNewActivity.alertDialog(this);
        }
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new DataBindingAdapter<AfterAdvisoryDoctorBean>(R.layout.adapter_myafteradvisory, BR.item);
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        AfterAdvisoryDoctorBean bean = (AfterAdvisoryDoctorBean) adapter.getItem(position);

        Bundle mBundle = new Bundle();
        mBundle.putSerializable("AFTERADVISORY", bean);
        startActivityWithBundle(AfterAdvisoryItemActivity.class, mBundle);
    }

    @Override
    public void onRefreshData() {
        // Always asks for page 1 with 50 entries; the base class's mCurrentPageNo is not read
        // here.
        String params = JSONObjectUtil.AfterAdvisoryFormBody(BaseDataInfoUtil.getUserId(appContext), 1, 50);
        AgentClient.createService(InterfaceService.class).queryMyDoctorList(params)
                .compose(this.<JsonObject>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this, this) {
                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        // The response is parsed by hand: the result object, then its mydoctor
                        // array, which Gson turns into a list of AfterAdvisoryDoctorBean through a
                        // type token.
                        JsonObject result = JsonUtils.getJsonObject(jsonObject, "result");

                        JsonArray jsonArray = JsonUtils.getJsonArray(result, "mydoctor");
                        Gson gson = new Gson();

                        List<AfterAdvisoryDoctorBean> beanList = gson.fromJson(jsonArray, new TypeToken<ArrayList<AfterAdvisoryDoctorBean>>() {
                        }.getType());


                        setData(beanList, 1000);

                    }
                });
    }

    private void loadZoneList() {
        // The zone list asks for page 1 with MyConst.PAGESIZE entries.
        String params = JSONObjectUtil.queryZoneListFormBodyJson(1, MyConst.PAGESIZE);
        AgentClient.createService(InterfaceService.class).queryZoneList(params)
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber<PageResult<DeptInfo>>(this, true) {
                    @Override
                    public void onSuccess(PageResult<DeptInfo> o) {
                        setZoneData(o);
                    }

                    private void setZoneData(PageResult<DeptInfo> zone) {
                        // Only the result list of the page is handed on; the header gallery is
                        // rebuilt from it.
                        viewHolder.setUpUI(zone.getResult());
                    }

                });
    }

    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }

    /**
     * Static, so any Context can show it. The dialog is centred, is not dismissed by touches
     * outside it, and closes when its confirm button is tapped.
     */
    public static void alertDialog(Context context) {
        WindowManager windowManager = ((WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE));
        Display display = windowManager.getDefaultDisplay();
        final Dialog dialog = new Dialog(context, R.style.alert_dialog);
        dialog.setCanceledOnTouchOutside(false);
        // Inflated with a null parent, so the root's layout params are not applied; the width is
        // set explicitly below.
        View view = LayoutInflater.from(context.getApplicationContext())
                .inflate(R.layout.after_advisory_dialog, null);

        // The minimum width is 90% of the display width; for example, a display 1080 pixels wide
        // gives 972.
        view.setMinimumWidth((int) (display.getWidth() * 0.9));

        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.alert_dialog);
        window.setGravity(Gravity.CENTER);
        AppCompatButton confirmButton = (AppCompatButton) view
                .findViewById(R.id.btn_dialog_confrim);
        confirmButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
