/*
 * Butter Knife binding: the constructor finds the two text views by id and stores them in the
 * activity's fields, and unbind nulls them. @CallSuper requires any subclass that overrides unbind
 * to call this one.
 */
package com.uh.rdsp.ui.hosptailservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

/**
 * Binds the total and tips lines of ListingfeesDetailActivity to the views found in the source view.
 */
public class ListingfeesDetailActivity_ViewBinding<T extends ListingfeesDetailActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ListingfeesDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Both lookups fail with an exception naming the field when the layout lacks that id or
        // the view is not a TextView.
        target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
        target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeated unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.total = null;
        target.tips = null;

        this.target = null;
    }
}
