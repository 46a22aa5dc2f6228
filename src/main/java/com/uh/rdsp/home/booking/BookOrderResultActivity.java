/*
 * Shows the outcome of a booking: its order number, a countdown of the remaining pay time, an
 * optional visit barcode, and a payment section loaded from the server. init reads the BookResult
 * extra, starts the countdown, fills the summary, and then either shows the unsupported-payment
 * pane or calls loadOrderDetails, whose response fills payTypeListManager, payOrderDetails and
 * payResultExtras. onConfirmPayBtnClick reads those fields to request pay info and, for the WeChat
 * code, sends a PayReq through the WeChat SDK; onWechatPayResultBackEvent later reuses
 * payResultExtras to open the result screen. The countdown runnable and each AlertDialog shown
 * here are kept in fields so onDestroy can stop and dismiss them.
 */
package com.uh.rdsp.home.booking;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.john.testlog.MyLogger;
import com.soundcloud.lightcycle.LightCycle;
import com.squareup.otto.Subscribe;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.uh.rdsp.R;
import com.uh.rdsp.base.PayBaseActivity;
import com.uh.rdsp.bean.bookingbean.BookResult;
import com.uh.rdsp.bean.homebean.bookingbean.BookingOrderMain1_5;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.common.event.FinishActivityEvent;
import com.uh.rdsp.common.event.WechatPayResultEvent;
import com.uh.rdsp.home.booking.hospital.BookingNotesActivity;
import com.uh.rdsp.home.booking.manager.BookingOrderResultManager;
import com.uh.rdsp.home.bookingorder.MyBookingOrderActivity;
import com.uh.rdsp.home.pay.OnlinePayAgreementActivity;
import com.uh.rdsp.home.pay.PayRequestUtil;
import com.uh.rdsp.home.pay.PayResultsActivity;
import com.uh.rdsp.home.pay.WindowPayActivity;
import com.uh.rdsp.home.pay.bean.AllinPayBean;
import com.uh.rdsp.home.pay.bean.PayOrderDetails;
import com.uh.rdsp.home.pay.bean.PayTypeBean;
import com.uh.rdsp.home.pay.bean.WeChatPayBean;
import com.uh.rdsp.home.pay.data.cloud.rxjava.subscriber.ShowDialogWithSuccessResultSubscriber;
import com.uh.rdsp.home.pay.domain.rxjava.RxJavaPayRequestController;
import com.uh.rdsp.home.pay.manager.PayInfoManager;
import com.uh.rdsp.home.pay.manager.PayTypeListManager;
import com.uh.rdsp.news.ConditionDescriptionEditActivity;
import com.uh.rdsp.util.ActivityUtil;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.DisplayUtil;
import com.uh.rdsp.util.ImageViewUtil;
import com.uh.rdsp.util.MoneyUtil;
import com.uh.rdsp.util.TimeUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.util.ViewUtil;
import com.uh.rdsp.view.AlertDialog;
import com.uh.rdsp.zxing.example.utils.generate.GenerateBitmapUtil;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.PayOverTimeCountdown;

/**
 * 预约挂号订单详情
 */
public class BookOrderResultActivity extends PayBaseActivity {

    static final String TAG = BookOrderResultActivity.class.getSimpleName();

    @Bind(R.id.content) View contentView;

    @Bind(R.id.noSupportPayTypeContentView)
    View noSupportPayTypeContentView;

    @Bind(R.id.bookOrderIdTv) TextView bookOrderIdTv;
    @Bind(R.id.lintTv) TextView lintTv;

    @Bind(R.id.payOverTimeTv) TextView payOverTimeTv;
    @Bind(R.id.payAgreementCheckBox) CheckBox payAgreementCheckBox;
    @Bind(R.id.confirmPayLayout) View confirmPayLayout;//支付布局

    @Bind(R.id.layoutBarcode) LinearLayout layoutBarcode;
    @Bind(R.id.ivBarcode) ImageView ivBarcode;

    /**
     * Bound to the activity lifecycle by BookOrderResultActivity$LightCycleBinder; both the
     * order-details and the pay-info requests in this class go through it.
     */
    @LightCycle
    RxJavaPayRequestController payRequestController = new RxJavaPayRequestController();

    /** 剩余支付时间 */
    private int payOverTimeSeconds = -1;
    /** 初始剩余支付时间（用于判断对话框提示内容） */
    private int initialPayOverTime = -1;
    /**
     * Countdown posted on payOverTimeTv one second at a time. It is non-null only while the
     * countdown runs, and its activity field is cleared whenever it is stopped.
     */
    private PayOverTimeCountdown payOverTimeRunnable;

    /** 支付方式列表管理器 */
    PayTypeListManager payTypeListManager;
    /**
     * Set only by a successful loadOrderDetails response; onConfirmPayBtnClick returns early while
     * it or its details are null.
     */
    PayOrderDetails payOrderDetails;//支付详情

    /**
     * Filled from the BookResult intent extra in init; it stays null when the extra is absent.
     */
    BookResult.BookResultBean bookResult;//预约挂号结果

    /**
     * Each AlertDialog this screen shows is added here so onDestroy can dismiss it; entries are
     * never removed.
     */
    private List<AlertDialog> dialogs = new ArrayList<>();
    /**
     * Parses both dates in ConditionDescriptionClick; a string not in year-month-day form makes
     * parse throw, and that method catches it.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);// 有特殊格式要求的日期使用

    /**
     * Server order number taken from BookResult; loadOrderDetails shows the error view when it is
     * empty.
     */
    private String orderNo;//支付使用
    /**
     * Built only when the order-details response has a details entry; onWechatPayResultBackEvent
     * adds the pay result to it before passing it on, and does nothing while it is null.
     */
    Bundle payResultExtras;

    /**
     * 倒计时回调，刷新剩余支付时间
     */
    public static void refreshPayOverTime(BookOrderResultActivity activity) {
        // Runs one countdown tick on the given activity; updatePayOverTime itself decides whether
        // to schedule the next tick.
        activity.updatePayOverTime();
    }

    @Override
    protected boolean isAdd2ActivityList1() {
        return true;
    }

    @Override
    protected boolean isShowBackArrow() {
        return false;
    }

    @Nullable
    @Override
    protected String getTitleString() {
        return getString(R.string.bookOrderResultTitle);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_booking_order_result);
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // The extra is read once to test for absence and read again below to cast it.
        Serializable serializableExtra = getIntent().getSerializableExtra("BookResult");

        if (serializableExtra == null) {

            // Without the extra, nothing else is initialised: bookResult stays null and no request
            // is made.
            ViewUtil.showView(getEmptyView());
            ViewUtil.hideView(contentView, true);//如果整个内容View不可用，就显示空布局
        } else {

            bookResult = (BookResult.BookResultBean) getIntent().getSerializableExtra("BookResult");
            MyLogger.showLogWithLineNum(Log.VERBOSE, bookResult.toString());

            // initialPayOverTime keeps the starting value for onTemporNoPayBtnClick, while
            // payOverTimeSeconds is counted down. The runnable must exist before updatePayOverTime
            // runs, because that method reschedules only when it is non-null. For example, 120
            // creates it, the first call shows 119, and the next tick is posted one second later.
            initialPayOverTime = payOverTimeSeconds = bookResult.getPayovertime();
            if (payOverTimeSeconds > 0) {//只有剩余支付时间大于零时，才显示。否则不显示
                payOverTimeRunnable = new PayOverTimeCountdown(this);
                updatePayOverTime();
                ViewUtil.showView(payOverTimeTv);
            } else {
                ViewUtil.hideView(payOverTimeTv, true);
            }


            //条形码
            final String barCodeContent = bookResult.getBarCodeContent();// 就诊条形码
            // Only a non-empty code produces a bitmap; a null or empty code hides the whole
            // barcode section.
            if (!TextUtils.isEmpty(barCodeContent)) {//如果有条形码

                ImageViewUtil.setImageBitmap(
                        this.ivBarcode,
                        GenerateBitmapUtil.createBarcode(appContext, barCodeContent,
                                DisplayUtil.dp2Px_Int(1, appContext), DisplayUtil.dp2Px_Int(50, appContext),
                                DisplayUtil.dp2Px_Int(0, appContext), false));

                ViewUtil.showView(layoutBarcode);
            } else {//如果没有条形码，隐藏条形码布局
                ViewUtil.hideView(layoutBarcode, true);
            }

            // Must be set before loadOrderDetails below, which rejects an empty order number.
            orderNo = bookResult.getOrderno();

            BookingOrderResultManager.setup(getWindow(),
                    bookResult.getHospitaluid(),
                    bookResult.getUsername(),//姓名
                    bookResult.getVisitdate(), //就诊日期
                    bookResult.getDoctorname(),//医生名字
                    bookResult.getHospitalname(),//医院名字
                    bookResult.getDeptname(),//科室
                    bookResult.getOrderprice(),//预约费用
                    bookResult.getPaystatus());//支付状态

            //预约订单号
            bookOrderIdTv.setText(bookResult.getOrderid());
            //此控件需要两种颜色，首先创建一个Span
            String noticeContent = getString(R.string.bookResultTempNotice);
            SpannableString spannable = new SpannableString(noticeContent);

            // The three spans split the notice at characters 1 and 9: [0,1) and [9,end) get the
            // primary style and [1,9) gets orange. setSpan throws if the string resource is
            // shorter than nine characters.
            spannable.setSpan(new TextAppearanceSpan(this, R.style.TextAppearance_Primary_Middle), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new TextAppearanceSpan(this, R.style.TextAppearance_Orange_Medium), 1, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new TextAppearanceSpan(this, R.style.TextAppearance_Primary_Middle), 9, noticeContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            lintTv.setText(spannable);

            // Pay status "1" skips the server call and shows the unsupported-payment pane; any
            // other value, including null, loads the order details.
            if ("1".equals(bookResult.getPaystatus())) {
                showNoSupportPayTypeView();
            } else {
                loadOrderDetails();
            }
        }
    }

    /**
     * 刷新剩余支付时间
     */
    private void updatePayOverTime() {

        // The count is decremented before display and never drops below zero, so a start of 120
        // shows 119 first, and a value already at 0 stays 0 and ends the countdown on this call.
        if (payOverTimeSeconds > 0) {
            --payOverTimeSeconds;
        }

        // The two returned parts fill the two placeholders of the format string.
        String[] strings = TimeUtil.getPayOverTimeArray(payOverTimeSeconds);
        MyLogger.showLogWithLineNum(Log.WARN, "payOverTime: " + payOverTimeSeconds + ", formatTime = " + strings[0] + ", " + strings[1]);

        String payOverTimeText = getString(R.string.bookResultPayOverTime, (Object[]) strings);
        SpannableString spannableString = new SpannableString(payOverTimeText);
        spannableString.setSpan(new TextAppearanceSpan(this, R.style.TextAppearance_PayOverTimeNormalTxt),
                0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The span offsets assume the formatted text has three characters before the first part
        // and two between the parts. With parts "01" and "59", the orange span covers [3,9) and
        // the trailing normal span starts at 10.
        spannableString.setSpan(new TextAppearanceSpan(this, R.style.TextAppearance_Orange_Small),
                3, 3 + strings[0].length() + 2 + strings[1].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(this, R.style.TextAppearance_PayOverTimeNormalTxt),
                3 + strings[0].length() + 2 + strings[1].length() + 1, payOverTimeText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        payOverTimeTv.setText(spannableString);

        //预约订单支付是有时间限制的，剩余支付时间为0时停止刷新，提示用户，点击确定返回首页。
        if (payOverTimeSeconds == 0) {
            // Stopping removes any pending tick and clears the runnable's activity reference
            // before the field is dropped.
            payOverTimeTv.removeCallbacks(payOverTimeRunnable);
            if (payOverTimeRunnable != null) {
                payOverTimeRunnable.activity = null;
                payOverTimeRunnable = null;
            }

            // This dialog cannot be cancelled by back or by touching outside it; its only button
            // finishes every activity in the app's activity list.
            AlertDialog alertDialog = new AlertDialog(activity).builder()
                    .setTitle("\u63d0\u793a")
                    .setMsg(getString(R.string.bookResultTempNoPayed))
                    .setPositiveButton("\u786e\u5b9a", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityUtil.finishActivity(getAppInstance().getActivityList());
                        }
                    })
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false);
            dialogs.add(alertDialog);
            alertDialog.show();
        } else {
            if (payOverTimeRunnable != null) {
                // Reschedules one second later, and only while the runnable exists, so clearing it
                // here or in onDestroy stops further posting.
                payOverTimeTv.postDelayed(payOverTimeRunnable, 1000);
            }
        }
    }

    /**
     * 获取支付订单
     */
    private void loadOrderDetails() {

        // Both failures, no network or no order number, end at the error view, whose click handler
        // calls this method again.
        if (!isNetConnectedWithHint()) {
            showErrorView();
            return;
        }

        if (TextUtils.isEmpty(orderNo)) {
            showErrorView();
            return;
        }

        // The request string is built from the order number and the current user ID, and the
        // subscriber receives the raw JSON of the response.
        String userId = BaseDataInfoUtil.getUserId(activity);

        String orderDetails = PayRequestUtil.getOrderDetails(orderNo, userId);


        payRequestController.getOrderDetails(orderDetails,
                new ShowDialogWithSuccessResultSubscriber(activity) {
                    @Override
                    public void onResponseSuccessful(String resultJsonStr) throws Exception {

                        payOrderDetails = new Gson().fromJson(resultJsonStr, PayOrderDetails.class);
                        DebugLog.debug(TAG, payOrderDetails.toString());

                        // A null or empty thirdpays list hides the confirm-pay layout and swaps
                        // the content for the unsupported-payment pane.
                        if (payOrderDetails.getThirdpays() != null && !payOrderDetails.getThirdpays().isEmpty()) {

                            payTypeListManager = new PayTypeListManager(getWindow(), payOrderDetails.getThirdpays());

                            // Picking a third-party method only logs it; onConfirmPayBtnClick
                            // reads the selection later through getCheckedBean. The window-pay
                            // entry instead opens WindowPayActivity for this booking's order ID
                            // straight away.
                            payTypeListManager.setOnItemClickListener(new PayTypeListManager.OnItemClickListener() {
                                @Override
                                public void onItemClick(boolean isThirdPay, @Nullable PayTypeBean bean) {

                                    if (isThirdPay) {
                                        DebugLog.debug(TAG, "bean = " + bean);
                                    } else {
                                        DebugLog.debug(TAG, "click window pay");
                                        startActivity(WindowPayActivity.callIntent(activity, (bookResult.getOrderid()), false));
                                    }

                                }
                            });

                            if (payOrderDetails.getDetails() != null) {

                                PayOrderDetails.DetailsEntity details = payOrderDetails.getDetails();

                                // These are order facts kept for the pay result screen; the extras
                                // are added only when details is present, so payResultExtras stays
                                // null otherwise.
                                payResultExtras = new Bundle();
                                payResultExtras.putString("com.uh.rdsp.PayResultActivityCheckNum", details.getHisflowcode());
                                payResultExtras.putString("com.uh.rdsp.PayResultActivityOrderNum", details.getOrderuno());
                                payResultExtras.putString("com.uh.rdsp.PayResultActivityCreateTime", details.getCreatetime());
                                payResultExtras.putString("com.uh.rdsp.PayResultActivityHospital", details.getHospname());
                                payResultExtras.putString("com.uh.rdsp.PayResultActivityitem", details.getTitle());

                                PayInfoManager.setup(getWindow(),
                                        bookResult.getHospitaluid(),
                                        details.getOrderuno(),//订单编号
                                        details.getHospname(), details.getTitle(),
                                        MoneyUtil.fen2Yuan(details.getTprice()),//应支付金额（单位元）
                                        details.getPtype());
                            }

                            // 显示内容布局
                            ViewUtil.hideView(getErrorView(), true);
                            // This block, showErrorView and showNoSupportPayTypeView each show one
                            // of the content, error and unsupported-payment panes and hide the
                            // other two.
                            ViewUtil.hideView(noSupportPayTypeContentView, true);
                            ViewUtil.showView(getContentView());
                        } else {
                            ViewUtil.hideView(confirmPayLayout, true);//确认支付按钮
                            showNoSupportPayTypeView();
                        }
                    }

                    @Override
                    public boolean onResponseException(boolean isDataEmpty, @Nullable Throwable exception) {

                        // Any request failure switches to the error view, so the user can retry
                        // through onClickErrorView.
                        showErrorView();
                        return true;
                    }
                });
    }

    final void showErrorView() {
        // 无数据则显示error
        ViewUtil.hideView(getContentView(), true);
        ViewUtil.hideView(noSupportPayTypeContentView, true);
        ViewUtil.showView(getErrorView());
    }

    final void showNoSupportPayTypeView() {
        ViewUtil.hideView(getContentView(), true);
        ViewUtil.hideView(getErrorView(), true);
        // 没有提供支持的支付方式
        ViewUtil.showView(noSupportPayTypeContentView);
    }

    /**
     * 病症描述点击事件
     * @param v
     */
    @SuppressWarnings("unused")
    public void ConditionDescriptionClick(View v) {
        // Stays 0 if either date fails to parse, because the exception is caught and only printed.
        int surplusDate = 0;

        String workDate = BaseDataInfoUtil.getWorkDate(activity);
        String schedul = "9";
        // The period date is built from the character '9' with offset 0, parsed, and compared with
        // the stored work date by TimeUtil.getGapCount; the count is sent as surplusdate.
        String periodDateStr = TimeUtil.getPeriodDate(schedul.charAt(0), 0).toString();

        try {
            Date parse1 = dateFormat.parse(periodDateStr);
            Date parse = dateFormat.parse(workDate);
            surplusDate = TimeUtil.getGapCount(parse1, parse);
        } catch (Exception e) {
            e.printStackTrace();
        }

        BookingOrderMain1_5.BookOrderListBean1_5 bookOrderListBean1_5 = new BookingOrderMain1_5.BookOrderListBean1_5();
        bookOrderListBean1_5.setOrderid(bookResult.getOrderid());
        bookOrderListBean1_5.setSurplusdate(String.valueOf(surplusDate));
        // The bean carries only the order ID, the gap count and state 0 to the
        // condition-description editor.
        bookOrderListBean1_5.setState(0);
        //病情描述请求码
        int requestCode = 1;
        startActivity(ConditionDescriptionEditActivity.callIntent(activity, requestCode,bookOrderListBean1_5));

    }

    /**
     * 注意事项点击事件
     * @param v
     */
    @SuppressWarnings("unused")
    public void nitice(View v) {
        // The hospital ID comes from stored base data, not from bookResult, and is passed as the
        // parentId extra.
        String hospitalId = BaseDataInfoUtil.getHospitalId(activity);
        Intent intent = new Intent(activity, BookingNotesActivity.class);
        intent.putExtra("parentId", hospitalId);
        startActivity(intent);
    }

    /**
     * 我的订单点击事件
     * @param v
     */
    @SuppressWarnings("unused")
    public void MyOrderClick(View v) {

        // The order list is started first, so it is already launched when the tracked activities
        // are finished.
        startActivity(MyBookingOrderActivity.class);
        ActivityUtil.finishActivity(getAppInstance().getActivityList());//返回首页
    }

    /**
     * 首页点击事件
     * @param v
     */
    @SuppressWarnings("unused")
    public void homeClick(View v) {
        ActivityUtil.finishActivity(getAppInstance().getActivityList());//返回首页
    }

    /**
     * 出错时返回首页点击事件
     * @param v
     */
    @SuppressWarnings("unused")
    public void goHomeIfErrorOccurClick(View v) {
        ActivityUtil.finishActivity(getAppInstance().getActivityList());//返回首页
    }

    @Override
    public void onBackPressed() {
        // Back does not call super: like MyOrderClick, it opens the order list and then finishes
        // the tracked activities.
        startActivity(MyBookingOrderActivity.class);
        ActivityUtil.finishActivity(getAppInstance().getActivityList());//返回首页

    }

    @Override
    protected void onDestroy() {

        // Stops the countdown and breaks the runnable's reference to this activity before
        // teardown, then dismisses each dialog in the list so none outlives the window.
        payOverTimeTv.removeCallbacks(payOverTimeRunnable);
        if (payOverTimeRunnable != null) {
            payOverTimeRunnable.activity = null;
            payOverTimeRunnable = null;
        }

        if (dialogs != null && !dialogs.isEmpty()) {
            for (AlertDialog dialog : dialogs) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }

        super.onDestroy();
    }

    //Click
    @OnClick(R.id.onlinePayAgreementTv)
    public void onOnlinePayAgreementClick() {
        startActivity(OnlinePayAgreementActivity.callIntent(activity));
    }

    @OnClick(R.id.tempNoPayBtn)
    public void onTemporNoPayBtnClick() {

        // A starting pay time of 0 or more picks the warm-tips message, and a negative one,
        // including the -1 default, picks the attention message; for example, a booking with 0
        // seconds left still gets the warm-tips text.
        AlertDialog alertDialog = new AlertDialog(activity).builder();
        if (initialPayOverTime >= 0) {
            alertDialog
                    .setTitle(getString(R.string.warmTips))
                    .setMsg(getString(R.string.bookTempNoPayMsg2));
        } else {
            alertDialog
                    .setTitle(getString(R.string.attention))
                    .setMsg(getString(R.string.tempNoPayMsg));
        }
        // The positive button opens the booking order list with flags false, true, false and does
        // not finish this screen.
        alertDialog.setPositiveButton(getString(R.string.toMyOrder), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MyBookingOrderActivity.getIntent(appContext, false, true, false));
            }
        }).setCanceledOnTouchOutside(false)
                .setNegativeButton(getString(R.string.back));
        dialogs.add(alertDialog);
        alertDialog.show();
    }

    @OnClick(R.id.submitButton)
    public void onConfirmPayBtnClick() {
        MyLogger.showLogWithLineNum(Log.VERBOSE, "onConfirmPayBtnClick..");
        //判断是否勾选同意
        if (!payAgreementCheckBox.isChecked()) {
            UIUtil.showToast(this, R.string.choosePayAgreement, true);
            return;
        }

        if (payOrderDetails == null || payOrderDetails.getDetails() == null) {
            return;
        }

        PayOrderDetails.DetailsEntity details = payOrderDetails.getDetails();

        if (payTypeListManager != null && payTypeListManager.getCheckedBean() != null) {

            DebugLog.debug(TAG, "checked PayTypeBean = " + payTypeListManager.getCheckedBean());
            MyLogger.showLogWithLineNum(Log.DEBUG, "onConfirmPayBtnClick orderuid = " + details.getOrderuno());

            // The price is compared as the exact string "0"; a match shows a dialog instead of
            // requesting pay info.
            if ("0".equals(details.getTprice())) {//如果价格为0，不能支付
                AlertDialog alertDialog = new AlertDialog(activity).builder()
                        .setTitle(getString(R.string.attention))
                        .setMsg(getString(R.string.cantConfirmPayCauseZeroPrice))
                .setPositiveButton(getString(R.string.toMyOrder))
                .setCanceledOnTouchOutside(false);
                dialogs.add(alertDialog);
                alertDialog.show();
            } else {
                String orderno = details.getOrderno();
                int ptype = details.getPtype();
                String orderuid = details.getOrderuno();
                final String thirdPayCode = payTypeListManager.getCheckedBean().getThirdPayCode();
                String userId = BaseDataInfoUtil.getUserId(activity);

                // Network is checked only after the order fields, pay code and user ID are read,
                // and a failure returns before any request.
                if (!isNetConnectedWithHint()) {
                    return;
                }

                //调用接口——获取支付信息
                String orderPayInfo = PayRequestUtil.getOrderPayInfo(orderno,
                        ptype,
                        orderuid,
                        thirdPayCode,
                        "192.168.1.23",
                        userId);

                // The success handler branches on the pay code captured when the request was
                // built, not on any later change of selection.
                payRequestController.getOrderPayInfo(orderPayInfo,
                        new ShowDialogWithSuccessResultSubscriber(activity) {
                            @Override
                            public void onResponseSuccessful(String resultJsonStr) throws Exception {

                                // Code "001" parses the response as WeChat pay data; a null value
                                // shows a failure toast.
                                if ("001".equals(thirdPayCode)) {//微信支付
                                    WeChatPayBean weChatPayBean = new Gson().fromJson(resultJsonStr, WeChatPayBean.class);
                                    MyLogger.showLogWithLineNum(Log.DEBUG, weChatPayBean.toString());

                                    if (weChatPayBean.getValue() != null) {

                                        WeChatPayBean.Result result = weChatPayBean.getValue();
                                        IWXAPI api = WXAPIFactory.createWXAPI(BookOrderResultActivity.this, result.getAppid());

                                        // 微信客户端支持支付的最低版本
                                        boolean isPaySupported = api.getWXAppSupportAPI() >= 570425345;

                                        // The WeChat API object is created with the app ID from
                                        // the response, and the request is sent only when the
                                        // installed client's supported API level reaches the
                                        // constant above; otherwise a not-supported toast is
                                        // shown.
                                        if (isPaySupported) {

                                            // Each PayReq field, including the signature, is
                                            // copied unchanged from the server result, and sendReq
                                            // hands control to the WeChat client.
                                            PayReq req = new PayReq();
                                            req.appId = result.getAppid();
                                            req.partnerId = result.getPartnerid();
                                            req.prepayId = result.getPrepayid();
                                            req.nonceStr = result.getNoncestr();
                                            req.timeStamp = result.getTimestamp();
                                            req.packageValue = result.getPackageX();
                                            req.sign = result.getSign();

                                            api.sendReq(req);//启动微信支付
                                        } else {
                                            UIUtil.showToast(BookOrderResultActivity.this, R.string.payTypeNotSupport, true);
                                        }
                                    } else {
                                        UIUtil.showToast(BookOrderResultActivity.this, R.string.getWeChatPayInfoFailure);
                                    }

                                } else if ("002".equals(thirdPayCode)) {//通联支付
                                    AllinPayBean allinPayBean = new Gson().fromJson(resultJsonStr, AllinPayBean.class);
                                    MyLogger.showLogWithLineNum(Log.DEBUG, allinPayBean.toString());


                                }

                            }

                            @Override
                            public boolean onResponseException(boolean isDataEmpty, @Nullable Throwable exception) {
                                return true;
                            }
                        });
            }

        }


    }

    @Subscribe
    public void onWechatPayResultBackEvent(WechatPayResultEvent e) {

        MyLogger.showLogWithLineNum(Log.WARN, "onWechatPayResultBackEvent...");

        // -2 为用户取消支付
        if (e.getErrCode() != -2 && payResultExtras != null) {
            payResultExtras.putSerializable("com.uh.rdsp.PayResultActivityPayResult", e);
            payResultExtras.putBoolean("com.uh.rdsp.PayResultActivityIsFromBookOrder", true);
            startActivity(PayResultsActivity.callIntent(activity, payResultExtras, bookResult.getOrderid()));
            finish();
        }
    }

    @Subscribe
    public void onFinishActivityEvent(FinishActivityEvent event) {

        int code = event.getCode();
        // Only code 1 finishes this screen; other codes are ignored.
        if (code == 1) {
            finish();
        }
    }

    @Override
    public void onClickErrorView() {
        // Retries the same details request, which checks the network and the order number again.
        loadOrderDetails();
    }
}
