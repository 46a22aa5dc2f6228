/*
 * Shows the current user's visit evaluations as a paged, data-bound list, where tapping an item
 * opens a detail dialog. Each refresh posts the page number, page size and user id to
 * queryMyComment. The response's count field controls a banner that invites the user to rate
 * pending visits, and its result object is parsed as a page of DoctorDicssBean. Tapping the banner
 * opens the list of visits that are not yet evaluated.
 */
package com.uh.rdsp.ui.booking.doctor;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.jaeger.recyclerviewdivider.RecyclerViewDivider;
import com.uh.rdsp.BR;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseRecyViewActivity;
import com.uh.rdsp.bean.homebean.bookingbean.DoctorDicssBean;
import com.uh.rdsp.binding.DataBindingAdapter;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.mycenter.NoEvaluationOrderListActivity;
import com.uh.rdsp.rest.HealthClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.model.PageResult;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.ui.booking.EvaluationDetailDialog;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.JsonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 我的就医评价
 */

public class MyDoctorEvaluationActivity extends BaseRecyViewActivity {

    /**
     * The generated view binding assigns this view and routes its clicks to goNoEva.
     */
    @BindView(R.id.count)
    TextView count;

    public static void startAct(Context context) {
        context.startActivity(new Intent(context, MyDoctorEvaluationActivity.class));
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // Draws a divider 10 units thick in the main_bg color between rows. The value 3 is passed
        // to setStyle as it stands.
        return new RecyclerViewDivider
                .Builder(this)
                .setStyle(3)
                .setColor(ContextCompat.getColor(this, R.color.main_bg))
                .setSize(10.0F)
                .build();
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_my_doctor_evaluation);
    }

    @Override
    public void initView() {
        setMyActTitle("我的就医评价");
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // Each DoctorDicssBean is bound to adapter_doctorevaluation through the BR.item variable,
        // so the layout binds its own fields.
        return new DataBindingAdapter<DoctorDicssBean>(R.layout.adapter_doctorevaluation, BR.item);
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        EvaluationDetailDialog.alertDialog(this, (DoctorDicssBean) adapter.getItem(position));
    }

    @Override
    public void onRefreshData() {
        JsonObject jsonObject = new JsonObject();
        // The request is built from scratch on every refresh, so the current mCurrentPageNo is
        // read at call time.
        jsonObject.addProperty("currentPageNo", mCurrentPageNo);
        jsonObject.addProperty("pageSize", MyConst.PAGESIZE);
        jsonObject.addProperty("userid", BaseDataInfoUtil.getUserId(appContext));

        HealthClient.createService(InterfaceService.class)
                .queryMyComment(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(MyDoctorEvaluationActivity.this, true) {
                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        // A nonzero count reveals the banner. For example, 3 gives 您有3条就诊记录待评价,
                        // while 0 leaves the banner's visibility unchanged.
                        int count = JsonUtils.getInt(jsonObject, "count");
                        if (count != 0) {
                            MyDoctorEvaluationActivity.this.count.setVisibility(View.VISIBLE);
                            MyDoctorEvaluationActivity.this.count.setText("您有" + count + "条就诊记录待评价");
                        }
                        // The anonymous TypeToken keeps PageResult's element type at runtime, so
                        // Gson builds DoctorDicssBean items rather than generic maps.
                        JsonObject json = jsonObject.getAsJsonObject("result");
                        PageResult<DoctorDicssBean> result = new Gson().fromJson(json, new TypeToken<PageResult<DoctorDicssBean>>() {
                        }.getType());
                        setData(result.getResult(), result.getTotalPageCount());

                    }
                });
    }

    @OnClick(R.id.count)
    public void goNoEva(View v) {
        NoEvaluationOrderListActivity.startAct(activity);
    }

}
