/*
 * Observer base for JsonObject replies where only the message matters. It manages an optional
 * progress dialog and calls onSuccess with the reply's msg when code equals 1; otherwise it calls
 * onError with the msg and then with the whole reply. Unlike the other subscribers, its
 * onError(String) only logs and shows no toast.
 */
package com.uh.rdsp.rest.subscriber;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonObject;
import com.john.testlog.MyLogger;
import com.zhl.cbdialog.CBDialogBuilder;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class MsgSubscriber implements Observer<JsonObject> {

    private Context context;
    private final String failMessage = "请求失败";
    private CBDialogBuilder dialog;
    private boolean showProgress;

    public MsgSubscriber(Context context) {
        this.context = context;
        showProgress = false;
    }

    public MsgSubscriber(Context context, boolean showProgress) {
        this.context = context;
        this.showProgress = showProgress;
    }

    @Override
    public void onSubscribe(Disposable d) {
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
        // Stream errors only close the dialog and print the trace; no subclass hook is called.
        e.printStackTrace();
    }

    @Override
    public void onNext(JsonObject jsonObject) {
        if (jsonObject == null) {
            onError(failMessage);
            return;
        }
        String msg;
        // A missing "code" counts as failure. On success a missing msg becomes an empty string.
        if (jsonObject.has("code") && jsonObject.get("code").getAsInt() == 1) {
            if (jsonObject.has("msg")) {
                msg = jsonObject.get("msg").getAsString();
            } else {
                msg = "";
            }
            onSuccess(msg);
        } else {
            // A null or missing msg on failure falls back to the generic failure text; for
            // example, {"code":2} logs that text and then the full object.
            if (jsonObject.has("msg") && !jsonObject.get("msg").isJsonNull()) {
                msg = jsonObject.get("msg").getAsString();
                onError(msg);
            } else {
                onError(failMessage);
            }
            onError(jsonObject);
        }
    }

    /**
     * By default this only logs the reply; override it to read extra fields on failure.
     */
    public void onError(JsonObject jsonObject) {
        MyLogger.showLogWithLineNum(Log.WARN, jsonObject.toString());
    }

    public abstract void onSuccess(String msg);

    public void onError(String err) {
        MyLogger.showLogWithLineNum(Log.WARN, err);
    }

}
