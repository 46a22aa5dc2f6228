// Stand-in for Tencent XG push registration: registering succeeds at once, on the main thread,
// with this device's token (XGPushConfig.getToken); no push message ever arrives.
package com.tencent.android.tpush;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class XGPushManager {
    public static void registerPush(Context context) {
    }

    public static void registerPush(Context context, XGIOperateCallback callback) {
        String token = XGPushConfig.getToken(context);
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(token, 0));
    }

    public static void unregisterPush(Context context) {
    }

    public static void setNotifactionCallback(Object callback) {
    }
}
