/*
 * Loads Weex image URLs into ImageViews with Glide, ignoring the quality and strategy hints.
 */
package com.uh.rdsp.weex.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.taobao.weex.adapter.IWXImgLoaderAdapter;
import com.taobao.weex.common.WXImageStrategy;
import com.taobao.weex.dom.WXImageQuality;

public class WeexImageAdapter implements IWXImgLoaderAdapter
{
    @Override
    public void setImage(String url, final ImageView view, WXImageQuality quality, WXImageStrategy strategy)
    {
        // An empty or null URL leaves the view's current image unchanged.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Glide.with(view.getContext())
                .load(url)
                .into(view);
    }
}
