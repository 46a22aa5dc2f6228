/*
 * Butter Knife binding for LocationSwitchActivity: the constructor assigns the area list and the
 * current-area label from the layout, and unbind nulls both so the activity no longer holds its
 * views.
 */
package com.uh.rdsp.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.uh.rdsp.R;

public class LocationSwitchActivity_ViewBinding<T extends LocationSwitchActivity> implements Unbinder {
    protected T target;

    @UiThread
    public LocationSwitchActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field when its id is missing from source
        // or the view has another type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_current_area, "field 'mTvArea'", SuperTextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Once target is cleared, any further unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mRecyclerView = null;
        target.mTvArea = null;

        this.target = null;
    }
}
