/*
 * Receives the WeChat Pay result, which arrives as an intent handled by IWXAPI, and shows it
 * according to the payment page stored in shared preferences. Booking and recharge payments
 * rebuild the order details from stored preference keys and show FragmentBookingPayResult. Weex
 * payments fire a "payResultEvent" global event on the stored Weex instance and then close. Every
 * other page, including deposit and special, shows a simple amount fragment on success, or a toast
 * and a close on failure. The paying screen must store the page code and its details before WeChat
 * calls back, because onResp reads them from preferences.
 */
package com.uh.rdsp.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.WXSDKManager;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.uh.rdsp.BaseApplication;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.common.event.WechatPayResultEvent;
import com.uh.rdsp.interf.IPayResult;
import com.uh.rdsp.ui.hosptailservice.FragmentSimplePayResult;
import com.uh.rdsp.ui.pay.FragmentBookingPayResult;
import com.uh.rdsp.util.ActivityUtil;
import com.uh.rdsp.util.AppManager;
import com.uh.rdsp.util.UIUtil;

import java.util.HashMap;
import java.util.Map;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler,IPayResult {

    /**
     * These are page codes that the paying screen stores under WEBCHAT_PAY_PAGE_KEY, and onResp
     * branches on them.
     */
    public static final int WEBCHAT_PAY_PAGE_BOOKING = 1;   //预约助手界面微信支付
    public static final int WEBCHAT_PAY_PAGE_SPECIAL = 3;   //专项预约界面微信支付
    public static final int WEBCHAT_PAY_PAGE_RECHARGE = 4;   //在线充值界面微信支付
    public static final int WEBCHAT_PAY_PAGE_DEPOSIT = 2;   //订金支付界面微信支付
    public static final int WEBCHAT_PAY_PAGE_WEEX = 10000;   //Weex页面微信支付
    public static final String WEBCHAT_PAY_PAGE_KEY = "webchat_pay_page";   //webchat支付页面
    public static final String WEBCHAT_PAY_PAGE_NAME = "webchat_pay_page_name";   //webchat支付页面名称
    private IWXAPI wxApi;
    /**
     * The gravity handed to the result fragments. Only the recharge and deposit pages set it, so
     * other pages pass whatever it already holds, starting at 0.
     */
    int toastGravity;
    @Override
    public void init(Bundle savedInstanceState) {
        AppManager.getAppManager().addActivity(this);
        // The activity registers with the app manager, then builds the API and lets it parse the
        // launching intent, so onReq or onResp is called back on this activity.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_pay_results);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent current when WeChat reuses this activity,
        // and the new intent is parsed the same way init parses the first one.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // A missing key reads as 0, which matches no page code, so it takes the final else branch
        // like the deposit (2) and special (3) pages.
        int payPage=mSharedPrefUtil.getInt(WEBCHAT_PAY_PAGE_KEY, 0);
        if(payPage==WEBCHAT_PAY_PAGE_RECHARGE){
            toastGravity=Gravity.TOP|Gravity.RIGHT;
        }else if(payPage==WEBCHAT_PAY_PAGE_DEPOSIT){
            toastGravity=Gravity.CENTER;
        }
        // Booking (1) and recharge (4) share the detailed result fragment. It is built from the
        // raw response fields plus order details stored earlier, and each of those details reads
        // as an empty string when absent.
        if(payPage==WEBCHAT_PAY_PAGE_BOOKING||payPage==WEBCHAT_PAY_PAGE_RECHARGE){
            WechatPayResultEvent wechatPayResultEvent = new WechatPayResultEvent(resp.errCode, resp.errStr, resp.transaction, resp.openId, resp.getType());

            String checkNum =  mSharedPrefUtil.getString("com.uh.rdsp.PayResultActivityCheckNum","");
            String OrderNum = mSharedPrefUtil.getString("com.uh.rdsp.PayResultActivityOrderNum","");
            String CreatTime = mSharedPrefUtil.getString("com.uh.rdsp.PayResultActivityCreateTime","");
            String OrderId = mSharedPrefUtil.getString("com.uh.rdsp.PayResultActivityOrderId","");
            String VisitDate=mSharedPrefUtil.getString("com.uh.rdsp.PayResultActivityVisitDate", "");
            String Hospital=mSharedPrefUtil.getString("com.uh.rdsp.PayResultActivityHospital", "");
            String ItemName=mSharedPrefUtil.getString("com.uh.rdsp.PayResultActivityitem", "");
            FragmentBookingPayResult fragmentBookingPayResult = FragmentBookingPayResult.newInstance(toastGravity, OrderId, VisitDate, checkNum, OrderNum, CreatTime, Hospital, ItemName, wechatPayResultEvent);
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragmentBookingPayResult).commit();
        }else if(payPage==WEBCHAT_PAY_PAGE_WEEX) {
            // The Weex page name defaults to "patient-home.js". The application maps the name to
            // an instance id, and the SDK manager looks up the live instance by that id.
            String weexName = mSharedPrefUtil.getString(WEBCHAT_PAY_PAGE_NAME, "patient-home.js");
            WXSDKInstance mInstance =  WXSDKManager.getInstance().getSDKInstance(BaseApplication.context().getWeexInstanceId(weexName));

            final Map<String, Object> options = new HashMap<>();
            options.put("thirdpaycode", "001");
            // err_code is normalised for the page: 0 stays 0, and any other code, for example -2,
            // becomes -1. The raw errCode is also sent beside it.
            options.put("err_code", resp.errCode==0?0:-1);
            options.put("err_msg", resp.errStr);            //失败消息
            options.put("errCode", resp.errCode);
            options.put("errStr", resp.errStr);
            options.put("openId", resp.openId);
            options.put("transaction", resp.transaction);
            options.put("type", resp.getType());

            // If no Weex instance is found, the event is dropped, but the activity still finishes.
            if (mInstance != null) {
                mInstance.fireGlobalEventCallback("payResultEvent",options);
            }
            finish();
        }else{
            // On success, the amount stored under "simple_pay_money" (default "0") and the gravity
            // as a string go to FragmentSimplePayResult. On any other code, the WeChat error text
            // is toasted and the screen closes.
            if(resp.errCode==0){
                String Money =  mSharedPrefUtil.getString("simple_pay_money","0");
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, FragmentSimplePayResult.newInstance(Money, toastGravity + "")).commit();
            }else {
                UIUtil.showToast(activity, resp.errStr);
                finish();
            }
        }
    }

    /**
     * super is not called, so the back key does not close this result screen.
     */
    @Override
    public void onBackPressed() {
        // do nothing
    }

    @Override
    public void setPageTitle(String title) {
        setMyActTitle(title);
    }

    @Override
    public void finshActivity() {
        // This delegates to ActivityUtil to finish the activities held in the application's
        // activity list.
        ActivityUtil.finishActivity(getAppInstance().getActivityList());
    }

    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }

}
