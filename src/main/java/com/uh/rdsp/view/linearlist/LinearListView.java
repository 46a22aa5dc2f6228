/*
 * Lays out one child view per adapter row in a vertical LinearLayout and rebuilds every child
 * whenever the adapter reports a change, a new adapter is set or the click listener is set. Each
 * child gets a click handler that passes its position and the adapter's item id to the current
 * listener.
 */
package com.uh.rdsp.view.linearlist;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A LinearLayout holding one child per adapter row, for short lists inside a scrolling page.
 */
public class LinearListView extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(LinearListView parent, View view, int position, long id);
    }

    private ListAdapter adapter;
    private OnItemClickListener itemClickListener;
    /**
     * The observer is the only link to the adapter: any change it reports throws away all children
     * and builds them again.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }
    };

    public LinearListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        // A null adapter is not accepted here, because this call would throw before fill runs.
        adapter.registerDataSetObserver(observer);
        fill();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
        fill();
    }

    private void fill() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // No view is recycled, since getView always gets null as convertView, so each fill
            // creates every row's view anew.
            final View child = adapter.getView(i, null, this);
            child.setOnClickListener(v -> {
                // The listener is read at click time, not captured when the child is built.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(this, child, position, adapter.getItemId(position));
                }
            });
            addView(child);
        }
    }
}
