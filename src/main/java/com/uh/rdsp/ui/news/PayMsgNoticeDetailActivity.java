/*
 * Shows the details of one payment or refund notice, identified by the order id and type passed in
 * through getIntent. init reads those extras and calls loadData, which shows the error view when
 * offline and the empty view when the order id is empty, and otherwise requests the order;
 * onClickErrorView retries the same path. A successful response is parsed into a BookRederinfoBean
 * and split between bindOrderInfo, for order fields, and bindTradeInfo, for trade fields, each of
 * which skips its part when that part is absent. Every line is built from a string resource, with
 * emptyText filling missing values, and is then styled by setStyledText.
 */
package com.uh.rdsp.ui.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.base.PayBaseActivity;
import com.uh.rdsp.bean.bookingbean.BookRederinfoBean;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.PayClient;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.util.MoneyUtil;
import com.uh.rdsp.util.PayStateUtil;
import com.uh.rdsp.util.UIUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PayMsgNoticeDetailActivity extends PayBaseActivity {


    @BindView(R.id.payStatus)
    TextView tvPayStatus;
    @BindView(R.id.orderId)
    TextView tvOrderId;
    @BindView(R.id.patientName)
    TextView tvPatientName;
    @BindView(R.id.payItems)
    TextView tvPayItems;
    @BindView(R.id.collectPayHospital)
    TextView tvHospital;
    @BindView(R.id.payMoney)
    TextView tvPayprice;
    @BindView(R.id.tv_drugwindow)
    TextView tvDrugWindow;
    @BindView(R.id.checkNumber)
    TextView tvCheckNum;
    @BindView(R.id.transactionNumber)
    TextView tvBusinessno;
    @BindView(R.id.flowNumer)
    TextView tvFlowNo;
    @BindView(R.id.createTime)
    TextView tvCreatedate;
    @BindView(R.id.payTime)
    TextView tvPaydate;

    private String orderId;
    // 9 表示支付，其余表示退款
    private Integer payType;
    private BookRederinfoBean bookingInfo;
    /**
     * Placeholder used for any missing field; it is loaded in init before loadData, so the binders
     * can rely on it.
     */
    private String emptyText;

    /**
     * The extra keys "orderid" and "type" must match what init reads.
     */
    public static Intent getIntent(Context context, String orderId, Integer payType) {
        Intent intent = new Intent(context, PayMsgNoticeDetailActivity.class);
        intent.putExtra("orderid", orderId);
        intent.putExtra("type", payType);
        return intent;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_pay_msg_notice_detail);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        orderId = getIntent().getStringExtra("orderid");
        // A missing type falls back to 0, which the binders treat as a refund.
        payType = getIntent().getIntExtra("type", 0);
        emptyText = getString(R.string.temporary_no_msg);
        loadData();
    }

    private void loadData() {
        // The network check comes first, so being offline shows the error view even without an
        // order id.
        if (!isNetConnectedWithHint()) {
            showErrorView();
        } else if (TextUtils.isEmpty(orderId)) {
            showEmptyView();
        } else {
            requestPayOrder();
        }
    }

    private void requestPayOrder() {
        // The body is a JSON object with the order id under "orderno" and the current user id
        // under "userid".
        JsonObject json = new JsonObject();
        json.addProperty("orderno", orderId);
        json.addProperty("userid", BaseDataInfoUtil.getUserId(activity));
        String body = json.toString();
        // bindToLifecycle ties the subscription to this activity's lifecycle so the response is
        // not handled after the activity ends.
        PayClient.createService(InterfaceService.class).getPayOrderByOrderNo(body)
                .compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new JsonSubscriber(this, true) {

            @Override
            public void onSuccess(JsonObject result) {
                // Parses the whole response; both binders check for null parts, so a partial
                // response fills only the views whose data is present.
                bookingInfo = new Gson().fromJson(result.toString(), BookRederinfoBean.class);
                bindDetail(bookingInfo);
                showContentView();
            }

            @Override
            public void onError(String msg) {
                showErrorView();
                UIUtil.showToast(activity, msg);
            }
        });
    }

    private void bindDetail(BookRederinfoBean bookingInfo) {
        bindOrderInfo(bookingInfo);
        bindTradeInfo(bookingInfo);
    }

    private void bindOrderInfo(BookRederinfoBean bookingInfo) {
        // Without payorder info, none of the order fields, the status or the drug window are set.
        if (bookingInfo != null && bookingInfo.getResult() != null && bookingInfo.getResult().getPayorderinfo() != null) {
            BookRederinfoBean.ResultEntity.PayorderinfoEntity result = bookingInfo.getResult().getPayorderinfo();

            //订单号
            String orderIdStr;
            // Type 9 picks the payment wording of the order id line, and any other type picks the
            // refund wording.
            if (payType.intValue() == 9) {
                orderIdStr = getString(R.string.msg_pay_detail_text_orderid_pay, result.getOrderuno());
            } else {
                orderIdStr = getString(R.string.msg_pay_detail_text_orderid_refund, result.getOrderuno());
            }
            tvOrderId.setText(orderIdStr);

            //就诊人
            String patientName;
            if (!TextUtils.isEmpty(result.getName())) {
                patientName = getString(R.string.bookingdetail_patientname_append, result.getName());
            } else {
                patientName = getString(R.string.bookingdetail_patientname_append, emptyText);
            }
            // The span runs from index 5 to the end, so the first five characters keep the default
            // appearance and the rest get style14; the lines below use the same split unless
            // noted.
            setStyledText(tvPatientName, patientName, 5, patientName.length(), R.style.style14);

            //收费项目
            String payItems;
            if (!TextUtils.isEmpty(result.getTitle())) {
                payItems = getString(R.string.paymsg_pay_items_append, result.getTitle());
            } else {
                payItems = getString(R.string.paymsg_pay_items_append, emptyText);
            }
            setStyledText(tvPayItems, payItems, 5, payItems.length(), R.style.style14);

            //收费医院
            String collect;
            if (!TextUtils.isEmpty(result.getHospname())) {
                collect = getString(R.string.paymsg_collection_hospital_append, result.getHospname());
            } else {
                collect = getString(R.string.paymsg_collection_hospital_append, emptyText);
            }
            setStyledText(tvHospital, collect, 5, collect.length(), R.style.style14);

            //收费金额
            String money;
            if (!TextUtils.isEmpty(result.getTprice())) {
                // The price is converted from fen to yuan with MoneyUtil and prefixed with the
                // currency symbol; this line uses style16 instead of style14.
                money = getString(R.string.paymsg_pay_money_append,
                        getString(R.string.money_symbol) + MoneyUtil.fen2Yuan(result.getTprice()));
            } else {
                money = getString(R.string.paymsg_pay_money_append, emptyText);
            }
            setStyledText(tvPayprice, money, 5, money.length(), R.style.style16);

            //交易状况
            int payStatus;
            String statusStr;
            // Status code 3 or 11 only selects the text colour through PayStateUtil; the visible
            // text comes from the matching string resource.
            if (payType.intValue() == 9) {
                payStatus = 3;
                statusStr = getString(R.string.pay_succ);
            } else {
                payStatus = 11;
                statusStr = getString(R.string.pay_drawback_succ);
            }
            tvPayStatus.setTextColor(getResources().getColor(PayStateUtil.getStateColor(payStatus)));
            statusStr = getString(R.string.paymsg_pay_status_append, statusStr);
            // Here the styled range is the first five characters, the reverse of the other lines,
            // so the formatted status string must be at least five characters long.
            setStyledText(tvPayStatus, statusStr, 0, 5, R.style.style15);

            //药窗号
            String drugWindow;
            if (!TextUtils.isEmpty(result.getPrompmsg())) {
                drugWindow = getString(R.string.paymsg_drug_window, result.getPrompmsg());
            } else {
                drugWindow = getString(R.string.paymsg_drug_window, emptyText);
            }
            setStyledText(tvDrugWindow, drugWindow, 5, drugWindow.length(), R.style.style14);
        }
    }

    private void bindTradeInfo(BookRederinfoBean bookingInfo) {
        // Guarded like bindOrderInfo, so a response without paytrade info leaves those views
        // unchanged.
        if (bookingInfo != null && bookingInfo.getResult() != null && bookingInfo.getResult().getPaytradeinfo() != null) {
            BookRederinfoBean.ResultEntity.PaytradeinfoEntity result = bookingInfo.getResult().getPaytradeinfo();

            //验证号
            String no;
            if (!TextUtils.isEmpty(result.getHisflowcode())) {
                no = getString(R.string.paymsg_check_number_append, result.getHisflowcode());
            } else {
                no = getString(R.string.paymsg_check_number_append, emptyText);
            }
            setStyledText(tvCheckNum, no, 5, no.length(), R.style.style14);



            //交易号
            String businessno;
            if (!TextUtils.isEmpty(result.getThirdpayorderno())) {
                businessno = getString(R.string.paymsg_transaction_number_append, result.getThirdpayorderno());
            } else {
                businessno = getString(R.string.paymsg_transaction_number_append, emptyText);
            }
            // This line and the flow number line leave their first eight characters unstyled
            // instead of five.
            setStyledText(tvBusinessno, businessno, 8, businessno.length(), R.style.style14);


            //流水号
            String flowNo;
            if (!TextUtils.isEmpty(result.getOrderid())) {
                flowNo = getString(R.string.paymsg_flow_number_append, result.getOrderid());
            } else {
                flowNo = getString(R.string.paymsg_flow_number_append, emptyText);
            }
            setStyledText(tvFlowNo, flowNo, 8, flowNo.length(), R.style.style14);

            //订单创建时间
            String createDate;
            if (!TextUtils.isEmpty(result.getCdate())) {
                createDate = getString(R.string.pay_create_time_append, result.getCdate());
            } else {
                createDate = getString(R.string.pay_create_time_append, emptyText);
            }
            setStyledText(tvCreatedate, createDate, 5, createDate.length(), R.style.style14);

            //支付时间
            String payDate;
            if (!TextUtils.isEmpty(result.getOtime())) {
                payDate = getString(R.string.paymsg_pay_time_append, result.getOtime());
            } else {
                payDate = getString(R.string.paymsg_pay_time_append, emptyText);
            }
            setStyledText(tvPaydate, payDate, 5, payDate.length(), R.style.style14);
        }
    }

    /**
     * Applies one TextAppearanceSpan from start, inclusive, to end, exclusive; setSpan throws if
     * the range lies outside the text, so every text passed in must be at least as long as the
     * chosen start and end.
     */
    private void setStyledText(TextView textView, String text, int start, int end, int resId) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new TextAppearanceSpan(this, resId), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    @Nullable
    @Override
    public String getTitleString() {
        return getString(R.string.dynamin_detail);
    }

    @Override
    public void onClickErrorView() {
        // Retries the same checks and request that init ran.
        loadData();
    }

}
