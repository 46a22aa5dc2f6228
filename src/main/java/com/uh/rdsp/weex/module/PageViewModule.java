/*
 * Forwards menu show and hide calls and view refresh requests from JS to the hosting screen, which
 * must implement IPageUpdate. Each call casts the instance context to that interface on the UI
 * thread and passes its argument on unchanged.
 */
package com.uh.rdsp.weex.module;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;
import com.uh.rdsp.weex.IPageUpdate;

import java.util.Map;

public class PageViewModule extends WXModule {
    @JSMethod(uiThread = true)
    public void hideMenu(int index) {
        // A host context that does not implement IPageUpdate makes this cast throw.
        IPageUpdate iPageUpdate = (IPageUpdate) this.mWXSDKInstance.getContext();
        iPageUpdate.hideMenu(index);
    }

    @JSMethod(uiThread = true)
    public void showMenu(int index) {
        IPageUpdate iPageUpdate = (IPageUpdate) this.mWXSDKInstance.getContext();
        iPageUpdate.showMenu(index);
    }

    @JSMethod(uiThread = true)
    public void refresh(Map<String, Object> value) {
        IPageUpdate iPageUpdate = (IPageUpdate) this.mWXSDKInstance.getContext();
        iPageUpdate.onUpdateView(value);
    }

}
