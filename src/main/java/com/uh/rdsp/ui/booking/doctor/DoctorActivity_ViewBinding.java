/*
 * Connects DoctorActivity's view fields to the inflated layout and routes the previous-day and
 * next-day arrow clicks to onBeforeClick and onNextClick. Both click listeners are ButterKnife's
 * DebouncingOnClickListener, which drops extra clicks that arrive before the pending one has been
 * handled. unbind clears the fields, detaches both listeners and forgets the target, so it can
 * succeed only once.
 */
package com.uh.rdsp.ui.booking.doctor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

public class DoctorActivity_ViewBinding<T extends DoctorActivity> implements Unbinder {
  protected T target;

  /**
   * The clicked views are kept only so that unbind can remove their listeners.
   */
  private View beforeDayView;

  private View nextDayView;

  @UiThread
  public DoctorActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A single local is reused for both click views, and each is also stored in its own field
    // before being wired.
    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_before_day, "method 'onBeforeClick'");
    beforeDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBeforeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next_day, "method 'onNextClick'");
    nextDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mViewPager = null;
    target.mTabLayout = null;

    // Removing the listeners drops their captured reference to target, so the views no longer keep
    // the activity reachable.
    beforeDayView.setOnClickListener(null);
    beforeDayView = null;
    nextDayView.setOnClickListener(null);
    nextDayView = null;

    this.target = null;
  }
}
