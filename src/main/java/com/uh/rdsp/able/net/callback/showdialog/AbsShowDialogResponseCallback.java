/*
 * Follows the same decrypt-and-dispatch flow as the context-free response callback, except that it
 * keeps the Context given at construction and its onResponseException returns a boolean instead of
 * a Context. onSuccess parses a JSON object with head and body fields, decrypts both, rejects an
 * empty body and passes them to onResponseSuccess. Any exception there, and every onFailure, goes
 * to processException. doOnFinallyBlock runs after the error handling on success but before it on
 * failure.
 */
package com.uh.rdsp.able.net.callback.showdialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.john.testlog.MyLogger;
import com.uh.rdsp.R;
import com.uh.rdsp.able.net.callback.PureResponseCallback;
import com.uh.rdsp.data.remote.subscriber.exception.UserCancelCallOnPressedBackKeyException;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.DecipherEncryptUtil;
import com.uh.rdsp.util.UIUtil;

import org.json.JSONObject;

public abstract class AbsShowDialogResponseCallback implements PureResponseCallback<String> {

    /**
     * Read by getContext and by processException for toasts. It must be non-null whenever
     * onResponseException returns true, because getApplicationContext is called on it.
     */
    private Context context;
    private static final String TAG = AbsShowDialogResponseCallback.class.getSimpleName();

    AbsShowDialogResponseCallback(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void onResponseSuccess(String head, String body) throws Exception {

    }

    /**
     * @return true to show an error toast for the exception
     */
    public abstract boolean onResponseException(boolean inResponse, Throwable throwable);

    public void doOnFinallyBlock(boolean inResponse) {

    }

    @Override
    public void onFailure(Throwable throwable) {
        doOnFinallyBlock(false);
        processException(false, throwable);
    }

    @Override
    public void onSuccess(String responseString) {
        try {
            JSONObject jsonObject = new JSONObject(responseString);
            // A missing head or body key makes getString throw JSONException, which lands in
            // processException with inResponse set to true.
            String headString = jsonObject.getString("head");
            String bodyString = jsonObject.getString("body");
            headString = DecipherEncryptUtil.decrypt(headString);
            bodyString = DecipherEncryptUtil.decrypt(bodyString);
            DebugLog.debug(TAG, "================= onResponse after decrypt =================");
            DebugLog.debug(TAG, "headString  = " + headString);
            DebugLog.debug(TAG, "bodyString  = " + bodyString);
            if (TextUtils.isEmpty(bodyString)) {
                throw new IllegalArgumentException("bodyString is empty!");
            }
            onResponseSuccess(headString, bodyString);
        } catch (Exception e) {
            processException(true, e);
            e.printStackTrace();
        } finally {
            doOnFinallyBlock(true);
        }
    }

    protected void processException(boolean inResponse, Throwable throwable) {
        // A true return picks one message: an IllegalStateException's own non-empty message, the
        // cancel text for a back-key cancel, or the generic sorry text for a null or message-less
        // throwable. In every other case the message itself is logged and then shown.
        if (onResponseException(inResponse, throwable)) {
            Context context = this.context.getApplicationContext();
            if (throwable instanceof IllegalStateException && !TextUtils.isEmpty(throwable.getMessage())) {
                UIUtil.showToast(context, throwable.getMessage());
            } else if (throwable instanceof UserCancelCallOnPressedBackKeyException) {
                UIUtil.showToast(context, R.string.you_canceled_wait);
            } else if (throwable == null || TextUtils.isEmpty(throwable.getMessage())) {
                UIUtil.showToast(context, R.string.sorry_something_is_wrong);
            } else {
                MyLogger.showLogWithLineNum(Log.INFO, throwable.getMessage());
                UIUtil.showToast(context, throwable.getMessage());
            }
        }
    }

}
