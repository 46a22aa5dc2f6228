// Stand-in for the Weex SDK (before 0.18) HTTP request handed to the HTTP adapter.
package com.taobao.weex.common;

import com.taobao.weex.WXSDKInstance;

public class WXRequest {
    public String url;
    public String method;
    public String body;
    public WXSDKInstance wxsdkInstance;
}
