// Stand-in for Baidu Mobile Statistics (mtj): records nothing.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {
    /** An Activity, Fragment or Context. */
    public static void onResume(Object page) {
    }

    public static void onPause(Object page) {
    }

    public static void onPageStart(Context context, String pageName) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }

    public static void autoTrace(Context context, boolean enable) {
    }
}
