/*
 * Binds InspectionNotesActivity's empty-state text view and list view by resource id, casting each
 * to its field type, and unbind nulls both; the activity's ButterKnife.bind call in setContentView
 * is what runs this binder.
 */
package com.uh.rdsp.home.hosptailservice;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class InspectionNotesActivity$$ViewBinder<T extends com.uh.rdsp.home.hosptailservice.InspectionNotesActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131494096, "field 'tvWater'");
    target.tvWater = finder.castView(view, 2131494096, "field 'tvWater'");
    view = finder.findRequiredView(source, 2131493039, "field 'listview'");
    target.listview = finder.castView(view, 2131493039, "field 'listview'");
  }

  @Override public void unbind(T target) {
    target.tvWater = null;
    target.listview = null;
  }
}
