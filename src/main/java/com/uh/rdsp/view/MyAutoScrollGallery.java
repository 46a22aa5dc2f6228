/*
 * A Gallery whose adapter reports Integer.MAX_VALUE items and maps each position to a URL by
 * modulo, so swiping never reaches an end. Glide loads each picture, with defaultRes as both
 * placeholder and error image. startNetImgs replaces the URL list and adapter and restarts a
 * main-thread timer; with two or more pictures the timer sends a right key press every interval
 * ms. Detaching from the window stops the timer.
 */
package com.uh.rdsp.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * A gallery of net pictures that turns by itself; positions run on without end, so a listener
 * takes them modulo getListImgsSize().
 */
public class MyAutoScrollGallery extends Gallery {

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The caller's URLs are copied in with addAll, so later changes to the caller's list don't
     * reach the adapter, which reads this field on every call.
     */
    private final List<String> urls = new ArrayList<>();

    public MyAutoScrollGallery(Context context) {
        super(context);
    }

    public MyAutoScrollGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getListImgsSize() {
        return urls.size();
    }

    public void startNetImgs(List<String> imageUrls, final int interval, final int defaultRes) {
        urls.clear();
        urls.addAll(imageUrls);
        setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // An empty list reports 0 items, so getItem and getView are never asked for a
                // position.
                return urls.isEmpty() ? 0 : Integer.MAX_VALUE;
            }

            @Override
            public Object getItem(int position) {
                // With 3 URLs, position 7 maps to URL index 1.
                return urls.get(position % urls.size());
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled ImageView when one is given; Glide's into on the same view
                // replaces the request made for it before.
                ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.FIT_XY);
                image.setLayoutParams(new Gallery.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                Glide.with(getContext()).load(urls.get(position % urls.size()))
                        .apply(new RequestOptions().placeholder(defaultRes).error(defaultRes)).into(image);
                return image;
            }
        });
        // Clears the timer from any earlier call before a new one may be posted, so repeated calls
        // don't stack timers.
        handler.removeCallbacksAndMessages(null);
        if (urls.size() > 1) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A right key press moves the Gallery one item forward with its scroll
                    // animation; the runnable then reposts itself.
                    onKeyDown(android.view.KeyEvent.KEYCODE_DPAD_RIGHT, null);
                    handler.postDelayed(this, interval);
                }
            }, interval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }
}
