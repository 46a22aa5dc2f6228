// Stand-in for the Weex SDK (before 0.18) container component: puts its children's host views into
// its real view.
package com.taobao.weex.ui.component;

import android.view.View;
import android.view.ViewGroup;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.dom.WXDomObject;

public abstract class WXVContainer<T extends ViewGroup> extends WXComponent<T> {
    public WXVContainer(WXSDKInstance instance, WXDomObject dom, WXVContainer parent) {
        super(instance, dom, parent);
    }

    public ViewGroup getRealView() {
        return getHostView();
    }

    public void addChild(WXComponent child) {
        // Only the child's view is added and no child list is kept, unlike Weex, whose container
        // also records the child component.
        addSubView(child.getHostView(), -1);
    }

    public void addSubView(View child, int index) {
        if (child != null) {
            getRealView().addView(child, index);
        }
    }

    public ViewGroup.LayoutParams getChildLayoutParams(WXComponent child, View childView, int width, int height, int left, int right, int top, int bottom) {
        ViewGroup.LayoutParams lp = childView == null ? null : childView.getLayoutParams();
        return lp != null ? lp : new ViewGroup.LayoutParams(width, height);
    }

    public void remove(WXComponent child, boolean destroy) {
        if (child.getHostView() != null) {
            getRealView().removeView(child.getHostView());
        }
        if (destroy) {
            child.destroy();
        }
    }
}
