/*
 * Context-holding variant that reads the decrypted body as a JSON envelope with code, msg and
 * result fields and forwards only result.
 */
package com.uh.rdsp.able.net.callback.showdialog;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

public abstract class ShowDialogResponseCodeSuccessCallback extends AbsShowDialogResponseCallback {

    public ShowDialogResponseCodeSuccessCallback(Context context) {
        super(context);
    }

    @Override
    public void onResponseSuccess(String head, String body) throws Exception{
        super.onResponseSuccess(head, body);
        JSONObject jsonObject = new JSONObject(body);

        // Success is the string "1". Anything else throws IllegalStateException with msg, which is
        // shown as is when it is non-empty and onResponseException returns true.
        String code = jsonObject.getString("code");
        if (!isCodeSuccess(code)) {
            throw new IllegalStateException(jsonObject.getString("msg"));
        }
        String resultString = jsonObject.getString("result");

        // An empty result string is rejected here, so the one-argument hook never receives an
        // empty string.
        if (TextUtils.isEmpty(resultString)) {
            throw new IllegalArgumentException("result in bodyString is empty!");
        }
        onResponseSuccess(resultString);
    }

    private boolean isCodeSuccess(String code){
        return "1".equals(code);
    }

    public abstract void onResponseSuccess(String body) throws Exception;


}
