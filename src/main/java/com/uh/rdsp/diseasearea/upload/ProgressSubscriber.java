/*
 * Observes String results from an RxJava stream, optionally showing a CustomProgress dialog while
 * the request runs. onSubscribe opens the dialog when showProgress is set. onComplete or onError
 * closes it and drops the context, and onError also passes the error message to the listener.
 * onNext forwards each reply to the listener. A null listener is skipped in onNext but not in
 * onError.
 */
package com.uh.rdsp.diseasearea.upload;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.uh.rdsp.view.CustomProgress;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Shows a progress dialog, when showProgress is set, for the whole subscription and hands results
 * and error messages to the listener.
 */
public class ProgressSubscriber implements Observer<String> {
    private static final String TAG = "ProgressSubscriber";
    public Context context;
    public SubscriberOnNextListener mSubscriberOnNextListener;
    private CustomProgress progressDialog;
    /**
     * Defaults to false in the constructors that do not take it, so their dialog is shown as not
     * cancelable.
     */
    private boolean cancelable;
    private boolean showProgress;

    public ProgressSubscriber(SubscriberOnNextListener mSubscriberOnNextListener, Context context, boolean showProgress) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        this.context = context;
        this.showProgress = showProgress;
    }

    public ProgressSubscriber(SubscriberOnNextListener mSubscriberOnNextListener, Context context, boolean cancelable, boolean showProgress) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        this.context = context;
        this.cancelable = cancelable;
        this.showProgress = showProgress;
    }

    /**
     * Leaves the context null and showProgress false, so onSubscribe opens no dialog.
     */
    public ProgressSubscriber(SubscriberOnNextListener mSubscriberOnNextListener) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // When showProgress is set, the dialog opens as soon as the subscription starts, before any
        // value arrives.
        if (showProgress) {
            showProgressBar(context, null);
        }
    }

    protected void showProgressBar(final Context context, String message) {
        // A null or empty message falls back to "请稍后..."; onSubscribe always passes null, so that
        // default text is what appears.
        progressDialog = CustomProgress.show(context, TextUtils.isEmpty(message) ? "请稍后..." : message, cancelable, null);
        if (cancelable) {
            // The key listener returns false for every key, so the dialog's default key handling
            // still runs.
            progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return false;
                }
            });
        }
        progressDialog.show();
    }

    //完成
    @Override
    public void onComplete() {
        cancelProgressBar();
    }

    //错误
    @Override
    public void onError(Throwable e) {
        cancelProgressBar();
        // Passes only the Throwable's message, which can be null.
        mSubscriberOnNextListener.onError(e.getMessage());
    }

    protected void cancelProgressBar() {
        // The null check makes repeated calls harmless. The context is dropped together with the
        // dialog, so a finished subscriber keeps no reference to it.
        if (null != progressDialog) {
            progressDialog.dismiss();
            progressDialog = null;
            context = null;
        }
    }

    //回调成功
    @Override
    public void onNext(String reply) {
        // With no listener, replies are dropped silently.
        if (mSubscriberOnNextListener != null) {
            mSubscriberOnNextListener.onNext(reply);
        }
    }
}
