/*
 * Shows one booking order with its payment record. init reads the order bean from the launching
 * Intent, and loadOrderInfo fetches the payment order over the network and fills the bound views.
 * The response handler decides which rows, the barcode and the pay button are visible, using the
 * payment state, the calling screen (fromType) and the order bean. When the order carries a
 * non-negative pay deadline, updatePayOverTimeView redraws the remaining count and reposts
 * countdownTask on payOverTimeTv every 1000 ms. Reaching zero opens a non-cancelable dialog.
 * countdownTask and the dialogs list are shared by the handler, the countdown and onDestroy, which
 * stops the countdown and dismisses the dialogs.
 */
package com.uh.rdsp.home.bookingorder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.john.testlog.MyLogger;
import com.soundcloud.lightcycle.LightCycle;
import com.squareup.otto.Subscribe;
import com.uh.rdsp.R;
import com.uh.rdsp.base.PayBaseActivity;
import com.uh.rdsp.bean.bookingbean.BookRederinfoBean;
import com.uh.rdsp.bean.homebean.bookingbean.BookingOrderMain1_5;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.common.event.WindowPayFinishActivityEvent;
import com.uh.rdsp.home.pay.ConfirmPayActivity;
import com.uh.rdsp.home.pay.PayRequestUtil;
import com.uh.rdsp.home.pay.data.cloud.rxjava.subscriber.ShowDialogSubscriber;
import com.uh.rdsp.home.pay.domain.rxjava.RxJavaPayRequestController;
import com.uh.rdsp.util.ActivityUtil;
import com.uh.rdsp.util.DisplayUtil;
import com.uh.rdsp.util.ImageViewUtil;
import com.uh.rdsp.util.MoneyUtil;
import com.uh.rdsp.util.PayStateUtil;
import com.uh.rdsp.util.TimeUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.util.ViewUtil;
import com.uh.rdsp.view.AlertDialog;
import com.uh.rdsp.zxing.example.utils.generate.GenerateBitmapUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.CountdownTask;

public class BookOrderInfoActivity extends PayBaseActivity {

    /**
     * Set from the Intent in init. Besides supplying orderNo, it drives the pay-button rules
     * (paystatus, paystate, surplusdate, ordertype) and the numbers payClick sends on, so init
     * must run before any of those.
     */
    BookingOrderMain1_5.BookOrderListBean1_5 bookOrderBean;

    /**
     * Copied from bookOrderBean in init; an empty value makes loadOrderInfo show the empty view
     * and send no request.
     */
    private String orderNo;
    //医院名称
    @Bind(R.id.tv_hospital)
    TextView tvHospital;
    //项目名称
    @Bind(R.id.tv_project)
    TextView tvProject;
    //挂号费
    @Bind(R.id.tv_payprice)
    TextView tvPayprice;
    //支付状态
    @Bind(R.id.tv_paystate)
    TextView tvPaystate;
    /**
     * The three pay-over-time views are always shown or hidden together by the response handler;
     * payOverTimeTv also hosts the countdown's posted callbacks.
     */
    @Bind(R.id.pay_over_time_top_hint_tv)
    TextView payOverTimeTopHintTv;
    @Bind(R.id.pay_over_time_tv)
    TextView payOverTimeTv;
    @Bind(R.id.pay_over_time_bottom_hint_tv)
    TextView payOverTimeBottomHintTv;
    //确认支付按钮
    @Bind(R.id.confirm_pay_btn)
    TextView confirm_pay_btn;

    //挂号人姓名
    @Bind(R.id.tv_user)
    TextView tvUser;
    @Bind(R.id.title)
    TextView title;
    //挂号单号
    @Bind(R.id.tv_bookno)
    TextView tvBookno;
    //门诊日期
    @Bind(R.id.tv_visitdate)
    TextView tvVisitdate;
    //门诊医生
    @Bind(R.id.tv_visitdoc)
    TextView tvVisitdoc;
    //门诊医院
    @Bind(R.id.tv_visithospital)
    TextView tvVisithospital;
    //门诊科室
    @Bind(R.id.tv_visitdep)
    TextView tvVisitdep;
    //门诊费
    @Bind(R.id.tv_consultprice)
    TextView tvConsultprice;
    @Bind(R.id.tv_strikedate)
    TextView tvStrikedate;
    //支付信息栏
    @Bind(R.id.pay_info_layout)
    View payInfoLayout;
    @Bind(R.id.show_hint_msg_tv)
    TextView showHintMsgTv;

    //挂号费view
    @Bind(R.id.layout_view_registeredfee)
    LinearLayout layout_view_registeredfee;
    @Bind(R.id.layout_view_orderid)
    LinearLayout layoutViewOrderid;
    @Bind(R.id.tv_orderid)
    TextView tvOrderid;
    //条码栏
    @Bind(R.id.layout_barcode)
    LinearLayout layoutBarcode;
    @Bind(R.id.iv_barcode)
    ImageView ivBarcode;
    //医疗机构就诊号
    @Bind(R.id.linear_check_num)
    LinearLayout linearCheckNum;
    @Bind(R.id.tv_check_num)
    TextView tvCheckNum;
    //支付流水号
    @Bind(R.id.layout_view_businessno)
    LinearLayout layoutViewBusinessno;
    @Bind(R.id.tv_businessno)
    TextView tvBusinessno;
    //平台订单流水号
    @Bind(R.id.layout_view_water_number)
    LinearLayout layoutViewWaterNumber;
    @Bind(R.id.tv_transaction_water_number)
    TextView tvTransactionWaterNumber;
    @Bind(R.id.layout_view_createdate)
    LinearLayout layoutViewCreatedate;
    @Bind(R.id.tv_createdate)
    TextView tvCreatedate;
    @Bind(R.id.linear_paydate)
    LinearLayout linearPaydate;
    @Bind(R.id.tv_paydate)
    TextView tvPaydate;
    @Bind(R.id.linear_strikedate)
    LinearLayout linearStrikedate;

    //条码上面的提示语
    @Bind(R.id.tv_barcode_hint)
    TextView tvBarcodeHint;

    /**
     * Uses acty_book_order_info; every ID the ViewBinder looks up must exist in this layout, since
     * every lookup is required.
     */
    @Override
    protected void setContentView() {
        setContentView(R.layout.acty_book_order_info);
    }

    @Override
    protected boolean isAdd2ActivityList1() {
        return true;
    }

    @Override
    protected
    @NonNull
    String getTitleString() {
        return "挂号单详情";
    }

    /**
     * Builds the Intent that init expects: the order bean under PAYORDERNO and fromType under
     * MyBookingOrderActivity.TAG. A fromType of 0 lets the handler consider showing the pay
     * button; 1 or 2 keep it hidden.
     */
    public static Intent CallIntent(Context context, BookingOrderMain1_5.BookOrderListBean1_5 mOrderList,int fromType) {
        Intent callIntent = new Intent(context, BookOrderInfoActivity.class);
        callIntent.putExtra("PAYORDERNO", mOrderList);
        callIntent.putExtra(MyBookingOrderActivity.TAG, fromType);
        return callIntent;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Callers must launch through CallIntent. Without the PAYORDERNO extra, bookOrderBean is
        // null and the getOrderno call below throws.
        bookOrderBean = (BookingOrderMain1_5.BookOrderListBean1_5) getIntent().getSerializableExtra("PAYORDERNO");
        // Falls back to 0 when the extra is missing, which is the only branch that can show the
        // pay button.
        fromType = getIntent().getIntExtra(MyBookingOrderActivity.TAG, 0);
        orderNo = bookOrderBean.getOrderno();
        loadOrderInfo();
    }

    /**
     * The initializer is overwritten in init before loadOrderInfo reads it.
     */
    int fromType = 0;

    @LightCycle
    RxJavaPayRequestController payRequestController = new RxJavaPayRequestController();

    /**
     * Also runs from onClickErrorView as the retry path. The connectivity check comes first, so an
     * empty orderNo while offline still shows the retryable error view rather than the empty view.
     */
    private void loadOrderInfo() {

        if (!isNetConnectedWithHint()) {
            showErrorView();
            return;
        }

        if (TextUtils.isEmpty(orderNo)) {
            showEmptyView();
            return;
        }

        // Builds the request URL from a fixed first argument of 2, the order number and the
        // current user's ID.
        String url = PayRequestUtil.getPayOrderByOrderNo(
                2, orderNo, BaseDataInfoUtil.getUserId(activity));

        // The anonymous ShowDialogSubscriber gets the raw response body in onResponseSuccessful
        // and failures in onResponseException.
        payRequestController.getPayOrderByOrderNo(url, new ShowDialogSubscriber(activity) {
            public final void onResponseSuccessful(String responseData) throws Exception {
                // The method is declared to throw Exception, so a parse failure here is passed up
                // to ShowDialogSubscriber rather than handled in this method.
                BookRederinfoBean orderInfoBean = new Gson().fromJson(responseData, BookRederinfoBean.class);

                MyLogger.showLogWithLineNum(3, orderInfoBean.toString());
                BookRederinfoBean.ResultEntity result = orderInfoBean.getResult();
                // Only code "1" with a non-null result counts as success; any other response shows
                // the error view and toasts the server's message.
                if ("1".equals(orderInfoBean.getCode()) && result != null) {
                    //支付信息
                    if (result.getPayorderinfo() != null && result.getPaytradeinfo() != null) {
                        BookRederinfoBean.ResultEntity.PayorderinfoEntity payOrderInfoResult = result.getPayorderinfo();
                        if (payOrderInfoResult != null) {
                            tvOrderid.setText(payOrderInfoResult.getOrderuno());
                            tvHospital.setText(payOrderInfoResult.getHospname());
                            tvProject.setText(payOrderInfoResult.getTitle());
                            tvPayprice.setText(getString(R.string.yuan, MoneyUtil.fen2Yuan(payOrderInfoResult.getTprice())));
                            tvPaystate.setText(PayStateUtil.getState(payOrderInfoResult.getState(), BookOrderInfoActivity.this));
                            tvPaystate.setTextColor(getResources().getColor(PayStateUtil.getStateColor(payOrderInfoResult.getState())));
                            int payOrderState = payOrderInfoResult.getState();
                            // Hides rows by payment state. State 1 hides pay date, platform serial
                            // number and payment serial number. State 4 hides pay date and payment
                            // serial number. States 2, 5, 7, 8, 9 and 10 hide only the payment
                            // serial number. States 3, -3 and any other value hide nothing here.
                            switch (payOrderState) {
                                case 1:
                                    ViewUtil.hideView(linearPaydate, true);
                                    ViewUtil.hideView(layoutViewWaterNumber, true);
                                    ViewUtil.hideView(layoutViewBusinessno, true);
                                    break;
                                case 4:
                                    ViewUtil.hideView(linearPaydate, true);
                                    ViewUtil.hideView(layoutViewBusinessno, true);
                                    break;
                                case 2:
                                case 5:
                                case 7:
                                case 8:
                                case 9:
                                case 10:
                                    ViewUtil.hideView(layoutViewBusinessno, true);
                                    break;
                                case 3:
                                case -3:
                                    break;
                                default:
                                    break;
                            }
                            // The check-number row has its own rule: hidden for states 1 and 4 and
                            // explicitly shown otherwise, so a reload with a different state
                            // brings it back.
                            if (payOrderState == 1
                                    || payOrderState == 4) {
                                ViewUtil.hideView(linearCheckNum, true);
                            } else {
                                ViewUtil.showView(linearCheckNum);
                            }
                        }

                        BookRederinfoBean.ResultEntity.PaytradeinfoEntity payTradeInfoResult = result.getPaytradeinfo();
                        if (payTradeInfoResult != null) {
                            //就诊流水号
                            tvCheckNum.setText(payTradeInfoResult.getHisflowcode());
                            //支付宝 微信 银联等流水号
                            tvBusinessno.setText(payTradeInfoResult.getThirdpayorderno());
                            //平台订单流水号
                            tvTransactionWaterNumber.setText(payTradeInfoResult.getOrderid());
                            tvCreatedate.setText(payTradeInfoResult.getCdate());
                            tvPaydate.setText(payTradeInfoResult.getOtime());
                        }
                        //出示按钮是否显示
                        if (fromType == 0) {
                            int payState = result.getPayorderinfo().getState();
                            if (bookOrderBean.getPaystatus() == 2 && result.getOrderinfo() != null && result.getOrderinfo().getState() == 0) {
                                switch (payState) {
                                    case 1:
                                    case 4:
                                    case 11:
                                        if ("0".equals(bookOrderBean.getSurplusdate()) && bookOrderBean.getOrdertype() == 0) {
                                            ViewUtil.hideView(confirm_pay_btn, true);
                                        } else {
                                            ViewUtil.showView(confirm_pay_btn);
                                        }
                                        break;
                                    default:
                                        ViewUtil.hideView(confirm_pay_btn, true);
                                        break;
                                }
                            } else if (bookOrderBean.getPaystatus() == 1 || bookOrderBean.getPaystate() == 99) {
                                ViewUtil.hideView(confirm_pay_btn, true);
                            } else {
                                ViewUtil.hideView(confirm_pay_btn, true);
                            }
                        } else if(fromType ==1 || fromType ==2 ){
                            ViewUtil.hideView(confirm_pay_btn, true);
                        }

                        // Hidden whenever payment info is present; the else branch below shows it
                        // instead.
                        ViewUtil.hideView(showHintMsgTv, true);
                    } else {
                        ViewUtil.showView(showHintMsgTv);
                        ViewUtil.hideView(payInfoLayout, true);

                        ViewUtil.hideView(confirm_pay_btn, true);
                    }
                    //门诊信息
                    BookRederinfoBean.ResultEntity.OrderinfoEntity orderInfoResult = result.getOrderinfo();
                    if (orderInfoResult != null) {
                        tvUser.setText(orderInfoResult.getUsername());
                        tvBookno.setText(orderInfoResult.getOrderid());
                        tvVisitdate.setText(orderInfoResult.getWorkdate());
                        tvVisitdoc.setText(orderInfoResult.getDoctorname());
                        tvVisithospital.setText(orderInfoResult.getHospitalname());
                        tvVisitdep.setText(orderInfoResult.getDeptname());
                        tvConsultprice.setText(getString(R.string.yuan, MoneyUtil.fen2Yuan(orderInfoResult.getOrderfee())));

                        // A negative value hides the three countdown views. Zero draws the count
                        // once and shows the expiry dialog. A positive value also creates
                        // countdownTask so the count keeps ticking.
                        payOverTimeSeconds = orderInfoResult.getPayovertime();
                        if (payOverTimeSeconds >= 0) {
                            // The task exists only for a positive value. At zero,
                            // updatePayOverTimeView therefore posts nothing and shows no dialog of
                            // its own, which is why the block below shows the dialog.
                            if (payOverTimeSeconds > 0) {
                                countdownTask = new CountdownTask(BookOrderInfoActivity.this);
                            }

                            // The first call draws immediately and, when a task exists, posts the
                            // next tick. Because it decrements before drawing, an initial 120
                            // appears as 119.
                            updatePayOverTimeView();

                            String defaultHintStr = getString(R.string.defalt_distence_date_invalid_hint);

                            SpannableString spannableString = new SpannableString(defaultHintStr);

                            // Styles the first 6 characters with txt_time_123456 and the rest with
                            // a second style. The hint string must be at least 6 characters long,
                            // or setSpan throws.
                            spannableString.setSpan(new TextAppearanceSpan(BookOrderInfoActivity.this, R.style.txt_time_123456), 0, 6,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(new TextAppearanceSpan(BookOrderInfoActivity.this, 2131296687), 6, defaultHintStr.length(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            payOverTimeBottomHintTv.setText(spannableString);

                            ViewUtil.showView(payOverTimeTopHintTv);
                            ViewUtil.showView(payOverTimeTv);
                            ViewUtil.showView(payOverTimeBottomHintTv);

                            // The order is already expired on load: the non-cancelable dialog's
                            // button passes the app's activity list to
                            // ActivityUtil.finishActivity. The dialog is kept in dialogs so
                            // onDestroy can dismiss it.
                            if (payOverTimeSeconds == 0) {
                                AlertDialog alertDialog;
                                alertDialog = new AlertDialog(activity).builder().setTitle("提示")
                                        .setMsg(getString(R.string.tip_pay_to_date_invalid))
                                        .setPositiveButton("确定", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                ActivityUtil.finishActivity(getAppInstance().getActivityList());
                                            }
                                        })
                                        .setCancelable(false).setCanceledOnTouchOutside(false);
                                dialogs.add(alertDialog);
                                alertDialog.show();
                            }
                        } else {
                            ViewUtil.hideView(payOverTimeTopHintTv, true);
                            ViewUtil.hideView(payOverTimeTv, true);
                            ViewUtil.hideView(payOverTimeBottomHintTv, true);
                        }
                    } else {
                        ViewUtil.hideView(payOverTimeTopHintTv, true);
                        ViewUtil.hideView(payOverTimeTv, true);
                        ViewUtil.hideView(payOverTimeBottomHintTv, true);
                    }

                    // The registered-fee row is hidden on every successful load.
                    ViewUtil.hideView(layout_view_registeredfee, true);

                    // Non-empty content is rendered as a barcode bitmap, with dp values 1, 50 and
                    // 0 converted to pixels, and the barcode block is shown; null or empty content
                    // hides the block.
                    String barCodeContent = result.getBarCodeContent();
                    if (!TextUtils.isEmpty(barCodeContent)) {
                        Bitmap bitmap = GenerateBitmapUtil.createBarcode(appContext, barCodeContent,
                                DisplayUtil.dp2Px_Int(1, appContext), DisplayUtil.dp2Px_Int(50, appContext), DisplayUtil.dp2Px_Int(0, appContext), false);
                        ImageViewUtil.setImageBitmap(ivBarcode, bitmap);
                        ViewUtil.showView(layoutBarcode);
                    } else {
                        ViewUtil.hideView(layoutBarcode, true);
                    }

                    // A null or empty hint hides its row; otherwise the text is set.
                    if (TextUtils.isEmpty(result.getBarCodeHint())) {
                        ViewUtil.hideView(tvBarcodeHint, true);
                    } else {
                        tvBarcodeHint.setText(result.getBarCodeHint());
                    }

                    // Reached only on a successful response with a result, after every branch
                    // above has updated the views.
                    showContentView();
                } else {
                    showErrorView();
                    UIUtil.showToast(getApplicationContext(), orderInfoBean.getMsg());
                }
            }

            // Any failure shows the error view, whose click calls loadOrderInfo again.
            @Override
            public boolean onResponseException(boolean bNetError, @Nullable Throwable throwable) {
                showErrorView();
                return true;
            }
        });
    }

    /**
     * Non-null only while a countdown can still post ticks. Before dropping it,
     * updatePayOverTimeView and onDestroy remove its pending callback from payOverTimeTv and clear
     * its activity field.
     */
    CountdownTask countdownTask;
    /**
     * -1 until a response sets it. Once counting, it never goes below 0, because it is decremented
     * only while positive.
     */
    int payOverTimeSeconds = -1;

    /**
     * Decrements first, then formats with TimeUtil.getPayOverTimeArray, whose first two parts fill
     * the format string. The spans assume this layout: part 0, one separator character, one
     * unstyled character, part 1, one separator character, one unstyled character, then the
     * remaining text. For example, parts "05" and "30" give spans 0-2, 2-3, 4-6, 6-7 and 8 to the
     * end.
     */
    final void updatePayOverTimeView() {
        if (payOverTimeSeconds > 0) {
            --payOverTimeSeconds;
        }

        String[] formatTime = TimeUtil.getPayOverTimeArray(payOverTimeSeconds);

        MyLogger.showLogWithLineNum(5, "payOverTime: " + payOverTimeSeconds
                + ", formatTime = " + formatTime[0] + ", " + formatTime[1]);

        String defaultHintStr = getString(R.string.default_distence_date_invalid, formatTime);

        SpannableString spannableString = new SpannableString(defaultHintStr);

        spannableString.setSpan(new TextAppearanceSpan(this, R.style.txt_time_456), 0, formatTime[0].length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new TextAppearanceSpan(this, R.style.txt_time_456_col), formatTime[0].length(),
                formatTime[0].length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new TextAppearanceSpan(this, R.style.txt_time_456), formatTime[0].length() + 2,
               formatTime[0].length() + 2 + formatTime[1].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new TextAppearanceSpan(this, R.style.txt_time_456_col),
                formatTime[0].length() + 2 + formatTime[1].length(),
                formatTime[0].length() + 2 + formatTime[1].length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new TextAppearanceSpan(this, 2131296683),
                formatTime[0].length() + 2 + formatTime[1].length() + 1 + 1,
                defaultHintStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        payOverTimeTv.setText(spannableString);

        // At zero with a live task: stops reposting, drops the task and shows the expiry dialog.
        // Since countdownTask is then null, a later call at zero shows no second dialog.
        if (payOverTimeSeconds == 0) {
            AlertDialog alertDialog;

            if (countdownTask != null) {
                payOverTimeTv.removeCallbacks(countdownTask);
                countdownTask.activity = null;
                countdownTask = null;

                alertDialog = new AlertDialog(activity).builder().setTitle("提示")
                        .setMsg(getString(R.string.tip_pay_to_date_invalid))
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActivityUtil.finishActivity(getAppInstance().getActivityList());
                            }
                        })
                        .setCancelable(false).setCanceledOnTouchOutside(false);
                dialogs.add(alertDialog);
                alertDialog.show();
            }
        } else {
            // Schedules the next tick 1000 ms later on payOverTimeTv; without a task nothing is
            // posted, so the count stays frozen.
            if (countdownTask != null) {
                payOverTimeTv.postDelayed(countdownTask, 1000);
            }
        }
    }

    /**
     * Retry path from the error view; it repeats the connectivity and orderNo checks before
     * requesting again.
     */
    @Override
    public void onClickErrorView() {
        loadOrderInfo();
    }

    /**
     * Otto delivers WindowPayFinishActivityEvent here, and this screen closes when it arrives.
     */
    @Subscribe
    public void onWindowPayFinishActivityEvent(WindowPayFinishActivityEvent event) {
        MyLogger.showLogWithLineNum(5, "onWindowPayFinishActivityEvent...");
        finish();
    }

    /**
     * Holds every expiry dialog shown, so onDestroy can dismiss them.
     */
    List<AlertDialog> dialogs = new ArrayList<AlertDialog>();

    /**
     * Opens ConfirmPayActivity with the order number and order ID from the Intent bean, not from
     * the fetched response.
     */
    public void payClick(View view) {
        startActivity(ConfirmPayActivity.callIntent(this, bookOrderBean.getOrderno(),
                bookOrderBean.getOrderid(),false));
    }

    /**
     * Removes any pending tick and clears the task's activity field so no tick runs against this
     * destroyed screen, then dismisses every stored dialog. super.onDestroy runs last.
     */
    @Override
    protected void onDestroy() {
        payOverTimeTv.removeCallbacks(countdownTask);
        if (countdownTask != null) {
            countdownTask.activity = null;
            countdownTask = null;
        }

        if (dialogs != null && !dialogs.isEmpty()) {
            for (AlertDialog alertDialog : dialogs) {
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
            }
        }

        super.onDestroy();
    }
}
