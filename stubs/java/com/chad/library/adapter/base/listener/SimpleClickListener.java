// Stands in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.listener.SimpleClickListener):
// an item touch listener for a RecyclerView showing a BaseQuickAdapter. A tap or long press on a
// row is reported with the row's data position; on a child registered with
// BaseViewHolder.addOnClickListener it is reported as a child click instead.
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {
    private RecyclerView recyclerView;
    private GestureDetector gestureDetector;

    public abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemLongClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (recyclerView != rv) {
            recyclerView = rv;
            gestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent ev) {
                    deliver(ev, false);
                    return false;
                }

                @Override
                public void onLongPress(MotionEvent ev) {
                    deliver(ev, true);
                }
            });
        }
        // Unlike the library's listener, this stub sets no pressed state on the touched row or
        // child, so a tap shows no press feedback.
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private void deliver(MotionEvent e, boolean longPress) {
        View item = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (item == null || !(recyclerView.getAdapter() instanceof BaseQuickAdapter)) {
            return;
        }
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(item);
        int type = holder.getItemViewType();
        if (!(holder instanceof BaseViewHolder) || type == BaseQuickAdapter.HEADER_VIEW || type == BaseQuickAdapter.EMPTY_VIEW) {
            return;
        }
        BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
        int position = holder.getAdapterPosition() - adapter.getHeaderLayoutCount();
        if (position < 0) {
            return;
        }
        float x = e.getX() - item.getLeft() - item.getTranslationX();
        float y = e.getY() - item.getTop() - item.getTranslationY();
        // Long presses are matched against the same ids as taps, which come from
        // addOnClickListener. The library checks long presses against the separate ids registered
        // with addOnLongClickListener.
        for (int id : ((BaseViewHolder) holder).getChildClickViewIds()) {
            View child = item.findViewById(id);
            if (child != null && child.isShown() && contains(item, child, x, y)) {
                if (longPress) {
                    onItemChildLongClick(adapter, child, position);
                } else {
                    onItemChildClick(adapter, child, position);
                }
                return;
            }
        }
        if (longPress) {
            onItemLongClick(adapter, item, position);
        } else {
            onItemClick(adapter, item, position);
        }
    }

    /** Whether (x, y), in the item's coordinates, falls on the child. */
    private static boolean contains(View item, View child, float x, float y) {
        float left = 0;
        float top = 0;
        for (View v = child; v != item; v = (View) v.getParent()) {
            View parent = (View) v.getParent();
            left += v.getLeft() + v.getTranslationX() - parent.getScrollX();
            top += v.getTop() + v.getTranslationY() - parent.getScrollY();
        }
        return x >= left && x < left + child.getWidth() && y >= top && y < top + child.getHeight();
    }
}
