/*
 * A ViewPager banner fed either by URL strings loaded with Glide or by drawable resource ids; URLs
 * win when both are given. start builds one dot per picture in ovalLayout, sets the adapter and
 * hooks page changes to select, which marks the current dot and shows the matching captions. It
 * then starts a main-thread timer that moves to the next page every switchTime ms and wraps at the
 * end. The earlier timer and all page listeners are cleared first, so start can be called again
 * with new data; detaching stops the timer.
 */
package com.uh.rdsp.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * A banner of pictures that turns every switchTime ms, with dots in ovalLayout and up to two
 * caption views that show the current picture's texts.
 */
public class MyPagerGalleryView extends ViewPager {

    public interface MyOnItemClickListener {
        void onItemClick(int position);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MyOnItemClickListener itemClickListener;
    private Runnable turner;

    public MyPagerGalleryView(Context context) {
        super(context);
    }

    public MyPagerGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMyOnItemClickListener(MyOnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void start(Context context, String[] urls, int[] imageIds, int switchTime, LinearLayout ovalLayout,
                      int focusedId, int normalId, TextView title, String[] titles, int defaultImageId) {
        // Passes null for the second caption view and its texts.
        start(context, urls, imageIds, switchTime, ovalLayout, focusedId, normalId, title, titles, null, null, defaultImageId);
    }

    public void start(final Context context, final String[] urls, final int[] imageIds, final int switchTime,
                      final LinearLayout ovalLayout, final int focusedId, final int normalId,
                      final TextView title, final String[] titles, final TextView title2, final String[] titles2,
                      final int defaultImageId) {
        // The page count comes from urls, else from imageIds, else 0; for example, null urls and 4
        // ids give 4 pages.
        final int count = urls != null ? urls.length : imageIds != null ? imageIds.length : 0;
        if (ovalLayout != null) {
            ovalLayout.removeAllViews();
            for (int i = 0; i < count; i++) {
                View dot = new View(context);
                dot.setBackgroundResource(normalId);
                // Dots are 16×16 raw pixels with 6 px side margins, and all start with the normal
                // background until select marks one.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(16, 16);
                params.setMargins(6, 0, 6, 0);
                ovalLayout.addView(dot, params);
            }
        }
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's object is its own ImageView, added to the container in
                // instantiateItem and removed in destroyItem.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView image = new ImageView(context);
                image.setScaleType(ImageView.ScaleType.FIT_XY);
                if (urls != null) {
                    Glide.with(context).load(urls[position])
                            .apply(new RequestOptions().placeholder(defaultImageId).error(defaultImageId)).into(image);
                } else {
                    // In this branch urls is null, so the page count came from imageIds and
                    // position is within it.
                    image.setImageResource(imageIds[position]);
                }
                // position is fixed per page, but the listener field is read at tap time, so a
                // listener set after start still gets taps.
                image.setOnClickListener(v -> {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Removes every page listener on this pager, including hookups from earlier start calls,
        // so only the new one runs.
        clearOnPageChangeListeners();
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position, ovalLayout, focusedId, normalId, title, titles, title2, titles2);
            }
        });
        if (count > 0) {
            // The first page is marked by hand because onPageSelected doesn't fire for the page
            // shown at the start.
            select(0, ovalLayout, focusedId, normalId, title, titles, title2, titles2);
        }
        handler.removeCallbacksAndMessages(null);
        if (count > 1) {
            turner = new Runnable() {
                @Override
                public void run() {
                    // With 3 pages, page 2 moves to (2+1) % 3 = 0, so the banner wraps to the
                    // first picture. The page change also fires onPageSelected, which updates the
                    // dots and captions.
                    setCurrentItem((getCurrentItem() + 1) % count);
                    handler.postDelayed(this, switchTime);
                }
            };
            handler.postDelayed(turner, switchTime);
        }
    }

    /**
     * Dot i gets focusedId only when i equals position. Each caption is set only when its view and
     * array exist and the array reaches position; otherwise its text stays as it was.
     */
    private static void select(int position, LinearLayout ovalLayout, int focusedId, int normalId,
                               TextView title, String[] titles, TextView title2, String[] titles2) {
        if (ovalLayout != null) {
            for (int i = 0; i < ovalLayout.getChildCount(); i++) {
                ovalLayout.getChildAt(i).setBackgroundResource(i == position ? focusedId : normalId);
            }
        }
        if (title != null && titles != null && position < titles.length) {
            title.setText(titles[position]);
        }
        if (title2 != null && titles2 != null && position < titles2.length) {
            title2.setText(titles2[position]);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer so it no longer turns a pager that has left the window.
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }
}
