/*
 * Observer base for replies parsed into BaseBody. It shows an optional progress dialog on
 * subscribe, closes it on completion or on a stream error, and routes each reply either to the
 * subclass's onSuccess or to onError(String), which toasts and logs the message.
 */
package com.uh.rdsp.rest.subscriber;

import android.content.Context;
import android.util.Log;

import com.john.testlog.MyLogger;
import com.uh.rdsp.rest.model.BaseBody;
import com.uh.rdsp.util.UIUtil;
import com.zhl.cbdialog.CBDialogBuilder;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseSubscriber implements Observer<BaseBody> {

    private Context context;
    private final String failMessage = "请求失败";
    private CBDialogBuilder dialog;
    private boolean showProgress;

    public BaseSubscriber(Context context) {
        this.context = context;
        showProgress = false;
    }

    public BaseSubscriber(Context context, boolean showProgress) {
        this.context = context;
        this.showProgress = showProgress;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The dialog is built once and reused if it has not been cleared. It can be cancelled by
        // back press or its button, but not by touching outside.
        if (showProgress) {
            if (dialog == null) {
                dialog = new CBDialogBuilder(context, CBDialogBuilder.DIALOG_STYLE_PROGRESS, false, 0.4f, 0.5f);
            }
            dialog.setCancelable(true);
            dialog.setTouchOutSideCancelable(false);
            dialog.showCancelButton(true);
            dialog.setMessage("正在加载请稍后...");
            dialog.create().show();
        }
    }

    @Override
    public void onComplete() {
        // Errors from closing are ignored. Clearing the field lets a later subscribe build a new
        // dialog.
        try {
            if (dialog != null) {
                dialog.close();
                dialog = null;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onError(Throwable e) {
        try {
            if (dialog != null) {
                dialog.close();
                dialog = null;
            }
        } catch (Exception e1) {
        }
        // Stream errors are only printed; no toast is shown for them.
        e.printStackTrace();
    }

    @Override
    public void onNext(BaseBody baseBody) {
        if (baseBody == null) {
            onError(failMessage);
            return;
        }
        // Success needs code 1 and an err_code other than 2. For example, code 1 with err_code 2
        // goes to onError with the server msg.
        if (baseBody.getCode() == 1 && baseBody.getErr_code() != 2) {
            onSuccess(baseBody.getMsg());
        } else {
            onError(baseBody.getMsg());
        }
    }

    public abstract void onSuccess(String msg);

    public void onError(String err) {
        UIUtil.showToast(context, err);
        MyLogger.showLogWithLineNum(Log.WARN, err);
    }

}
