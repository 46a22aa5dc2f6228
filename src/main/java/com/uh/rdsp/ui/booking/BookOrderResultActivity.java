/*
 * Shows the result of a booking passed in through the launching Intent and, when the order can be
 * paid online, loads its payment details and lets the user confirm payment. init reads the
 * BookResult, otherInfo and prompt extras and fills the title, order number, barcode and summary.
 * It starts a one-second countdown that CountDownTask drives by posting on payOverTimeTv, then
 * either shows the view without online payment or calls refreshPage, which requests order details
 * and hands them to showPayDetails. EventBus events close the screen or force the countdown to
 * expire after the user returns from payment. onDestroy stops the countdown, dismisses tracked
 * dialogs and unregisters from EventBus.
 */
package com.uh.rdsp.ui.booking;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.john.testlog.MyLogger;
import com.uh.rdsp.R;
import com.uh.rdsp.base.PayBaseActivity;
import com.uh.rdsp.bean.BookingOrder;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.bean.bookingbean.BookResult;
import com.uh.rdsp.bean.pay.AliPayResult;
import com.uh.rdsp.bean.pay.PayOrderDetails;
import com.uh.rdsp.bean.pay.PayTypeBean;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.common.event.FinishActivityEvent;
import com.uh.rdsp.common.event.WechatPayResultEvent;
import com.uh.rdsp.mycenter.medicalcard.MedcialCardBandActivity;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.PayClient;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.ui.booking.hospital.BookingNotesActivity;
import com.uh.rdsp.ui.booking.manager.BookingOrderResultManager;
import com.uh.rdsp.ui.bookingorder.MyBookingOrderActivity;
import com.uh.rdsp.ui.insurance.SelectInsuranceTypeActivity;
import com.uh.rdsp.ui.news.ConditionDescriptionEditActivity;
import com.uh.rdsp.ui.pay.ConfirmPayActivity;
import com.uh.rdsp.ui.pay.OnlinePayAgreementActivity;
import com.uh.rdsp.ui.pay.PayRequestUtil;
import com.uh.rdsp.ui.pay.PayResultsActivity;
import com.uh.rdsp.ui.pay.WindowPayActivity;
import com.uh.rdsp.ui.pay.manager.PayInfoManager;
import com.uh.rdsp.ui.pay.manager.PayTypeListManager;
import com.uh.rdsp.ui.ysdt.MessageEvent;
import com.uh.rdsp.util.ActivityUtil;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.DisplayUtil;
import com.uh.rdsp.util.ImageViewUtil;
import com.uh.rdsp.util.IncludeImageDialog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.MoneyUtil;
import com.uh.rdsp.util.TimeUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.util.ViewUtil;
import com.uh.rdsp.view.AlertDialog;
import com.uh.rdsp.zxing.example.utils.generate.GenerateBitmapUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 预约结果界面
 */

public class BookOrderResultActivity extends PayBaseActivity {

    /**
     * Tag passed to DebugLog when logging payment details and pay-type clicks.
     */
    private static final String logTag = BookOrderResultActivity.class.getSimpleName();

    //Intent传递参数
    private BookResult.BookResultBean bookResult;
    /**
     * Optional extra; its promptbindcard flag decides whether init offers to bind a medical card.
     */
    private BookResult.OtherInfo otherInfo;
    /**
     * Read from the "defnamemsg" extra and shown in a plain dialog only when non-empty.
     */
    private String promptMessage;//提示信息

    //倒计时
    private int payOverTime = -1;
    /**
     * Keeps the server value after payOverTime starts counting down, so onTemporNoPayBtnClick can
     * still tell whether this order ever had a payment deadline.
     */
    private int initialPayOverTime = -1;
    /**
     * Non-null only while a countdown runs; updatePayOverTime reposts itself only while this is
     * set, so nulling it stops the ticking.
     */
    private CountDownTask countDownTask;

    /**
     * Dialogs that onDestroy must dismiss; only the expiry dialog and the "not paying now" dialog
     * are added here.
     */
    private List<AlertDialog> dialogs = new ArrayList<>();

    @BindView(R.id.go_home) TextView tvGoHome;//返回首页
    @BindView(R.id.base_title) TextView tvTitle;
    @BindView(R.id.book_order_result_scroll_view) View contentView;
    @BindView(R.id.book_order_result_barcode_iv) ImageView ivBarcode;//条形码图片
    @BindView(R.id.book_order_result_bar_code_layout) LinearLayout layoutBarcode;//条形码
    @BindView(R.id.ll_orderid) LinearLayout layoutOrderId;//预约单号
    @BindView(R.id.book_order_result_order_id) TextView bookOrderIdTv;//预约单号TV
    @BindView(R.id.temporarily_not_pay_btn) Button btnNoPay;//暂不缴费
    @BindView(R.id.book_order_result_pay_over_time_tv) TextView payOverTimeTv;
    @BindView(R.id.book_order_result_lint_tv) TextView lintTv;

    //支付
    @BindView(R.id.book_order_result_old_layout) View noSupportPayTypeContentView;
    /**
     * Hidden by showPayDetails when the order offers no third-party pay types.
     */
    @BindView(R.id.online_pay_agreement_layout) View confirmPayLayout;
    /**
     * onConfirmPayBtnClick refuses to continue unless this box is checked.
     */
    @BindView(R.id.checkbox_online_pay_agreement) CheckBox payAgreementCheckBox;//同意在线支付协议
    //支付相关的字段
    private PayOrderDetails payOrderDetails;//获取缴费详情返回的数据
    private PayTypeListManager payTypeManager;//选择支付方式
    /**
     * Order number sent in the details request; when it is empty, refreshPage goes straight to the
     * error view.
     */
    private String orderNo;//订单号
    /**
     * Built only when the details response has a details entry; payHandler adds the pay result to
     * it before opening the result screen.
     */
    private Bundle payResultExtras;//支付结果
    /**
     * Parses both dates in ConditionDescriptionClick; any other date layout makes parse throw, and
     * dayCount then stays 0.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_book_order_result);
    }

    @Override
    public void init(final Bundle savedInstanceState) {
        // The registration is guarded because EventBus throws when the same subscriber registers
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Without the BookResult extra, only the else branch runs: the empty view is shown and
        // bookResult stays null, so handlers that read it must not be reachable from that view.
        if (this.getIntent().getSerializableExtra("BookResult") != null) {
            this.bookResult = (BookResult.BookResultBean) this.getIntent().getSerializableExtra("BookResult");
            this.otherInfo = (BookResult.OtherInfo) this.getIntent().getSerializableExtra("otherInfo");
            this.promptMessage = this.getIntent().getStringExtra("defnamemsg");//提示
            // pay_flow "2" is the pending-booking case: there is no order number row and no "not
            // paying now" button, only a go-home link; any other value is treated as a successful
            // booking.
            if ("2".equals(this.bookResult.getPay_flow())) {//预约中
                this.tvTitle.setText("预约中");
                ViewUtil.hideView(layoutOrderId, true);
                ViewUtil.hideView(btnNoPay, true);
                ViewUtil.showView(tvGoHome);
            } else {//预约成功
                this.tvTitle.setText("预约成功");
                this.bookOrderIdTv.setText(this.bookResult.getOrderid());
                ViewUtil.showView(layoutOrderId);
                ViewUtil.showView(btnNoPay);
                ViewUtil.hideView(tvGoHome, true);
            }
            if (!TextUtils.isEmpty(promptMessage)) {
                new AlertDialog(this.activity).builder().setTitle("提示").setMsg(promptMessage).setPositiveButton("确定").show();
            }
            // Both fields take the server value. The countdown runs only when it is positive, and
            // updatePayOverTime decrements before it displays, so a value of 900 first appears as
            // 899.
            this.initialPayOverTime = payOverTime = bookResult.getPayovertime();
            if (payOverTime > 0) {
                countDownTask = new CountDownTask(this);
                updatePayOverTime();
                ViewUtil.showView(payOverTimeTv);
            } else {
                ViewUtil.hideView(payOverTimeTv, true);
            }
            showBarcode(bookResult);
            this.orderNo = this.bookResult.getOrderno();
            // Fills the shared summary views in this window from the booking fields; it needs the
            // layout from setContentView to be in place.
            BookingOrderResultManager.setup(getWindow(), bookResult.getHospitaluid(),
                    bookResult.getUsername(), bookResult.getVisitdate(), bookResult.getDoctorname(),
                    bookResult.getHospitalname(), bookResult.getDeptname(), bookResult.getOrderprice(),
                    bookResult.getPaystatus(), bookResult.getRegid());
            setLintText();
            /*预约成功后弹框，提示用户是否绑定就诊卡*/
            if (this.otherInfo != null) {
                // The extra is read again here; the dialog appears only when promptbindcard is
                // "2", and an empty custom message falls back to the default question.
                BookResult.OtherInfo data = (BookResult.OtherInfo) this.getIntent().getSerializableExtra("otherInfo");
                if ("2".equals(data.getPromptbindcard())) {
                    new AlertDialog(this).builder()
                            .setTitle("提示")
                            .setMsgAlignLeft(TextUtils.isEmpty(data.getPromptbindcardcontent()) ? "是否绑定就诊卡" : data.getPromptbindcardcontent())
                            .setPositiveButton("是", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Card binding receives the hospital, the current user id, the
                                    // commonid and the order id of this booking.
                                    startActivity(MedcialCardBandActivity.getCallIntent(activity,
                                            bookResult.getHospitaluid(),
                                            BaseDataInfoUtil.getUserId(activity),
                                            bookResult.getCommonid(),
                                            bookResult.getOrderid()));
                                }
                            }).setCanceledOnTouchOutside(false)
                            .setNegativeButton("否").show();
                }
            }
            // paystatus "1" shows the view without online payment and never requests details. If
            // the present state is "1" and the user has zero saved insurance entries, insurance
            // selection also opens for this visit date and order.
            if ("1".equals(bookResult.getPaystatus())) {
                showNoSupportPayView();
                if ("1".equals(BaseDataInfoUtil.getPresentState(activity))) {
                    if (BaseDataInfoUtil.getUserInsuranceNum(activity) == 0) {
                        SelectInsuranceTypeActivity.startAty(activity, bookResult.getVisitdate(), bookResult.getOrderid(), "1003");
                    }
                }
            } else {
                // Any other paystatus fetches payment details, which decide between the pay view
                // and the view without online payment.
                refreshPage();
            }
        } else {
            ViewUtil.showView(getEmptyView());
            ViewUtil.hideView(contentView, true);
        }
    }

    /**
     * 支付剩余时间-倒计时
     */
    private void updatePayOverTime() {
        // The guard keeps the value from going below zero. This runs once from init, then once per
        // second through CountDownTask, and once from getEvent after payOverTime has been forced
        // to 0.
        if (payOverTime > 0) {
            payOverTime -= 1;
        }
        // The two returned parts fill the two placeholders of the string resources below and also
        // set the length of the red span.
        String[] formatTime = TimeUtil.getPayOverTimeArray(payOverTime);
        MyLogger.showLogWithLineNum(Log.WARN,
                "payOverTime: " + payOverTime + ", formatTime = " + formatTime[0] + ", " + formatTime[1]);

        // Each resource puts a different literal before the time, and that literal's length is
        // where the highlight starts: 7 for the pending text and 2 for the pay text.
        if ("2".equals(bookResult.getPay_flow())) {
            setPayOverTimeText(R.string.booking_order_result_pay_over_time_, formatTime, "系统将保留号源".length());
        } else {
            setPayOverTimeText(R.string.booking_order_result_pay_over_time, formatTime, "请在".length());
        }
        // At zero the pending post is removed and the task is cancelled before the dialog appears.
        // The dialog cannot be cancelled, so its confirm button, which finishes every activity in
        // the app list, is the only way out.
        if (payOverTime == 0) {
            payOverTimeTv.removeCallbacks(countDownTask);
            if (countDownTask != null) {
                countDownTask.cancel();
                countDownTask = null;
            }
            AlertDialog alertDialog = new AlertDialog(activity).builder()
                    .setTitle("提示").setMsg(getString(R.string.booking_order_result_pay_over_hint))
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityUtil.finishActivity(getAppInstance().getActivityList());
                        }
                    }).setCancelable(false).setCanceledOnTouchOutside(false);
            dialogs.add(alertDialog);
            alertDialog.show();
        } else if (countDownTask != null) {
            payOverTimeTv.postDelayed(countDownTask, 1000);
        }
    }

    /**
     * The red range starts at textStartIndex and covers both time parts plus two more characters
     * of the resource text. For example, start 2 with parts "14" and "59" colors indices 2 to 8.
     * If a resource is edited, this arithmetic must still fit, or setSpan throws when the end
     * passes the text length.
     */
    private void setPayOverTimeText(@StringRes int resId, String[] formatTime, int textStartIndex) {
        String text = getString(resId, formatTime[0], formatTime[1]);
        SpannableString spannableString = new SpannableString(text);
        TextAppearanceSpan span2 = new TextAppearanceSpan(this, R.style.widget_book_order_result_pay_over_time_tv_red);
        spannableString.setSpan(span2, textStartIndex, textStartIndex + formatTime[0].length() + formatTime[1].length() + 2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        payOverTimeTv.setText(spannableString);
    }

    /**
     * The barcode is generated only for non-empty content; the size arguments are given in dp and
     * converted to pixels for the device density, and without content the whole barcode row is
     * hidden.
     */
    private void showBarcode(BookResult.BookResultBean bookResult) {
        String barCodeContent = bookResult.getBarCodeContent();
        if (!TextUtils.isEmpty(barCodeContent)) {
            Bitmap bitmap = GenerateBitmapUtil.createBarcode(appContext, barCodeContent,
                    DisplayUtil.dp2Px_Int(1, appContext), DisplayUtil.dp2Px_Int(50, appContext),
                    DisplayUtil.dp2Px_Int(0, appContext), false);
            ImageViewUtil.setImageBitmap(ivBarcode, bitmap);
            ViewUtil.showView(layoutBarcode);
        } else {
            ViewUtil.hideView(layoutBarcode, true);
        }
    }

    /**
     * Also the retry path from onClickErrorView; the details request is sent only when there is
     * network and an order number, and the error view is shown otherwise.
     */
    private void refreshPage() {
        if (!isNetConnectedWithHint()) {
            showErrorView2();
        } else if (TextUtils.isEmpty(orderNo)) {
            showErrorView2();
        } else {
            requestOrderDetails();
        }
    }

    /**
     * This helper and the two below each leave exactly one of the content, error or no-online-pay
     * views visible, so callers switch state by calling one of them.
     */
    private void showErrorView2() {
        ViewUtil.hideView(getContentView(), true);
        ViewUtil.hideView(noSupportPayTypeContentView, true);
        ViewUtil.showView(getErrorView());
    }

    private void showContentView2() {
        ViewUtil.hideView(getErrorView(), true);
        ViewUtil.hideView(noSupportPayTypeContentView, true);
        ViewUtil.showView(getContentView());
    }

    private void showNoSupportPayView() {
        ViewUtil.hideView(getContentView(), true);
        ViewUtil.hideView(getErrorView(), true);
        ViewUtil.showView(noSupportPayTypeContentView);
    }

    /**
     * 设置取预约单提示文字
     */
    private void setLintText() {
        // The spans use fixed indices: character 0 normal, 1 to 8 yellow, 9 to the end normal. The
        // resource text must therefore be at least 9 characters long and keep its highlighted
        // phrase in that range.
        String text = getString(R.string.booking_order_result_lint_get_booking_paper);
        SpannableString spannableString = new SpannableString(text);
        TextAppearanceSpan span1 = new TextAppearanceSpan(this, R.style.widget_booking_order_result_lint_tv_normal);
        spannableString.setSpan(span1, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextAppearanceSpan span2 = new TextAppearanceSpan(this, R.style.widget_booking_order_result_lint_tv_yellow);
        spannableString.setSpan(span2, 1, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextAppearanceSpan span3 = new TextAppearanceSpan(this, R.style.widget_booking_order_result_lint_tv_normal);
        spannableString.setSpan(span3, 9, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        lintTv.setText(spannableString);
    }

    /**
     * 下单填写病情描述
     */
    public void ConditionDescriptionClick(View view) {
        // The start date comes from TimeUtil.getPeriodDate and the end date is the visit date,
        // both parsed as yyyy-MM-dd; getGapCount turns them into the day count passed on as
        // surplusdate, and a parse failure leaves it at 0.
        String endDateString = bookResult.getVisitdate();
        String startDateString = TimeUtil.getPeriodDate('9', 0).toString();
        int dayCount = 0;
        try {
            Date startDate = dateFormat.parse(startDateString);
            Date endDate = dateFormat.parse(endDateString);
            dayCount = TimeUtil.getGapCount(startDate, endDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        BookingOrder order = new BookingOrder();
        order.setOrderid(bookResult.getOrderid());
        // The count is sent as a string, with state 0 and mode 1, to the condition description
        // editor.
        order.setSurplusdate(dayCount + "");
        order.setState(0);
        startActivity(ConditionDescriptionEditActivity.callIntent(activity, 1, order));
    }

    /**
     * 跳转到到预约注意事项
     */
    public void nitice(View view) {
        // The notes screen receives the booking's hospital uid under the key "parentId".
        String hospitaluid = bookResult.getHospitaluid();
        Intent intent = new Intent(this.activity, BookingNotesActivity.class);
        intent.putExtra("parentId", hospitaluid);
        startActivity(intent);
    }

    /**
     * 跳转到我的预约
     */
    public void MyOrderClick(View view) {
        // The booking list is started before every activity in the app list is finished.
        startActivity(MyBookingOrderActivity.class);
        ActivityUtil.finishActivity(getAppInstance().getActivityList());
    }

    /**
     * 返回到首页
     */
    public void homeClick(View view) {
        ActivityUtil.finishActivity(getAppInstance().getActivityList());
    }

    /**
     * 返回首页按钮(暂未支付)
     */
    public void homeClick_(View view) {
        // Unlike homeClick, this goes through the cancel confirmation, because leaving from here
        // cancels the unpaid booking.
        this.confirmCancelOrder();
    }

    public void goHomeIfErrorOccurClick(View view) {
        ActivityUtil.finishActivity(getAppInstance().getActivityList());
    }

    /**
     * Subscribed so the event is received, but it is deliberately left unhandled here.
     */
    @Subscribe
    public void onWechatPayResultBackEvent(WechatPayResultEvent event) {
        //微信支付结果事件，暂不处理
    }

    @Subscribe
    public void onFinishActivityEvent(FinishActivityEvent event) {
        // Only code 1 closes this screen; other codes are ignored.
        if (event.getCode() == 1) {
            finish();
        }
    }

    /**
     * Remaining seconds saved when payment is confirmed; getEvent compares the time that has
     * passed since then against it.
     */
    private int savedPayOverTime;
    /**
     * Time in epoch milliseconds when the confirm-pay button was pressed.
     */
    private long confirmPayTime;
    private long currentTime;
    @Subscribe
    public void getEvent(MessageEvent bean) {
        // Page 25 events re-check the deadline, and an order without a countdown returns early.
        // For example, 300 seconds saved and an event 310,000 ms after confirmation give 310 >=
        // 300, so the countdown is forced to zero and the expiry dialog shows.
        if (bean.page == 25) {
            if (payOverTime< 0) {
                return;
            }
            currentTime = new Date().getTime();
            if ((int) (currentTime - confirmPayTime) / 1000 >= savedPayOverTime) {
                payOverTime = 0;
                updatePayOverTime();
            }
        }
    }

    /**
     * Static, so it holds no hidden outer reference; cancel clears its explicit reference, and a
     * run that was already posted then does nothing.
     */
    static class CountDownTask implements Runnable {

        private BookOrderResultActivity activity;

        public CountDownTask(BookOrderResultActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            if (activity != null)
                activity.updatePayOverTime();
        }

        public void cancel() {
            activity = null;
        }
    }

    @Override
    public void onBackPressed() {
        //屏蔽返回键
    }

    @Nullable
    @Override
    public String getTitleString() {
        return "";
    }

    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }

    @Override
    public boolean isShowBackArrow() {
        return false;
    }

    @Override
    public void onDestroy() {
        // Pending posts are removed and the task is disarmed before the activity goes away, so no
        // tick touches destroyed views.
        payOverTimeTv.removeCallbacks(countDownTask);
        if (countDownTask != null) {
            countDownTask.cancel();
            countDownTask = null;
        }
        // Dialogs still showing are dismissed so their windows do not outlive the destroyed
        // activity.
        if (dialogs != null && !dialogs.isEmpty()) {
            for (AlertDialog dialog : dialogs) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onClickErrorView() {
        // The error view's retry repeats the same checks and request as the first load.
        refreshPage();
    }

    private void requestOrderDetails() {
        // The request body is built from the order number and the current user id. The call runs
        // on the io scheduler and its result is delivered on the main thread, so both callbacks
        // may touch views.
        String body = PayRequestUtil.getOrderDetails(orderNo, BaseDataInfoUtil.getUserId(activity));
        PayClient.createService(InterfaceService.class)
                .getOrderDetails(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber<PayOrderDetails>(this, true) {
                    @Override
                    public void onSuccess(PayOrderDetails result) {
                        showPayDetails(result);
                    }

                    @Override
                    public void onError(int code, String error) {
                        // On failure the error view is shown and the server message is toasted;
                        // tapping the error view retries through onClickErrorView.
                        showErrorView2();
                        UIUtil.showToast(BookOrderResultActivity.this.activity, error);
                    }
                });
    }

    //显示缴费详情
    public void showPayDetails(PayOrderDetails result) {
        // The result is stored for payHandler. A non-empty thirdpays list builds the pay-type list
        // and shows the content view; otherwise the confirm-pay section is hidden and the view
        // without online payment is shown.
        payOrderDetails = result;
        DebugLog.debug(logTag, payOrderDetails.toString());
        if (payOrderDetails.getThirdpays() != null && !payOrderDetails.getThirdpays().isEmpty()) {
            payTypeManager = new PayTypeListManager(getWindow(), payOrderDetails.getThirdpays());
            payTypeManager.setOnItemClickListener(new PayTypeListManager.OnItemClickListener() {
                @Override
                public void onItemClick(boolean clickPayType, @Nullable PayTypeBean bean) {
                    // Choosing a listed pay type only logs here; only the window-pay entry starts
                    // a screen, passing this booking's order id.
                    if (clickPayType) {
                        //选择支付
                        DebugLog.debug(logTag, "bean = " + bean);
                    } else {
                        //窗口支付
                        DebugLog.debug(logTag, "click window pay");
                        startActivity(WindowPayActivity.callIntent(activity, bookResult.getOrderid(), false));
                    }
                }
            });
            if (payOrderDetails.getDetails() != null) {
                PayOrderDetails.DetailsEntity details = payOrderDetails.getDetails();
                payResultExtras = new Bundle();
                // These keys are the extras the pay result screen receives; they are filled only
                // when the response has a details entry.
                payResultExtras.putString("com.uh.rdsp.PayResultActivityCheckNum", details.getHisflowcode());
                payResultExtras.putString("com.uh.rdsp.PayResultActivityOrderNum", details.getOrderuno());
                payResultExtras.putString("com.uh.rdsp.PayResultActivityCreateTime", details.getCreatetime());
                payResultExtras.putString("com.uh.rdsp.PayResultActivityHospital", details.getHospname());
                payResultExtras.putString("com.uh.rdsp.PayResultActivityitem", details.getTitle());
                // The price is converted with MoneyUtil.fen2Yuan before PayInfoManager shows it
                // along with the hospital, title and pay type.
                PayInfoManager.setup(getWindow(), bookResult.getHospitaluid(), details.getOrderuno(),
                        details.getHospname(), details.getTitle(), MoneyUtil.fen2Yuan(details.getTprice()),
                        details.getPtype());
            }
            showContentView2();
        } else {
            ViewUtil.hideView(confirmPayLayout, true);
            showNoSupportPayView();
        }
    }

    /**
     * 确认取消预约并返回首页
     */
    private void confirmCancelOrder() {
        // Confirming first checks the network and returns if there is none. It then asks
        // AgentClient to cancel the order by t_orderid for the current user, and both the success
        // and the error dialog finish every listed activity when their button is tapped.
        new AlertDialog(activity).builder().setTitle("提示")
                .setMsg("您还没有完成挂号费支付，现在就返回首页将取消预约。确认取消并返回首页吗？")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!isNetConnectedWithHint()) {
                            return;
                        }
                        String body = JSONObjectUtil.DeleteBookingOrderFormBodyJson(BaseDataInfoUtil.getUserId(activity),
                                bookResult.getT_orderid());
                        AgentClient.createService(InterfaceService.class)
                                .cancelOrder(body)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new JsonSubscriber(activity, true) {
                                    @Override
                                    public void onSuccess(JsonObject object) {
                                        // The success message shown to the user is read from the
                                        // response's msg field through FailBody.
                                        FailBody failBody = new Gson().fromJson(object, FailBody.class);
                                        new IncludeImageDialog(BookOrderResultActivity.this.activity).builder()
                                                .setmContentImage(R.drawable.success_logo_large, R.drawable.success_logo_small,
                                                        failBody.getMsg())
                                                .setPositiveButton("我知道了", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        ActivityUtil.finishActivity(getAppInstance().getActivityList());
                                                    }
                                                }).show();
                                    }

                                    @Override
                                    public void onError(String error) {
                                        new IncludeImageDialog(BookOrderResultActivity.this.activity).builder()
                                                .setmContentImage(R.drawable.error_logo_large, R.drawable.error_logo_small, error)
                                                .setPositiveButton("我知道了", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        ActivityUtil.finishActivity(getAppInstance().getActivityList());
                                                    }
                                                }).show();
                                    }
                                });
                    }
                }).setNegativeButton("返回").show();
    }

    @OnClick(R.id.temporarily_not_pay_btn)
    public void onTemporNoPayBtnClick() {
        // Any order that came with a deadline, including 0, gets the deadline wording; -1 gets the
        // plain prompt. Confirming opens the booking list with flags false, true, false.
        AlertDialog dialog = new AlertDialog(activity).builder();
        if (initialPayOverTime >= 0) {
            dialog.setTitle(getString(R.string.confirm_no_pay_with_pay_overtime_title));
            dialog.setMsg(getString(R.string.confirm_no_pay_with_pay_overtime_msg));
        } else {
            dialog.setTitle(getString(R.string.prompt));
            dialog.setMsg(getString(R.string.confirm_no_pay));
        }
        dialog.setPositiveButton(getString(R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MyBookingOrderActivity.getIntent(appContext, false, true, false));
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setNegativeButton(getString(R.string.cancel));
        dialogs.add(dialog);
        dialog.show();
    }

    @OnClick(R.id.online_pay_agreement_tv)
    public void onOnlinePayAgreementClick() {
        startActivity(OnlinePayAgreementActivity.callIntent(activity));
    }

    /**
     * 确认支付点击事件
     */
    @OnClick(R.id.confirm_pay_btn)
    public void onConfirmPayBtnClick() {
        // Payment does not start until the agreement is accepted. The remaining seconds and the
        // current time are saved first, so getEvent can later expire the countdown by elapsed
        // time.
        if (!payAgreementCheckBox.isChecked()) {
            UIUtil.showToast(this, R.string.you_do_not_agree_online_pay_agreement, true);
            return;
        }
        savedPayOverTime = payOverTime;
        confirmPayTime = new Date().getTime();
        startActivity(ConfirmPayActivity.callIntent(activity, bookResult.getOrderno(),
                bookResult.getT_orderid(), false, bookResult.getVisitdate()));
    }

    /**
     * Handles message 1 carrying a result map from the Alipay SDK. Status "9000" counts as
     * success: a WechatPayResultEvent with code 0 and type 5 goes into payResultExtras, the result
     * screen opens with the details' order number and the visit date, and this screen finishes.
     * Any other status shows a toast with the memo.
     */
    private Handler payHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        UIUtil.showToast(activity,"支付成功");
                        WechatPayResultEvent event=new WechatPayResultEvent(0, "", "", "", 5);
                        payResultExtras.putSerializable("com.uh.rdsp.PayResultActivityPayResult",event);
                        PayResultsActivity.startAty(activity, payResultExtras, payOrderDetails.getDetails().getOrderno(), bookResult.getVisitdate());
                        BookOrderResultActivity.this.finish();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        UIUtil.showToast(activity, "支付失败" + payResult.getMemo());
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
