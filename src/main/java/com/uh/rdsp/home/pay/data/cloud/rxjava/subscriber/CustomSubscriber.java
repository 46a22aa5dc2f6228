/*
 * Turns each raw string response from an RxJava stream into a decrypted payload for subclasses.
 * onNext parses a JSON object with encrypted head and body fields and decrypts both. It then
 * either hands on the whole body or, when isProcessResult() is true, checks the body's code with
 * isResultSuccess and hands on its result field. Failures in that path and errors from the stream
 * both go through handleError, which asks the subclass via onResponseException whether to show a
 * toast. doOnResponseSuccessfulFinallyBlock runs after every onNext, whether it succeeded or not.
 */
package com.uh.rdsp.home.pay.data.cloud.rxjava.subscriber;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.john.testlog.MyLogger;
import com.uh.rdsp.R;
import com.uh.rdsp.data.remote.subscriber.exception.UserCancelCallOnPressedBackKeyException;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.DecipherEncryptUtil;
import com.uh.rdsp.util.UIUtil;

import org.json.JSONObject;

import rx.Subscriber;

/**
 * Define common step, and make this class subclass can focus on {@link #onResponseSuccessful(String)}
 */
public abstract class CustomSubscriber extends Subscriber<String> {
    private static final String TAG = CustomSubscriber.class.getSimpleName();

    public CustomSubscriber() {
    }

    @Override
    public void onCompleted() {
        DebugLog.info(TAG, "================= onCompleted isUnsubscribed = " + isUnsubscribed() + " =================");
    }

    @Override
    public void onError(Throwable error) {
        DebugLog.info(TAG, "================= onError isUnsubscribed = " + isUnsubscribed() + " =================");
        // false marks the error as coming from the stream itself, not from handling a response in
        // onNext.
        handleError(false, error);
    }

    @Override
    public void onNext(String responseString) {
        DebugLog.info(TAG, "================= onNext isUnsubscribed = " + isUnsubscribed() + " =================");
        try {
            // Throws if the response is not a JSON object or lacks head or body, and the catch
            // below routes that to handleError(true, ...).
            JSONObject object = new JSONObject(responseString);
            String headString = object.getString("head");
            String bodyString = object.getString("body");
            headString = DecipherEncryptUtil.decrypt(headString);
            bodyString = DecipherEncryptUtil.decrypt(bodyString);
            DebugLog.debug(TAG, "================= onResponse after decrypt =================");
            DebugLog.debug(TAG, "headString  = " + headString);
            DebugLog.debug(TAG, "bodyString  = " + bodyString);

            // Example with isProcessResult() true: a decrypted body {"code":"1","result":"abc"}
            // passes "abc" on, while code "0" with msg "x" becomes IllegalStateException("x"),
            // whose text handleError can show as a toast.
            if (isProcessResult()) {
                JSONObject bodyJson = new JSONObject(bodyString);
                if (isResultSuccess(bodyJson.getString("code"))) {
                    String result = bodyJson.getString("result");
                    if (!TextUtils.isEmpty(result)) {
                        // Both overloads receive the same payload, single-argument one first; an
                        // exception from the first skips the second and goes to handleError.
                        onResponseSuccessful(result);
                        onResponseSuccessful(headString, result);
                    } else {
                        throw new IllegalArgumentException("result in bodyString is empty!");
                    }
                } else {
                    String msg = bodyJson.getString("msg");
                    // handleError shows an IllegalStateException's message text directly, so the
                    // server's msg reaches the user.
                    throw new IllegalStateException(msg);
                }
            } else {
                if (!TextUtils.isEmpty(bodyString)) {
                    onResponseSuccessful(bodyString);
                    onResponseSuccessful(headString, bodyString);
                } else {
                    throw new IllegalArgumentException("bodyString is empty!");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            handleError(true, e);
        } finally {
            // Runs after success and after handled failures alike.
            doOnResponseSuccessfulFinallyBlock();
        }
    }

    //========= protected method  ==========
    protected Context getContext() {
        // Null means handleError never shows a toast; subclasses with UI override this.
        return null;
    }

    protected boolean isResultSuccess(String resultCode) {
        // Only the exact string "1" counts as success; null or any other code fails.
        return "1".equals(resultCode);
    }

    protected boolean isProcessResult() {
        return false;
    }

    //========= private method   ==========
    private void handleError(boolean isCallFromOnNext, @Nullable Throwable error) {
        // onResponseException is always called first; a false return suppresses every toast.
        if (onResponseException(isCallFromOnNext, error) && getContext() != null) {
            // An empty message falls through to the generic request error toast.
            if (error instanceof IllegalStateException && !TextUtils.isEmpty(error.getMessage())) {
                UIUtil.showToast(getContext(), error.getMessage());
            } else if (error instanceof UserCancelCallOnPressedBackKeyException) {
                UIUtil.showToast(getContext(), R.string.canceled);
            } else {
                if (error != null) {
                    MyLogger.showLogWithLineNum(Log.INFO, error.getMessage());
                }
                UIUtil.showToast(getContext(), R.string.requestErrorMessage);
            }
        }
    }

    /**
     * Return true to let handleError show its default toast for this error.
     */
    public abstract boolean onResponseException(boolean isCallFromOnNext, @Nullable Throwable error);

    public void onResponseSuccessful(String headString, String baseString) throws Exception {

    }

    public void doOnResponseSuccessfulFinallyBlock() {

    }

    public abstract void onResponseSuccessful(String baseString) throws Exception;
}
