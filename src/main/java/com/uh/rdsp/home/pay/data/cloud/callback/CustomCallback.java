/*
 * Turns each Retrofit string response into success or error callbacks for the pay requests. A
 * successful HTTP body is parsed as JSON, and its head and body fields are both decrypted. Then
 * either the decrypted body or, when a subclass enables result processing, the result field of a
 * success code is passed to both onResponseSuccessful overloads, the single-argument one first.
 * Parse failures, empty content, error codes, HTTP error statuses and transport failures all reach
 * onResponseException. When that returns true, handleResponseError shows a toast if a context is
 * available.
 */
package com.uh.rdsp.home.pay.data.cloud.callback;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.uh.rdsp.R;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.DecipherEncryptUtil;
import com.uh.rdsp.util.UIUtil;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Description: 异步请求回调类
 */
public abstract class CustomCallback implements Callback<String>{
    private static final String TAG = CustomCallback.class.getSimpleName();

    /**
     * Receives the decrypted body, or only its result field when isProcessResult is true; an
     * exception thrown here is routed to onResponseException just like a parse error.
     */
    public abstract void onResponseSuccessful(String bodyString) throws Exception;

    /**
     * Runs after every response with a successful HTTP status, after any error handling on that
     * path, whether processing succeeded or threw; it is not called for error statuses or for
     * onFailure.
     */
    public void doOnResponseSuccessfulFinallyBlock() {
    }

    /**
     * 只有在请求成功之后有回调
     */
    public void onResponseSuccessful(String headString, String bodyString) throws Exception {
    }

    /**
     * Invoked when a network exception or other unexpected exception occurred during the HTTP request.
     *
     * @param callMade true if okhttp3 {@code Call} object was established, mean an actual network request send out. Otherwise false.
     * @param e exception could be thrown
     * @see Response#isSuccessful okhttp3.Response#isSuccessful
     * @see org.json.JSONObject org.json.JSONObject
     */
    public abstract boolean onResponseException(boolean callMade, boolean isResultFormatCorrect, @Nullable Throwable e);

    ////////////// ====================================================== //////////////

    /**
     * 设置是否对返回的内容进行处理，进行相应的逻辑判断，如果设置为true，只有在这里的返回结果是一切正常的结果的时候，才会去回调onResponseSuccessful(String bodyString)方法
     */
    protected boolean isProcessResult() {
        return false;
    }

    /**
     * 根据返回的code判断请求结果是否成功
     */
    protected boolean isResultSuccess(String code) {
        // Only the exact string 1 counts as success; null or any other code, such as 0, leads to
        // the msg exception in onResponse.
        return "1".equals(code);
    }

    protected Context getContext() {
        // Returning null suppresses every toast in handleResponseError; subclasses return a
        // context to enable them.
        return null;
    }
////////////// ====================================================== //////////////

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                // The body is the raw string from the scalars converter; a body that is not JSON
                // throws JSONException, which lands in the catch below.
                JSONObject responseJson = new JSONObject(response.body());

                String headString = responseJson.getString("head");
                String bodyString = responseJson.getString("body");

                // Both parts are decrypted before any check, so code, result and msg are read from
                // the plaintext.
                headString = DecipherEncryptUtil.decrypt(headString);
                bodyString = DecipherEncryptUtil.decrypt(bodyString);

                DebugLog.debug(TAG, "================= onResponse after decrypt =================");
                DebugLog.debug(TAG, "headString  = " + headString);
                DebugLog.debug(TAG, "bodyString  = " + bodyString);

                if (isProcessResult()) {
                    JSONObject bodyObj = new JSONObject(bodyString);
                    // For example, {"code":"1","result":"x"} passes only x to the callbacks, while
                    // {"code":"0","msg":"m"} becomes an IllegalStateException with message m that
                    // is later toasted; a missing code or result key throws JSONException.
                    if (isResultSuccess(bodyObj.getString("code"))) {
                        String resultStr = bodyObj.getString("result");
                        if (TextUtils.isEmpty(resultStr)) {
                            throw new IllegalArgumentException("result in bodyString is empty!");
                        }
                        onResponseSuccessful(resultStr);
                        // Both overloads receive the same text, and if the first one throws, the
                        // second is skipped.
                        onResponseSuccessful(headString, resultStr);
                    } else {
                        throw new IllegalStateException(bodyObj.getString("msg"));
                    }
                } else {
                    if (TextUtils.isEmpty(bodyString)) {
                        throw new IllegalArgumentException("bodyString is empty!");
                    }

                    onResponseSuccessful(bodyString);
                    onResponseSuccessful(headString, bodyString);
                }

            } catch (Throwable e) {
                e.printStackTrace();
                // The flag is true for every exception caught here, including JSON and decryption
                // errors, so it only separates this path from error statuses and transport
                // failures.
                handleResponseError(true, true, e);
            } finally {
                doOnResponseSuccessfulFinallyBlock();
            }
        } else {
            // A non-2xx status carries no exception, so the generic error string is shown if a
            // toast is allowed.
            handleResponseError(true, false,null);
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        DebugLog.debug(TAG, "onFailure t.getMessage  = " + t.getMessage());
        // Transport failures, including cancelled calls, report callMade false, which lets
        // subclasses tell them apart from server-side errors.
        handleResponseError(false, false, t);
    }

    private void handleResponseError(boolean callMade,boolean isResultFormatCorrect, @Nullable Throwable e) {
        if (onResponseException(callMade,isResultFormatCorrect, e)) {
            if (getContext() != null) {
                // Only an IllegalStateException carries a server msg to show; other exceptions, a
                // null e, or an empty message fall back to the generic string resource.
                if (e instanceof IllegalStateException && !TextUtils.isEmpty(e.getMessage())) {
                    UIUtil.showToast(getContext(), e.getMessage());
                } else {
                    UIUtil.showToast(getContext(), R.string.uh_rdsp_tips_has_error);
                }
            }
        }
    }
}
