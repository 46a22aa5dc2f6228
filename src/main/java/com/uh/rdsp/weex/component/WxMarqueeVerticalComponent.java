/*
 * Builds a Weex container whose children take turns in a ViewFlipper. The host view is a
 * FrameLayout holding one flipper; getRealView returns that flipper and addSubView appends each
 * child view to it. The flipper field is only set in initComponentHostView, so the lifecycle
 * methods check it for null. Flipping starts on activity resume and stops on activity stop and on
 * destroy, where the flipper's children are also removed. Creator builds instances for
 * registration with Weex.
 */
package com.uh.rdsp.weex.component;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.annotation.Component;
import com.taobao.weex.dom.WXDomObject;
import com.taobao.weex.ui.ComponentCreator;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXVContainer;
import com.uh.rdsp.R;

import java.lang.reflect.InvocationTargetException;

/**
 * 垂直滚动的跑马灯容器，子视图放入 ViewFlipper 中轮播
 */
@Component(lazyload = false)
public class WxMarqueeVerticalComponent extends WXVContainer<FrameLayout> {

    /**
     * Created in initComponentHostView and shared by the layout, lifecycle and child-adding
     * methods.
     */
    ViewFlipper viewFlipper;

    /**
     * instanceId and isLazy are dropped; only the three-argument constructor does work.
     */
    @Deprecated
    public WxMarqueeVerticalComponent(WXSDKInstance instance, WXDomObject dom, WXVContainer parent, String instanceId, boolean isLazy) {
        this(instance, dom, parent);
    }

    public WxMarqueeVerticalComponent(WXSDKInstance instance, WXDomObject dom, WXVContainer parent) {
        super(instance, dom, parent);
    }

    @Override
    protected FrameLayout initComponentHostView(@NonNull Context context) {
        FrameLayout layout = new FrameLayout(context);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        viewFlipper = new ViewFlipper(context);
        viewFlipper.setLayoutParams(params);
        // In and out animations come from the anim_bottom_in and anim_top_out resources.
        viewFlipper.setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_bottom_in));
        viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_top_out));
        // Auto-start lets the flipper begin cycling on its own; onActivityResume reads this flag
        // before restarting it.
        viewFlipper.setAutoStart(true);

        layout.addView(viewFlipper);

        return layout;
    }

    @Override
    public ViewGroup.LayoutParams getChildLayoutParams(WXComponent child, View childView, int width, int height, int left, int right, int top, int bottom) {

        // Each child gets exactly the width and height Weex computed; the left, right, top and
        // bottom offsets are ignored.
        ViewGroup.LayoutParams lp = childView == null ? null : childView.getLayoutParams();
        if (lp == null) {
            lp = new FrameLayout.LayoutParams(width, height);
        } else {
            lp.width = width;
            lp.height = height;
        }
        // Margins are zeroed so every child sits at the flipper's origin, e.g. a child laid out at
        // left=20, top=10 still appears at 0,0.
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).setMargins(0, 0, 0, 0);
        }
        return lp;
    }

    @Override
    public ViewGroup getRealView() {
        return viewFlipper;
    }

    @Override
    public void addSubView(View child, int index) {
        if (child == null) {
            return;
        }
        // The index is ignored, so children flip in the order they arrive.
        viewFlipper.addView(child);
    }

    @Override
    public void onActivityResume() {
        super.onActivityResume();
        if (viewFlipper != null && viewFlipper.isAutoStart()) {
            viewFlipper.startFlipping();
        }
    }

    @Override
    public void onActivityStop() {
        super.onActivityStop();
        if (viewFlipper != null) {
            viewFlipper.stopFlipping();
        }
    }


    @Override
    public void remove(WXComponent child, boolean destroy) {
        // Nothing is removed when the child or its host view is null.
        if (child == null || child.getHostView() == null) {
            return;
        }
        super.remove(child, destroy);
    }

    @Override
    public void destroy() {
        super.destroy();
        if (viewFlipper != null) {
            viewFlipper.stopFlipping();
            viewFlipper.removeAllViews();
        }
    }

    public static class Creator implements ComponentCreator {
        @Override
        public WXComponent createInstance(WXSDKInstance instance, WXDomObject node, WXVContainer parent) throws IllegalAccessException, InvocationTargetException, InstantiationException {
            return new WxMarqueeVerticalComponent(instance, node, parent);
        }
    }
}
