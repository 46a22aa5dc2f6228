/*
 * Observer base for replies parsed into ResultBody of T. It manages an optional progress dialog
 * and passes the result to onSuccess when code is 1 and err_code is not 2; otherwise it notifies
 * the listener and calls four error hooks. Every error hook is empty by default, so a failed reply
 * does nothing visible unless a subclass or listener acts.
 */
package com.uh.rdsp.rest.subscriber;

import android.content.Context;

import com.uh.rdsp.rest.model.ResultBody;
import com.zhl.cbdialog.CBDialogBuilder;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class RespSubscriber<T> implements Observer<ResultBody<T>> {

    private Context context;
    private final String failMessage = "请求失败";
    private CBDialogBuilder dialog;
    private boolean showProgress;
    /**
     * Optional. Stream errors reach onFail with type 0, and failed replies reach onDataFail with
     * the server code and msg.
     */
    private RequestFailListener failListener;

    public RespSubscriber(Context context) {
        this.context = context;
        showProgress = false;
    }

    public RespSubscriber(Context context, RequestFailListener failListener) {
        this.context = context;
        showProgress = false;
        this.failListener = failListener;
    }

    public RespSubscriber(Context context, boolean showProgress) {
        this.context = context;
        this.showProgress = showProgress;
    }

    public RespSubscriber(Context context, boolean showProgress, RequestFailListener failListener) {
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
        if (failListener != null) {
            failListener.onFail(0, e.getMessage());
        }
    }

    @Override
    public void onNext(ResultBody<T> baseBody) {
        if (baseBody == null) {
            // A null reply goes only to onError(String), not to the listener or the other hooks.
            onError(failMessage);
            return;
        }
        // Called with the server msg for every non-null reply, before success is decided.
        onFinallyProcess(baseBody.getMsg());
        // For example, code 1 with err_code 0 succeeds, while code 1 with err_code 2, or code 0,
        // fails.
        if (baseBody.getCode() == 1 && baseBody.getErr_code() != 2) {
            onSuccess(baseBody.getResult());
        } else {
            // The listener hears first. The hooks then run from message-only to code-only, so a
            // subclass can override whichever signature it needs; if it overrides several, each
            // one runs.
            if (failListener != null) {
                failListener.onDataFail(baseBody.getCode(), baseBody.getMsg());
            }
            onError(baseBody.getMsg());
            onError(baseBody.getMsg(), baseBody.getResult());
            onError(baseBody.getCode(), baseBody.getMsg(), baseBody.getResult());
            onError(baseBody.getCode(), baseBody.getMsg());
        }
    }

    public void onFinallyProcess(String msg) {
    }

    public void onError(int code, String msg) {
    }

    public void onError(int code, String msg, T result) {
    }

    public void onError(String msg) {
    }

    public void onError(String msg, T result) {
    }

    public abstract void onSuccess(T data);

}
