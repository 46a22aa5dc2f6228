/*
 * Shows the details of one payment order. The order number and type arrive in the launching
 * Intent; init reads them, and loadOrderDetail requests the order through payRequestController,
 * which the LightCycle binder ties to the activity's lifecycle. A successful response is parsed
 * with Gson into bookingInfo, and bookingMsg fills each TextView with a formatted label whose
 * value part is styled by setHighlightText. Empty values fall back to placeholderText, and network
 * or request failures switch to the error view, from which onClickErrorView retries the same load.
 */
package com.uh.rdsp.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.base.PayBaseActivity;
import com.uh.rdsp.bean.bookingbean.BookRederinfoBean;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.home.pay.PayRequestUtil;
import com.uh.rdsp.home.pay.data.cloud.rxjava.subscriber.ShowDialogSubscriber;
import com.uh.rdsp.home.pay.domain.rxjava.RxJavaPayRequestController;
import com.uh.rdsp.util.MoneyUtil;
import com.uh.rdsp.util.PayStateUtil;
import com.uh.rdsp.util.UIUtil;

public class PayMsgNoticeDetailActivity extends PayBaseActivity {

    /**
     * Order number taken from the Intent; if it is empty or missing, loadOrderDetail shows the
     * empty view and sends no request.
     */
    private String orderNo;
    /**
     * Read with a default of 0, so a missing extra takes the non-9 branches in bookingMsg for the
     * order label, the status text and the status color.
     */
    Integer orderType;

    @Bind(R.id.tv_orderId)
    TextView tvOrderId;
    @Bind(R.id.tv_patientName)
    TextView tvPatientName;
    @Bind(R.id.tv_payItems)
    TextView tvPayItems;
    @Bind(R.id.tv_hospital)
    TextView tvHospital;
    @Bind(R.id.tv_payprice)
    TextView tvPayprice;
    @Bind(R.id.tv_checkNum)
    TextView tvCheckNum;
    @Bind(R.id.tv_businessno)
    TextView tvBusinessno;
    @Bind(R.id.tv_flowNo)
    TextView tvFlowNo;
    @Bind(R.id.tv_createdate)
    TextView tvCreatedate;
    @Bind(R.id.tv_paydate)
    TextView tvPaydate;
    @Bind(R.id.tv_payStatus)
    TextView tvPayStatus;

    /**
     * Substituted in bookingMsg for any empty response field; it is loaded in init before the
     * first request is made.
     */
    String placeholderText;
    BookRederinfoBean bookingInfo;
    /**
     * Created together with the activity so the LightCycle binder can pass it to bind; it performs
     * the order request.
     */
    RxJavaPayRequestController payRequestController = new RxJavaPayRequestController();

    /**
     * Builds the launching Intent; the extra keys must match the ones init reads back.
     */
    public static Intent getIntent(Context context, String orderId, Integer orderType) {
        Intent intent = new Intent(context, PayMsgNoticeDetailActivity.class);
        intent.putExtra("com.uh.rdsp.newsOrderId", orderId);
        intent.putExtra("com.uh.rdsp.newsOrderType", orderType);
        return intent;
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_pay_msg_notice_detail);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        orderNo = getIntent().getStringExtra("com.uh.rdsp.newsOrderId");
        orderType = getIntent().getIntExtra("com.uh.rdsp.newsOrderType", 0);
        placeholderText = getString(R.string.placeholder_text);
        loadOrderDetail();
    }

    private void loadOrderDetail() {
        // The network check comes first, so an offline start shows the error view even when the
        // order number is empty.
        if (!isNetConnectedWithHint()) {
            showErrorView();
            return;
        }
        if (TextUtils.isEmpty(orderNo)) {
            showEmptyView();
            return;
        }
        /**
         * 获取订单详情
         */
        String url = PayRequestUtil.getPayOrderByOrderNo(-1, orderNo, BaseDataInfoUtil.getUserId(activity));
        // When the code is anything other than "1", only a toast appears and the content view is
        // never shown.
        payRequestController.getPayOrderByOrderNo(url, new ShowDialogSubscriber(activity) {
            @Override
            public void onResponseSuccessful(String response) throws Exception {
                Gson gson = new Gson();
                bookingInfo = gson.fromJson(response, BookRederinfoBean.class);
                if (bookingInfo.getCode().equals("1")) {// 表示查询成功
                    bookingMsg(bookingInfo);// 更新视图界面的信息
                    showContentView();
                } else {
                    UIUtil.showToast(getApplicationContext(), bookingInfo.getMsg());
                }
            }

            @Override
            public boolean onResponseException(boolean isRunApi, @Nullable Throwable throwable) {
                // Any request failure shows the error view, and tapping that view runs
                // loadOrderDetail again.
                showErrorView();
                return true;
            }
        });
    }

    @Nullable
    @Override
    protected String getTitleString() {
        return getString(R.string.pay_title_pay_item_notice_pay_item_detail);
    }

    @Override
    public void onClickErrorView() {
        loadOrderDetail();
    }


    /**
     * 订单信息更新
     *
     * @param bookingInfo 订单信息
     */
    private void bookingMsg(BookRederinfoBean bookingInfo) {
        BookRederinfoBean.ResultEntity result;
        // Nothing is drawn unless both the bean and its result are present. The order section and
        // the trade section are filled independently, so one can show while the other keeps its
        // layout text.
        if (bookingInfo != null && bookingInfo.getResult() != null) {
            result = bookingInfo.getResult();
            String str = null;
            if (result.getPayorderinfo() != null) {
                BookRederinfoBean.ResultEntity.PayorderinfoEntity payOrderInfo = result.getPayorderinfo();
                String testCode = payOrderInfo.getOrderuno();
                // Type 9 uses the order-id label and every other type uses the register-id label;
                // both labels format the same orderuno value.
                if (orderType == 9) {
                    str = getString(R.string.pay_text_pay_msg_notice_pay_item_order_id_with, testCode);
                } else {
                    str = getString(R.string.pay_text_pay_msg_notice_pay_item_register_id_with, testCode);
                }
                tvOrderId.setText(str);
                String usertext;
                usertext = !TextUtils.isEmpty(payOrderInfo.getName())
                        ? getString(R.string.pay_text_order_patient_name_show_with, payOrderInfo.getName())
                        : getString(R.string.pay_text_order_patient_name_show_with, placeholderText);
                // The span runs from character 5 to the end. For a formatted string of length 12,
                // characters 5 through 11 get the blue style and the first five stay plain.
                setHighlightText(tvPatientName, usertext, 5, usertext.length(), R.style.textStyle_content_blue);
                //  tv_payItems
                String itemstext;
                itemstext = !TextUtils.isEmpty(payOrderInfo.getTitle())
                        ? getString(R.string.pay_text_order_medical_items_show_with, payOrderInfo.getTitle())
                        : getString(R.string.pay_text_order_medical_items_show_with, placeholderText);
                setHighlightText(tvPayItems, itemstext, 5, itemstext.length(), R.style.textStyle_content_blue);

                String name;
                name = !TextUtils.isEmpty(payOrderInfo.getHospname()) ? getString(R.string.pay_text_order_belonged_hospital_show_with, payOrderInfo.getHospname()) : getString(R.string.pay_text_order_belonged_hospital_show_with, placeholderText);
                setHighlightText(tvHospital, name, 5, name.length(), R.style.textStyle_content_blue);

                String price;
                // The money sign string is placed before the fen2Yuan result, and the value part
                // is styled red instead of blue.
                price = !TextUtils.isEmpty(payOrderInfo.getTprice()) ? getString(R.string.pay_text_order_price_show_with, getString(R.string.pay_sign_money) + MoneyUtil.fen2Yuan(payOrderInfo.getTprice())) : getString(R.string.pay_text_order_price_show_with, placeholderText);
                setHighlightText(tvPayprice, price, 5, price.length(), R.style.textStyle_content_red);

                String stateText;
                int textColor;
                // The status text and color depend only on orderType, not on any field of the
                // response.
                if (orderType == 9) {
                    stateText = getString(2131100191);
                    textColor = PayStateUtil.getStateColor(3);
                } else {
                    stateText = getString(2131100174);
                    textColor = PayStateUtil.getStateColor(11);
                }
                // getStateColor yields a color resource id, which getColor resolves before it is
                // applied to the whole TextView.
                tvPayStatus.setTextColor(getResources().getColor(textColor));
                // Here the span covers characters 0 to 5, so the first five characters are bolded
                // instead of the value that follows them.
                setHighlightText(tvPayStatus, getString(R.string.pay_value_order_state_show_with, stateText), 0, 5, R.style.textStyle_content_bold);
            }

            if (bookingInfo != null && bookingInfo.getResult() != null && bookingInfo.getResult().getPaytradeinfo() != null) {
                String usertext;
                BookRederinfoBean.ResultEntity.PaytradeinfoEntity paytradeinfo = bookingInfo.getResult().getPaytradeinfo();
                usertext = !TextUtils.isEmpty(paytradeinfo.getHisflowcode()) ? getString(R.string.pay_text_order_check_num_with, paytradeinfo.getHisflowcode()) : getString(R.string.pay_text_order_check_num_with, placeholderText);
                setHighlightText(tvCheckNum, usertext, 5, usertext.length(), R.style.textStyle_content_blue);

                //业务流水号
                String myDes;
                myDes = !TextUtils.isEmpty(paytradeinfo.getThirdpayorderno()) ? getString(R.string.pay_text_order_business_no_with, paytradeinfo.getThirdpayorderno()) : getString(R.string.pay_text_order_business_no_with, placeholderText);
                // This label and the platform flow number label start their styled value at
                // character 8; the other labels start at character 5.
                setHighlightText(tvBusinessno, myDes, 8, myDes.length(), R.style.textStyle_content_blue);

                //平台流水号
                myDes = !TextUtils.isEmpty(paytradeinfo.getOrderid()) ? getString(R.string.pay_text_order_flow_no_with, paytradeinfo.getOrderid()) : getString(R.string.pay_text_order_flow_no_with, placeholderText);
                setHighlightText(tvFlowNo, myDes, 8, myDes.length(), R.style.textStyle_content_blue);
                //订单创建时间
                myDes = !TextUtils.isEmpty(paytradeinfo.getCdate()) ? getString(R.string.pay_text_order_create_date_with, paytradeinfo.getCdate()) : getString(R.string.pay_text_order_create_date_with, placeholderText);
                setHighlightText(tvCreatedate, myDes, 5, myDes.length(), R.style.textStyle_content_blue);
                //支付时间
                myDes = !TextUtils.isEmpty(paytradeinfo.getOtime()) ? getString(R.string.pay_text_order_pay_time_show_with, paytradeinfo.getOtime()) : getString(R.string.pay_text_order_pay_time_show_with, placeholderText);
                setHighlightText(tvPaydate, myDes, 5, myDes.length(), R.style.textStyle_content_blue);
            }
        }
    }

    /**
     * start and end must satisfy 0 ≤ start ≤ end ≤ text.length(), or setSpan throws.
     * EXCLUSIVE_EXCLUSIVE keeps the style from spreading to text inserted at either edge, and
     * BufferType.SPANNABLE keeps the span on the displayed text.
     */
    final void setHighlightText(TextView textView, String text, int start, int end, int styleId) {
        SpannableString style = new SpannableString(text);
        style.setSpan(new TextAppearanceSpan(this, styleId), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(style, TextView.BufferType.SPANNABLE);
    }
}
