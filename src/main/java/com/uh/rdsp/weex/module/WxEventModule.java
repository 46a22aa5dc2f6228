/*
 * Shows a short Android toast with text from a Weex page, on the UI thread, using the Weex
 * instance's context.
 */
package com.uh.rdsp.weex.module;

import android.widget.Toast;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

public class WxEventModule extends WXModule {
    @JSMethod(uiThread = true)
    public void showToast(String msg) {
        Toast.makeText(mWXSDKInstance.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @JSMethod(uiThread = true)
    public void getUserId(JSCallback jsCallback) {
    }
}
