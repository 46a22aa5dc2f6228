/*
 * Wraps a CustomCallback request in an optional progress dialog and supplies the context used for
 * error toasts. The caller invokes onPreCall before enqueuing the call, and it shows the dialog
 * only when progress is enabled and the context is an Activity. onResponse and onFailure close the
 * dialog, run the base handling, and then cleanUp drops the dialog and context references. A
 * reused instance therefore shows neither a dialog nor toasts.
 */
package com.uh.rdsp.home.pay.data.cloud.callback;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.uh.rdsp.util.DebugLog;
import com.zhl.cbdialog.CBDialogBuilder;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Description: 显示进度条的自定义Callback
 */
public abstract class ShowDialogCallback extends CustomCallback {
    static final String TAG = ShowDialogCallback.class.getSimpleName();

    /**
     * Non-null only while a dialog is showing; cancelProgressBar and cleanUp reset it.
     */
    private CBDialogBuilder progressDialog;

    private final boolean showProgress;
    private final String message;
    private final boolean cancelable;
    /**
     * Not final because cleanUp releases it once the request completes.
     */
    private Context context;


    public ShowDialogCallback(Context context) {
        this(context, true, null, true);
    }

    public ShowDialogCallback(Context context, String message) {
        this(context, true, message, true);
    }

    public ShowDialogCallback(Context context, boolean showProgress, boolean cancelable) {
        this(context, showProgress, null, cancelable);
    }

    public ShowDialogCallback(Context context, boolean showProgress) {
        this(context, showProgress, null, true);
    }

    /**
     * Every public constructor delegates here; progress defaults to shown and back-press
     * cancellation defaults to enabled unless the caller passes otherwise.
     */
    private ShowDialogCallback(Context context, boolean showProgress, String message, boolean cancelable) {
        this.context = context;
        this.showProgress = showProgress;
        this.message = message;
        this.cancelable = cancelable;
    }

    /**
     * 请求发出前调用，显示进度条，并可在用户按返回键时取消该Call
     */
    public void onPreCall(Call call) {
        if (showProgress && context instanceof Activity) {
            showProgressBar(context, message, call);
        }
    }

    @Override
    protected Context getContext() {
        return context;
    }


    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Closed before the base class dispatches, so the success and error callbacks run with the
        // dialog already gone.
        dismissProgress();
        super.onResponse(call, response);
        // Runs after the base handling because that handling reads the context through getContext
        // to show toasts.
        cleanUp();
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        dismissProgress();
        super.onFailure(call, t);
        cleanUp();
    }

    public void cleanUp() {
        progressDialog = null;
        context = null;
    }

    ////////////// ====================================================== //////////////

    private void dismissProgress() {
        // When showProgress is true but the context was not an Activity, no dialog exists and
        // cancelProgressBar does nothing.
        if (showProgress) {
            cancelProgressBar();
        }
    }

    /**
     * 显示进度条对话框
     *
     * @param context 用于实现进度对话框UI的窗口
     */
    protected void showProgressBar(Context context, String message, final Call call) {
        progressDialog = new CBDialogBuilder(context, CBDialogBuilder.DIALOG_STYLE_PROGRESS);
        // Touches outside the dialog do not dismiss it.
        progressDialog.setTouchOutSideCancelable(false);
        progressDialog.showCancelButton(true);

        // When the callback is cancelable, pressing back cancels the request; Retrofit then
        // reports it through onFailure, which dismisses the dialog and passes callMade false.
        if (cancelable) {
            // 进度条显示后，如果用户按返回键，立即取消网络请求
            progressDialog.setOnBackPressedListener(new CBDialogBuilder.onBackPressedListener() {
                @Override
                public final void onBackPressed() {
                    if (call != null && !call.isCanceled()) {
                        DebugLog.info(TAG, "Call canceled because user pressed back key!");
                        call.cancel();
                    }
                }
            });
        }
        // A null or empty message falls back to a default waiting text.
        message = TextUtils.isEmpty(message) ? "请稍后..." : message;
        progressDialog.setMessage(message);
        progressDialog.create().show();
    }

    /**
     * 隐藏进度条对话框
     */
    protected void cancelProgressBar() {
        if (progressDialog != null) {
            progressDialog.close();
            progressDialog = null;
        }
    }


}
