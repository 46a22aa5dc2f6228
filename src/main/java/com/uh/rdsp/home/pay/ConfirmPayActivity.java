/*
 * Confirms and starts payment for one booking order. init reads either an order number or a
 * serialized PayOrderDetails from the intent; with only a number, OrderDetailsSubscriber fetches
 * the details, otherwise setupUiByOrderDetails fills the UI directly and prepares payResultBundle
 * and the pay-type list. The confirm button checks the agreement box, the order and the chosen pay
 * type, then requests pay info, which PayInfoSubscriber turns into a WeChat pay request for
 * channel "001". The WeChat result arrives as an Otto event that opens the result screen with
 * payResultBundle and closes this one.
 */
package com.uh.rdsp.home.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.john.testlog.MyLogger;
import com.squareup.otto.Subscribe;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.uh.rdsp.R;
import com.uh.rdsp.base.PayBaseActivity;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.common.event.FinishActivityEvent;
import com.uh.rdsp.common.event.WechatPayResultEvent;
import com.uh.rdsp.home.bookingorder.MyBookingOrderActivity;
import com.uh.rdsp.home.pay.bean.AllinPayBean;
import com.uh.rdsp.home.pay.bean.PayOrderDetails;
import com.uh.rdsp.home.pay.bean.PayTypeBean;
import com.uh.rdsp.home.pay.bean.WeChatPayBean;
import com.uh.rdsp.home.pay.data.cloud.rxjava.subscriber.ShowDialogSubscriber;
import com.uh.rdsp.home.pay.data.cloud.rxjava.subscriber.ShowDialogWithSuccessResultSubscriber;
import com.uh.rdsp.home.pay.domain.rxjava.RxJavaPayRequestController;
import com.uh.rdsp.home.pay.manager.PayInfoManager;
import com.uh.rdsp.home.pay.manager.PayTypeListManager;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.MoneyUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.util.ViewUtil;
import com.uh.rdsp.view.AlertDialog;

import org.json.JSONObject;

/**
 * 确认订单支付
 */
public class ConfirmPayActivity extends PayBaseActivity {

    /**
     * Log tag, also used by the static nested classes through the outer class name.
     */
    static final String tag = ConfirmPayActivity.class.getSimpleName();

    @Nullable
    @Override
    protected String getTitleString() {
        return getString(R.string.title_confirm_pay_activity);
    }

    @Bind(R.id.pay_agreement_checkbox)
    CheckBox payAgreementCheckBox;

    @Bind(R.id.confirm_pay_layout)
    View confirmPayLayout;

    private String orderNo;
    /**
     * Package-private so OrderDetailsSubscriber can replace it with the details parsed from the
     * server; onConfirmPayBtnClick reads it later.
     */
    PayOrderDetails payOrderDetails;
    @Bind(R.id.empty_view_tv)
    TextView emptyViewTv;

    /**
     * Set only by setupUiByOrderDetails when the order has details; while it is null,
     * onWechatPayResultBackEvent does not navigate.
     */
    private Bundle payResultBundle;//判断支付结果是进入支付结果界面的bundle

    /**
     * Created only when the order lists at least one third-party pay type. While it is null,
     * onConfirmPayBtnClick returns without sending a request.
     */
    private PayTypeListManager payTypeListManager;

    @Override
    protected boolean isAdd2ActivityList1() {
        return true;
    }

    /**
     * Created at field initialization so ConfirmPayActivity$LightCycleBinder can bind it to the
     * lifecycle; it runs both the details request and the pay-info request.
     */
    RxJavaPayRequestController payRequestController = new RxJavaPayRequestController();

    /**
     * Opens the screen with only an order number, so the details are fetched from the server.
     * orderId is passed on to the result and window-pay screens, and isFromBill picks which list
     * the dialog's back button opens.
     */
    public static Intent callIntent(Context context, String orderNo,String orderId,boolean isFromBill) {
        Intent intent = new Intent(context, ConfirmPayActivity.class);
        intent.putExtra("com.uh.rdsp.ConfirmPayActivity_orderNum", orderNo);
        intent.putExtra("com.uh.rdsp.ConfirmPayActivity_orderID", orderId);
        intent.putExtra("com.uh.rdsp.WindowPayActivityIsFromBill",isFromBill);
        return intent;
    }

    /**
     * Opens the screen with the details already loaded, so no details request is made; the orderId
     * and isFromBill extras match the other overload.
     */
    public static Intent callIntent(Context context, PayOrderDetails payOrderDetails,String orderId,boolean isFromBill) {
        Intent intent = new Intent(context, ConfirmPayActivity.class);
        intent.putExtra("com.uh.rdsp.ConfirmPayActivity_orderDetails", payOrderDetails);
        intent.putExtra("com.uh.rdsp.ConfirmPayActivity_orderID", orderId);
        intent.putExtra("com.uh.rdsp.WindowPayActivityIsFromBill",isFromBill);
        return intent;
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.confirm_pay_activity_layout);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Only one of these two extras is set, depending on which callIntent overload built the
        // intent; loadOrderDetails chooses its path from which one is present.
        orderNo = getIntent().getStringExtra("com.uh.rdsp.ConfirmPayActivity_orderNum");
        payOrderDetails = (PayOrderDetails) getIntent().getSerializableExtra("com.uh.rdsp.ConfirmPayActivity_orderDetails");
        MyLogger.showLogWithLineNum(3, "mOrderNo = " + orderNo);

        if (payOrderDetails != null) {
            MyLogger.showLogWithLineNum(3, "mPayOrderDetails = " + payOrderDetails.toString());
        } else {
            MyLogger.showLogWithLineNum(3, "mPayOrderDetails = null");
        }
        loadOrderDetails(orderNo, payOrderDetails);
    }


    @Override
    protected void setListener() {

    }


    /**
     * The network check comes first, so an offline start shows the error view, and tapping it
     * retries through onClickErrorView. The later branches handle neither value (empty view), only
     * orderNo (fetch from server) and only details (show directly).
     */
    private void loadOrderDetails(String orderNo, PayOrderDetails payOrderDetails) {
        if (!isNetConnectedWithHint()) {
            showErrorView();
            return;
        }

        if (TextUtils.isEmpty(orderNo) && payOrderDetails == null) {
            // 既没有订单号也没有订单详情
            showEmptyView();
            return;
        }

        if (payOrderDetails == null && !TextUtils.isEmpty(orderNo)) {
            // 只有orderNo时，从服务器获取订单详情
            String url = PayRequestUtil.getOrderDetails(orderNo, BaseDataInfoUtil.getUserId(activity));
            payRequestController.getOrderDetails(url, new OrderDetailsSubscriber(this, activity, orderNo));

            return;
        }

        if (payOrderDetails != null && TextUtils.isEmpty(orderNo)) {
            // 只有PayOrderDetails时，直接显示订单信息
            setupUiByOrderDetails(orderNo, payOrderDetails);
            return;
        }

    }

    /**
     * Called from loadOrderDetails and from OrderDetailsSubscriber. payOrderDetails must not be
     * null, while orderNo is only logged and may be null.
     */
    final void setupUiByOrderDetails(String orderNo, PayOrderDetails payOrderDetails) {
        DebugLog.debug(tag, "setupUiByOrderDetails - orderNo = " + orderNo + ", payOrderDetails = " + payOrderDetails.toString());
        PayOrderDetails.DetailsEntity detailsEntity;
        if (payOrderDetails.getDetails() != null) {
            detailsEntity = payOrderDetails.getDetails();
            // A new bundle is made on each call. It carries the order fields the result screen
            // shows, and onWechatPayResultBackEvent adds the pay result to it later.
            payResultBundle = new Bundle();
            payResultBundle.putString("com.uh.rdsp.PayResultActivityCheckNum", detailsEntity.getHisflowcode());
            payResultBundle.putString("com.uh.rdsp.PayResultActivityOrderNum", detailsEntity.getOrderuno());
            payResultBundle.putString("com.uh.rdsp.PayResultActivityCreateTime", detailsEntity.getCreatetime());
            payResultBundle.putString("com.uh.rdsp.PayResultActivityHospital", detailsEntity.getHospname());
            payResultBundle.putString("com.uh.rdsp.PayResultActivityitem", detailsEntity.getTitle());
            // PayInfoManager fills the order summary in this window with the hospital, order
            // number, title, the price converted by MoneyUtil.fen2Yuan, and ptype.
            PayInfoManager.setup(getWindow(), detailsEntity.getHospUId(), detailsEntity.getOrderuno(), detailsEntity.getHospname(), detailsEntity.getTitle(), MoneyUtil.fen2Yuan(detailsEntity.getTprice()), detailsEntity.getPtype());
        }
        // With no third-party pay types, the whole confirm-pay area is hidden and
        // payTypeListManager stays null.
        if (payOrderDetails.getThirdpays() ==null || payOrderDetails.getThirdpays().isEmpty()) {
            ViewUtil.hideView(confirmPayLayout,true);
        }else {
            payTypeListManager = new PayTypeListManager(getWindow(), payOrderDetails.getThirdpays());
            // Choosing the window-pay entry opens WindowPayActivity. A third-party entry is only
            // logged here; onConfirmPayBtnClick reads the choice later through getCheckedBean.
            payTypeListManager.setOnItemClickListener(new PayTypeClickListener(this));
        }
        showContentView();
    }


    @OnClick(R.id.pay_agreement_on_line)
    public void onOnlinePayAgreementClick() {
        Intent intent = OnlinePayAgreementActivity.callIntent(activity);
        startActivity(intent);
    }

    @OnClick(R.id.temporaryNoPayBtn)
    public void onTemporNoPayBtnClick() {
        // The positive button returns to the bill or booking-order list through
        // BackToListClickListener, and the negative button just closes the dialog. Touching
        // outside does not dismiss it.
        AlertDialog alertDialog = new AlertDialog(activity);
        alertDialog.builder().setTitle(getString(R.string.dialog_title_temporary_no_pay))
                .setMsg(getString(R.string.dialog_msg_temporary_no_pay))
                .setPositiveButton(getString(R.string.dialog_button_text_back_to_my_pay_bill), new BackToListClickListener(this))
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(getString(R.string.dialog_button_text_back_to_my_booking_order)).show();
    }

    @OnClick(R.id.confirmPayBtn)
    public void onConfirmPayBtnClick() {
        MyLogger.showLogWithLineNum(2, "onConfirmPayBtnClick..");
        // The guards run in order: the agreement must be checked (otherwise a toast), the details
        // must be loaded, and a pay type must be chosen. The last two return silently.
        if (!payAgreementCheckBox.isChecked()) {
            UIUtil.showToast(this, R.string.mustAgreePayRule, true);
            return;
        }

        if (payOrderDetails == null || payOrderDetails.getDetails() == null) {
            return;
        }

        PayOrderDetails.DetailsEntity detailsEntity;
        detailsEntity = payOrderDetails.getDetails();

        if (payTypeListManager == null || payTypeListManager.getCheckedBean()==null) {
            return;
        }

        DebugLog.debug(tag, "checked PayTypeBean = " + payTypeListManager.getCheckedBean());
        MyLogger.showLogWithLineNum(3, "onConfirmPayBtnClick orderuid = "+detailsEntity.getOrderuno());
        // Only the exact string "0" counts as a zero-price order. It gets a no-payment dialog
        // instead of a pay-info request; any other string goes on to the request.
        if ("0".equals(detailsEntity.getTprice())){
            AlertDialog alertDialog = new AlertDialog(activity);
            alertDialog.builder().setTitle(getString(R.string.dialog_title_temporary_no_pay))
                    .setMsg(getString(R.string.no_payment))
                    .setPositiveButton(getString(R.string.dialog_button_text_back_to_my_pay_bill))
                    .setCanceledOnTouchOutside(false)
                    .show();
        }else {
            final String orderno = detailsEntity.getOrderno();
            int ptype = detailsEntity.getPtype();
            String orderUno = detailsEntity.getOrderuno();
            // The chosen channel code goes into the URL and to PayInfoSubscriber, which uses it to
            // decide how to parse the response.
            String payChannelCode = payTypeListManager.getCheckedBean().getThirdPayCode();
            String userid = BaseDataInfoUtil.getUserId(activity);
            // No request is sent while there is no connection.
            if (isNetConnectedWithHint()){
                // The URL combines order number, ptype, order uno, channel code, a fixed IP string
                // and the user id.
                String url = PayRequestUtil.getOrderPayInfo(orderno,ptype, orderUno, payChannelCode, "192.168.1.23",userid);
                payRequestController.getOrderPayInfo(url, new PayInfoSubscriber(this, activity, payChannelCode));
            }
        }
    }

    @Subscribe
    public void onWechatPayResultBackEvent(WechatPayResultEvent payResultEvent) {
        MyLogger.showLogWithLineNum(5, "onWechatPayResultBackEvent...");
        // An error code of -2 keeps the user on this screen. Any other code, once payResultBundle
        // exists, adds the event to the bundle, opens PayResultsActivity with the orderId extra
        // and finishes this screen.
        if (payResultEvent.getErrCode() != -2 && payResultBundle != null) {
            payResultBundle.putSerializable("com.uh.rdsp.PayResultActivityPayResult", payResultEvent);
            Intent intent = PayResultsActivity.callIntent(activity, payResultBundle, getIntent().getStringExtra("com.uh.rdsp.ConfirmPayActivity_orderID"));
            startActivity(intent);
            finish();
        }
    }

    @Subscribe
    public void onFinishActivityEvent(FinishActivityEvent event){
        // Only code 1 closes this screen; other codes are ignored.
        if (event.getCode() ==1){
            finish();
        }
    }

    @Override
    public void onClickErrorView() {
        // Retrying from the error view repeats the load with the current orderNo and
        // payOrderDetails.
        loadOrderDetails(orderNo, payOrderDetails);
    }

    /**
     * Handles the details response. Code "1" parses "result" with Gson into payOrderDetails and
     * builds the UI; code "100" shows the server's msg with a failure icon in the empty view; any
     * other code shows the error view.
     */
    static final class OrderDetailsSubscriber extends ShowDialogSubscriber {
        final com.uh.rdsp.home.pay.ConfirmPayActivity payActivity;
        final String orderNo;

        OrderDetailsSubscriber(com.uh.rdsp.home.pay.ConfirmPayActivity payActivity, Context context, String orderNo) {
            super(context);
            this.payActivity = payActivity;
            this.orderNo = orderNo;
        }

        @Override
        public final void onResponseSuccessful(String responseString) throws Exception {
            JSONObject jsonObject = new JSONObject(responseString);
            if ("1".equals(jsonObject.getString("code"))) {
                this.payActivity.payOrderDetails = new Gson().fromJson(jsonObject.getString("result"), PayOrderDetails.class);
                DebugLog.debug(com.uh.rdsp.home.pay.ConfirmPayActivity.tag, "getOrderDetails from server - " + this.payActivity.payOrderDetails.toString());
                this.payActivity.setupUiByOrderDetails(this.orderNo, this.payActivity.payOrderDetails);
            } else {
                if ("100".equals(jsonObject.getString("code"))) {
                    // The failure drawable goes in the top slot, so it appears above the message
                    // text.
                    this.payActivity.emptyViewTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_fail, 0, 0);
                    this.payActivity.emptyViewTv.setText(jsonObject.getString("msg"));
                    this.payActivity.showEmptyView();
                } else {
                    this.payActivity.showErrorView();
                }
            }
        }

        @Override
        public final boolean onResponseException(boolean requestIsSuccessful, @Nullable Throwable el) {
            // Any failure reported here shows the error view, which retries when tapped.
            this.payActivity.showErrorView();
            return true;
        }
    }

    /**
     * isThirdPayBean false means the window-pay entry, which opens WindowPayActivity with the
     * orderId and isFromBill extras taken from this screen's intent.
     */
    static final class PayTypeClickListener implements PayTypeListManager.OnItemClickListener {
        final com.uh.rdsp.home.pay.ConfirmPayActivity payActivity;

        PayTypeClickListener(com.uh.rdsp.home.pay.ConfirmPayActivity payActivity) {
            this.payActivity = payActivity;
        }

        @Override
        public final void onItemClick(boolean isThirdPayBean, @Nullable PayTypeBean payTypeBean) {
            if (isThirdPayBean) {
                DebugLog.debug(com.uh.rdsp.home.pay.ConfirmPayActivity.tag, "bean = " + payTypeBean);
            } else {
                DebugLog.debug(com.uh.rdsp.home.pay.ConfirmPayActivity.tag, "click window pay");
                Intent intent = WindowPayActivity.callIntent(this.payActivity.activity, this.payActivity.getIntent().getStringExtra("com.uh.rdsp.ConfirmPayActivity_orderID"), this.payActivity.getIntent().getBooleanExtra("com.uh.rdsp.WindowPayActivityIsFromBill", false));
                this.payActivity.startActivity(intent);
            }
        }
    }

    /**
     * Goes back to a list: the pay bill screen when isFromBill was set, otherwise the booking
     * order list. Both intents are built from appContext.
     */
    static final class BackToListClickListener implements View.OnClickListener {
        final com.uh.rdsp.home.pay.ConfirmPayActivity payActivity;

        BackToListClickListener(com.uh.rdsp.home.pay.ConfirmPayActivity payActivity) {
            this.payActivity = payActivity;
        }

        @Override
        public final void onClick(View v) {
            if (this.payActivity.getIntent().getBooleanExtra("com.uh.rdsp.WindowPayActivityIsFromBill", false)) {
                this.payActivity.startActivity(PayBillingActivity.getIntent(this.payActivity.appContext, true, false));
            } else {
                this.payActivity.startActivity(MyBookingOrderActivity.getIntent(this.payActivity.appContext, true, false, false));
            }

        }
    }

    /**
     * Branches on the channel code chosen at click time: "001" builds and sends a WeChat PayReq
     * from the response, "002" parses the response and shows a pay-info-unavailable toast, and
     * other codes do nothing.
     */
    static final class PayInfoSubscriber extends ShowDialogWithSuccessResultSubscriber {
        final com.uh.rdsp.home.pay.ConfirmPayActivity payActivity;
        final String payTypeCode;

        PayInfoSubscriber(ConfirmPayActivity payActivity, Context context, String payTypeCode) {
            super(context);
            this.payActivity = payActivity;
            this.payTypeCode = payTypeCode;
        }

        @Override
        public final boolean onResponseException(boolean requestIsSuccessful, @Nullable Throwable el) {
            return true;
        }

        @Override
        public final void onResponseSuccessful(String responseString) throws Exception {
            if ("001".equals(payTypeCode)) {
                WeChatPayBean payBean = new Gson().fromJson(responseString, WeChatPayBean.class);
                MyLogger.showLogWithLineNum(3, ((payBean.toString())));
                // A response without a value shows a toast instead of starting a payment.
                if (null != payBean.getValue()) {
                    WeChatPayBean.Result result = payBean.getValue();
                    IWXAPI msgApi = WXAPIFactory.createWXAPI(payActivity, result.getAppid());
                    // 微信客户端支持支付所需的最低SDK版本
                    boolean isPaySupported = msgApi.getWXAppSupportAPI() >= 570425345;
                    // If the installed client reports an API level below the threshold, only a
                    // toast is shown.
                    if (isPaySupported) {
                        // Each PayReq field is copied unchanged from the server result. sendReq
                        // hands the request to the WeChat client, and the screen then waits for a
                        // WechatPayResultEvent.
                        PayReq req = new PayReq();
                        req.appId = result.getAppid();
                        req.partnerId = result.getPartnerid();
                        req.prepayId = result.getPrepayid();
                        req.nonceStr = result.getNoncestr();
                        req.timeStamp = result.getTimestamp();
                        req.packageValue = result.getPackageX();
                        req.sign = result.getSign();
                        msgApi.sendReq(req);
                    } else {
                        UIUtil.showToast(payActivity, R.string.wechat_not_support_wechat_pay, true);
                    }
                } else {
                    UIUtil.showToast(payActivity, R.string.pay_info_unavailable);
                }
            } else if ("002".equals(payTypeCode)) {
                String resultString = responseString;
                // The parsed bean is only logged; this channel always ends in the
                // pay-info-unavailable toast.
                AllinPayBean payBean = new Gson().fromJson(resultString, AllinPayBean.class);
                MyLogger.showLogWithLineNum(3, ((payBean.toString())));
                UIUtil.showToast(payActivity, R.string.pay_info_unavailable);
            }
        }

    }
}
