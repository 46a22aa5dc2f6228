/*
 * Binds the activity's pager, tab layout and refresh button fields to their layout views when
 * constructed, and nulls them on unbind.
 */
package com.uh.rdsp.ui.bookingorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

public class MyBookingOrderActivity_ViewBinding<T extends MyBookingOrderActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MyBookingOrderActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if its view is missing or has the wrong type; the string names the
        // field in that error.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
        target.btnRefresh = Utils.findRequiredViewAsType(source, R.id.btn_refresh, "field 'btnRefresh'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // unbind may run only once, because it clears target and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mViewPager = null;
        target.mTabLayout = null;
        target.btnRefresh = null;

        this.target = null;
    }
}
