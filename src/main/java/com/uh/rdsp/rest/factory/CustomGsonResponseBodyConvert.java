/*
 * Turns a raw response into T by reading the top-level "body" field, which is either a JSON object
 * used as is or a string passed through DecipherEncryptUtil.decrypt, and then parsing it with the
 * adapter. Decrypt and parse failures become a reply with code 0 and a message, so subscribers get
 * an error result rather than an exception.
 */
package com.uh.rdsp.rest.factory;

import android.util.Log;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.john.testlog.MyLogger;
import com.uh.rdsp.util.DecipherEncryptUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class CustomGsonResponseBodyConvert<T> implements Converter<ResponseBody, T> {

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    CustomGsonResponseBodyConvert(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // A response without a "body" field is treated as JSON null and ends in the decode error reply.
        JsonObject jsonObjectSource = gson.fromJson(value.string(), JsonObject.class);
        JsonElement bodyElement = jsonObjectSource == null || jsonObjectSource.get("body") == null
                ? JsonNull.INSTANCE : jsonObjectSource.get("body");
        MyLogger.showLogWithLineNum(Log.WARN, bodyElement.toString());
        String bodyJson;
        // An object body is plain JSON; anything else, a string or JsonNull, is treated as
        // ciphertext.
        if (bodyElement instanceof JsonObject) {
            bodyJson = bodyElement.toString();
        } else {
            try {
                bodyJson = DecipherEncryptUtil.decrypt(bodyElement.getAsString());
            } catch (Exception e) {
                e.printStackTrace();
                // On decrypt failure a code 0 reply is built so the adapter below still yields a
                // T.
                JsonObject object = new JsonObject();
                object.addProperty("code", 0);
                object.addProperty("msg", "数据解码错误！");
                bodyJson = object.toString();
            }
        }
        MyLogger.showLogWithLineNum(Log.WARN, bodyJson);
        try {
            return adapter.fromJson(bodyJson);
        }catch (Exception e){
            e.printStackTrace();
            // A null "result" that made the adapter throw is replaced by an empty object and
            // parsed once more; e.g. {"code":1,"result":null} becomes {"code":1,"result":{}} and
            // keeps its code 1.
            if(e instanceof JsonSyntaxException){
                //处理result为空时，时为json还为字符结束解析异常的问题
                JsonObject jsonObject = new Gson().fromJson(bodyJson, JsonObject.class);
                if(jsonObject.has("result")){
                    JsonElement jsonElement = jsonObject.get("result");
                    if(jsonElement.isJsonNull()){
                        jsonObject.add("result",new JsonObject());
                        return adapter.fromJson(jsonObject.toString());
                    }
                }
            }
            // Other parse failures fall back to code 0 with the exception text as msg.
            JsonObject object = new JsonObject();
            object.addProperty("code", 0);
            object.addProperty("msg", e.getMessage());
            return adapter.fromJson(object.toString());
        } finally {
            // Runs after the parse attempts and the retry, releasing the response body.
            value.close();
        }
    }
}
