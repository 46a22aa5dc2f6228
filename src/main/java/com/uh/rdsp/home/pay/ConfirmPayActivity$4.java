package com.uh.rdsp.home.pay;

import android.content.Context;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.john.testlog.MyLogger;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.uh.rdsp.R;
import com.uh.rdsp.home.pay.bean.AllinPayBean;
import com.uh.rdsp.home.pay.bean.WeChatPayBean;
import com.uh.rdsp.home.pay.data.cloud.rxjava.subscriber.ShowDialogWithSuccessResultSubscriber;
import com.uh.rdsp.util.UIUtil;

/**
 * Handles the pay info response; the channel code picks how it is parsed.
 */
final class ConfirmPayActivity$4 extends ShowDialogWithSuccessResultSubscriber {
    final com.uh.rdsp.home.pay.ConfirmPayActivity payActivity;
    final String payTypeCode;

    ConfirmPayActivity$4(ConfirmPayActivity payActivity, Context context, String payTypeCode) {
        super(context);
        this.payActivity = payActivity;
        this.payTypeCode = payTypeCode;
    }

    /**
     * Returns true and takes no further action on a failed request.
     */
    @Override
    public final boolean onResponseException(boolean requestIsSuccessful, @Nullable Throwable el) {
        return true;
    }

    @Override
    public final void onResponseSuccessful(String responseString) throws Exception {
        // "001" is parsed as a WeChat pay response.
        if ("001".equals(payTypeCode)) {
            WeChatPayBean payBean = new Gson().fromJson(responseString, WeChatPayBean.class);
            MyLogger.showLogWithLineNum(3, ((payBean.toString())));
            // A response without a value shows a pay-info-unavailable toast instead of starting
            // payment.
            if (null != payBean.getValue()) {
                WeChatPayBean.Result result = payBean.getValue();
                IWXAPI msgApi = WXAPIFactory.createWXAPI(payActivity, result.getAppid());
                // 微信客户端支持支付所需的最低SDK版本
                boolean isPaySupported = msgApi.getWXAppSupportAPI() >= 570425345;
                if (isPaySupported) {
                    PayReq req = new PayReq();
                    req.appId = result.getAppid();
                    req.partnerId = result.getPartnerid();
                    req.prepayId = result.getPrepayid();
                    req.nonceStr = result.getNoncestr();
                    req.timeStamp = result.getTimestamp();
                    req.packageValue = result.getPackageX();
                    req.sign = result.getSign();
                    // The result arrives later as a WechatPayResultEvent handled by the activity.
                    msgApi.sendReq(req);
                } else {
                    UIUtil.showToast(payActivity, R.string.wechat_not_support_wechat_pay, true);
                }
            } else {
                UIUtil.showToast(payActivity, R.string.pay_info_unavailable);
            }
        } else if ("002".equals(payTypeCode)) {
            String resultString = responseString;
            AllinPayBean payBean = new Gson().fromJson(resultString, AllinPayBean.class);
            MyLogger.showLogWithLineNum(3, ((payBean.toString())));
            UIUtil.showToast(payActivity, R.string.pay_info_unavailable);
        }
    }

}
