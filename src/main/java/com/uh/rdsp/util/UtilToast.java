package com.uh.rdsp.util;

import android.content.Context;

public class UtilToast {

    public static void showToast(Context context, String msg) {
        UIUtil.showToast(context, msg);
    }
}
