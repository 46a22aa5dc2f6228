/*
 * Sends the device's push token, together with the stored user phone and user id, to the server's
 * saveChannel endpoint. getInstance returns a new object on every call. Each instance keeps only
 * the Context, which it uses for the connectivity check, the user data lookup and the subscriber.
 */
package com.uh.rdsp.push;

import android.content.Context;

import com.google.gson.JsonObject;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.NetUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * @ClassName: PushMessageCommon
 * @Description: 信鸽消息处理类
 */
public class PushMessageCommon {

    private Context context;

    public PushMessageCommon(Context context) {
        this.context = context;
    }

    public static PushMessageCommon getInstance(Context context) {
        return new PushMessageCommon(context);
    }

    /**
     * @Title: postTokenToServer
     * @Description: 上传信鸽token到服务器
     * @param token
     * @return void
     */
    public void postTokenToServer(String token) {
        // Without a network connection the token is dropped silently, and nothing here retries it.
        if (!NetUtil.isConnected(context)) {
            return;
        }
        String channelJson = JSONObjectUtil.xinGeTokenFormBodyJson(token, BaseDataInfoUtil.getUserPhone(context),
                BaseDataInfoUtil.getUserId(context));
        InterfaceService interfaceService = AgentClient.createService(InterfaceService.class);
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // where onSuccess ignores the response body.
        interfaceService.saveChannel(channelJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(context) {
                    @Override
                    public void onSuccess(JsonObject resultObject) {

                    }
                });
    }
}
