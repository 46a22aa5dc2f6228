/*
 * Base callback that turns a raw string response into decrypted head and body parts and routes
 * every outcome through overridable hooks. onSuccess parses a JSON object with head and body
 * fields, decrypts both, rejects an empty body and hands them to onResponseSuccess. Any exception
 * on that path, and any failure passed to onFailure, goes to processException, which asks
 * onResponseException whether and where to show a toast. doOnFinallyBlock runs once per callback:
 * after the error handling on success, but before it on failure.
 */
package com.uh.rdsp.able.net.callback;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.john.testlog.MyLogger;
import com.uh.rdsp.R;
import com.uh.rdsp.data.remote.subscriber.exception.UserCancelCallOnPressedBackKeyException;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.DecipherEncryptUtil;
import com.uh.rdsp.util.UIUtil;

import org.json.JSONObject;

public abstract class AbsResponseCallback implements PureResponseCallback<String> {

    private static final String TAG = AbsResponseCallback.class.getSimpleName();

    /**
     * The constructor is package-private, so only classes in this package can subclass it
     * directly.
     */
    AbsResponseCallback() {
    }

    public void onResponseSuccess(String head, String body) throws Exception {

    }

    /**
     * @return a Context to show an error toast with, or anything else to stay silent
     */
    public abstract Object onResponseException(boolean inResponse, Throwable throwable);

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
            String headString = jsonObject.getString("head");
            String bodyString = jsonObject.getString("body");
            headString = DecipherEncryptUtil.decrypt(headString);
            bodyString = DecipherEncryptUtil.decrypt(bodyString);
            DebugLog.debug(TAG, "================= onResponse after decrypt =================");
            DebugLog.debug(TAG, "headString  = " + headString);
            DebugLog.debug(TAG, "bodyString  = " + bodyString);
            // An empty decrypted body becomes an exception, so it takes the same toast path as a
            // parse failure.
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
        Object object = onResponseException(inResponse, throwable);
        // A toast appears only when a Context is returned. Because of the branch order, an
        // IllegalStateException (such as one carrying a server msg) shows its own message, while
        // one with an empty message falls through to the generic sorry text.
        if (object instanceof Context) {
            Context context = ((Context) object).getApplicationContext();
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
