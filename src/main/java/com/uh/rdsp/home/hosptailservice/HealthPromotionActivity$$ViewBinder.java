/*
 * Binds HealthPromotionActivity's list view and empty-message text to the listview and no_message
 * ids, failing through the finder if either view is missing, and sets both fields back to null on
 * unbind.
 */
package com.uh.rdsp.home.hosptailservice;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.uh.rdsp.R;

public class HealthPromotionActivity$$ViewBinder<T extends HealthPromotionActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.no_message, "field 'no_message'");
    target.no_message = finder.castView(view, R.id.no_message, "field 'no_message'");
  }

  @Override public void unbind(T target) {
    target.listview = null;
    target.no_message = null;
  }
}
