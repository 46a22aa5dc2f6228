/*
 * Lets a subclass handle only the parsed result of a request while errors are reported through one
 * shared toast path. onSuccess runs onResponseSuccess; if that throws, the exception goes to
 * processException with isFromSuccess true, and doOnFinallyBlock(true) runs in either case.
 * onFailure calls doOnFinallyBlock(false) first and then processException(false, e).
 * processException asks the abstract onResponseException whether the generic toast should be
 * shown, and only then picks which message to show.
 */
package com.uh.rdsp.able.net.callback.showdialog.pure;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.john.testlog.MyLogger;
import com.uh.rdsp.R;
import com.uh.rdsp.able.net.callback.PureResponseCallback;
import com.uh.rdsp.data.remote.subscriber.exception.UserCancelCallOnPressedBackKeyException;
import com.uh.rdsp.util.UIUtil;

public abstract class ShowDialogPureResponseCallback<T> implements PureResponseCallback<T> {

    /**
     * Kept so processException can get the application context for its toasts.
     */
    private Context context;

    public ShowDialogPureResponseCallback(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void onSuccess(T t) {
        try {
            onResponseSuccess(t);
        } catch (Exception e) {
            processException(true, e);
            e.printStackTrace();
        } finally {
            // Runs even when onResponseSuccess throws, so cleanup in the hook follows every
            // success callback.
            doOnFinallyBlock(true);
        }
    }

    @Override
    public void onFailure(Throwable e) {
        // On failure the hook runs before the toast, the reverse of the order in onSuccess.
        doOnFinallyBlock(false);
        processException(false, e);
    }

    /**
     * @throws Exception
     */
    public abstract void onResponseSuccess(T t) throws Exception;

    protected void processException(boolean isFromSuccess, Throwable e) {
        // A false return means the subclass has handled the error itself, and no toast is shown.
        if (onResponseException(isFromSuccess, e)) {
            // 这里使用 context.getApplicationContext
            Context applicationContext = context.getApplicationContext();

            // The cancellation type is checked first, so its fixed message wins over the
            // exception's own text; a null exception or an empty message falls through to the
            // generic apology.
            if (e instanceof UserCancelCallOnPressedBackKeyException) {
                UIUtil.showToast(applicationContext, R.string.you_canceled_wait);
            } else if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                MyLogger.showLogWithLineNum(Log.INFO, e.getMessage());
                UIUtil.showToast(applicationContext, e.getMessage());
            } else {
                UIUtil.showToast(applicationContext, R.string.sorry_something_is_wrong);
            }
        }
    }

    /**
     * return 是否使用通用的对异常进行 Toast 提示
     *
     * @param isFromSuccess
     * @param e
     */
    public abstract boolean onResponseException(boolean isFromSuccess, Throwable e);

    /**
     * Does nothing by default; subclasses override it to run cleanup after either outcome.
     */
    public void doOnFinallyBlock(boolean isFromSuccess) {

    }
}
