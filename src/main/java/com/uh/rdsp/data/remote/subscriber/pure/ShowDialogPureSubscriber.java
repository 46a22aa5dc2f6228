/*
 * Wraps an Rx subscription with a progress dialog. onPreCall shows the dialog when the callback's
 * context is an Activity. The first onNext or onError closes it, passes the result to the
 * callback, then drops the dialog and context references. When both cancel flags hold, the back
 * key unsubscribes and reports UserCancelCallOnPressedBackKeyException through the same onError
 * path. The callback, context and dialog are shared state, cleared by releaseReferences, cleanUp
 * and tryCancelDialogAndCleanUp.
 */
package com.uh.rdsp.data.remote.subscriber.pure;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.john.testlog.MyLogger;
import com.uh.rdsp.able.net.IShowDialog;
import com.uh.rdsp.able.net.ISubscriberClean;
import com.uh.rdsp.able.net.callback.showdialog.pure.ShowDialogPureResponseCallback;
import com.uh.rdsp.data.remote.subscriber.exception.UserCancelCallOnPressedBackKeyException;
import com.uh.rdsp.util.DebugLog;
import com.zhl.cbdialog.CBDialogBuilder;

import rx.Subscriber;

public class ShowDialogPureSubscriber<T> extends Subscriber<T> implements IShowDialog, ISubscriberClean {

    private static final String TAG = ShowDialogPureSubscriber.class.getSimpleName();

    private ShowDialogPureResponseCallback<T> callback;

    private CBDialogBuilder progressDialog;
    private Context context;
    /**
     * Null here makes showProgressBar fall back to its default text.
     */
    private final String message;
    private boolean cancelable;
    private boolean backKeyCancelable;

    public ShowDialogPureSubscriber(ShowDialogPureResponseCallback<T> callback) {
        this(callback, null, true, true);
    }

    public ShowDialogPureSubscriber(ShowDialogPureResponseCallback<T> callback, String message) {
        this(callback, message, true, true);
    }

    /**
     * 若cancelable为false,则backKeyCancelable一定为false
     *
     * @param callback
     * @param cancelable      设置progressBar是否可以被返回键取消。
     * @param backKeyCancelable 设置进度条是否通过back键取消
     */
    public ShowDialogPureSubscriber(ShowDialogPureResponseCallback<T> callback, boolean cancelable, boolean backKeyCancelable) {
        this(callback, null, cancelable, backKeyCancelable);
    }

    /**
     * @param callback
     * @param cancelable 设置progressBar是否可以被返回键取消。
     */
    public ShowDialogPureSubscriber(ShowDialogPureResponseCallback<T> callback, boolean cancelable) {
        this(callback, null, cancelable, true);
    }

    /**
     * The callback must be non-null because its context is read at once. Forcing backKeyCancelable
     * to false when cancelable is false keeps the rule in the constructors' docs: a dialog that
     * cannot be cancelled never gets a back-key listener.
     */
    private ShowDialogPureSubscriber(ShowDialogPureResponseCallback<T> callback, String msg, boolean cancelable, boolean backKeyCancelable) {
        this.callback = callback;
        this.context = callback.getContext();
        this.message = msg;
        this.cancelable = cancelable;
        this.backKeyCancelable = backKeyCancelable;
        if (!cancelable) {
            this.backKeyCancelable = false;
        }
    }

    @Override
    public void onCompleted() {
        MyLogger.showLogWithLineNum(Log.DEBUG, toString() + "onCompleted");
    }

    @Override
    public void onError(Throwable e) {
        MyLogger.showLogWithLineNum(Log.DEBUG, toString() + "onError");
        // The dialog is closed before the callback runs, so the callback never sees this call's
        // dialog still open; references are released only after delivery.
        dismissDialog();
        if (callback != null)
            callback.onFailure(e);
        releaseReferences();
    }

    @Override
    public void onNext(T value) {
        MyLogger.showLogWithLineNum(Log.DEBUG, toString() + "onNext");
        dismissDialog();
        if (callback != null)
            callback.onSuccess(value);
        // Context is nulled here, so a later onPreCall on this subscriber shows nothing, since
        // null is not an Activity.
        releaseReferences();
    }

    @Override
    public void onPreCall() {
        // Any other context, or null after release, shows no dialog.
        if (context instanceof Activity) {
            showProgressBar(context, message);
        }
    }

    @Override
    public void tryCancelDialogAndCleanUp() {
        dismissDialog();
        releaseReferences();
    }

    private void dismissDialog() {
        cancelProgressBar();
    }

    protected void cancelProgressBar() {
        if (null != progressDialog) {
            // Nulling after close makes a second dismiss a no-op.
            progressDialog.close();
            progressDialog = null;
        }
    }

    private void releaseReferences() {
        this.progressDialog = null;
        this.context = null;
    }

    protected void showProgressBar(Context context, String message) {
        progressDialog = new CBDialogBuilder(context, CBDialogBuilder.DIALOG_STYLE_PROGRESS);
        progressDialog.setCancelable(cancelable);
        progressDialog.setTouchOutSideCancelable(false);
        progressDialog.showCancelButton(true);
        if (cancelable && backKeyCancelable) {
            progressDialog.setOnBackPressedListener(new CBDialogBuilder.onBackPressedListener() {
                @Override
                public void onBackPressed() {
                    // The isUnsubscribed check means repeated back presses report the cancel only
                    // once, because unsubscribing first makes the check fail on later presses
                    // before onError closes the dialog and tells the callback.
                    if (!isUnsubscribed()) {
                        DebugLog.info(TAG, "Unsubscribed because user pressed back key!");
                        unsubscribe();
                        ShowDialogPureSubscriber.this.onError(new UserCancelCallOnPressedBackKeyException());
                    }
                }
            });
        }

        // A null or empty message is replaced by a fixed default text.
        if (TextUtils.isEmpty(message)) {
            message = "请稍后...";
        }
        progressDialog.setMessage(message);
        progressDialog.create().show();
    }

    @Override
    public void cleanUp() {
        callback = null;
    }
}
