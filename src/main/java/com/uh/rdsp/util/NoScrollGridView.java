package com.uh.rdsp.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class NoScrollGridView extends GridView {

    private OnTouchInvalidPositionListener touchInvalidListener;

    public NoScrollGridView(Context context) {
        super(context);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Measures with an AT_MOST height so the grid takes its full content height instead of
     * scrolling; the shift keeps the size within the bits MeasureSpec allows for a size.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        /*指定NoScrollGridView的高为最大可表示值，模式为 MeasureSpec.AT_MOST，使其展开全部内容*/
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);

    }

    public void setOnTouchInvalidPositionListener(OnTouchInvalidPositionListener listener) {
        this.touchInvalidListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Without a listener, touches behave exactly as in GridView.
        if (touchInvalidListener == null) {
            return super.onTouchEvent(ev);
        }
        if (isEnabled()) {
            // A touch on empty space still goes to GridView first, but the listener's answer
            // decides whether it counts as consumed.
            if (pointToPosition((int) ev.getX(), (int) ev.getY()) == INVALID_POSITION) {
                super.onTouchEvent(ev);
                return touchInvalidListener.onTouchInvalidPosition(ev.getActionMasked());
            } else {
                return super.onTouchEvent(ev);
            }
        } else {
            // Even though this view is disabled, if it's clickable it consumes
            // the touch events, otherwise we pass it on to the parent view.
            return isClickable() || isLongClickable();
        }
    }


    /**
     * Called for touches on the grid that land on no item.
     */
    public interface OnTouchInvalidPositionListener {
        /**
         * @param action the masked action of the touch event.
         * @return Return true if the listener has consumed the event, false otherwise.
         */
        boolean onTouchInvalidPosition(int action);
    }
}
