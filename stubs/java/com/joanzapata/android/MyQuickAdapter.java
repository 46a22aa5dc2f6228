// Stands in for MyQuickAdapter, an addition to base-adapter-helper 1.1.11 (com.joanzapata.android)
// that the app's build had: a QuickAdapter whose rows are bound by a convert() that also gets the
// row's position, through a MyBaseAdapterHelper.
package com.joanzapata.android;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class MyQuickAdapter<T> extends BaseQuickAdapter<T, MyBaseAdapterHelper> {

    public MyQuickAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public MyQuickAdapter(Context context, int layoutResId, List<T> data) {
        super(context, layoutResId, data);
    }

    /** Binds one row; helper is a MyBaseAdapterHelper. */
    protected abstract void convert(BaseAdapterHelper helper, T item, int position);

    @Override
    protected void convert(MyBaseAdapterHelper helper, T item) {
        convert(helper, item, helper.getPosition());
    }

    @Override
    protected MyBaseAdapterHelper getAdapterHelper(int position, View convertView, ViewGroup parent) {
        return MyBaseAdapterHelper.get(context, convertView, parent, layoutResId, position);
    }
}
