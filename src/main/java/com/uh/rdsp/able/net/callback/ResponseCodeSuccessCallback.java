/*
 * Treats the decrypted body as a JSON envelope and passes only its result string on. A code other
 * than the string "1" throws IllegalStateException carrying the msg field, which processException
 * shows as a toast when a Context is returned. An empty result throws IllegalArgumentException
 * instead.
 */
package com.uh.rdsp.able.net.callback;

import android.text.TextUtils;

import org.json.JSONObject;

public abstract class ResponseCodeSuccessCallback extends AbsResponseCallback {

    @Override
    public void onResponseSuccess(String head, String body) throws Exception{
        super.onResponseSuccess(head, body);
        JSONObject jsonObject = new JSONObject(body);

        String code = jsonObject.getString("code");
        if (!isCodeSuccess(code)) {
            throw new IllegalStateException(jsonObject.getString("msg"));
        }
        String resultString = jsonObject.getString("result");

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
