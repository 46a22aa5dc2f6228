/*
 * Connects DoctorsDynamicActivity1's list, empty-state text and three filter labels to the
 * inflated layout. bind looks up each view by id and casts it into the matching field, and unbind
 * sets the same five fields back to null so the activity no longer holds them.
 */
package com.uh.rdsp.home.ysdt;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class DoctorsDynamicActivity1$$ViewBinder<T extends com.uh.rdsp.home.ysdt.DoctorsDynamicActivity1> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView is used for every field, so a layout lacking any of these ids fails at bind
    // time instead of leaving a null field.
    view = finder.findRequiredView(source, 2131493039, "field 'listview'");
    target.listview = finder.castView(view, 2131493039, "field 'listview'");
    view = finder.findRequiredView(source, 2131493300, "field 'layoutView'");
    target.layoutView = finder.castView(view, 2131493300, "field 'layoutView'");
    view = finder.findRequiredView(source, 2131493301, "field 'spinner1'");
    target.spinner1 = finder.castView(view, 2131493301, "field 'spinner1'");
    view = finder.findRequiredView(source, 2131493302, "field 'spinner2'");
    target.spinner2 = finder.castView(view, 2131493302, "field 'spinner2'");
    view = finder.findRequiredView(source, 2131493303, "field 'spinner3'");
    target.spinner3 = finder.castView(view, 2131493303, "field 'spinner3'");
  }

  @Override
  public void unbind(T target) {
    target.listview = null;
    target.layoutView = null;
    target.spinner1 = null;
    target.spinner2 = null;
    target.spinner3 = null;
  }
}
