package com.uh.rdsp.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

/**
 * Toasts and the one shared progress dialog.
 */
public class UIUtil {

    private static Toast toast;
    private static ProgressDialog progressDialog;

    public static void showToast(Context context, String msg) {
        showToast(context, msg, false);
    }

    public static void showToast(Context context, int resId) {
        showToast(context, context.getString(resId), false);
    }

    public static void showToast(Context context, int resId, boolean isLong) {
        showToast(context, context.getString(resId), isLong);
    }

    /** A new toast replaces the one still showing. */
    public static void showToast(Context context, String msg, boolean isLong) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), msg, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showProgressDialog(Context context, String msg) {
        showProgressDialog(context, msg, true);
    }

    public static void showProgressDialog(Context context, String msg, boolean cancelable) {
        cancelProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    public static void cancelProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    /** Drops the toast and the dialog, which hold contexts. */
    public static void cleanUp() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        cancelProgressDialog();
    }
}
