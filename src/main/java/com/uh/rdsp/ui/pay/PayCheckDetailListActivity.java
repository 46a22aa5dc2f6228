/*
 * Lists payment orders from JSON handed over in the "result" extra, without making a network
 * request of its own. start puts the string into the intent, initView keeps it, and onRefreshData
 * parses its "result" array into beans for the base list's setData. Each row shows the name, the
 * state text and colour, the title, the hospital, the price converted from fen, the order number
 * and the creation date, with temporary_no_msg for empty fields. Rows in state 98 or 99 hide the
 * detail label and ignore taps; taps on other rows open BillDetailActivity.
 */
package com.uh.rdsp.ui.pay;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseRecyViewActivity;
import com.uh.rdsp.bean.pay.PayOrderListBean;
import com.uh.rdsp.util.MoneyUtil;
import com.uh.rdsp.util.PayStateUtil;

import java.util.ArrayList;
import java.util.List;

public class PayCheckDetailListActivity extends BaseRecyViewActivity <PayOrderListBean.PayOrderBean>{
    /**
     * Callers pass a whole JSON object whose "result" member is an array; PayCheckDetailActivity
     * passes its full error reply here.
     */
    public static void start(Context context, String result) {
        Intent intent = new Intent(context, PayCheckDetailListActivity.class);
        intent.putExtra("result", result);
        context.startActivity(intent);
    }

    private String resultJson;

    @Override
    public void initView() {
        setMyActTitle("缴费单");
        resultJson = getIntent().getStringExtra("result");
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new PayOrderListAdapter();
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        PayOrderListBean.PayOrderBean item = (PayOrderListBean.PayOrderBean) mAdapter.getData().get(position);
        if (item == null) return;
        // States 98 and 99 are not opened, and their rows also hide the detail label, so what the
        // row shows matches what a tap does.
        if (item.getState() == 99 || item.getState() == 98) {
            return;
        }
        // The detail screen receives the tapped row's orderno, orderuno and ptype.
        startActivity(BillDetailActivity.getIntent(this, item.getOrderno(), item.getOrderuno(), item.getPtype()));
    }

    /**
     * Re-parses the same stored string on each refresh, so a refresh never changes the list. A
     * missing "result" key or a non-array value throws here.
     */
    @Override
    public void onRefreshData() {
        Gson gson = new Gson();
        JsonObject asJsonObject = gson.fromJson(resultJson, JsonObject.class);
        JsonArray result = asJsonObject.get("result").getAsJsonArray();
        // The TypeToken carries the generic list type, so Gson builds PayOrderBean elements
        // instead of plain maps.
        List<PayOrderListBean.PayOrderBean> data = gson.fromJson(result, new TypeToken<ArrayList<PayOrderListBean.PayOrderBean>>() {
        }.getType());
        setData(data, -1);
    }

    class PayOrderListAdapter extends BaseQuickAdapter<PayOrderListBean.PayOrderBean, BaseViewHolder> {
        public PayOrderListAdapter() {
            super(R.layout.adapter_mybilling);
        }

        @Override
        public void convert(BaseViewHolder helper, PayOrderListBean.PayOrderBean item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder viewHolder, PayOrderListBean.PayOrderBean date) {

            // Fallback text for each of the empty string fields below.
            String temporary = getString(R.string.temporary_no_msg);

            if (!TextUtils.isEmpty(date.getName()))
                viewHolder.setText(R.id.patient_name, date.getName());
            else
                viewHolder.setText(R.id.patient_name, temporary);

            // Both the label text and its background colour come from the integer state, through
            // PayStateUtil.
            viewHolder.setText(R.id.pay_collect_status, PayStateUtil.getState(date.getState(), activity));
            viewHolder.setBackgroundColor(R.id.pay_collect_status,
                    getResources().getColor(PayStateUtil.getStateColor(date.getState())));


            if (98 == date.getState() || 99 == date.getState()) {
                viewHolder.setVisible(R.id.tv_pay_billing_adater_detail, false);
            } else {
                viewHolder.setVisible(R.id.tv_pay_billing_adater_detail, true);
            }

            if (!TextUtils.isEmpty(date.getTitle()))
                viewHolder.setText(R.id.pay_collect_item, date.getTitle());
            else
                viewHolder.setText(R.id.pay_collect_item, temporary);

            if (!TextUtils.isEmpty(date.getHospname()))
                viewHolder.setText(R.id.pay_collect_company, date.getHospname());
            else
                viewHolder.setText(R.id.pay_collect_company, temporary);

            // The price is stored in fen and shown converted, with the currency symbol in front.
            if (!TextUtils.isEmpty(date.getTprice()))
                viewHolder.setText(R.id.pay_collecte_money, getString(R.string.money_symbol) + MoneyUtil.fen2Yuan(date.getTprice()));
            else
                viewHolder.setText(R.id.pay_collecte_money, temporary);

            if (!TextUtils.isEmpty(date.getOrderuno()))
                viewHolder.setText(R.id.pay_order_orderid, date.getOrderuno());
            else
                viewHolder.setText(R.id.pay_order_orderid, temporary);

            if (!TextUtils.isEmpty(date.getCreatedate()))
                viewHolder.setText(R.id.pay_collect_time, date.getCreatedate());
            else
                viewHolder.setText(R.id.pay_collect_time, temporary);
        }
    }
}
