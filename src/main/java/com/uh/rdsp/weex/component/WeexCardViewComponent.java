/*
 * A Weex container whose host view is a support-library CardView, so child components are drawn
 * inside a card.
 */
package com.uh.rdsp.weex.component;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.view.View;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.dom.WXDomObject;
import com.taobao.weex.ui.component.WXVContainer;

/**
 * 带有阴影的容器，其效果就跟Android中的CardView控件效果一样
 */

public class WeexCardViewComponent extends WXVContainer<CardView> {
    public WeexCardViewComponent(WXSDKInstance instance, WXDomObject dom, WXVContainer parent) {
        super(instance, dom, parent);
    }

    @Override
    protected CardView initComponentHostView(@NonNull Context context) {
        return new CardView(context);
    }


    @Override
    public void addSubView(View child, int index) {
        // Null children are skipped. addView without an index appends, so children appear in the
        // order they are added, whatever index is passed.
        if (child == null) {
            return;
        }
        getHostView().addView(child);
    }

    @Override
    public boolean setProperty(String key, Object param) {
        return super.setProperty(key, param);
    }

}
