/*
 * Shows a payment screen for a booked special appointment and takes the user through paying for
 * it. The booked order comes in through the intent, and init fills the summary views from it and
 * requests the available payment types. On confirm, the pay server is asked for a pay order, and
 * its result is sent to the WeChat, CMB or Alipay flow according to the chosen pay code. Alipay's
 * result comes back from a worker thread through payResultHandler. Back navigation offers to
 * cancel the booking, then finishes the activities in the app's list. Every request reads
 * bookResult, so init has to run before anything else.
 */
package com.uh.rdsp.ui.booking;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.john.testlog.MyLogger;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.bean.bookingbean.BookResult;
import com.uh.rdsp.bean.pay.AliPayResult;
import com.uh.rdsp.bean.pay.AllinPayBean;
import com.uh.rdsp.bean.pay.PayOrderDetails;
import com.uh.rdsp.bean.pay.PayTypeBean;
import com.uh.rdsp.bean.pay.WeChatPayBean;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.PayClient;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.ui.booking.manager.BookingOrderResultManager;
import com.uh.rdsp.ui.hosptailservice.SimplePayResultActivity;
import com.uh.rdsp.ui.pay.CmbPayActivity;
import com.uh.rdsp.ui.pay.OnlinePayAgreementActivity;
import com.uh.rdsp.ui.pay.manager.PayTypeListManager;
import com.uh.rdsp.util.ActivityUtil;
import com.uh.rdsp.util.IncludeImageDialog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.JsonUtils;
import com.uh.rdsp.util.MoneyUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.view.AlertDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * 特需预约支付
 */
public class SpecialBookingPayActivity extends BaseActivity {
    /**
     * The booked order read from the "BookResult" extra. Requests, views and amounts all come from
     * it, and its price always goes through MoneyUtil.fen2Yuan before it is shown or sent.
     */
    private BookResult.BookResultBean bookResult;
    @BindView(R.id.checkbox_online_pay_agreement)
    CheckBox checkboxOnlinePayAgreement;

    /**
     * Set only when the pay-type list comes back non-empty. While it is null, onConfirmPayBtnClick
     * treats the request as failed.
     */
    private PayTypeListManager payTypeListManager;
    /**
     * Rebuilt for each CMB payment from the server's nested object. It holds the html, charset and
     * lsnurl strings for CmbPayActivity.
     */
    private Bundle cmbPayBundle;//招行支付
    /**
     * Optional message from the "defnamemsg" extra. When it is non-empty, init shows it once in a
     * prompt dialog.
     */
    private String defnamemsg;
    /**
     * Created while the activity is built on the main thread, so handleMessage runs on the UI
     * thread even though the Alipay worker thread posts to it.
     */
    private Handler payResultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    //支付宝支付返回的支付结果
                    AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    // Only status "9000" counts as success and opens the result page with the yuan
                    // amount. Any other status shows the memo in a failure toast.
                    if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                        UIUtil.showToast(activity, "支付成功");
                        SimplePayResultActivity.startAct(activity, MoneyUtil.fen2Yuan(bookResult.getPrice()));
                    } else {
                        UIUtil.showToast(activity, "支付失败" + payResult.getMemo());
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Sets only the "BookResult" extra, so screens opened through this method never show the
     * defnamemsg prompt.
     */
    public static void startAty(Context context, BookResult.BookResultBean bookResult) {
        Intent intent = new Intent(context, SpecialBookingPayActivity.class);
        intent.putExtra("BookResult", bookResult);
        context.startActivity(intent);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_special_booking_pay);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setMyActTitle("确认预约");
        // defnamemsg is read only when the BookResult extra is present.
        if (getIntent().getSerializableExtra("BookResult") != null) {
            bookResult = (BookResult.BookResultBean) getIntent().getSerializableExtra("BookResult");
            defnamemsg = getIntent().getStringExtra("defnamemsg");
        }
        findViewById(R.id.ll_booking_orderno).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.booking_order_id)).setText(bookResult.getOrdersuid());
        // Saves the yuan amount under "simple_pay_money" as soon as the page opens, before any
        // payment is tried.
        mSharedPrefUtil.putString("simple_pay_money", MoneyUtil.fen2Yuan(bookResult.getPrice())).commit();
        BookingOrderResultManager.setup(getWindow(), bookResult.getHospitaluid(), bookResult.getUsername(),
                bookResult.getVisitdate(), bookResult.getDoctorname(), bookResult.getHospitalname(),
                bookResult.getDeptname(), MoneyUtil.fen2Yuan(bookResult.getPrice()), "1", "");

        // The request is asynchronous. Until it returns, confirm is rejected by the null check on
        // payTypeListManager.
        loadPayTypes();
        if (!TextUtils.isEmpty(defnamemsg))
            new AlertDialog(activity).builder().setTitle("提示").setMsg(defnamemsg)
                    .setPositiveButton("确定").show();
    }

    /**
     * 获取支付列表
     */
    private void loadPayTypes() {
        // Request body for the pay-type list. bztype 51 and clienttype 2 match what
        // requestPayOrder sends later, and orderuno is left empty.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("hospuid", bookResult.getHospitaluid());
        jsonObject.addProperty("bztype", 51);
        jsonObject.addProperty("clienttype", 2);
        jsonObject.addProperty("userid", BaseDataInfoUtil.getUserId(activity));
        jsonObject.addProperty("model", 1);
        //业务单号
        jsonObject.addProperty("orderuno", "");

        // Because of observeOn, onSuccess runs on the main thread, so it can build the list views
        // in this window.
        RespSubscriber<PayOrderDetails> subscriber = new RespSubscriber<PayOrderDetails>(this, true) {

            @Override
            public void onSuccess(PayOrderDetails payOrderDetails) {
                handlePayTypes(payOrderDetails);
            }

            public void handlePayTypes(PayOrderDetails payOrderDetails) {
                // A null or empty thirdpays list leaves payTypeListManager null, so confirm later
                // shows "请求失败".
                if ((payOrderDetails.getThirdpays() != null) && !payOrderDetails.getThirdpays().isEmpty()) {
                    payTypeListManager = new PayTypeListManager(getWindow(), payOrderDetails.getThirdpays());
                    //选中回调
                    payTypeListManager.setOnItemClickListener(new PayTypeListManager.OnItemClickListener() {
                        @Override
                        public void onItemClick(boolean isSelectAll, @Nullable PayTypeBean selectItem) {

                        }
                    });
                }
            }
        };

        // The request runs on the io scheduler and results are delivered on the main thread.
        PayClient.createService(InterfaceService.class).getpaycode(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @OnClick(R.id.tv_online_pay_agreement)
    public void onOnlinePayAgreementClick() {
        startActivity(OnlinePayAgreementActivity.callIntent(activity));
    }

    @OnClick(R.id.btn_confirmpay)
    public void onConfirmPayBtnClick() {
        MyLogger.showLogWithLineNum(Log.VERBOSE, "onConfirmPayBtnClick..");
        // The checks run in order: agreement checkbox first, then whether pay types loaded. Each
        // returns before any request is made.
        if (!checkboxOnlinePayAgreement.isChecked()) {
            UIUtil.showToast(this, "请仔细阅读协议并同意", true);
            return;
        }
        if (payTypeListManager == null) {
            UIUtil.showToast(activity, "请求失败");
            return;
        }

        // The checked bean's third-pay code is sent to the server and later picks the branch in
        // handlePayResult.
        PayTypeBean payType = payTypeListManager.getCheckedBean();
        requestPayOrder(payType.getThirdPayCode());
    }

    /**
     * 确认支付请求
     */
    private void requestPayOrder(final String payCode) {
        // Body for the single pay order. money is the yuan string, hisprimary is the order uid and
        // primarytype is 2. The other fields are fixed or empty apart from userid and
        // thirdpaycode.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("hospuid", bookResult.getHospitaluid());
        jsonObject.addProperty("money", MoneyUtil.fen2Yuan(bookResult.getPrice()));
        jsonObject.addProperty("hisprimary", bookResult.getOrdersuid());
        jsonObject.addProperty("primarytype", 2);
        //客户端类型
        jsonObject.addProperty("clienttype", 2);
        //业务流程
        jsonObject.addProperty("bztype", 51);
        //第三方支付类型
        jsonObject.addProperty("thirdpaycode", payCode);
        jsonObject.addProperty("userid", BaseDataInfoUtil.getUserId(appContext));
        //附加参数
        jsonObject.addProperty("accessoryparam", "");
        jsonObject.addProperty("openid", "");
        jsonObject.addProperty("clientip", "192.168.1.23");
        // payCode is final so this callback can pass it on to handlePayResult.
        JsonSubscriber subscriber = new JsonSubscriber(this, true) {

            @Override
            public void onSuccess(JsonObject jsonObject) {
                // The "result" member is turned back into a string because handlePayResult parses
                // it again with Gson into a different shape for each pay code.
                String result = JsonUtils.getJsonObject(jsonObject, "result").toString();
                //金额为0时直接进入支付结果页
                if ("0".equals(MoneyUtil.fen2Yuan(bookResult.getPrice()))) {
                    SimplePayResultActivity.startAct(activity, "0");
                    finish();
                } else
                    handlePayResult(payCode, result);
            }
        };

        PayClient.createService(InterfaceService.class).getsinglepayorderinfo(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 处理支付结果
     */
    private void handlePayResult(String payCode, String result) {
        // A pay code that matches none of the four branches does nothing. Codes 001 and 003 parse
        // the whole result into a bean, while 012 and 011 read a nested object under a key.
        if ("001".equals(payCode)) {//微信支付
            WeChatPayBean wcPayBean = new Gson().fromJson(result, WeChatPayBean.class);
            launchWeChatPay(wcPayBean);
        } else if ("003".equals(payCode)) {
            AllinPayBean allinPayBean = new Gson().fromJson(result, AllinPayBean.class);
            handleAllinPay(allinPayBean);
        } else if ("012".equals(payCode)) {//招行支付
            JsonObject resultJsonObj = new Gson().fromJson(result, JsonObject.class);
            // CMB data is read from the nested "004" object, not from a "012" key. If that object
            // or any of its three string fields is absent, the calls below throw.
            JsonObject cmbPayJsonObj = resultJsonObj.getAsJsonObject("004");
            String html = cmbPayJsonObj.get("html").getAsString();
            String charset = cmbPayJsonObj.get("charset").getAsString();
            String lsnurl = cmbPayJsonObj.get("lsnurl").getAsString();
            cmbPayBundle = new Bundle();
            if (cmbPayBundle != null) {
                cmbPayBundle.putString("html", html);
                cmbPayBundle.putString("charset", charset);
                cmbPayBundle.putString("lsnurl", lsnurl);
            }
            // Hands the page data and the raw price, not the yuan string, to CmbPayActivity.
            CmbPayActivity.startAty(this, true, cmbPayBundle, bookResult.getPrice());
        } else if ("011".equals(payCode)) {//支付宝支付
            JsonObject resultJsonObj = new Gson().fromJson(result, JsonObject.class);
            //此处后台格式是  {"011":{"orderStr":""}}
            JsonObject ailPayJsonObj = resultJsonObj.getAsJsonObject("011");
            // A missing or empty orderStr stops here with a toast, and no Alipay call is made.
            String orderStr = JsonUtils.getString(ailPayJsonObj, "orderStr");
            if (TextUtils.isEmpty(orderStr)) {
                UIUtil.showToast(this, "获取单订信息失败，请重试!");
                return;
            }

            // 必须异步调用
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(activity);
                    Map<String, String> result = alipay.payV2(orderStr, true);
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    payResultHandler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    @Override
    public void backClick(View view) {
        showCancelDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's down action is consumed. All other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showCancelDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 取消预约对话框
     */
    private void showCancelDialog() {
        new AlertDialog(activity).builder().setTitle("提示")
                .setMsg("您还没有完成挂号费支付，现在就返回首页将取消预约。确认取消并返回首页吗？")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no network, the hint is shown and nothing is sent to cancel the
                        // order.
                        if (!isNetConnectedWithHint()) return;
                        String body = JSONObjectUtil.DeleteBookingOrderFormBodyJson(BaseDataInfoUtil.getUserId(activity),
                                bookResult.getOrdersuid());
                        // Success and error end the same way: a dialog whose button finishes every
                        // activity in the app's activity list. On success the message comes from
                        // the response parsed as FailBody.
                        JsonSubscriber jsonSubscriber = new JsonSubscriber(activity, true) {
                            @Override
                            public void onSuccess(JsonObject jsonObject) {
                                FailBody failBody = new Gson().fromJson(jsonObject, FailBody.class);
                                new IncludeImageDialog(activity).builder().
                                        setmContentImage(R.drawable.success_logo_large, R.drawable.success_logo_small, failBody.getMsg())
                                        .setPositiveButton("我知道了", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                ActivityUtil.finishActivity(getAppInstance().getActivityList());
                                            }
                                        }).show();
                            }

                            @Override
                            public void onError(String msg) {
                                new IncludeImageDialog(activity).builder().
                                        setmContentImage(R.drawable.error_logo_large, R.drawable.error_logo_small, msg)
                                        .setPositiveButton("我知道了", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                ActivityUtil.finishActivity(getAppInstance().getActivityList());
                                            }
                                        }).show();
                            }
                        };
                        // Cancelling goes through AgentClient, while the pay-type and pay-order
                        // calls use PayClient.
                        AgentClient.createService(InterfaceService.class).cancelOrder(body)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(jsonSubscriber);
                    }
                }).setNegativeButton("返回").show();
    }

    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }

    @Override
    public boolean isAdd2ActivityList2() {
        return true;
    }

    /**
     * 调起微信支付
     */
    private void launchWeChatPay(WeChatPayBean wcPayBean) {
        MyLogger.showLogWithLineNum(Log.DEBUG, wcPayBean.toString());
        // A null value means the server sent no WeChat parameters, and the user sees the
        // not-enabled toast.
        if (wcPayBean.getValue() == null) {
            UIUtil.showToast(this, R.string.current_pay_type_not_enable);
            return;
        }

        WeChatPayBean.Result value = wcPayBean.getValue();
        IWXAPI api = WXAPIFactory.createWXAPI(this, value.getAppid());
        //微信支付所需的最低 SDK 版本
        boolean supportApi = api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
        if (!supportApi) {
            UIUtil.showToast(this, R.string.current_wechat_version_not_support_pay, true);
            return;
        }

        PayReq request = new PayReq();
        //记录微信支付界面留下的标记
        mSharedPrefUtil.putInt("webchat_pay_page", 3).commit();
        request.appId = value.getAppid();
        request.partnerId = value.getPartnerid();
        request.prepayId = value.getPrepayid();
        request.nonceStr = value.getNoncestr();
        request.timeStamp = value.getTimestamp();
        request.packageValue = value.getPackageX();
        request.sign = value.getSign();

        // This method handles no result. It only hands the signed request to WeChat.
        api.sendReq(request);
    }

    /**
     * 处理 AllinPay 支付
     */
    private void handleAllinPay(AllinPayBean allinPayBean) {
        // AllinPay data is only logged, and the user gets the same not-enabled toast as a WeChat
        // result without value.
        MyLogger.showLogWithLineNum(Log.DEBUG, allinPayBean.toString());
        UIUtil.showToast(this, R.string.current_pay_type_not_enable);
    }
}
