/*
 * Handles banner clicks from Weex pages and turns each into an in-app navigation. The banner JSON
 * is parsed once; a non-empty "hugeimg" sends the click down the insurance path, otherwise a
 * non-empty "bannerUrl" opens the advert screen. The insurance path runs in order: login check,
 * then the third-party authorization dialog if the stored flag is not "1", then a token-URL
 * request, and finally a web view opened on the main thread with the returned URL.
 */
package com.uh.rdsp.weex.module;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.campusapp.router.Router;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;
import com.uh.rdsp.R;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.service.AdvertAcvitityNew;
import com.uh.rdsp.ui.insurance.SimpleWebViewWithCloseActivity;
import com.uh.rdsp.util.JsonUtils;
import com.uh.rdsp.util.LoginUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.view.AlertDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BannerModule extends WXModule {

    /**
     * banner item 点击事件
     *
     * @param bannerJson
     */
    @JSMethod(uiThread = true)
    public void onAdvertClick(String bannerJson) {
        final Context context = mWXSDKInstance.getContext();
        JsonObject bannerInfo = new Gson().fromJson(bannerJson, JsonObject.class);
        String bannerUrl = JsonUtils.getString(bannerInfo, "bannerUrl");
        String advertId = JsonUtils.getString(bannerInfo, "advertId");
        // hugeimg is checked before bannerUrl, so a banner carrying both always takes the
        // insurance path.
        final String hugeimg = bannerInfo.get("hugeimg").getAsString();
        if (!TextUtils.isEmpty(hugeimg)) {
            // The product code is the second "_"-separated part: "a_P100_b" splits to
            // ["a","P100","b"], giving "P100".
            String[] imgs = hugeimg.split("_");
            LoginUtil loginUtil = new LoginUtil(mWXSDKInstance.getContext());
            if (loginUtil.isLogin()) {
                // With no "_" in hugeimg the click is silently ignored, even for a logged-in user.
                if (imgs.length >= 2) {
                    // advertId is passed into the title parameter, so it becomes the web view's
                    // title.
                    getInsuranceAdert(context, imgs[1], advertId);
                }
            } else {
                // After login the original click is not replayed; the user must tap the banner
                // again.
                Router.open("activity://health.sx/main/login");
            }

        } else if (!TextUtils.isEmpty(bannerUrl)) {
            context.startActivity(AdvertAcvitityNew.callIntent(context, bannerUrl));
        }
    }

    /**
     * 获取保险界面
     */
    private void getInsuranceAdert(Context context, String id, String title) {
        String isAuthorization = BaseDataInfoUtil.getThirdAuthorization(context);
        // Only the exact string "1" counts as granted; choosing "拒绝" just closes the dialog
        // without storing anything, so it reappears next time.
        if (!"1".equals(isAuthorization)) { // 没有授权
            new AlertDialog(context).builder().setTitle("授权申请").setMsg(context.getString(R.string.insurance_authorization)).setNegativeButton("拒绝").setPositiveButton("允许", v -> {
                // The flag is stored before the request, so later clicks skip the dialog even if
                // this request fails.
                BaseDataInfoUtil.putThirdAuthorization(context, "1");
                openInsuranceWeb(context, id, title, "1009");
            }).show();
        } else {
            openInsuranceWeb(context, id, title, "1009");
        }
    }

    /**
     * 打开保险的网页
     *
     * @param context
     * @param id
     * @param title
     * @param channelId
     */
    private void openInsuranceWeb(Context context, String id, String title, String channelId) {
        JsonObject object = new JsonObject();
        object.addProperty("channel_source", channelId);
        object.addProperty("userid", BaseDataInfoUtil.getUserId(context));
        object.addProperty("product_code", id);
        // The request runs on the io scheduler and results come back on the main thread, where
        // startActivity and the toast are called.
        AgentClient.createService(InterfaceService.class).getTokenUrl(object.toString()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RespSubscriber(context, true) {
            @Override
            public void onSuccess(Object object) {
                openTokenUrl((JsonObject) object);
            }

            private void openTokenUrl(JsonObject object) {
                String url = JsonUtils.getString(object, "url");
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = SimpleWebViewWithCloseActivity.getIntent(context, url, title);
                    context.startActivity(intent);
                } else {
                    String errMsg = JsonUtils.getString(object, "message");
                    // Without a "url", the server's "message" is shown, or a fixed fallback when
                    // that is empty too.
                    UIUtil.showToast(context, TextUtils.isEmpty(errMsg) ? "获取资讯地址失败!" : errMsg);
                }
            }
        });
    }
}
