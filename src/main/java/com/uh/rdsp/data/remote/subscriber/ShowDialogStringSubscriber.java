/*
 * An RxJava Subscriber for String responses that shows a progress dialog before the call and
 * passes the result or error to an AbsShowDialogResponseCallback. onPreCall shows the dialog only
 * when the callback's context is an Activity. onNext and onError close the dialog, notify the
 * callback, and then drop the dialog and context references. When both cancel flags are true,
 * pressing back unsubscribes and sends a UserCancelCallOnPressedBackKeyException through onError,
 * so the callback sees the cancel as a failure.
 */
package com.uh.rdsp.data.remote.subscriber;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.john.testlog.MyLogger;
import com.uh.rdsp.able.net.IShowDialog;
import com.uh.rdsp.able.net.ISubscriberClean;
import com.uh.rdsp.able.net.callback.showdialog.AbsShowDialogResponseCallback;
import com.uh.rdsp.data.remote.subscriber.exception.UserCancelCallOnPressedBackKeyException;
import com.uh.rdsp.util.DebugLog;
import com.zhl.cbdialog.CBDialogBuilder;

import rx.Subscriber;

public class ShowDialogStringSubscriber extends Subscriber<String> implements IShowDialog, ISubscriberClean {

    private static final String TAG = "ShowDialogStringSubscriber";

    private AbsShowDialogResponseCallback callback;
    private CBDialogBuilder progressDialog;
    private boolean cancelable;
    private boolean backPressCancelable; // 要想按back键取消，cancelable必须为true
    private Context context;
    private final String message;

    public ShowDialogStringSubscriber(AbsShowDialogResponseCallback callback) {
        this(callback, null, true, true);
    }

    public ShowDialogStringSubscriber(AbsShowDialogResponseCallback callback, String message) {
        this(callback, message, true, true);
    }

    public ShowDialogStringSubscriber(AbsShowDialogResponseCallback callback, boolean cancelable, boolean backPressCancelable) {
        this(callback, null, cancelable, backPressCancelable);
    }

    public ShowDialogStringSubscriber(AbsShowDialogResponseCallback callback, boolean cancelable) {
        this(callback, null, cancelable, true);
    }

    /**
     * The context is taken from the callback here, so the callback must be non-null at
     * construction even though later methods check it for null.
     */
    private ShowDialogStringSubscriber(AbsShowDialogResponseCallback callback, String message, boolean cancelable, boolean backPressCancelable) {
        this.callback = callback;
        this.context = callback.getContext();
        this.message = message;
        this.cancelable = cancelable;
        this.backPressCancelable = backPressCancelable;
        // A cancelable of false forces backPressCancelable to false. For example, the arguments
        // (callback, false, true) leave both flags false, so no back-key listener is attached.
        if (!cancelable) {
            this.backPressCancelable = cancelable;
        }
    }

    @Override
    public void onCompleted() {
        MyLogger.showLogWithLineNum(Log.DEBUG, toString() + "onCompleted");
    }

    @Override
    public void onError(Throwable e) {
        MyLogger.showLogWithLineNum(Log.DEBUG, toString() + "onError");
        // The dialog is closed before the callback runs, and the references are cleared only after
        // it. The callback itself stays set, so a later emission still reaches it, just with no
        // dialog.
        hideProgressBar();
        if (null != callback) {
            callback.onFailure(e);
        }
        clearReferences();
    }

    @Override
    public void onNext(String responseString) {
        MyLogger.showLogWithLineNum(Log.DEBUG, toString() + "onNext");
        hideProgressBar();
        if (null != callback) {
            callback.onSuccess(responseString);
        }
        clearReferences();
    }

    @Override
    public void onPreCall() {
        // Once clearReferences has run, the context is null and fails this check, so no dialog is
        // shown.
        if (context instanceof Activity) {
            showProgressBar(context, message);
        }
    }

    @Override
    public void tryCancelDialogAndCleanUp() {
        hideProgressBar();
        clearReferences();
    }

    private void clearReferences() {
        progressDialog = null;
        context = null;
    }

    private void hideProgressBar() {
        cancelProgressBar();
    }

    protected void showProgressBar(Context context, String tip) {
        progressDialog = new CBDialogBuilder(context,
                CBDialogBuilder.DIALOG_STYLE_PROGRESS);
        progressDialog.setCancelable(cancelable);
        // Tapping outside the dialog never cancels it. Only the back-key path below can end the
        // call from the dialog.
        progressDialog.setTouchOutSideCancelable(false);
        progressDialog.showCancelButton(true);
        if (cancelable && backPressCancelable) {
            progressDialog.setOnBackPressedListener(new CBDialogBuilder.onBackPressedListener() {
                @Override
                public void onBackPressed() {
                    // This guard stops a second back press from raising a second error.
                    // Unsubscribing first lets the source stop before onError closes the dialog
                    // and notifies the callback.
                    if (!isUnsubscribed()) {
                        DebugLog.info(TAG, "Unsubscribed because user pressed back key!");
                        unsubscribe();
                        onError(new UserCancelCallOnPressedBackKeyException());
                    }
                }
            });
        }
        String progressTip;
        // A null or empty tip falls back to the default waiting text.
        if (TextUtils.isEmpty(tip)) {
            progressTip = "请稍后...";
        } else {
            progressTip = tip;
        }
        progressDialog.setMessage(progressTip);
        progressDialog.create().show();
    }

    protected void cancelProgressBar() {
        // The null check makes repeated closes harmless, for example when onError runs after a
        // back-press cancel.
        if (null != progressDialog) {
            progressDialog.close();
            progressDialog = null;
        }
    }

    @Override
    public void cleanUp() {
        callback = null;
    }
}
