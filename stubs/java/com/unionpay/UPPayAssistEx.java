// Stand-in for the UnionPay payment plugin (UPPayAssistEx.jar). No payment is made: it answers the
// calling activity through onActivityResult (request code 10) with the extra "pay_result" =
// "cancel". Only a test may set answerSuccessInTests to make it answer "success".
package com.unionpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

public class UPPayAssistEx {
    public static boolean answerSuccessInTests;

    public static int startPay(Activity activity, String spId, String sysProvider, String tn, String mode) {
        Intent data = new Intent().putExtra("pay_result", answerSuccessInTests ? "success" : "cancel");
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                onActivityResult.setAccessible(true);
                onActivityResult.invoke(activity, 10, Activity.RESULT_OK, data);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
        return 0;
    }
}
