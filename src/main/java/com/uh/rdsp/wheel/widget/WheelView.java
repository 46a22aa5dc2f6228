package com.uh.rdsp.wheel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * A wheel of text items; the current item is the index of the one shown. It turns as the
 * platform's number picker does.
 */
public class WheelView extends NumberPicker {

    private boolean scrolling;

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The items, counted from 0; the current item stays where it was if it still exists. */
    public void setItems(String[] items) {
        // Clamps the kept index to the new last item: with 5 items and current 7 it becomes 4.
        int current = Math.min(getValue(), items.length - 1);
        // The old labels are cleared before the range changes, so they are never read against a
        // range they are too short for.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(items.length - 1);
        setDisplayedValues(items);
        setValue(current);
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setCurrentItem(int index) {
        setValue(index);
    }

    /** The listener hears when a turn starts and when the wheel stops on an item. */
    public void addScrollingListener(final OnWheelScrollListener listener) {
        // The scrolling flag makes each turn report one start and one finish, however many scroll
        // states it passes through.
        setOnScrollListener((view, state) -> {
            if (state != OnScrollListener.SCROLL_STATE_IDLE && !scrolling) {
                scrolling = true;
                listener.onScrollingStarted(this);
            } else if (state == OnScrollListener.SCROLL_STATE_IDLE && scrolling) {
                scrolling = false;
                listener.onScrollingFinished(this);
            }
        });
        // A tap on the next or previous item moves the wheel without a scroll.
        setOnValueChangedListener((view, oldValue, newValue) -> {
            // A value change during a scroll is left to the idle state, so that finish is not
            // reported twice.
            if (!scrolling) {
                listener.onScrollingFinished(this);
            }
        });
    }
}
