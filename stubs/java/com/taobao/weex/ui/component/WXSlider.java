// Stand-in for the Weex SDK (before 0.18) slider component: a plain frame holding its children.
package com.taobao.weex.ui.component;

import android.content.Context;
import android.widget.FrameLayout;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.dom.WXDomObject;

public class WXSlider extends WXVContainer<FrameLayout> {
    public WXSlider(WXSDKInstance instance, WXDomObject dom, WXVContainer parent) {
        super(instance, dom, parent);
    }

    @Override
    protected FrameLayout initComponentHostView(Context context) {
        return new FrameLayout(context);
    }
}
