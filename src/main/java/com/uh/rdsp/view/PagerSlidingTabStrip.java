/*
 * A horizontal scrolling row of TextViews, one per page of the given ViewPager, each titled by the
 * adapter's getPageTitle. Tapping a title turns to that page. A page-change listener, plus one
 * direct call at setup, colors the current title with selectColor and the others dark gray. The
 * pager must already have its adapter when setViewPager is called.
 */
package com.uh.rdsp.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The page titles of a ViewPager in a row; a tap turns to that page, and the current page's
 * title takes the select color.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private final LinearLayout tabs;
    /**
     * Stays blue until setTextSelectColorResource is called; a call made after setViewPager shows
     * only on the next page change.
     */
    private int selectColor = Color.BLUE;
    private ViewPager pager;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabs = new LinearLayout(context);
        addView(tabs);
    }

    public void setTextSelectColorResource(int resId) {
        selectColor = ContextCompat.getColor(getContext(), resId);
    }

    public void setViewPager(ViewPager viewPager) {
        pager = viewPager;
        tabs.removeAllViews();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // i is copied into a final local on each pass so that each tab's lambda turns to its
            // own page.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(32, 20, 32, 20);
            tab.setOnClickListener(v -> pager.setCurrentItem(position));
            tabs.addView(tab);
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Colors the starting page now, because the listener only reacts to later changes.
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TextView) tabs.getChildAt(i)).setTextColor(i == position ? selectColor : Color.DKGRAY);
        }
    }
}
