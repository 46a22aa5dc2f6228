/*
 * Exposes page navigation and one app setting to Weex JavaScript as module methods. Pages open
 * from a fully qualified activity class name plus, optionally, a JSON object whose entries become
 * intent extras; the image viewer and simple web view use their own intent factories. Closing
 * pages calls AppManager's finishActivity once per page to close. setNetRequestAreaId writes a
 * static field on NetRequestUtil, shared across the process.
 */
package com.uh.rdsp.weex.module;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;
import com.uh.rdsp.net.util.NetRequestUtil;
import com.uh.rdsp.photoview.ImagePagerActivity;
import com.uh.rdsp.ui.pay.SimpleWebViewActivity;
import com.uh.rdsp.util.AppManager;

import java.util.Map;

public class AppModule extends WXModule {

    /**
     * 图片查看器
     *
     * @param position
     * @param imageUrl
     */
    @JSMethod
    public void showImageView(int position, String[] imageUrl) {
        mWXSDKInstance.getContext().startActivity(ImagePagerActivity.getIntent(mWXSDKInstance.getContext(), position, imageUrl));
    }


    /**
     * 打开页面
     *
     * @param className
     */
    @JSMethod
    public void openPage(String className) {
        // An empty params string takes the no-extras branch below.
        openPageWithParams(className, "");
    }

    /**
     * 打开页面
     *
     * @param className
     * @param params    json字符串
     */
    @JSMethod
    public void openPageWithParams(String className, String params) {
        Context context = mWXSDKInstance.getContext();
        Intent intent = new Intent();

        try {
            // newInstance builds a throwaway object only to read its class, so the class needs an
            // accessible no-argument constructor.
            Class activityClass = Class.forName(className).newInstance().getClass();
            intent.setClass(context, activityClass);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }

        // TextUtils.isEmpty is true for both null and "".
        if (TextUtils.isEmpty(params)) {
            context.startActivity(intent);
        } else {
            Gson gson = new Gson();

            // params must parse as a JSON object, not an array or a bare value.
            JsonObject object = gson.fromJson(params, JsonObject.class);
            // Example:
            // {"id":{"type":"int","value":"5"},"tags":{"type":"array","value":"a,b"},"name":"x","opts":{"a":1}}
            // gives an int extra id=5, a String[] tags={"a","b"}, a String name="x", and opts as
            // the JSON string {"a":1}.
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                if (entry.getValue().isJsonObject()) {
                    JsonObject value = entry.getValue().getAsJsonObject();
                    if (value.has("type")) {
                        String type = value.get("type").getAsString();
                        // Typed entries need both "type" and "value"; an absent "value" makes
                        // value.get return null and the getter call fails.
                        switch (type) {
                            case "boolean":
                                intent.putExtra(entry.getKey(), value.get("value").getAsBoolean());
                                break;
                            case "int":
                                intent.putExtra(entry.getKey(), value.get("value").getAsInt());
                                break;
                            case "array":
                                // The value is one comma-separated string, not a JSON array; "a,b"
                                // becomes {"a","b"}.
                                intent.putExtra(entry.getKey(), value.get("value").getAsString().split(","));
                                break;
                            default: // 默认认为是字符串
                                intent.putExtra(entry.getKey(), value.get("value").getAsString());
                                break;
                        }
                    } else {
                        // Objects without a "type" key are passed on re-serialised as a JSON
                        // string.
                        intent.putExtra(entry.getKey(), gson.toJson(value));
                    }
                } else {
                    // Top-level primitives are passed as strings, so a JSON number 3 arrives as
                    // "3".
                    intent.putExtra(entry.getKey(), entry.getValue().getAsString());
                }
            }
            context.startActivity(intent);
        }
    }

    /**
     * 关闭当前页面
     */
    @JSMethod
    public void finishPage() {
        AppManager.getAppManager().finishActivity();
    }

    /**
     * 关闭当前页面以及上一个页面
     */
    @JSMethod
    public void finishPage2() {
        // Same effect as finishPageTop(2).
        AppManager.getAppManager().finishActivity();
        AppManager.getAppManager().finishActivity();
    }

    @JSMethod
    public void finishPage3() {
        AppManager.getAppManager().finishActivity();
        AppManager.getAppManager().finishActivity();
        AppManager.getAppManager().finishActivity();
    }

    /**
     * 返回到当前activity的上一个某个index的activity，比如传个2，那就是返回到当前的上两个activity
     *
     * @param count
     */
    @JSMethod
    public void finishPageTop(int count) {
        // A count of zero or less closes nothing.
        for (int i = 0; i < count; i++) {
            AppManager.getAppManager().finishActivity();
        }
    }

    /**
     * 启动简单的webview 仅仅用于显示
     *
     * @param url
     */
    @JSMethod
    public void startSimpleWebView(String url, String title) {
        mWXSDKInstance.getContext().startActivity(SimpleWebViewActivity.getIntent(mWXSDKInstance.getContext(), url, title));
    }

    /**
     * 设置接口请求的地区编号
     *
     * @param areaId
     */
    @JSMethod
    public void setNetRequestAreaId(String areaId) {
        // A static assignment, so it holds for every later reader of NetRequestUtil.AREA_ID, not
        // just this Weex instance.
        NetRequestUtil.AREA_ID = areaId;
    }
}
