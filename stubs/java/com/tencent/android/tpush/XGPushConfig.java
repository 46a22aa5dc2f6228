// Stand-in for Tencent XG push settings: the push token is made from this device's ANDROID_ID
// (a random id kept in preferences when there is none).
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

public class XGPushConfig {
    public static void enableDebug(Context context, boolean debug) {
    }

    public static String getToken(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id == null) {
            SharedPreferences prefs = context.getSharedPreferences("xg_push_stub", Context.MODE_PRIVATE);
            id = prefs.getString("device_id", null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("device_id", id).apply();
            }
        }
        return "xg" + id;
    }
}
