/*
 * Wraps a MarqueeTextView as a Weex component. The host view is created once in
 * initComponentHostView, and each @WXComponentProp setter forwards one template attribute (text,
 * color, textSize, repetType) to that view through getHostView.
 */
package com.uh.rdsp.weex.component;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.dom.WXDomObject;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXComponentProp;
import com.taobao.weex.ui.component.WXVContainer;
import com.uh.rdsp.view.MarqueeTextView;

/**
 * Description  :跑马灯控件
 */
public class WeexMarqueeTextComponent extends WXComponent<MarqueeTextView> {

    public WeexMarqueeTextComponent(WXSDKInstance instance, WXDomObject dom, WXVContainer parent) {
        super(instance, dom, parent);
    }

    @Override
    protected MarqueeTextView initComponentHostView(@NonNull Context context) {
        // Uses the component's own context rather than the argument; the returned view is what
        // getHostView yields in every setter below.
        return new MarqueeTextView(getContext());
    }

    /**
     * 跑马灯内容
     *
     * @param text
     */
    @WXComponentProp(name = "text")
    public void setText(String text) {
        getHostView().setContent(text);
    }

    /**
     * 跑马灯文字颜色
     *
     * @param color
     */
    @WXComponentProp(name = "color")
    public void setColor(String color) {
        // Color.parseColor accepts forms such as "#RRGGBB", "#AARRGGBB" and some color names; any
        // other string throws IllegalArgumentException, which is not caught here.
        getHostView().setTextColor(Color.parseColor(color));
    }

    /**
     * 文字大小
     *
     * @param size
     */
    @WXComponentProp(name = "textSize")
    public void setTextSize(int size) {
        getHostView().setTextSize(size);
    }

    /**
     * 循环播放次数
     *
     * @param repetType
     */
    @WXComponentProp(name = "repetType")
    public void setRepetType(int repetType) {
        getHostView().setRepetType(repetType);
    }
}
