// Stand-in for the old Umeng social SDK (before 6.x) utilities: analytics are not sent.
package com.umeng.socialize.utils;

import android.content.Context;

public class SocializeUtils {
    public static void sendAnalytic(Context context, String descriptor, String content, Object media, String platform) {
    }
}
