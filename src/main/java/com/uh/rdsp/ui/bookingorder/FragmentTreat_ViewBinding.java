/*
 * Binds FragmentTreat's swipeLayout to the id_swipe_ly view after the base binding has bound its
 * own fields, and clears that field again on unbind.
 */
package com.uh.rdsp.ui.bookingorder;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.internal.Utils;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseRecyViewFragment_ViewBinding;

public class FragmentTreat_ViewBinding<T extends FragmentTreat> extends BaseRecyViewFragment_ViewBinding<T> {

    @UiThread
    public FragmentTreat_ViewBinding(T target, View source) {
        super(target, source);
        // The lookup throws if the view is missing or has another type, and the field name in the
        // string appears in that error.
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.id_swipe_ly, "field 'swipeLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        FragmentTreat target = (FragmentTreat) this.target;
        super.unbind();

        target.swipeLayout = null;
    }
}
