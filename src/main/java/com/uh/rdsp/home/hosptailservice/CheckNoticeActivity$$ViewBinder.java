/*
 * Copies the empty-state text view and the list view from the given source into the activity's
 * fields, and nulls both on unbind.
 */
package com.uh.rdsp.home.hosptailservice;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.uh.rdsp.R;

public class CheckNoticeActivity$$ViewBinder<T extends CheckNoticeActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails if its id is missing from the layout. The quoted text names the
    // field in that failure.
    view = finder.findRequiredView(source, R.id.tv_water, "field 'tvWater'");
    target.tvWater = finder.castView(view, R.id.tv_water, "field 'tvWater'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override public void unbind(T target) {
    target.tvWater = null;
    target.listview = null;
  }
}
