/*
 * Sends one synchronous form POST through OkHttp and returns the raw response text, or null on any
 * failure. A subclass must set appContext and client before post is called, since post reads both;
 * the static request field holds the shared instance. The form carries an encrypted header built
 * from device data, a fixed "newtype" value of "1" and the encrypted request body.
 */
package com.uh.rdsp.net;

import android.content.Context;

import com.uh.rdsp.net.util.NetRequestUtil;
import com.uh.rdsp.util.DecipherEncryptUtil;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public abstract class AbsNetRequest {

    protected static final int CONNECT_TIMEOUT = 20;
    protected static final int READ_TIMEOUT = 30;
    protected static final int WRITE_TIMEOUT = 20;

    protected static AbsNetRequest request; // 单例模式
    protected Context appContext;
    protected OkHttpClient client;

    public String post(String reqBody, String reqUrl) {
        String result = null;

        try {
            // 1、head
            String head = NetRequestUtil.fromJsonHead(appContext);
            head = DecipherEncryptUtil.encrypt(head);

            // 2、body
            FormBody.Builder bodyBuilder = new FormBody.Builder()
                    .add("head", head).add("newtype", "1");
            // A null body is sent as the encryption of "{}" so the server always receives a body
            // field.
            if (reqBody == null) {
                reqBody = new JSONObject().toString();
            }
            bodyBuilder.add("body", DecipherEncryptUtil.encrypt(reqBody));

            // 3、url
            FormBody body = bodyBuilder.build();
            Request request = new Request.Builder().url(reqUrl).post(body)
                    .build();

            // 同步执行请求
            Response response = client.newCall(request).execute();
            ResponseBody responseBody = response.body();

            try {
                // A non-2xx status leaves result null instead of returning the error body.
                if (response.isSuccessful()) {
                    result = responseBody.string();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                responseBody.close(); // 用完要记得close，防止内存泄漏
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
