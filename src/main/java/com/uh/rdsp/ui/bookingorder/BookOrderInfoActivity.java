/*
 * Shows the details of one registration order and its payment, loaded from the server by order
 * number. init reads the order and a source flag from the launching intent, then requestPayOrder
 * fetches the pay order and parses it into a BookRederinfoBean. The parsed result then flows into
 * fillPayInfo, updatePayButton, fillOrderInfo and showBarcode, which fill and hide the views. When
 * time is left to pay, a CountdownRunnable posted on payOverTimeTv calls tickPayOverTime once a
 * second until the time reaches zero. onDestroy stops that loop and dismisses every dialog kept in
 * dialogs.
 */
package com.uh.rdsp.ui.bookingorder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.john.testlog.MyLogger;
import com.uh.rdsp.R;
import com.uh.rdsp.base.PayBaseActivity;
import com.uh.rdsp.bean.BookingOrder;
import com.uh.rdsp.bean.bookingbean.BookRederinfoBean;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.common.event.WindowPayFinishActivityEvent;
import com.uh.rdsp.mycenter.medicalcard.MedcialCardBandActivity;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.PayClient;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.ui.pay.ConfirmPayActivity;
import com.uh.rdsp.ui.pay.PayRequestUtil;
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 挂号单详情
 */
public class BookOrderInfoActivity extends PayBaseActivity {
    @BindView(R.id.show_hint_msg_tv)
    TextView showHintMsgTv;
    @BindView(R.id.book_order_history_pay_overtime_top_hint_tv)
    TextView payOverTimeTopHintTv;
    @BindView(R.id.book_order_history_pay_overtime_tv)
    TextView payOverTimeTv;
    @BindView(R.id.book_order_history_pay_overtime_bottom_hint_tv)
    TextView payOverTimeBottomHintTv;
    @BindView(R.id.ll_orderid)
    LinearLayout linearOrderId;
    @BindView(R.id.tv_bookno)
    TextView tvBookno;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.tv_visitdate)
    TextView tvVisitdate;
    @BindView(R.id.tv_visitdoc)
    TextView tvVisitdoc;
    @BindView(R.id.tv_visithospital)
    TextView tvVisithospital;
    @BindView(R.id.tv_visitdep)
    TextView tvVisitdep;

    @BindView(R.id.cardnumber)
    TextView cardnumber;
    @BindView(R.id.tv_regid)
    TextView tvRegid;


    @BindView(R.id.tv_consultprice)
    TextView tvConsultprice;

    @BindView(R.id.pay_info_layout)
    View payInfoLayout;

    @BindView(R.id.layout_view_orderid)
    LinearLayout layoutViewOrderid;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;

    @BindView(R.id.tv_paystate)
    TextView tvPaystate;
    @BindView(R.id.tv_orderid)
    TextView tvOrderid;
    @BindView(R.id.layout_view_businessno)
    LinearLayout layoutViewBusinessno;
    @BindView(R.id.tv_businessno)
    TextView tvBusinessno;
    @BindView(R.id.layout_view_createdate)
    LinearLayout layoutViewCreatedate;
    @BindView(R.id.tv_createdate)
    TextView tvCreatedate;
    @BindView(R.id.linear_paydate)
    LinearLayout linearPaydate;
    @BindView(R.id.tv_paydate)
    TextView tvPaydate;
    @BindView(R.id.linear_strikedate)
    LinearLayout linearStrikedate;
    @BindView(R.id.linear_check_num)
    LinearLayout linearCheckNum;

    @BindView(R.id.tv_strikedate)
    TextView tvStrikedate;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.tv_payprice)
    TextView tvPayprice;
    @BindView(R.id.tv_check_num)
    TextView tvCheckNum;

    @BindView(R.id.base_title)
    TextView title;

    @BindView(R.id.book_order_info_bar_code_layout)
    LinearLayout layoutBarcode;
    @BindView(R.id.book_order_info_barcode_iv)
    ImageView ivBarcode;
    @BindView(R.id.book_order_info_barcode_content_tv)
    TextView tvBarcodeHint;

    @BindView(R.id.layout_view_water_number)
    LinearLayout layoutViewWaterNumber;
    @BindView(R.id.tv_transaction_water_number)
    TextView tvTransactionWaterNumber;

    @BindView(R.id.layout_view_registeredfee)
    LinearLayout layout_view_registeredfee;
    /**
     * Set by fillOrderInfo from the response and read later by payClick for the visit date; it
     * stays null when the response carries no order info.
     */
    private BookRederinfoBean.ResultEntity.OrderinfoEntity orderInfo;//预约信息

    private BookingOrder bookingOrder;
    private String orderNo;

    /**
     * -1 until fillOrderInfo copies the server value; tickPayOverTime lowers it by one per tick
     * and never takes it below 0.
     */
    private int payOverTime = -1;//剩余支付时间 单位：秒

    /**
     * Non-null only while a live countdown is running; fillOrderInfo creates it only when more
     * than zero seconds are left, and reaching zero or onDestroy clears it.
     */
    private CountdownRunnable countdown;//倒计时

    /**
     * Every expiry dialog is added here so onDestroy can dismiss any that are still showing.
     */
    private List<AlertDialog> dialogs = new ArrayList<>();
    @BindView(R.id.layout_cardnumber)
    LinearLayout layoutCardNumer;
    @BindView(R.id.layout_regid)
    LinearLayout layoutRegid;
    @BindView(R.id.confirm_pay_btn)
    TextView confirm_pay_btn;
    /**
     * 0 lets updatePayButton decide whether the pay button shows; 1 or 2 always hide it; it is
     * read from the intent in init.
     */
    private int source = 0;//来源

    /**
     * Puts the order as a parcelable under "PAYORDERNO" and the source under
     * MyBookingOrderActivity.TAG; init reads both back with these same keys, so the keys must stay
     * in step.
     */
    public static Intent CallIntent(Context mContext, BookingOrder mOrder, int source) {
        Intent intent = new Intent(mContext, BookOrderInfoActivity.class);
        intent.putExtra("PAYORDERNO", mOrder);
        intent.putExtra(MyBookingOrderActivity.TAG, source);
        return intent;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_bookorderinfo);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // greenrobot EventBus throws if the same subscriber registers twice, so registration
        // happens only when it is not yet registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        bookingOrder = getIntent().getParcelableExtra("PAYORDERNO");
        source = getIntent().getIntExtra(MyBookingOrderActivity.TAG, 0);
        // The order extra must be present, since orderNo is read from it at once and is the only
        // key used for the request.
        orderNo = bookingOrder.getOrderno();

        loadData();
    }

    private void loadData() {
        // With no network the error view shows; onClickErrorView calls loadData again, which
        // serves as the retry path.
        if (!isNetConnectedWithHint()) {
            showErrorView();
            return;
        }

        requestPayOrder();
    }

    /**
     * 请求订单状态
     */
    private void requestPayOrder() {
        String params = PayRequestUtil.getPayOrderByOrderNo(2, orderNo, BaseDataInfoUtil.getUserId(activity));
        // bindToLifecycle ties the request to this activity's lifecycle; the call runs on the io
        // scheduler and its callbacks on the main thread, so the view updates below run on the UI
        // thread.
        PayClient.createService(InterfaceService.class)
                .getPayOrderByOrderNo(params)
                .compose(this.<JsonObject>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this, true) {
                    @Override
                    public void onSuccess(JsonObject response) {
                        BookRederinfoBean payOrderbean = new Gson().fromJson(response, BookRederinfoBean.class);
                        MyLogger.showLogWithLineNum(Log.DEBUG, payOrderbean.toString());
                        final BookRederinfoBean.ResultEntity result = payOrderbean.getResult();
                        // A response counts as good only when its code is "1" and it has a result;
                        // any other case shows the error view and toasts the server's msg.
                        if ("1".equals(payOrderbean.getCode()) && result != null) {
                            // The payment section is filled only when both the pay order and the
                            // trade record are present; otherwise the hint text shows and the
                            // payment section and pay button are hidden.
                            if (result.getPayorderinfo() != null && result.getPaytradeinfo() != null) {
                                //支付单信息
                                fillPayInfo(result);

                                // For source 0 the button depends on the booking's pay status and
                                // the pay order's state; sources 1 and 2 hide it; any other source
                                // leaves the button untouched.
                                if (source == 0) {
                                    updatePayButton(result);
                                } else if (source == 1 || source == 2) {
                                    ViewUtil.hideView(confirm_pay_btn, true);
                                }
                                ViewUtil.hideView(showHintMsgTv, true);
                            } else {
                                ViewUtil.showView(showHintMsgTv);
                                ViewUtil.hideView(payInfoLayout, true);
                                ViewUtil.hideView(confirm_pay_btn, true);
                            }

                            //挂号单详情
                            fillOrderInfo(result);

                            showBarcode(result);

                            showContentView();

                            BookRederinfoBean.ResultEntity.OrderinfoEntity orderinfo = result.getOrderinfo();
                            if (orderinfo == null) {
                                return;
                            }

                            // Offers to bind a medical card only when the pay order's state is 1
                            // and the order's promptbindcard is "2"; the server's prompt text is
                            // used when present, else a default question.
                            if (result.getPayorderinfo() != null && result.getPayorderinfo().getState() == 1 && "2".equals(orderinfo.getPromptbindcard())) {
                                new AlertDialog(activity)
                                        .builder()
                                        .setTitle("提示")
                                        .setMsgAlignLeft(TextUtils.isEmpty(result.getOrderinfo().getPromptbindcardcontent()) ? "是否绑定就诊卡" : result.getOrderinfo().getPromptbindcardcontent())
                                        .setPositiveButton("是", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Opens card binding with the hospital uid as a
                                                // string, the signed-in user id, the order's user id
                                                // and the order id.
                                                startActivity(MedcialCardBandActivity.getCallIntent(activity,
                                                        result.getPayorderinfo().getHospitaluid() + "",
                                                        BaseDataInfoUtil.getUserId(activity), result.getOrderinfo().getUserid(),
                                                        result.getOrderinfo().getOrderid()));
                                            }
                                        })
                                        .setCanceledOnTouchOutside(false)
                                        .setNegativeButton("否")
                                        .show();
                            }
                        } else {
                            showErrorView();
                            UIUtil.showToast(getApplicationContext(), payOrderbean.getMsg());
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        showErrorView();
                        UIUtil.showToast(activity, errorMsg);
                    }
                });

    }


    /**
     * 填充支付单信息
     *
     * @param result data
     */
    private void fillPayInfo(final BookRederinfoBean.ResultEntity result) {
        //支付单信息
        BookRederinfoBean.ResultEntity.PayorderinfoEntity payOrder = result.getPayorderinfo();
        if (payOrder != null) {
            tvOrderid.setText(payOrder.getOrderuno());
            tvHospital.setText(payOrder.getHospname());
            tvProject.setText(payOrder.getTitle());
            // The price arrives in fen and MoneyUtil.fen2Yuan turns it into yuan before it is put
            // into the money-symbol format string.
            tvPayprice.setText(getString(R.string.money_symbol_append, MoneyUtil.fen2Yuan(payOrder.getTprice())));
            tvPaystate.setText(PayStateUtil.getState(payOrder.getState(), BookOrderInfoActivity.this));
            tvPaystate.setTextColor(getResources().getColor(PayStateUtil.getStateColor
                    (payOrder.getState())));
            // The rows shown depend on the pay order's state; see updateViewsByState.
            updateViewsByState(payOrder.getState());
        }
        BookRederinfoBean.ResultEntity.PaytradeinfoEntity payTrade = result.getPaytradeinfo();
        // Fills the check number, third-party pay order number, flow number and the create and pay
        // times from the trade record.
        if (payTrade != null) {
            tvCheckNum.setText(payTrade.getHisflowcode());
            tvBusinessno.setText(payTrade.getThirdpayorderno());
            tvTransactionWaterNumber.setText(payTrade.getOrderid());
            tvCreatedate.setText(payTrade.getCdate());
            tvPaydate.setText(payTrade.getOtime());
        }
    }

    /**
     * 更新state，控制显示的信息
     */
    private void updateViewsByState(int state) {
        // Hides rows by pay state: 3 and -3 hide nothing; 2, 5 and 7 to 10 hide the business
        // number; 1 hides the pay date, flow number and business number; 4 hides the pay date and
        // business number. No case shows a row again, so rows not hidden keep their layout
        // visibility.
        switch (state) {
            case 3:
            case -3:
                break;
            case 2:
            case 5:
            case 7:
            case 8:
            case 9:
            case 10:
                ViewUtil.hideView(layoutViewBusinessno, true);
                break;
            case 1:
                ViewUtil.hideView(linearPaydate, true);
                ViewUtil.hideView(layoutViewWaterNumber, true);
                ViewUtil.hideView(layoutViewBusinessno, true);
                break;
            case 4:
                ViewUtil.hideView(linearPaydate, true);
                ViewUtil.hideView(layoutViewBusinessno, true);
                break;
        }
        // The check-number row is hidden for states 1 and 4 and shown for every other state.
        switch (state) {
            case 1:
            case 4:
                ViewUtil.hideView(linearCheckNum, true);
                break;
            default:
                ViewUtil.showView(linearCheckNum);
                break;
        }
    }

    private void updatePayButton(final BookRederinfoBean.ResultEntity result) {
        int state = result.getPayorderinfo().getState();
        // The button shows only when the booking's paystatus is 2 and the pay order's state is 1
        // or 4; every other combination hides it.
        if (bookingOrder.getPaystatus() == 2) {

            if (state == 1 || state == 4) {
                ViewUtil.showView(confirm_pay_btn);
            } else {
                ViewUtil.hideView(confirm_pay_btn, true);
            }
        } else {
            if (bookingOrder.getPaystatus() == 1 || bookingOrder.getPaystate() == 99) {
                ViewUtil.hideView(confirm_pay_btn, true);
            } else {
                ViewUtil.hideView(confirm_pay_btn, true);
            }
        }
    }

    private void fillOrderInfo(final BookRederinfoBean.ResultEntity result) {

        //挂号单信息
        orderInfo = result.getOrderinfo();
        if (orderInfo != null) {
            tvUser.setText(orderInfo.getUsername());
            tvBookno.setText(orderInfo.getOrderid());
            tvVisitdate.setText(orderInfo.getWorkdate());
            tvVisitdoc.setText(orderInfo.getDoctorname());
            tvVisithospital.setText(orderInfo.getHospitalname());
            tvVisitdep.setText(orderInfo.getDeptname());
            cardnumber.setText(orderInfo.getCardnum());
            tvRegid.setText(orderInfo.getRegid());
            // The card-number and registration-id rows are set to GONE when their values are
            // empty, so no blank rows appear.
            if (TextUtils.isEmpty(orderInfo.getCardnum())) {
                layoutCardNumer.setVisibility(View.GONE);
            } else {
                layoutCardNumer.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(orderInfo.getRegid())) {
                layoutRegid.setVisibility(View.GONE);
            } else {
                layoutRegid.setVisibility(View.VISIBLE);
            }

            // The consultation fee is also in fen and is changed to yuan the same way as the pay
            // price.
            tvConsultprice.setText(getString(R.string.money_symbol_append, MoneyUtil.fen2Yuan(orderInfo.getOrderfee())));

            //获取支付剩余时间
            payOverTime = orderInfo.getPayovertime();
            // A negative remaining time hides the three countdown views; zero or more shows the
            // countdown block.
            if (payOverTime >= 0) {
                // A pay order in state 3 returns from the whole method, so no countdown starts and
                // the top hint text, the registered-fee row and the order-id row below are left as
                // they are.
                if (result.getPayorderinfo() != null && result.getPayorderinfo().getState() == 3) {
                    return;
                }
                // The countdown is created only when time is left, but tickPayOverTime is still
                // called to draw the first value; e.g. 120 is drawn as 119 and the next tick is
                // posted 1000 ms later.
                if (payOverTime > 0) {
                    countdown = new CountdownRunnable(this);
                }//如果已过期，不启动倒计时
                tickPayOverTime();

                // Orders in state 10 get a different bottom hint string; showOverTimeHint colours
                // its first six characters.
                showOverTimeHint((orderInfo.getState() == 10) ?
                        getString(R.string.book_order_history_pay_over_time_hint_)
                        : getString(R.string.book_order_history_pay_over_time_hint));

                ViewUtil.showView(payOverTimeTopHintTv);
                ViewUtil.showView(payOverTimeTv);
                ViewUtil.showView(payOverTimeBottomHintTv);

                // When the time is already 0, no countdown exists, so tickPayOverTime shows no
                // expiry dialog; this dialog covers that case.
                if (payOverTime == 0) {//已过期，弹框提示
                    AlertDialog dialog = new AlertDialog(activity)
                            .builder()
                            .setTitle("提示")
                            .setMsg(getString(R.string.booking_order_result_pay_over_hint))
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Confirming finishes the activities in the app's activity
                                    // list through ActivityUtil, not just this screen.
                                    ActivityUtil.finishActivity(getAppInstance().getActivityList());
                                }
                            })
                            .setCancelable(false)
                            .setCanceledOnTouchOutside(false);
                    dialogs.add(dialog); //将所有的dialog加入数组，页面关闭时销毁
                    dialog.show();
                }

            } else {
                ViewUtil.hideView(payOverTimeTopHintTv, true);
                ViewUtil.hideView(payOverTimeTv, true);
                ViewUtil.hideView(payOverTimeBottomHintTv, true);
            }
            if (orderInfo.getState() == 10) {
                payOverTimeTopHintTv.setText("预约中");
            } else {
                payOverTimeTopHintTv.setText("预约成功，等待支付");
            }
        } else {
            ViewUtil.hideView(payOverTimeTopHintTv, true);
            ViewUtil.hideView(payOverTimeTv, true);
            ViewUtil.hideView(payOverTimeBottomHintTv, true);
        }
        // The registered-fee row is always hidden, whatever the response holds.
        ViewUtil.hideView(layout_view_registeredfee, true);
        // The order-id row is hidden for bookings in state 10, when there is no order info, or
        // when the order id is empty.
        if (bookingOrder.getState() == 10 || orderInfo == null || TextUtils.isEmpty(orderInfo.getOrderid())) {
            ViewUtil.hideView(linearOrderId, true);
        } else {
            ViewUtil.showView(linearOrderId);
        }
    }

    /**
     * 倒计时
     */
    private void tickPayOverTime() {
        // Counting stops at 0, so repeated ticks after expiry keep showing zero and never go
        // negative.
        if (payOverTime > 0) {
            payOverTime--;
        }

        // TimeUtil yields two strings that fill the two placeholders of the countdown format
        // string.
        final String[] payOverTimeArray = TimeUtil.getPayOverTimeArray(payOverTime);
        MyLogger.showLogWithLineNum(Log.WARN,
                "payOverTime: " + payOverTime + ", formatTime = " + payOverTimeArray[0] + ", " + payOverTimeArray[1]);

        final String string = getString(R.string.book_order_history_pay_over_time, payOverTimeArray[0], payOverTimeArray[1]);
        SpannableString span = new SpannableString(string);
        // The spans expect each value to be followed by a one-character unit and one more
        // character; for values "14" and "59" the value style covers [0,2) and [4,6), the unit
        // style [2,3) and [6,7), and the other style runs from 8 to the end.
        span.setSpan(new TextAppearanceSpan(this, R.style.widget_book_order_history_pay_overtime_tv_time), 0, payOverTimeArray[0].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new TextAppearanceSpan(this, R.style.widget_book_order_history_pay_overtime_tv_time_unit), payOverTimeArray[0].length(),
                payOverTimeArray[0].length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new TextAppearanceSpan(this, R.style.widget_book_order_history_pay_overtime_tv_time), payOverTimeArray[0].length() + 2,
                payOverTimeArray[0].length() + 2 + payOverTimeArray[1].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new TextAppearanceSpan(this, R.style.widget_book_order_history_pay_overtime_tv_time_unit),
                payOverTimeArray[0].length() + 2 + payOverTimeArray[1].length(),
                payOverTimeArray[0].length() + 2 + payOverTimeArray[1].length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new TextAppearanceSpan(this, R.style.widget_book_order_history_pay_overtime_tv_other),
                payOverTimeArray[0].length() + 2 + payOverTimeArray[1].length() + 1 + 1, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        payOverTimeTv.setText(span);


        // Reaching 0 with a live countdown removes the queued tick, cancels and drops the
        // runnable, then shows the expiry dialog; this can run only once because countdown is then
        // null.
        if (payOverTime == 0) {//订单支付已过期
            if (countdown != null) {
                payOverTimeTv.removeCallbacks(countdown);
                countdown.cancel();
                countdown = null;
                //订单支付已过期，弹框提示
                AlertDialog dialog = new AlertDialog(activity)
                        .builder()
                        .setTitle("提示")
                        .setMsg(getString(R.string.booking_order_result_pay_over_hint))
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActivityUtil.finishActivity(getAppInstance().getActivityList());
                            }
                        })
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false);
                dialogs.add(dialog); //将所有的dialog加入数组，页面关闭时销毁
                dialog.show();
            }
        } else {
            //开启倒计时
            if (countdown != null) {
                // Posting the runnable again forms the loop: run calls tickPayOverTime, which
                // posts it once more while time is left.
                payOverTimeTv.postDelayed(countdown, 1000);
            }
        }

    }

    /**
     * 设置提示信息颜色
     */
    private void showOverTimeHint(final String overtimeHint) {
        SpannableString span = new SpannableString(overtimeHint);
        // The hint must be at least six characters long, or setSpan throws
        // IndexOutOfBoundsException; the first six are red and the rest yellow.
        span.setSpan(new TextAppearanceSpan(this, R.style.widget_book_order_result_pay_over_time_tv_red), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new TextAppearanceSpan(this, R.style.widget_book_order_result_pay_over_time_tv_yellow), 6, overtimeHint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        payOverTimeBottomHintTv.setText(span);
    }


    /**
     * 使用zxing库方式生成一维条形码
     *
     * @param result data
     */
    private void showBarcode(final BookRederinfoBean.ResultEntity result) {
        // With an empty barcode content the whole barcode block is hidden; otherwise a bitmap 1 dp
        // per module wide, 50 dp high and with 0 margin is drawn into the image view.
        String content = result.getBarCodeContent();
        if (!TextUtils.isEmpty(content)) {

            int exactyWidth = DisplayUtil.dp2Px_Int(1, appContext);
            int exactlyHeight = DisplayUtil.dp2Px_Int(50, appContext);
            Bitmap barcode = GenerateBitmapUtil.createBarcode(appContext, content, exactyWidth, exactlyHeight
                    , DisplayUtil.dp2Px_Int(0, appContext)
                    , false);
            ImageViewUtil.setImageBitmap(ivBarcode, barcode);
            ViewUtil.showView(layoutBarcode);//显示整个条形码
        } else {
            ViewUtil.hideView(layoutBarcode, true);
        }

        // An empty hint hides its text view; a non-empty hint only sets the text and relies on the
        // view already being visible.
        if (TextUtils.isEmpty(result.getBarCodeHint())) {
            ViewUtil.hideView(tvBarcodeHint, true);
        } else {
            tvBarcodeHint.setText(result.getBarCodeHint());
        }
    }


    @Override
    public void onClickErrorView() {
        loadData();
    }


    /**
     * A window-pay-finish event posted on EventBus closes this screen.
     */
    @Subscribe
    public void onWindowPayFinishActivityEvent(WindowPayFinishActivityEvent event) {
        MyLogger.showLogWithLineNum(Log.WARN, "onWindowPayFinishActivityEvent...");
        //关闭自己
        finish();
    }

    /**
     * A static nested class, so it has no hidden reference to the activity; its only link is the
     * field that cancel clears.
     */
    static class CountdownRunnable implements Runnable {

        private BookOrderInfoActivity activity;

        public CountdownRunnable(BookOrderInfoActivity configActivity) {
            this.activity = configActivity;
        }

        @Override
        public void run() {
            // Once cancelled, run does nothing, so a tick that was already queued cannot touch a
            // destroyed activity.
            if (activity != null) {
                activity.tickPayOverTime();
            }
        }

        public void cancel() {
            activity = null;
        }
    }

    /**
     * 点击支付按钮
     */
    public void payClick(View v) {
        // Launches payment with the order number, order id, false and the visit date; orderInfo
        // must already have been filled by a successful load.
        startActivity(ConfirmPayActivity.callIntent(this, bookingOrder.getOrderno(), bookingOrder.getOrderid(), false, orderInfo.getWorkdate()));
    }

    @Override
    public void onDestroy() {
        // The queued tick is removed before the runnable is cancelled, so no further countdown
        // step runs after destroy.
        payOverTimeTv.removeCallbacks(countdown);
        //结束倒计时
        if (countdown != null) {
            countdown.cancel();
            countdown = null;
        }

        // All dialogs this screen opened are dismissed before super.onDestroy so none outlive the
        // activity.
        if (dialogs != null && !dialogs.isEmpty()) {
            for (AlertDialog dialog : dialogs) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }
        super.onDestroy();
    }

    @NonNull
    @Override
    public String getTitleString() {
        return "挂号单详情";
    }

    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }
}
