/*
 * Binds five views from the activity's layout into the target's fields, failing through
 * ButterKnife's Finder if any of them is missing. bind looks up each view by id with
 * findRequiredView and then casts it to the field's type with castView. The string given with each
 * call names the field, for use in error messages.
 */
package com.uh.rdsp.home;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class SelectLableActivity$$ViewBinder<T extends SelectLableActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493309, "field 'flowgroupviewage'");
    target.flowgroupviewage = finder.castView(view, 2131493309, "field 'flowgroupviewage'");
    view = finder.findRequiredView(source, 2131493312, "field 'flowgroupviewsex'");
    target.flowgroupviewsex = finder.castView(view, 2131493312, "field 'flowgroupviewsex'");
    view = finder.findRequiredView(source, 2131493315, "field 'flowgroupviewdep'");
    target.flowgroupviewdep = finder.castView(view, 2131493315, "field 'flowgroupviewdep'");
    view = finder.findRequiredView(source, 2131493319, "field 'flowgroupviewjibing'");
    target.flowgroupviewjibing = finder.castView(view, 2131493319, "field 'flowgroupviewjibing'");
    view = finder.findRequiredView(source, 2131493011, "field 'scrollview'");
    target.scrollview = finder.castView(view, 2131493011, "field 'scrollview'");
  }

  /**
   * Clears every bound field so the target no longer points at the views, for example after the
   * activity is destroyed.
   */
  @Override public void unbind(T target) {
    target.flowgroupviewage = null;
    target.flowgroupviewsex = null;
    target.flowgroupviewdep = null;
    target.flowgroupviewjibing = null;
    target.scrollview = null;
  }
}
