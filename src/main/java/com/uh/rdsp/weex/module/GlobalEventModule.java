/*
 * Lets one Weex page raise a global event on other pages. JS passes a script name, an event name
 * and a JSON object string. Gson parses the string into a map, and the application maps the script
 * name to a Weex instance id. The WXSDKManager looks up that instance and fires the event on it.
 * fireGlobalEvent targets one page; fireGlobalEvent2 repeats the same lookup for each name in a
 * list.
 */
package com.uh.rdsp.weex.module;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.WXSDKManager;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;
import com.uh.rdsp.BaseApplication;

import java.util.List;
import java.util.Map;

public class GlobalEventModule extends WXModule {
    /**
     * 调用JS的方法
     */
    @JSMethod
    public void fireGlobalEvent(String jsName, String methodName, String params) {
        //jsName表示js文件名,methodName表示调用方法名,params表示参数
        Map<String, Object> paramMap = new Gson().fromJson(params, new TypeToken<Map<String, Object>>() {
        }.getType());
        String instanceId = BaseApplication.context().getWeexInstanceId(jsName);
        WXSDKInstance sdkInstance = WXSDKManager.getInstance().getSDKInstance(instanceId);
        // When the resolved id matches no live instance, the event is dropped without any error
        // reaching JS.
        if (sdkInstance != null) {
            sdkInstance.fireGlobalEventCallback(methodName, paramMap);
        }
    }

    @JSMethod
    public void fireGlobalEvent2(final List<String> jsNameList, String methodName, String params) {
        //jsName表示js文件名,methodName表示调用方法名,params表示参数
        Map<String, Object> paramMap = new Gson().fromJson(params, new TypeToken<Map<String, Object>>() {
        }.getType());
        WXSDKManager instance = WXSDKManager.getInstance();
        for (String jsName : jsNameList) {
            // Names that resolve to no live instance are skipped, and the same parsed map object
            // is passed to every page that matches.
            if (instance.getSDKInstance(BaseApplication.context().getWeexInstanceId(jsName)) != null) {
                instance.getSDKInstance(BaseApplication.context().getWeexInstanceId(jsName)).fireGlobalEventCallback(methodName, paramMap);
            }
        }
    }
}
