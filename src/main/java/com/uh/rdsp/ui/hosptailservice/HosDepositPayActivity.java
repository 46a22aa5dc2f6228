/*
 * Shows the deposit details of a hospitalized patient and pays that deposit through a third-party
 * channel the user picks. `init` reads the Intent extras, fills the bound views and calls
 * `requestPayCode`. When that request succeeds with channels, it builds `payTypeListManager`,
 * which `onConfirmPayBtnClick` needs before it calls `requestSinglePayOrder` with the checked
 * channel code. That order response goes to `handlePayResult`, which starts WeChat, the bank page
 * or Alipay according to the code. The Alipay branch pays on a worker thread and posts the outcome
 * to `payHandler`, which reports it on the main thread and opens `SimplePayResultActivity` on
 * success.
 */
package com.uh.rdsp.ui.hosptailservice;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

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
import com.uh.rdsp.bean.HospitalPerson;
import com.uh.rdsp.bean.pay.AliPayResult;
import com.uh.rdsp.bean.pay.AllinPayBean;
import com.uh.rdsp.bean.pay.PayOrderDetails;
import com.uh.rdsp.bean.pay.PayTypeBean;
import com.uh.rdsp.bean.pay.WeChatPayBean;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.databinding.ActivityPayHosDepositBinding;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.PayClient;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.ui.pay.CmbPayActivity;
import com.uh.rdsp.ui.pay.OnlinePayAgreementActivity;
import com.uh.rdsp.ui.pay.manager.PayTypeListManager;
import com.uh.rdsp.util.JsonUtils;
import com.uh.rdsp.util.UIUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/***
 * @Description:选择支付方式
 */

public class HosDepositPayActivity extends BaseActivity {

    /**
     * Amount string taken from the Intent. It is shown with the currency symbol, sent as "money"
     * in the order request, and passed to `CmbPayActivity` and the result screen.
     */
    private String money;
    private String adNumber;

    /**
     * Stays null until `requestPayCode` returns a non-empty channel list. While it is null, the
     * confirm button only shows a "not enabled" toast.
     */
    private PayTypeListManager payTypeListManager;

    /**
     * Assigned in `setContentView`, which has to run before `init` because `init` writes straight
     * into these views.
     */
    private ActivityPayHosDepositBinding binding;
    /**
     * Filled only by the "012" branch of `handlePayResult`, just before the bank payment screen
     * opens.
     */
    private Bundle payBundle;
    /**
     * Must not be null: `init` and both requests call its getters without a null check.
     */
    private HospitalPerson person;


    /**
     * The extra keys "HospitalPerson", "adnumber" and "money" must match the ones `init` reads
     * back.
     */
    public static void startAct(Context context, HospitalPerson person, String adNumber,
                                String money) {
        Intent it = new Intent(context, HosDepositPayActivity.class);
        it.putExtra("HospitalPerson", person);
        it.putExtra("adnumber", adNumber);
        it.putExtra("money", money);
        context.startActivity(it);
    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pay_hos_deposit);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setMyActTitle("确认支付");
        // The person arrives as a Parcelable extra. If it is missing, the `setText` calls below
        // throw `NullPointerException`.
        person = getIntent().getParcelableExtra("HospitalPerson");
        money = getIntent().getStringExtra("money");
        adNumber = getIntent().getStringExtra("adnumber");

        binding.tvName.setText(person.getUsername());
        binding.tvHospital.setText(person.getHospitalname());
        binding.tvDepartment.setText(person.getDeptname());
        // The bed number gets a bed suffix appended, so a `debnum` of 12 is shown as "12号床".
        binding.tvBedNum.setText(person.getDebnum() + "号床");
        binding.tvTime.setText(person.getHospdate());
        binding.tvHosizationNum.setText(adNumber);
        // The amount is shown as the money_symbol string followed by the raw text, so "500.00"
        // gets the symbol prefixed and no other formatting.
        binding.tvMoney.setText(getString(R.string.money_symbol) + money);

        // `commit` writes synchronously, so "simple_pay_money" holds the amount before any request
        // starts.
        mSharedPrefUtil.putString("simple_pay_money", money).commit();
        // The channel list is fetched on every `init`, and the confirm button cannot proceed until
        // this request succeeds.
        requestPayCode();
    }


    /***
     * 点击在线支付协议
     */
    @OnClick(R.id.tv_online_pay_agreement)
    public void onOnlinePayAgreementClick() {
        startActivity(OnlinePayAgreementActivity.callIntent(activity));
    }

    /***
     * 点击确认支付
     */
    @OnClick(R.id.btn_confirm_pay)
    public void onConfirmPayBtnClick() {
        MyLogger.showLogWithLineNum(Log.VERBOSE, "onConfirmPayBtnClick..");

        // The agreement check comes first, so no order request is sent until the box is ticked.
        if (!binding.checkboxOnlinePayAgreement.isChecked()) {
            UIUtil.showToast(this, "请仔细阅读协议并同意", true);
            return;
        }

        // Null here means the channel request has not succeeded yet, or it returned no channels.
        if (payTypeListManager == null) {
            UIUtil.showToast(this, R.string.current_pay_type_not_enable);
            return;
        }
        // Only the checked channel's third-party code is sent. Its value picks the branch later
        // taken in `handlePayResult`.
        requestSinglePayOrder(payTypeListManager.getCheckedBean().getThirdPayCode());
    }

    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }

    @Override
    public boolean isAdd2ActivityList2() {
        return true;
    }


    /*******************************************************************************
     * **********************************          http request
     ******************************************************************************/


    /***
     * 获取支付单号
     */
    private void requestPayCode() {
        // The order number is sent empty; hospital, user and fixed type values identify the
        // payment context.
        JsonObject paramsJson = new JsonObject();
        paramsJson.addProperty("hospuid", person.getHospitaluid());
        paramsJson.addProperty("bztype", 17);
        paramsJson.addProperty("clienttype", 2);
        paramsJson.addProperty("userid", BaseDataInfoUtil.getUserId(activity));
        paramsJson.addProperty("model", 1);
        paramsJson.addProperty("orderuno", "");

        // The call runs on the io scheduler and delivers on the main thread, so `onSuccess` can
        // use `getWindow` and views directly.
        PayClient.createService(InterfaceService.class)
                .getpaycode(paramsJson.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber<PayOrderDetails>(this, true) {
                    @Override
                    public void onSuccess(PayOrderDetails data) {
                        // A null or empty channel list leaves the manager null, and confirmation
                        // is then refused.
                        if (data.getThirdpays() != null && !data.getThirdpays().isEmpty()) {
                            // The manager is built on this activity's window from the returned
                            // channels. The selection is read later through `getCheckedBean`
                            // rather than through this listener.
                            payTypeListManager = new PayTypeListManager(getWindow(), data.getThirdpays());
                            payTypeListManager.setOnItemClickListener(new PayTypeListManager.OnItemClickListener() {
                                @Override
                                public void onItemClick(boolean check, @Nullable PayTypeBean data) {
                                }
                            });
                        }
                    }
                });

    }

    /***
     * 获取单项支付信息
     *
     * @param payCode 微信/加通/支付宝
     */
    private void requestSinglePayOrder(final String payCode) {
        JsonObject paramsJson = new JsonObject();
        paramsJson.addProperty("hospuid", person.getHospitaluid());
        paramsJson.addProperty("money", money);
        // The admission number from the Intent goes into "hisprimary". The bztype matches the
        // value used in `requestPayCode`.
        paramsJson.addProperty("hisprimary", adNumber);
        paramsJson.addProperty("primarytype", 1);
        paramsJson.addProperty("clienttype", 2);
        paramsJson.addProperty("bztype", 17);
        paramsJson.addProperty("thirdpaycode", payCode);
        paramsJson.addProperty("userid", BaseDataInfoUtil.getUserId(appContext));
        paramsJson.addProperty("accessoryparam", "");
        paramsJson.addProperty("openid", "");
        paramsJson.addProperty("clientip", "192.168.1.23");

        PayClient.createService(InterfaceService.class)
                .getsinglepayorderinfo(paramsJson.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this, true) {
                    @Override
                    public void onSuccess(JsonObject data) {
                        // Only the "result" sub-object is passed on, as a string, and each branch
                        // of `handlePayResult` parses it into its own shape.
                        String resultStr = JsonUtils.getJsonObject(data, "result").toString();
                        handlePayResult(payCode, resultStr);
                    }
                });
    }

    /***
     * @param thirdPayCode
     *          001——微信   003__加通支付  012——第三方招行支付（该支付放开） 011支付宝支付
     * @param resultJsonStr
     */
    private void handlePayResult(String thirdPayCode, String resultJsonStr) {
        if ("001".equals(thirdPayCode)) {    //微信支付
            WeChatPayBean weChatPayBean = new Gson().fromJson(resultJsonStr, WeChatPayBean.class);
            startWeChatPay(weChatPayBean);

        } else if ("003".equals(thirdPayCode)) { //加通
            AllinPayBean allinPayBean = new Gson().fromJson(resultJsonStr, AllinPayBean.class);
            handleAllinPay(allinPayBean);

        } else if ("012".equals(thirdPayCode)) { //招行
            JsonObject resultJson = new Gson().fromJson(resultJsonStr, JsonObject.class);
            // The "012" result nests its payload under the key "004". Gson's `get` returns null
            // for an absent key, so a missing html, charset or lsnurl throws at `getAsString`.
            JsonObject cmbJson = resultJson.getAsJsonObject("004");

            String html = cmbJson.get("html").getAsString();
            String charset = cmbJson.get("charset").getAsString();
            String lsnurl = cmbJson.get("lsnurl").getAsString();

            payBundle = new Bundle();
            if (payBundle != null) {
                payBundle.putString("html", html);
                payBundle.putString("charset", charset);
                payBundle.putString("lsnurl", lsnurl);
            }
            // The bank channel continues in `CmbPayActivity`, which receives the form fields and
            // the amount.
            CmbPayActivity.startAty(this, true, payBundle, money);
        } else if ("011".equals(thirdPayCode)) { //支付宝
            //需要的支付信息 嵌套在011下 键：orderStr
            JsonObject resultJson = new Gson().fromJson(resultJsonStr, JsonObject.class);
            JsonObject alipayJson = resultJson.getAsJsonObject("011");
            final String orderInfo = JsonUtils.getString(alipayJson, "orderStr");
            // An empty or absent "orderStr" under "011" stops here with a toast, and Alipay is
            // never started.
            if (TextUtils.isEmpty(orderInfo)) {
                UIUtil.showToast(this, "获取单订信息失败，请重试!");
                return;
            }

            // Alipay's `payV2` blocks until its payment UI finishes, so it runs on a new thread.
            // The result map returns to the UI thread through `payHandler`.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(activity);
                    Map<String, String> result = alipay.payV2(orderInfo, true);

                    Message msg = new Message();
                    // `what` = 1 is the only case `payHandler` acts on; any other value is
                    // ignored.
                    msg.what = 1;
                    msg.obj = result;
                    payHandler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    /***
     * 启动微信支付
     *
     * @param weChatPayBean
     */
    private void startWeChatPay(WeChatPayBean weChatPayBean) {
        // A null value yields a "not enabled" toast. Otherwise the installed WeChat client must
        // support payments before any request is sent.
        MyLogger.showLogWithLineNum(Log.DEBUG, weChatPayBean.toString());
        if (weChatPayBean.getValue() != null) {
            WeChatPayBean.Result wxPayResult = weChatPayBean.getValue();
            IWXAPI mApi = WXAPIFactory.createWXAPI(this, wxPayResult.getAppid());
            // 微信客户端支持支付的最低 SDK 版本
            boolean isPaySupported = mApi.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
            if (isPaySupported) {
                // The value 2 is stored under "webchat_pay_page" before the request is sent.
                mSharedPrefUtil.putInt("webchat_pay_page", 2).commit();
                PayReq request = new PayReq();
                request.appId = wxPayResult.getAppid();
                request.partnerId = wxPayResult.getPartnerid();
                request.prepayId = wxPayResult.getPrepayid();
                request.nonceStr = wxPayResult.getNoncestr();
                request.timeStamp = wxPayResult.getTimestamp();
                request.packageValue = wxPayResult.getPackageX();
                request.sign = wxPayResult.getSign();
                // `sendReq` only hands the signed request to the WeChat app, so the payment
                // outcome does not come back through this method.
                mApi.sendReq(request);
            } else {
                UIUtil.showToast(this, R.string.current_wechat_version_not_support_pay, true);
            }
        } else {
            UIUtil.showToast(this, R.string.current_pay_type_not_enable);
        }
    }

    /***
     * 加通支付处理
     *
     * @param allinPayBean
     */
    private void handleAllinPay(AllinPayBean allinPayBean) {
        // The Allinpay bean is logged, and the user is told the channel is not enabled; no payment
        // is started.
        MyLogger.showLogWithLineNum(Log.DEBUG, allinPayBean.toString());
        UIUtil.showToast(this, R.string.current_pay_type_not_enable);
    }

    /**
     * A no-argument Handler binds to the looper of the thread that creates it. Here that is the
     * main thread building the activity, so toasts and navigation in `handleMessage` run on the UI
     * thread.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    @SuppressWarnings("unchecked")
                    AliPayResult aliPayResult = new AliPayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    /**获取订单号resultInfo= "alipay_trade_app_pay_response"，详情请见对应的接口文档!*/
                    aliPayResult.getResult();
                    // Any status other than "9000", including a cancel, shows "支付失败" plus Alipay's
                    // memo text and stays on this screen.
                    String resultStatus = aliPayResult.getResultStatus();
                    /**状态码"9000"表示支付成功，详情请见对应的接口文档*/
                    if (TextUtils.equals(resultStatus, "9000")) {
                        /**在支付成功界面可以直接返回首页或查看**/
                        UIUtil.showToast(activity, "支付成功");
                        // The result screen gets the amount and "17", the same business type sent
                        // in both requests.
                        SimplePayResultActivity.startAct(HosDepositPayActivity.this, money, "17");
                    } else {
                        UIUtil.showToast(activity, "支付失败" + aliPayResult.getMemo());
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
