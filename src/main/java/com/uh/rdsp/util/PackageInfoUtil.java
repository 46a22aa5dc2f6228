/*
 * Reads this app's version name and version code from PackageManager, and tests whether a package
 * is installed. The version getters look up the application context's own package. They fall back
 * to an empty name or code 0 when the context is null or the lookup throws NameNotFoundException,
 * and log the value through DebugLog on success. isPackageInstalled treats NameNotFoundException
 * as not installed, and isShanXiGuaHaoInstalled applies it to com.uh.rdsp.
 */
package com.uh.rdsp.util;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PackageInfoUtil {

    private static final String TAG = PackageInfoUtil.class.getSimpleName();

    /**
     * 获取version name
     *
     * @return versionName.
     */
    public static String getVersionName(Context context) {

        String versionName = "";
        if (context != null) {
            try {
                // Flags 0 asks for only the basic package data, which already includes versionName
                // and versionCode.
                versionName = context.getApplicationContext().getPackageManager().getPackageInfo(context.getApplicationContext().getPackageName(), 0).versionName;
                DebugLog.debug(TAG, "本地版本Name versionName = " + versionName);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        return versionName;
    }

    /**
     * 获取Version code
     *
     * @return versionCode.
     */
    public static int getVersionCode(Context context) {

        int versionCode = 0;
        if (context != null) {
            try {
                // Same lookup as getVersionName, reading the integer versionCode field instead.
                versionCode = context.getApplicationContext().getPackageManager().getPackageInfo(context.getApplicationContext().getPackageName(), 0).versionCode;
                DebugLog.debug(TAG, "本地版本Code versionCode = " + versionCode);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        return versionCode;
    }

    /**
     * @param context     要判断的context
     * @param packageName 包名
     * @return true  已安装，否则 false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {

        try {
            // The GET_ACTIVITIES flag only adds activity details to the result; the answer depends
            // solely on whether this lookup throws.
            context.getApplicationContext().getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // 未安装
            return false;
        }
        // 已安装
        return true;
    }


    /**
     * 查询陕西挂号客户端是否已安装
     *
     * @return true 已安装，否则 false.
     */
    public static boolean isShanXiGuaHaoInstalled(Context context) {

        return isPackageInstalled(context, "com.uh.rdsp");
    }

}
