/*
 * Observer base for raw JsonObject replies. It manages an optional progress dialog, reads "code"
 * and "msg" from each reply, and calls onSuccess when code is 1; otherwise it calls a chain of
 * overridable error hooks. A RequestFailListener, when given, hears only stream errors, through
 * onFail with type 0.
 */
package com.uh.rdsp.rest.subscriber;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonObject;
import com.john.testlog.MyLogger;
import com.uh.rdsp.util.UIUtil;
import com.zhl.cbdialog.CBDialogBuilder;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class JsonSubscriber implements Observer<JsonObject> {

    private Context context;
    private final String failMessage = "请求失败";
    private CBDialogBuilder dialog;
    private boolean showProgress;
    /**
     * Left null by the two constructors that take no listener; stream errors are then only
     * printed.
     */
    private RequestFailListener failListener;

    public JsonSubscriber(Context context) {
        this.context = context;
        showProgress = false;
    }

    public JsonSubscriber(Context context, RequestFailListener failListener) {
        this.context = context;
        showProgress = false;
        this.failListener = failListener;
    }

    public JsonSubscriber(Context context, boolean showProgress) {
        this.context = context;
        this.showProgress = showProgress;
    }

    public JsonSubscriber(Context context, boolean showProgress, RequestFailListener failListener) {
        this.context = context;
        this.showProgress = showProgress;
        this.failListener = failListener;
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
        e.printStackTrace();
        // Reports a stream error with error type 0 and the throwable's message, which can be null.
        if (failListener != null) {
            failListener.onFail(0, e.getMessage());
        }
    }

    @Override
    public void onNext(JsonObject jsonObject) {
        if (jsonObject == null) {
            onError(failMessage);
            return;
        }
        // Defaults hold when fields are absent: a reply without "code" keeps -1 and fails, and a
        // missing or null "msg" shows the generic failure text.
        int code = -1;
        String msg = failMessage;
        if (jsonObject.has("code")) {
            code = jsonObject.get("code").getAsInt();
        }
        if (jsonObject.has("msg") && !jsonObject.get("msg").isJsonNull()) {
            msg = jsonObject.get("msg").getAsString();
        }
        // Runs for every non-null reply, success or not, before the branch.
        onFinallyProcess(msg);
        if (code == 1) {
            onSuccess(jsonObject);
        } else {
            // Three hooks run in order: a toast of the message, the code-aware hook (empty by
            // default), then a log of the whole reply. For example, {"code":0,"msg":"x"} toasts x
            // and logs the object.
            onError(msg);
            onError(code, msg, jsonObject);
            onError(jsonObject);
        }
    }

    public void onFinallyProcess(String msg) {
    }

    /**
     * Empty by default; override it to react to specific codes.
     */
    public void onError(int code, String message, JsonObject jsonObject) {
    }

    public void onError(JsonObject jsonObject) {
        MyLogger.showLogWithLineNum(Log.WARN, jsonObject.toString());
    }

    public void onError(String err) {
        UIUtil.showToast(context, err);
    }

    public abstract void onSuccess(JsonObject jsonObject);

}
