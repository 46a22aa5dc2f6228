/*
 * Classifies the active network as NONE, WIFI or MOBILE through ConnectivityManager. NetWorkState
 * repeats the same three values under a nested name, and isConnected only checks that
 * getConnectState is not NONE.
 */
package com.uh.rdsp.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtil {

    public static final int NONE = -1;
    public static final int WIFI = 1;
    public static final int MOBILE = 2;

    /** The older screens compare getConnectState with these names. */
    public static final class NetWorkState {
        public static final int NONE = NetUtil.NONE;
        public static final int WIFI = NetUtil.WIFI;
        public static final int MOBILE = NetUtil.MOBILE;
    }

    /**
     * 获取网络连接状态
     *
     * @return the state of the network.
     */
    public static int getConnectState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return NONE;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A network that is present but not both available and connected counts as NONE.
        if (info != null && info.isAvailable() && info.isConnected()) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return WIFI;
            } else {
                // Any connected type other than TYPE_WIFI reports MOBILE.
                return MOBILE;
            }
        }
        return NONE;
    }

    /**
     * 判断活动网络是否可用
     *
     * @return true -- 可用，否则false.
     */
    public static boolean isConnected(Context context) {
        return getConnectState(context) != NONE;
    }
}
