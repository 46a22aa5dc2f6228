package com.uh.rdsp.weex.component;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.dom.WXDomObject;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXComponentProp;
import com.taobao.weex.ui.component.WXVContainer;
import com.taobao.weex.utils.ImgURIUtil;

/**
 * 显示动态gif用
 */

public class WeexGifImageComponent extends WXComponent<ImageView> {
    /**
     * Both load paths share these options. Every load bypasses Glide's memory cache rather than
     * reusing an earlier result.
     */
    RequestOptions options = new RequestOptions()
            .skipMemoryCache(true);
    public WeexGifImageComponent(WXSDKInstance instance, WXDomObject dom, WXVContainer parent) {
        super(instance, dom, parent);
    }

    @Override
    protected ImageView initComponentHostView(@NonNull Context context) {
        return new ImageView(context);
    }

    @WXComponentProp(name = "src")
    public void setSrc(String src) {

        // Null leaves the current image in place. An empty string clears it without starting a
        // load.
        if (src == null) {
            return;
        }
        ImageView imageView = getHostView();
        if ("".equals(src) && imageView != null) {
            imageView.setImageDrawable(null);
            return;
        }
        // Clears the old drawable first, so the previous GIF is not shown while the new one loads.
        if (imageView != null && imageView.getDrawable() != null) {
            imageView.setImageDrawable(null);
        }
        Uri rewrited = getInstance().rewriteUri(Uri.parse(src), "image");
        String scheme = rewrited.getScheme();
        if ("local".equals(scheme)) {
            setLocalSrc(rewrited);
        } else {
            setRemoteSrc(rewrited);
        }
    }

    private void setLocalSrc(Uri uri) {
        // The drawable lookup serves only as an existence check. Glide is given the resource id,
        // and nothing loads if the lookup returns null.
        Drawable drawable = ImgURIUtil.getDrawableFromLoaclSrc(getContext(), uri);
        int id = getContext().getResources().getIdentifier(uri.getPathSegments().get(0), "drawable", getContext().getPackageName());
        if (drawable != null) {
            ImageView imageView = getHostView();
            if (imageView != null) {
                Glide.with(getContext())
                        .asGif()
                        .load(id)
                        .apply(options)
                        .into(imageView);
            }
        }
    }

    private void setRemoteSrc(Uri uri) {
        // Passes the rewritten URI as a string, so whatever scheme the rewrite produced is handed
        // to Glide unchanged.
        Glide.with(getContext())
                .asGif()
                .load(uri.toString())
                .apply(options)
                .into(getHostView());
    }

}
