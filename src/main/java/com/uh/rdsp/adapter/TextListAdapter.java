/*
 * Base class for single-line text lists: a subclass supplies text(item), and this class inflates
 * simple_list_item_1 rows and can mark one selected row. Callers set the selected row with
 * setSelectedPosition and swap lists with setList; neither method notifies the list.
 */
package com.uh.rdsp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.uh.rdsp.R;

import java.util.List;

/**
 * One line of text per item, for the older two-level pickers (areas, departments); the row at the
 * selected position, if any, stands out in white.
 */
abstract class TextListAdapter<T> extends BaseAdapter {

    private final Context context;
    private List<T> list;
    /**
     * -1 means no row is selected, and rows then keep the background of the layout.
     */
    private int selectedPosition = -1;

    TextListAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    abstract String text(T item);

    public void setList(List<T> list) {
        this.list = list;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast works because the root view of simple_list_item_1 is a TextView.
        TextView view = (TextView) (convertView != null ? convertView : LayoutInflater.from(context)
                .inflate(android.R.layout.simple_list_item_1, parent, false));
        view.setText(text(list.get(position)));
        if (selectedPosition >= 0) {
            // Once a selection is set, every row is painted either white or main_bg, which also
            // clears the highlight left on a recycled view.
            view.setBackgroundColor(position == selectedPosition ? Color.WHITE
                    : context.getResources().getColor(R.color.main_bg));
        }
        return view;
    }
}
