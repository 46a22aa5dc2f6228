/*
 * Turns on result processing for a progress-dialog callback, so subclasses receive only the result
 * field of a response whose code is 1, and any other code becomes an error.
 */
package com.uh.rdsp.home.pay.data.cloud.callback;

import android.content.Context;

/**
 * Description: 显示进度条，并且处理返回的内容(判断response中的json对象是否为success)
 */
public abstract class ShowDialogWithSuccessResultCallback extends ShowDialogCallback {

    public ShowDialogWithSuccessResultCallback(Context context) {
        super(context);
    }

    public ShowDialogWithSuccessResultCallback(Context context, String message) {
        super(context, message);
    }

    public ShowDialogWithSuccessResultCallback(Context context, boolean showProgress) {
        super(context, showProgress);
    }

    public ShowDialogWithSuccessResultCallback(Context context, boolean showProgress, boolean cancelable) {
        super(context, showProgress, cancelable);
    }

    @Override
    protected boolean isProcessResult() {
        // Overrides the base default of false.
        return true;
    }
}
