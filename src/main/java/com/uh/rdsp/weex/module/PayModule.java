/*
 * Starts payments that Weex pages request; each entry point takes a JSON string and the calling
 * page's name. WeChat pay parses the fields into a PayReq and first saves the originating page in
 * shared preferences. CMB pay hands its form data and the page name to CmbPayActivity. Alipay runs
 * PayTask on a new thread and posts the result map to mHandler. That handler fires
 * "payResultEvent" on this module's Weex instance.
 */
package com.uh.rdsp.weex.module;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.uh.rdsp.R;
import com.uh.rdsp.bean.pay.AliPayResult;
import com.uh.rdsp.bean.pay.WeChatPayBean;
import com.uh.rdsp.ui.pay.CmbPayActivity;
import com.uh.rdsp.util.JsonUtils;
import com.uh.rdsp.util.SharedPrefUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.wxapi.WXPayEntryActivity;

import java.util.HashMap;
import java.util.Map;

public class PayModule extends WXModule {

    @JSMethod(uiThread = true)
    public void performWechatPay(String params, String pageName) {
        // An empty or null pageName is rejected before params is parsed, because it is stored
        // below as the page name.
        if (TextUtils.isEmpty(pageName)) {
            UIUtil.showToast(mWXSDKInstance.getContext(), "Weex文件名参数不能为空", true);
            return;
        }
        Gson gson = new Gson();
        WeChatPayBean bean = gson.fromJson(params, WeChatPayBean.class);
        // A payload without a value object gets the not-enabled toast, and no request is sent.
        if (bean.getValue() != null) {
            WeChatPayBean.Result value = bean.getValue();
            IWXAPI api = WXAPIFactory.createWXAPI(mWXSDKInstance.getContext(), value.getAppid());
            // 微信支持支付的最低API版本
            boolean isSupport = api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
            if (isSupport) {
                // 记录支付发起页面
                SharedPrefUtil sharedPrefUtil = new SharedPrefUtil(mWXSDKInstance.getContext(), "loginUserSharedPref");
                sharedPrefUtil.putInt("webchat_pay_page", WXPayEntryActivity.WEBCHAT_PAY_PAGE_WEEX);
                sharedPrefUtil.putString("webchat_pay_page_name", pageName);
                sharedPrefUtil.commit();
                PayReq req = new PayReq();
                req.appId = value.getAppid();
                req.partnerId = value.getPartnerid();
                req.prepayId = value.getPrepayid();
                req.nonceStr = value.getNoncestr();
                req.timeStamp = value.getTimestamp();
                req.packageValue = value.getPackageX();
                req.sign = value.getSign();
                // The boolean returned by sendReq is not checked; the payment outcome does not
                // come back through this method.
                api.sendReq(req);
            } else {
                UIUtil.showToast(mWXSDKInstance.getContext(), R.string.current_wechat_version_not_support_pay, true);
            }
        } else {
            UIUtil.showToast(mWXSDKInstance.getContext(), R.string.current_pay_type_not_enable);
        }
    }

    @JSMethod(uiThread = true)
    public void performAllinPay(String params, String pageName) {
        // The arguments are ignored; this only shows the not-enabled toast.
        UIUtil.showToast(mWXSDKInstance.getContext(), R.string.current_pay_type_not_enable);
    }

    @JSMethod(uiThread = true)
    public void performSecurityPay(String params, String pageName) {
    }

    @JSMethod(uiThread = true)
    public void performCmbPay(String params, String pageName) {
        Context currentCtx = mWXSDKInstance.getContext();
        JsonObject jsonObj = new Gson().fromJson(params, JsonObject.class);
        // The CMB data sits under the key "012"; html, charset, lsnurl and money must all be
        // present, or getAsString is called on null and throws.
        if (jsonObj.has("012")) {
            JsonObject cmbPayObj = jsonObj.getAsJsonObject("012");
            String html = cmbPayObj.get("html").getAsString();
            String charset = cmbPayObj.get("charset").getAsString();
            String lsnurl = cmbPayObj.get("lsnurl").getAsString();

            Bundle bundle = new Bundle();
            bundle.putString("html", html);
            bundle.putString("charset", charset);
            bundle.putString("lsnurl", lsnurl);
            bundle.putString("money", cmbPayObj.get("money").getAsString());
            bundle.putString("weexPage", pageName);
            // The form fields and the calling page name are passed to CmbPayActivity as bundle
            // extras.
            CmbPayActivity.startAty(currentCtx, bundle);
        } else {
            UIUtil.showToast(mWXSDKInstance.getContext(), "参数不正确", true);
        }
    }

    @JSMethod(uiThread = true)
    public void performAliPay(String params, String pageName) {
        JsonObject jsonObj = new Gson().fromJson(params, JsonObject.class);
        // Without the "011" object, the payload's msg string is shown as a toast; a payload that
        // also lacks msg makes get return null and this call throw.
        if (jsonObj.has("011")) {
            JsonObject aliPayOrder = jsonObj.getAsJsonObject("011");
            String orderInfo = JsonUtils.getString(aliPayOrder, "orderStr");
            // TextUtils.isEmpty covers both a null and an empty order string.
            if (TextUtils.isEmpty(orderInfo)) {
                UIUtil.showToast(mWXSDKInstance.getContext(), "获取单订信息失败，请重试!");
                return;
            }

            // payV2 blocks until the payment flow ends, so it runs on a separate thread. Its
            // result map goes through mHandler, which reports back to JS on the handler's thread.
            Runnable payRunnable = () -> {
                PayTask alipay = new PayTask((Activity) mWXSDKInstance.getContext());
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                // what is set to SDK_PAY_FLAG so handleMessage can tell this message apart; any
                // other value falls to the default branch and is ignored.
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            };
            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            UIUtil.showToast(mWXSDKInstance.getContext(), jsonObj.get("msg").getAsString(), true);
        }
    }

    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // 将支付宝返回的支付结果回传给JS
                    AliPayResult alipayResult = new AliPayResult((Map<String, String>) msg.obj);
                    Map<String, Object> JSParam = new HashMap<>();
                    JSParam.put("thirdpaycode", "011");
                    // A resultStatus of "9000" gives err_code 0; any other status, including null,
                    // gives -1.
                    JSParam.put("err_code", TextUtils.equals(alipayResult.getResultStatus(), "9000") ? 0 : -1);
                    JSParam.put("err_msg", alipayResult.getMemo());
                    JSParam.put("resultStatus", alipayResult.getResultStatus());
                    JSParam.put("resultInfo", alipayResult.getResult());
                    JSParam.put("memo", alipayResult.getMemo());
                    // The event fires on this module's own instance, so only the page that started
                    // Alipay receives payResultEvent; err_msg and memo carry the same value.
                    mWXSDKInstance.fireGlobalEventCallback("payResultEvent", JSParam);
                    break;
                }
                default:
                    break;
            }
        }
    };
}
