/*
 * Shows an animated loading image while a Weex page renders. The view holds only a GIF, which
 * Glide loads from an app drawable into the layout's image view.
 */
package com.uh.rdsp.weex.page;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.uh.rdsp.R;

/**
 * 功能：Weex 加载时显示的Fragment
 */

public class FragmentWeexLoading extends Fragment {

    public static FragmentWeexLoading newInstance() {
        return new FragmentWeexLoading();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View loadingView = inflater.inflate(R.layout.common_weex_loading, container, false);
        ImageView imageView = (ImageView) loadingView.findViewById(R.id.iv_loading);
        // Skipping the memory cache makes Glide decode the GIF again on each load instead of
        // reusing a cached copy.
        RequestOptions requestOptions = new RequestOptions()
                .skipMemoryCache(true);
        Glide.with(getContext())
                .asGif()
                .load(R.drawable.weex_page_loading)
                .apply(requestOptions)
                .into(imageView);
        return loadingView;
    }
}
