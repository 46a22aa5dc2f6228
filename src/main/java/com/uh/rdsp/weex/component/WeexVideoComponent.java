/*
 * Embeds a JzvdStd video player as a Weex component. The src attribute sets the player up in its
 * normal window mode, thumbimg loads a preview picture into the player's thumbnail view with
 * Glide, and autoPlay starts playback only when true. Pausing the hosting activity calls the
 * player class's static releaseAllVideos.
 */
package com.uh.rdsp.weex.component;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.dom.WXDomObject;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXComponentProp;
import com.taobao.weex.ui.component.WXVContainer;

public class WeexVideoComponent extends WXComponent<JzvdStd> {

    public WeexVideoComponent(WXSDKInstance instance, WXDomObject dom, WXVContainer parent) {
        super(instance, dom, parent);
    }

    @Override
    protected JzvdStd initComponentHostView(@NonNull Context context) {
        return new JzvdStd(getContext());
    }

    @WXComponentProp(name = "src")
    public void setSrc(String src) {
        // The empty string is passed as the title argument.
        getHostView().setUp(src, "", JzvdStd.SCREEN_WINDOW_NORMAL);
        // FIT_XY stretches the thumbnail to fill the view, ignoring its aspect ratio.
        getHostView().thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    @WXComponentProp(name = "autoPlay")
    public void setAutoPlay(boolean autoPlay) {
        if (autoPlay) {
            getHostView().startVideo();
        }
    }

    @WXComponentProp(name = "thumbimg")
    public void setThumbimg(String thumb) {
        // Null or "" leaves the current thumbnail untouched.
        if (TextUtils.isEmpty(thumb)) {
            return;
        }
        Glide.with(getContext()).load(thumb).into(getHostView().thumbImageView);
        getHostView().thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    @Override
    public void onActivityPause() {
        super.onActivityPause();
        // Static call on the player class, not on this component's host view.
        JzvdStd.releaseAllVideos();
    }
}
