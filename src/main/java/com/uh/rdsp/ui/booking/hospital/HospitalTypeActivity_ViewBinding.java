/*
 * Butter Knife binding for HospitalTypeActivity. It fills the pager and tab strip fields and adds
 * debounced click listeners that send taps on the search icon to searchClick and on the sort icon
 * to addTopic. The two clicked views are kept in fields so that unbind can remove their listeners
 * and clear the target's fields. A second unbind throws.
 */
package com.uh.rdsp.ui.booking.hospital;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

public class HospitalTypeActivity_ViewBinding<T extends HospitalTypeActivity> implements Unbinder {
  protected T target;

  private View searchView;

  private View distanceSortView;

  @UiThread
  public HospitalTypeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'searchClick'");
    searchView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself on the
    // main thread, so a double tap opens one search screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_distance_sort, "method 'addTopic'");
    distanceSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because addTopic anchors its popup menu to it.
        target.addTopic(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;

    // Removing the listeners frees the anonymous classes, which still hold the target activity.
    searchView.setOnClickListener(null);
    searchView = null;
    distanceSortView.setOnClickListener(null);
    distanceSortView = null;
  }
}
