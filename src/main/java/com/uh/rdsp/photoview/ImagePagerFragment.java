/*
 * Shows one full-screen image in a pager. newInstance stores the image address in the fragment's
 * arguments, and onCreateView reads it back from there to build a code-made ImageView that Glide
 * fills.
 */
package com.uh.rdsp.photoview;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * One page of ImagePagerActivity: the image at the given address, fitted to the screen.
 */
public class ImagePagerFragment extends Fragment {
    private static final String KEY_URL = "url";

    /**
     * The address travels in the arguments bundle rather than a field because Android restores
     * arguments when it re-creates the fragment; a fragment created any other way has no
     * arguments, and onCreateView would fail.
     */
    public static ImagePagerFragment newInstance(String imageUrl) {
        ImagePagerFragment fragment = new ImagePagerFragment();
        Bundle args = new Bundle();
        args.putString(KEY_URL, imageUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = new ImageView(getActivity());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Glide.with(this) ties the load to this fragment's lifecycle, so a pending load stops
        // when the page is destroyed.
        Glide.with(this).load(getArguments().getString(KEY_URL)).into(imageView);
        return imageView;
    }
}
