/*
 * Wraps a CustomSubscriber request in a progress dialog. onPreCall shows the dialog only when
 * showProgress is set and the context is an Activity. onNext and onError close it before
 * delegating, then drop the dialog and context references through cleanUp. When allowed, a back
 * press on the dialog reports a UserCancelCallOnPressedBackKeyException through onError and then
 * unsubscribes.
 */
package com.uh.rdsp.home.pay.data.cloud.rxjava.subscriber;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.uh.rdsp.data.remote.subscriber.exception.UserCancelCallOnPressedBackKeyException;
import com.uh.rdsp.util.DebugLog;
import com.zhl.cbdialog.CBDialogBuilder;

/**
 * Provide both ability to show progressDialog with message and cancelable if press back key!
 */

public abstract class ShowDialogSubscriber extends CustomSubscriber {
    static final String TAG = ShowDialogSubscriber.class.getSimpleName();

    private final String message;
    private final boolean showProgress;
    private final boolean backPressCancelable;
    private CBDialogBuilder progressDialog;
    /**
     * Not final because cleanUp clears it; after that getContext returns null and handleError
     * shows no toast.
     */
    private Context context;

    public ShowDialogSubscriber(Context context) {
        // Defaults: progress shown, default message, back press cancels.
        this(context, true, null, true);
    }

    public ShowDialogSubscriber(Context context, String message) {
        this(context, true, message, true);
    }

    public ShowDialogSubscriber(Context context, boolean showProgress) {
        this(context, showProgress, null, true);
    }

    public ShowDialogSubscriber(Context context, boolean showProgress, boolean backPressCancelable) {
        this(context, showProgress, null, backPressCancelable);
    }

    private ShowDialogSubscriber(Context context, boolean showProgress, String message, boolean backPressCancelable) {
        this.context = context;
        this.showProgress = showProgress;
        this.message = message;
        this.backPressCancelable = backPressCancelable;
    }

    @Override
    protected Context getContext() {
        return context;
    }

    /**
     * Must run before the response arrives for a dialog to be shown and later closed.
     */
    public void onPreCall() {
        if (showProgress && context instanceof Activity) {
            showProgressBar(context, message);
        }
    }

    @Override
    public void onError(Throwable error) {
        dismissProgress();
        super.onError(error);
        cleanUp();
    }

    @Override
    public void onNext(String responseString) {
        // The dialog is closed before the response is handled, but cleanUp waits until after,
        // since handleError still needs the context for its toast.
        dismissProgress();
        super.onNext(responseString);
        cleanUp();
    }

    public void cleanUp() {
        progressDialog = null;
        context = null;// NOTE: IMPORTANT! To avoid memory leak!!!
    }

    private void dismissProgress() {
        if (showProgress) {
            cancelProgressBar();
        }
    }

    protected void showProgressBar(Context activity, String msg) {
        progressDialog = new CBDialogBuilder(activity, CBDialogBuilder.DIALOG_STYLE_PROGRESS);
        progressDialog.setTouchOutSideCancelable(false);
        progressDialog.showCancelButton(true);
        if (backPressCancelable) {
            progressDialog.setOnBackPressedListener(new CBDialogBuilder.onBackPressedListener() {
                @Override
                public void onBackPressed() {
                    // The check keeps a later back press, once unsubscribed, from reporting the
                    // cancellation again.
                    if (!ShowDialogSubscriber.this.isUnsubscribed()) {
                        DebugLog.info(TAG, "Unsubscribed because user pressed back key!");
                        // onError closes this dialog and runs cleanUp; the canceled toast appears
                        // only if the subclass's onResponseException returns true.
                        ShowDialogSubscriber.this.onError(new UserCancelCallOnPressedBackKeyException());
                        ShowDialogSubscriber.this.unsubscribe();
                    }
                }
            });
        }

        // A null or empty message falls back to the fixed default text.
        if (TextUtils.isEmpty(msg)) {
            msg = "请稍后...";
        }
        progressDialog.setMessage(msg);
        progressDialog.create().show();
    }

    protected void cancelProgressBar() {
        if (progressDialog != null) {
            progressDialog.close();
            progressDialog = null;
        }
    }
}
