/*
 * Shows a hospital stay's fee list one day at a time and lets the user step between days. init
 * reads a ListingFeesBean from the intent, and only when its statecostpro is 2 does it show the
 * scroll view, size the header columns and select the last entry of the result list. position is
 * the shared index into resultList that the previous, next and date-picker handlers move, and each
 * handler rewrites the date and total and then calls loadDailyDetail. DailyDetailTask replaces the
 * rows, rebuilds dateLabels for the picker and switches between the list and the empty-state text.
 */
package com.uh.rdsp.home.hosptailservice;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.homebean.hospitalservice.ListingFeesBean;
import com.uh.rdsp.bean.homebean.hospitalservice.ListingFeesInfoBean;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.util.ViewUtil;
import com.uh.rdsp.view.MyListView;
import com.zhl.cbdialog.CBDialogBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 当日清单费用
 */
public class ListingFeesActivity extends BaseActivity {
    private static final String logTag = ListingFeesActivity.class.getSimpleName();
    @Bind(R.id.last)
    TextView last;
    @Bind(R.id.workdate)
    TextView workdate;
    @Bind(R.id.next)
    TextView next;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.listview)
    MyListView listview;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_form)
    TextView tvForm;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_water)
    TextView tv_water;
    @Bind(R.id.layout_point)
    TextView layout_point;
    @Bind(R.id.layout_zz)
    RelativeLayout layout_zz;
    @Bind(R.id.scrollview)
    ScrollView scrollview;
    @Bind(R.id.layout_price)
    RelativeLayout layoutPrice;
    /**
     * Index into resultList, and also the item the date dialog shows as checked.
     */
    int position = 0;//当前选择的哪一天
    List<ListingFeesBean.ResultEntity> resultList = new ArrayList<ListingFeesBean.ResultEntity>();
    /**
     * Replaced wholesale by each DailyDetailTask response, so adapters built earlier keep the old
     * list.
     */
    List<ListingFeesInfoBean.DataEntity> dataItems = new ArrayList<ListingFeesInfoBean.DataEntity>();
    ListingFeesBean feesBean;
    /**
     * Stays null until the first DailyDetailTask response, so DateClick does nothing before then.
     */
    String[] dateLabels;
    /**
     * Set only in the statecostpro == 2 branch and used for the column widths, both in the header
     * and in every adapter.
     */
    int screenWidth;
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_listingfees);
    }
    @Override
    protected boolean isAdd2ActivityList1() {
        return true;
    }
    @Override
    public void init(Bundle savedInstanceState) {
        if (getIntent() != null) {
            feesBean = (ListingFeesBean) getIntent().getSerializableExtra("ListingFeesBean");
            if (feesBean != null) {
                // For any statecostpro other than 2, the layout_zz panel replaces the fee views
                // and no request is sent.
                if(feesBean.getStatecostpro() == 2){
                    scrollview.setVisibility(View.VISIBLE);
                    layout_zz.setVisibility(View.GONE);
                    // Header columns get 30%, 30%, 15% and 25% of the width, the same split
                    // ListingFeesAdapter gives each row; on a 1080 px screen that is 324, 324, 162
                    // and 270.
                    screenWidth = getWindowManager().getDefaultDisplay().getWidth();
                    tvName.setWidth((int)(screenWidth*0.30));
                    tvForm.setWidth((int)(screenWidth*0.30));
                    tvNum.setWidth((int)(screenWidth*0.15));
                    tvPrice.setWidth((int)(screenWidth*0.25));

                    // Bound to the still-empty dataItems so the list has an adapter before the
                    // first response arrives.
                    ListingFeesAdapter adapter = new ListingFeesAdapter(activity,dataItems,screenWidth);
                    listview.setAdapter(adapter);

                    resultList = feesBean.getResult();
                    if (resultList != null && !resultList.isEmpty()) {
                        // Starts at the last entry of resultList. With 5 days, position becomes 4.
                        position = resultList.size() - 1;
                        workdate.setText(resultList.get(position).getCdate());
                        price.setText(getResources().getString(R.string.hospital_service_rmb) +
                            resultList.get(position).getSumfee());
                        // Colours the first three characters of the combined currency-and-amount
                        // text red, and leaves the rest in the default colour.
                        SpannableStringBuilder builder = new SpannableStringBuilder(price.getText().toString());
                        ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(R.color.red));
                        builder.setSpan(redSpan, 0,3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        price.setText(builder);
                        loadDailyDetail(resultList.get(position).getCdate());
                    }
                }else{
                    scrollview.setVisibility(View.GONE);
                    layout_zz.setVisibility(View.VISIBLE);
                }
            }
        }
    }
    /**
     * Opens a single-choice dialog over dateLabels with the current position checked. It returns
     * without a dialog when there are no days, or before any detail response has filled
     * dateLabels.
     */
    public void DateClick(View view) {
        if(feesBean.getResult().size() == 0 || dateLabels == null){
            return;
        }
        new CBDialogBuilder(this)
                .setTouchOutSideCancelable(false)
                .showConfirmButton(false)
                .setTitle("选择时间")
                .setConfirmButtonText("ok")
                .setCancelButtonText("cancel")
                .setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM)
                .setItems(dateLabels, new DatePickListener(this), position)
                .create().show();

    }

    /**
     * Steps one day back and reloads that day. With 3 days and position 2, clicks move to 1, then
     * 0, and a further click only shows the toast.
     */
    public void LastClick(View view) {
        DebugLog.debug(logTag, "postion："+position);
        if(resultList.size() == 0){
            UIUtil.showToast(activity, "没有更多");
            return;
        }else{
            if (position > 0) {
                position--;
                workdate.setText(resultList.get(position).getCdate());
                price.setText(getResources().getString(R.string.hospital_service_rmb) +
                        resultList.get(position).getSumfee());
                SpannableStringBuilder builder = new SpannableStringBuilder(price.getText().toString());
                ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(R.color.red));
                builder.setSpan(redSpan, 0,3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                price.setText(builder);
                loadDailyDetail(resultList.get(position).getCdate());
            } else {
                UIUtil.showToast(activity, "没有更多");
            }
        }


    }

    public void NextClick(View view) {
        DebugLog.debug(logTag, "postion："+position);
        // Covers both the last day and an empty list. With 3 days, position 2 >= 2 shows the
        // toast; with no days, 0 >= -1 does the same.
        if (position >= resultList.size() - 1) {
            UIUtil.showToast(activity, "没有更多");
        } else {
            position++;
            workdate.setText(resultList.get(position).getCdate());
            price.setText(getResources().getString(R.string.hospital_service_rmb) +
                    resultList.get(position).getSumfee());
            SpannableStringBuilder builder = new SpannableStringBuilder(price.getText().toString());
            ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(R.color.red));
            builder.setSpan(redSpan, 0,3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            price.setText(builder);
            loadDailyDetail(resultList.get(position).getCdate());
        }
    }
    /**
     * Passes on the hospitaluid and id extras this activity was started with.
     */
    public void ListingfeesClick(View view){
        Bundle bundle = new Bundle();
        bundle.putString("hospitaluid",getIntent().getStringExtra("hospitaluid"));
        bundle.putString("id",getIntent().getStringExtra("id"));
        startActivityWithBundle(ListingfeesChildActivity.class,bundle);
    }
    public void Detail_summaryClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("hospitaluid",getIntent().getStringExtra("hospitaluid"));
        bundle.putString("id",getIntent().getStringExtra("id"));
        startActivityWithBundle(ListingfeesDetailActivity.class, bundle);
    }
    /**
     * 获取清单信息
     * @param workdate 选择的时间
     */
    final void loadDailyDetail(String workdate){
        // The request body is built from the intent's id extra and the chosen date string.
        String requestJson = JSONObjectUtil.ListingFeesInfoFormJson(getIntent().getStringExtra("id")
                ,workdate);
        DebugLog.debug(logTag,requestJson);
        // The new task replaces absBaseTask and is also appended to absTaskList before it runs, so
        // each day requested adds one entry to that list.
        absBaseTask = new DailyDetailTask(this, this, requestJson,
                "https://hospital-service.example/Agent_User/app/hospitalservice/queryDailyDetailByDayNew");
        absTaskList.add(absBaseTask);
        absBaseTask.execute();
    }

    /**
     * Picking an item makes it the current day. This depends on dateLabels and resultList having
     * the same order and length, since both come from feesBean.getResult().
     */
    static final class DatePickListener implements CBDialogBuilder.onDialogItemClickListener {
        final ListingFeesActivity activity;

        DatePickListener(ListingFeesActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onDialogItemClick(CBDialogBuilder.DialogItemAdapter adapter, CBDialogBuilder dialogBuilder, Dialog dialog, int which) {
            // position is set from the picked index, so later previous and next clicks move from
            // this day.
            this.activity.position = which;
            dialog.dismiss();
            this.activity.loadDailyDetail(this.activity.dateLabels[which]);
            this.activity.workdate.setText(this.activity.dateLabels[which]);
            this.activity.price.setText(this.activity.getResources().getString(R.string.hospital_service_rmb) + this.activity.resultList.get(this.activity.position).getSumfee());
            SpannableStringBuilder builder = new SpannableStringBuilder(this.activity.price.getText().toString());
            ForegroundColorSpan redSpan = new ForegroundColorSpan(this.activity.getResources().getColor(R.color.red));
            // 33 is the value of Spannable.SPAN_EXCLUSIVE_EXCLUSIVE, the same flag the other
            // handlers use.
            builder.setSpan(redSpan, 0, 3, 33);
            this.activity.price.setText(builder);
        }
    }

    /**
     * Sends the request JSON to the given URL through AbsBaseTask and applies the reply to the
     * activity in onResponse.
     */
    static final class DailyDetailTask extends AbsBaseTask {
        final ListingFeesActivity activity;

        DailyDetailTask(ListingFeesActivity activity, Context context, String requestJson, String url) {
            super(context, requestJson, url, true);
            this.activity = activity;
        }

        @Override
        protected final void onResponse(String jsonString)
            throws Exception {
            // A reply that does not parse throws out of onResponse, which is declared to throw.
            ListingFeesInfoBean bean = new Gson().fromJson(jsonString, ListingFeesInfoBean.class);
            this.activity.dataItems = bean.getData();
            // A fresh adapter is created for each response and sized with the screenWidth set in
            // init.
            ListingFeesAdapter adapter = new ListingFeesAdapter(this.activity.activity, this.activity.dataItems, this.activity.screenWidth);
            this.activity.listview.setAdapter(adapter);
            adapter.setList(this.activity.dataItems);
            adapter.notifyDataSetChanged();
            // Rebuilt from the full result list on every response, which is what first makes the
            // date picker usable.
            this.activity.dateLabels = new String[this.activity.feesBean.getResult().size()];
            for (int i = 0; i < this.activity.feesBean.getResult().size(); i++)
                this.activity.dateLabels[i] = this.activity.feesBean.getResult().get(i).getCdate();
            // An empty day hides the list (8 is View.GONE), shows tv_water (0 is View.VISIBLE) and
            // hides the price row. A non-empty day reverses all three.
            if (this.activity.dataItems.size() == 0) {
                this.activity.listview.setVisibility(8);
                this.activity.tv_water.setVisibility(0);
                ViewUtil.hideView(this.activity.layoutPrice, true);
                return;
            }
            this.activity.listview.setVisibility(0);
            this.activity.tv_water.setVisibility(8);
            ViewUtil.showView(this.activity.layoutPrice);
        }
    }
}
