// Stands in for MyBaseAdapterHelper, an addition to base-adapter-helper 1.1.11
// (com.joanzapata.android) that the app's build had: a BaseAdapterHelper that keeps its row's
// position and context, sets any CharSequence as text and sets compound drawables.
package com.joanzapata.android;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class MyBaseAdapterHelper extends BaseAdapterHelper {
    private final Context context;
    private int position;

    protected MyBaseAdapterHelper(Context context, ViewGroup parent, int layoutId, int position) {
        super(context, parent, layoutId, position);
        this.context = context;
        this.position = position;
    }

    /** The helper kept on convertView (updated to this position), or a new one with a new view. */
    public static MyBaseAdapterHelper get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null || !(convertView.getTag() instanceof MyBaseAdapterHelper)) {
            return new MyBaseAdapterHelper(context, parent, layoutId, position);
        }
        MyBaseAdapterHelper helper = (MyBaseAdapterHelper) convertView.getTag();
        helper.position = position;
        return helper;
    }

    @Override
    public int getPosition() {
        return position;
    }

    public Context getContext() {
        return context;
    }

    public MyBaseAdapterHelper setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public MyBaseAdapterHelper setCompoundDrawablesWithIntrinsicBounds(int viewId, int left, int top, int right, int bottom) {
        TextView view = getView(viewId);
        view.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        return this;
    }
}
