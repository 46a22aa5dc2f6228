/*
 * Shows one bill's detail screen: the bill and order numbers come in through the intent, and each
 * resume fetches the bill from the server and fills the payment-trade, order and booking sections,
 * a barcode, and the state-driven pay button and detail rows. The loaded response stays in
 * bookingInfo, which the pay button and updateViewsByState read later, while refreshClick
 * re-fetches only the state. A pay deadline from the booking section drives a one-second countdown
 * through a runnable posted on payOverTimeTv, which onPause cancels and the next load recreates.
 * When the deadline reaches zero a non-cancelable dialog appears, and onDestroy dismisses every
 * such dialog.
 */
package com.uh.rdsp.home.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.john.testlog.MyLogger;
import com.squareup.otto.Subscribe;
import com.uh.rdsp.R;
import com.uh.rdsp.base.PayBaseActivity;
import com.uh.rdsp.bean.bookingbean.BillDetailPayStateBean;
import com.uh.rdsp.bean.bookingbean.BookRederinfoBean;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.common.event.WindowPayFinishActivityEvent;
import com.uh.rdsp.home.pay.data.cloud.rxjava.subscriber.ShowDialogSubscriber;
import com.uh.rdsp.home.pay.domain.rxjava.RxJavaPayRequestController;
import com.uh.rdsp.util.ActivityUtil;
import com.uh.rdsp.util.DebugLog;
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

import unnamed.PayOverTimeRunnable;

/**
 * 费用缴费详情页面
 */
public class BillDetailActivity extends PayBaseActivity {
 
    /**
     * Extra key for the unique order number; getIntent writes it and init reads it, while the bill
     * number travels under the literal key "PAYORDERNO", which both places must spell the same.
     */
    public static final String INTENT_KEY_ORDERUNO = "com.uh.rdsp.home.pay.BillDetailActivityOrderuno";

    /**
     * Tag for debug logging.
     */
    static final String simpleClassName = BillDetailActivity.class.getSimpleName();
    @Bind(R.id.tv_user)
    TextView tvUser;
    @Bind(R.id.tv_orderNum)
    TextView tvOrderNum;
    @Bind(R.id.tv_hospital)
    TextView tvHospital;
    @Bind(R.id.tv_project)
    TextView tvProject;
    @Bind(R.id.tv_payprice)
    TextView tvPayprice;
    @Bind(R.id.refresh_btn)
    ImageView refreshBtn;
    @Bind(R.id.payOverTimeTopHintTv)
    TextView payOverTimeTopHintTv;
    @Bind(R.id.payOverTimeTv)
    TextView payOverTimeTv;
    @Bind(R.id.payOverTimeBottomHintTv)
    TextView payOverTimeBottomHintTv;
    @Bind(R.id.tv_paystate)
    TextView tvPaystate;
    @Bind(R.id.tv_checkNum)
    TextView tvCheckNum;
    @Bind(R.id.layoutBarcode)
    LinearLayout layoutBarcode;
    @Bind(R.id.ivBarcode)
    ImageView ivBarcode;
    @Bind(R.id.tvBarcodeHint)
    TextView tvBarcodeHint;
    @Bind(R.id.tv_businessno)
    TextView tvBusinessno;
    @Bind(R.id.tv_flowNo)
    TextView tvFlowNo;
    @Bind(R.id.tv_createdate)
    TextView tvCreatedate;
    @Bind(R.id.tv_paydate)
    TextView tvPaydate;
    @Bind(R.id.linearCheckNum)
    LinearLayout linearCheckNum;
    @Bind(R.id.linearBusinessNo)
    LinearLayout linearBusinessNo;
    @Bind(R.id.linearFlowNo)
    LinearLayout linearFlowNo;
    @Bind(R.id.linearCreateDate)
    LinearLayout linearCreateDate;
    @Bind(R.id.linearPaydate)
    LinearLayout linearPaydate;
    @Bind(R.id.tv_visitPeople)
    TextView tvVisitPeople;
    @Bind(R.id.tv_bookNum)
    TextView tvBookNum;
    @Bind(R.id.tv_visitdate)
    TextView tvVisitdate;
    @Bind(R.id.tv_visitdoc)
    TextView tvVisitdoc;
    @Bind(R.id.tv_visithospital)
    TextView tvVisithospital;
    @Bind(R.id.tv_visitdep)
    TextView tvVisitdep;
    @Bind(R.id.tvTitleBookInfo)
    TextView tvTitleBookInfo;
    @Bind(R.id.linearBookInfo)
    LinearLayout linearBookInfo;
    @Bind(R.id.payNow_btn)
    Button payNowBtn;

    /**
     * Created with the activity and handed to the lifecycle binder, so both the full bill load and
     * the state refresh go through this one controller.
     */
    RxJavaPayRequestController payRequestController = new RxJavaPayRequestController();
    //缴费成功页面要显示的具体数据内容
    BookRederinfoBean bookingInfo;

    //===========倒计时相关===============
    int payOverTimeSeconds = -1;
    /**
     * payOverTimeSeconds above holds the remaining seconds: -1 until the first load, negative when
     * the countdown is hidden, 0 once expired, positive while counting. countDownRunnable is the
     * task posted on payOverTimeTv for each tick; it is null when no countdown runs, and its
     * activity field is cleared every time it is dropped.
     */
    PayOverTimeRunnable countDownRunnable;

    /**
     * Static helper that forwards to updateCountDown on the given activity; aty must not be null.
     */
    public static void tickCountDown(BillDetailActivity aty) {
        aty.updateCountDown();
    }
    //===========倒计时相关===============

    String defaultText;
    private String payOrderNo;//账单编号

    private String orderUno;//唯一订单编号

    @Override
    protected boolean isAdd2ActivityList1() {
        return true;
    }

    /**
     * 启动该Activity需要的传递参数
     */
    public static Intent getIntent(Context context, String payNo, String orderuno) {
        // Either extra may be null; init then reads null, and a null or empty bill number makes
        // loadPayOrder show the empty view.
        Intent intent = new Intent(context, BillDetailActivity.class);
        intent.putExtra("PAYORDERNO", payNo);
        intent.putExtra(INTENT_KEY_ORDERUNO, orderuno);
        return intent;
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_billdetail);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // getIntent() here is the activity's no-argument method, not the static factory of the
        // same name. Runs before any load, so payOrderNo, orderUno and defaultText, the
        // placeholder every empty field falls back to, are set by then.
        payOrderNo = getIntent().getStringExtra("PAYORDERNO");
        orderUno = getIntent().getStringExtra(INTENT_KEY_ORDERUNO);
        defaultText = getString(R.string.hintEmptyPayState);
    }

    @Override
    protected void setListener() {
        // The button acts only once a load has filled bookingInfo with a non-null HIS order
        // number; taps before that, or on a bill without one, do nothing.
        payNowBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
    			if (bookingInfo!=null && bookingInfo.getResult() !=null && bookingInfo.getResult().getPayorderinfo()!=null &&  bookingInfo.getResult().getPayorderinfo().getOrderno()!=null) {
                    DebugLog.debug(simpleClassName, " 医院his订单号：" + bookingInfo.getResult().getPayorderinfo().getOrderno());
        //			跳转到缴费页面--ConfirmPayActivity
                    startActivity(ConfirmPayActivity.callIntent(activity, bookingInfo.getResult().getPayorderinfo().getOrderno(), null, true));
                }
            }
        });
    }

    @Override
    @Nullable
    protected String getTitleString() {
        return getString(R.string.billDetail);
    }

    @Override protected void onResume() {
        // The bill is fetched again on each resume unless the countdown has reached 0, so an
        // expired bill is not reloaded, while -1 (nothing loaded yet) or a running count still
        // loads. This reload is also what restarts the countdown that onPause cancels.
        super.onResume();

        //倒计时未到0时才加载账单
        if (payOverTimeSeconds != 0)
            loadPayOrder();
    }

    private void loadPayOrder() {
        // Network is checked before the bill number, so being offline shows the error view even
        // when the bill number is empty. Every failure path hides refreshBtn, which reappears only
        // after content is shown.
        if (!isNetConnectedWithHint()) {
            showErrorView();
            ViewUtil.hideView(refreshBtn, true);
            return;
        }

        if (TextUtils.isEmpty(payOrderNo)) {
            showEmptyView();
            ViewUtil.hideView(refreshBtn, true);
            return;
        }
        // The request carries the bill number and the current user's id.
        String url = PayRequestUtil.getPayOrderByOrderNo(1, payOrderNo
                , BaseDataInfoUtil.getUserId(activity));
        payRequestController.getPayOrderByOrderNo(url, new ShowDialogSubscriber<String>(activity) {
            @Override
            public void onResponseSuccessful(String content) throws Exception {
                // bookingInfo is replaced before any check, so the pay button and
                // updateViewsByState see this response even when its code is not "1".
                bookingInfo = new Gson().fromJson(content, BookRederinfoBean.class);
                MyLogger.showLogWithLineNum(3, bookingInfo.toString());

                BookRederinfoBean.ResultEntity result = bookingInfo.getResult();

                // Only code "1" with a non-null result fills the screen; any other response shows
                // the error view and toasts the server's msg.
                if ("1".equals(bookingInfo.getCode()) && result != null) {

                    BookRederinfoBean.ResultEntity.PaytradeinfoEntity paytradeinfo = result.getPaytradeinfo();
                    // Each section is filled only when present in the result; an absent section
                    // leaves its views with their earlier text, and each empty field in a present
                    // section shows defaultText.
                    if (paytradeinfo != null) {
                        String hisflowcode = paytradeinfo.getHisflowcode();
                        if (!TextUtils.isEmpty(hisflowcode))
                            tvCheckNum.setText(hisflowcode);
                        else
                            tvCheckNum.setText(defaultText);
                        if (!TextUtils.isEmpty(paytradeinfo.getThirdpayorderno()))
                            tvBusinessno.setText(paytradeinfo.getThirdpayorderno());
                        else
                            tvBusinessno.setText(defaultText);
                        if (!TextUtils.isEmpty(paytradeinfo.getOrderid()))
                            tvFlowNo.setText(paytradeinfo.getOrderid());
                        else
                            tvFlowNo.setText(defaultText);
                        if (!TextUtils.isEmpty(paytradeinfo.getCdate()))
                            tvCreatedate.setText(paytradeinfo.getCdate());
                        else
                            tvCreatedate.setText(defaultText);
                        if (!TextUtils.isEmpty(paytradeinfo.getOtime()))
                            tvPaydate.setText(paytradeinfo.getOtime());
                        else
                            tvPaydate.setText(defaultText);
                    }

                    //订单信息
                    BookRederinfoBean.ResultEntity.PayorderinfoEntity payorderinfo = result.getPayorderinfo();
                    if (payorderinfo != null) {
                        MyLogger.showLogWithLineNum(4, payorderinfo.toString());
                        if (!TextUtils.isEmpty(payorderinfo.getName()))
                            tvUser.setText(payorderinfo.getName());
                        else
                            tvUser.setText(defaultText);
                        if (!TextUtils.isEmpty(payorderinfo.getOrderuno()))
                            tvOrderNum.setText(payorderinfo.getOrderuno());
                        else
                            tvOrderNum.setText(defaultText);
                        if (!TextUtils.isEmpty(payorderinfo.getHospname()))
                            tvHospital.setText(payorderinfo.getHospname());
                        else
                            tvHospital.setText(defaultText);
                        if (!TextUtils.isEmpty(payorderinfo.getTitle()))
                            tvProject.setText(payorderinfo.getTitle());
                        else
                            tvProject.setText(defaultText);
                        // tprice goes through MoneyUtil.fen2Yuan and is formatted into the
                        // receivedPay string.
                        if (!TextUtils.isEmpty(payorderinfo.getTprice()))
                            tvPayprice.setText(getString(R.string.receivedPay,
                                    MoneyUtil.fen2Yuan(payorderinfo.getTprice())));
                        else
                            tvPayprice.setText(defaultText);

                        // The state sets the label and its color through PayStateUtil, then the
                        // button and rows through updateViewsByState, which reads bookingInfo
                        // already holding this response.
                        int state = payorderinfo.getState();
                        tvPaystate.setText(PayStateUtil.getState(state, BillDetailActivity.this));
                        tvPaystate.setTextColor(getResources().getColor(PayStateUtil.getStateColor(state)));

                        updateViewsByState(state);
                    }

                    //预约信息
                    BookRederinfoBean.ResultEntity.OrderinfoEntity orderinfo = result.getOrderinfo();
                    if (orderinfo != null) {
                        if (!TextUtils.isEmpty(orderinfo.getUsername()))
                            tvVisitPeople.setText(orderinfo.getUsername());
                        else
                            tvVisitPeople.setText(defaultText);
                        if (!TextUtils.isEmpty(orderinfo.getOrderid()))
                            tvBookNum.setText(orderinfo.getOrderid());
                        else
                            tvBookNum.setText(defaultText);
                        if (!TextUtils.isEmpty(orderinfo.getWorkdate()))
                            tvVisitdate.setText(orderinfo.getWorkdate());
                        else
                            tvVisitdate.setText(defaultText);
                        if (!TextUtils.isEmpty(orderinfo.getDoctorname()))
                            tvVisitdoc.setText(orderinfo.getDoctorname());
                        else
                            tvVisitdoc.setText(defaultText);
                        if (!TextUtils.isEmpty(orderinfo.getHospitalname()))
                            tvVisithospital.setText(orderinfo.getHospitalname());
                        else
                            tvVisithospital.setText(defaultText);
                        if (!TextUtils.isEmpty(orderinfo.getDeptname()))
                            tvVisitdep.setText(orderinfo.getDeptname());
                        else
                            tvVisitdep.setText(defaultText);

                        // The booking title and block are shown only when orderinfo exists;
                        // otherwise the else branch below hides them together with all three
                        // countdown views.
                        ViewUtil.showView(tvTitleBookInfo);
                        ViewUtil.showView(linearBookInfo);

                        // A countdown left by an earlier load is removed and detached before the
                        // new deadline is read, so a reload never leaves two runnables posting on
                        // payOverTimeTv.
                        if (countDownRunnable != null) {
                            payOverTimeTv.removeCallbacks(countDownRunnable);
                            countDownRunnable.activity = null;
                            countDownRunnable = null;
                        }
                        // Traced: 120 creates a runnable, updateCountDown shows 119 and posts the
                        // next tick; 0 creates no runnable, so updateCountDown only draws the zero
                        // time and the dialog below handles expiry; a negative value hides the
                        // three countdown views.
                        payOverTimeSeconds = orderinfo.getPayovertime();
                        if (payOverTimeSeconds >= 0) {
                            if (payOverTimeSeconds > 0) {
                                countDownRunnable = new PayOverTimeRunnable(BillDetailActivity.this);
                            }
                            updateCountDown();
                            String temp = getString(R.string.payOverTimeHint);
                            SpannableString spannable = new SpannableString(temp);

                            // The hint's first six characters get one style and the rest another,
                            // so payOverTimeHint must be at least six characters long or setSpan
                            // throws.
                            spannable.setSpan(new TextAppearanceSpan(BillDetailActivity.this, R.style.payOverTimeHintStyle),
                                    0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannable.setSpan(new TextAppearanceSpan(BillDetailActivity.this, R.style.payOverTimeLimitStyle),
                                    6, temp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            payOverTimeBottomHintTv.setText(spannable);
                            ViewUtil.showView(payOverTimeTopHintTv);
                            ViewUtil.showView(payOverTimeTv);
                            ViewUtil.showView(payOverTimeBottomHintTv);

                            // Already expired on arrival: the dialog cannot be cancelled, its only
                            // button passes the app's activity list to
                            // ActivityUtil.finishActivity, and it is kept in dialogs so onDestroy
                            // can dismiss it.
                            if (payOverTimeSeconds == 0) {
                                AlertDialog dialog = new AlertDialog(activity).builder().setTitle("提示")
                                        .setMsg(getString(R.string.payOverTimeHintWithState8))
                                        .setPositiveButton("确定", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                ActivityUtil.finishActivity(getAppInstance().getActivityList());
                                            }
                                        }).setCancelable(false)
                                        .setCanceledOnTouchOutside(false);
                                dialogs.add(dialog);
                                dialog.show();
                            }
                        } else {
                            ViewUtil.hideView(payOverTimeTopHintTv, true);
                            ViewUtil.hideView(payOverTimeTv, true);
                            ViewUtil.hideView(payOverTimeBottomHintTv, true);
                        }
                    } else {
                        ViewUtil.hideView(tvTitleBookInfo, true);
                        ViewUtil.hideView(linearBookInfo, true);
                        ViewUtil.hideView(payOverTimeTopHintTv, true);
                        ViewUtil.hideView(payOverTimeTv, true);
                        ViewUtil.hideView(payOverTimeBottomHintTv, true);
                    }

                    // The barcode bitmap is built from this content with three size arguments
                    // given in dp (1, 50 and 0) and converted to pixels for this screen; empty
                    // content hides the whole barcode layout.
                    String barCodeContent = result.getBarCodeContent();
                    if (!TextUtils.isEmpty(barCodeContent)) {
                        ImageViewUtil.setImageBitmap(ivBarcode,
                                GenerateBitmapUtil.createBarcode(appContext,
                                        barCodeContent,
                                        DisplayUtil.dp2Px_Int(1, appContext),
                                        DisplayUtil.dp2Px_Int(50, appContext),
                                        DisplayUtil.dp2Px_Int(0, appContext), false));
                        ViewUtil.showView(layoutBarcode);
                    } else {
                        ViewUtil.hideView(layoutBarcode, true);
                    }

                    // An empty hint hides tvBarcodeHint; a non-empty hint only sets its text.
                    if (TextUtils.isEmpty(result.getBarCodeHint())){
                        ViewUtil.hideView(tvBarcodeHint , true);
                    } else {
                        tvBarcodeHint.setText(result.getBarCodeHint());
                    }

                    // Content and the refresh button become visible only after every section has
                    // been filled.
                    showContentView();
                    ViewUtil.showView(refreshBtn);
                } else {
                    showErrorView();
                    ViewUtil.hideView(refreshBtn, true);
                    UIUtil.showToast(getApplicationContext(), bookingInfo.getMsg());
                }
            }

            @Override
            public boolean onResponseException(boolean isUserCancelled, @Nullable Throwable catchedException) {
                // A failed or cancelled request shows the error view and hides the refresh button,
                // as the other failure paths do.
                showErrorView();
                ViewUtil.hideView(refreshBtn, true);
                return true;
            }
        });
    }

    @Override
    public void onClickErrorView() {
        // Tapping the error view retries the full load, including the network and bill-number
        // checks.
        loadPayOrder();
    }

    /**
     * 根据订单状态显示不同的控件
     */
    void updateViewsByState(int state) {
        // Order info counts only when surplusdate is non-null; then surplusNumIsZero is true just
        // for "0" and ordertype is read from the same object.
        boolean surplusNumIsZero = false;
        String ordertype = null;
        boolean hasOrderInfo = false;
        if (bookingInfo != null && bookingInfo.getResult() != null && bookingInfo.getResult().getOrderinfo() != null && bookingInfo.getResult().getOrderinfo().getSurplusdate() != null) {
            surplusNumIsZero = "0".equals(bookingInfo.getResult().getOrderinfo().getSurplusdate());
            ordertype = bookingInfo.getResult().getOrderinfo().getOrdertype();
            hasOrderInfo = true;
        }

        // Button rules: state 1 shows bookAdvance unless order info has surplusdate "0", in which
        // case ordertype "0" hides it, "1" shows bookAdvance, and any other ordertype leaves the
        // button as it was. State 4 shows bookComfirmNow; 2, 3 and -3 hide it; other states leave
        // it unchanged.
        if (state == 1) {
            if (hasOrderInfo && surplusNumIsZero) {
                if (!"0".equals(ordertype)) {
                    if ("1".equals(ordertype)) {
                        ViewUtil.showView(payNowBtn);
                        payNowBtn.setText(getString(R.string.bookAdvance));
                    }
                } else
                    ViewUtil.hideView(payNowBtn, true);
            } else {
                ViewUtil.showView(payNowBtn);
                payNowBtn.setText(getString(R.string.bookAdvance));
            }
        } else if (state == 4) {
            ViewUtil.showView(payNowBtn);
            payNowBtn.setText(getString(R.string.bookComfirmNow));
        } else if (state == 2 || state == 3 || state == -3)
            ViewUtil.hideView(payNowBtn, true);

        // Rows: 3 and -3 show all five; 1 shows check number and create date only; 2 and 4 through
        // 12 show all but pay date; any other state leaves the rows as they were.
        if (state == 3 || state == -3) {
            ViewUtil.showView(linearCheckNum);
            ViewUtil.showView(linearBusinessNo);
            ViewUtil.showView(linearFlowNo);
            ViewUtil.showView(linearCreateDate);
            ViewUtil.showView(linearPaydate);
        } else if (state == 1) {
            ViewUtil.showView(linearCheckNum);
            ViewUtil.hideView(linearBusinessNo, true);
            ViewUtil.hideView(linearFlowNo, true);
            ViewUtil.showView(linearCreateDate);
            ViewUtil.hideView(linearPaydate, true);
        } else if (state == 4 || state == 2 ||
                state == 5 || state == 7 || state == 8 || state == 9
                || state == 10 || state == 6 || state == 12 ||
                state == 11) {
            ViewUtil.showView(linearCheckNum);
            ViewUtil.showView(linearBusinessNo);
            ViewUtil.showView(linearFlowNo);
            ViewUtil.showView(linearCreateDate);
            ViewUtil.hideView(linearPaydate, true);
        }

        // Runs last and overrides the check-number row from the branch above: for state 1 it ends
        // hidden although that branch showed it, and every state other than 1 and 4, listed or
        // not, ends with it shown.
        if (state == 1 || state == 4)
            ViewUtil.hideView(linearCheckNum, true);
        else ViewUtil.showView(linearCheckNum);
    }

    final void updateCountDown() {
        // Decrements before drawing, so each call shows one second less: 60 displays as 59, while
        // 0 stays 0 and negatives are drawn unchanged.
        if (payOverTimeSeconds > 0) {
            payOverTimeSeconds--;
        }

        // time must hold at least two parts, which also serve as the format arguments of
        // payOverTime.
        String[] time = TimeUtil.getPayOverTimeArray(payOverTimeSeconds);
        MyLogger.showLogWithLineNum(5, "payOverTime: " + payOverTimeSeconds + ", formatTime = " + time[0] + ", " + time[1]);
        String temp = getString(R.string.payOverTime, time);
        SpannableString spannable = new SpannableString(temp);
        // The offsets assume the formatted text starts with time[0], then a split character, one
        // unstyled character, time[1], another split character, one more unstyled character, and a
        // tail in the mini style. For time {"12","05"} the spans cover 0-2, 2-3, 4-6, 6-7 and 8 to
        // the end; changing the string resource or the time format shifts these or makes setSpan
        // throw.
        spannable.setSpan(new TextAppearanceSpan(this, R.style.payOverTimeTextStyle),
                0, time[0].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new TextAppearanceSpan(this, R.style.payOverTimeTextSplitStyle),
                time[0].length(), time[0].length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new TextAppearanceSpan(this, R.style.payOverTimeTextStyle),
                time[0].length() + 2, time[0].length() + 2 + time[1].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new TextAppearanceSpan(this, R.style.payOverTimeTextSplitStyle),
                time[0].length() + 2 + time[1].length(), time[0].length() + 2 + time[1].length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new TextAppearanceSpan(this, R.style.payOverTimeTextMiniStyle),
                time[0].length() + 2 + time[1].length() + 1 + 1, temp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        payOverTimeTv.setText(spannable);

        // Reaching 0 while a runnable exists ends the countdown: the runnable is removed and
        // detached, then the expiry dialog is shown. With no runnable (a deadline of 0 on arrival)
        // nothing happens here, and loadPayOrder shows the dialog instead.
        if (payOverTimeSeconds == 0) {
            if (countDownRunnable != null) {
                payOverTimeTv.removeCallbacks(countDownRunnable);
                countDownRunnable.activity = null;
                countDownRunnable = null;

                AlertDialog dialog = new AlertDialog(activity).builder().setTitle("提示")
                        .setMsg(getString(R.string.payOverTimeHintWithState8))
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActivityUtil.finishActivity(getAppInstance().getActivityList());
                            }
                        }).setCancelable(false)
                        .setCanceledOnTouchOutside(false);
                dialogs.add(dialog);
                dialog.show();
            }
        } else {
            // Otherwise the same runnable is posted again for one second later; without a runnable
            // the count is drawn once and does not advance.
            if (countDownRunnable != null)
                payOverTimeTv.postDelayed(countDownRunnable, 1000);//刷新费用详情界面的倒计时
        }
    }

    /**
     * Each expiry dialog is added here so onDestroy can dismiss any still showing; entries are
     * never removed.
     */
    List<AlertDialog> dialogs = new ArrayList<>();

    /**
     * 获取按钮是否显示
     */
    public void refreshClick(View v) {
        // Takes a View so it can act as a click handler. Same network and bill-number checks as
        // loadPayOrder, but the refresh button's visibility is left alone, and the request is
        // built from orderUno.
        if (!isNetConnectedWithHint()) {
            showErrorView();
            return;
        }
        if (TextUtils.isEmpty(payOrderNo)) {
            showEmptyView();
            return;
        }
        String url = PayRequestUtil.getPayStateByOrderNo(orderUno);
        payRequestController.getPayStateByOrderNo(url, new ShowDialogSubscriber<String>(activity) {
            @Override
            public void onResponseSuccessful(String content) throws Exception {
                // Only payorderinfo's state is read from this response; label, color, button and
                // rows follow it, while every other field keeps what the last full load showed.
                BillDetailPayStateBean billDetailPayStateBean = new Gson().fromJson(content, BillDetailPayStateBean.class);
                int state = billDetailPayStateBean.getResult().getPayorderinfo().getState();
                tvPaystate.setText(PayStateUtil.getState(state, BillDetailActivity.this));
                tvPaystate.setTextColor(getResources().getColor(PayStateUtil.getStateColor(state)));
                updateViewsByState(state);
                showContentView();
            }

            @Override
            public boolean onResponseException(boolean isUserCancelled, @Nullable Throwable catchedException) {
                // Any failure shows the error view; the loaded content is not restored until a
                // later load succeeds.
                showErrorView();
                return true;
            }
        });
    }


    /**
     * Otto delivers WindowPayFinishActivityEvent here, and this screen closes.
     */
    @Subscribe
    public void onWindowPayFinishActivityEvent(WindowPayFinishActivityEvent windowPayFinishActivityEvent) {
        MyLogger.showLogWithLineNum(5, "onWindowPayFinishActivityEvent...");
        finish();
    }

    @Override
    protected void onPause() {
        //页面走onPause()结束，一定要从主线程队列中释放掉倒计时Runnable
        payOverTimeTv.removeCallbacks(countDownRunnable);
        // Clearing the runnable's activity field drops its reference to this screen; onResume then
        // reloads and starts a fresh countdown from the server's value.
        if (countDownRunnable != null) {
            countDownRunnable.activity = null;
            countDownRunnable = null;
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        //需要在页面级别关闭
        if (dialogs != null && !dialogs.isEmpty()) {
            // Dismissing each stored dialog before the activity is destroyed keeps a dialog still
            // showing from leaking the activity's window.
            for (AlertDialog dialog : dialogs) {
                if (dialog != null)
                    dialog.dismiss();
            }
        }
        super.onDestroy();
    }
}
