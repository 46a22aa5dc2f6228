/*
 * Binds the report fragment's two view fields. bind finds each required view by resource id and
 * casts it into linearlayout or listview, and unbind nulls both.
 */
package com.uh.rdsp.mycenter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class ReportFragment$$ViewBinder<T extends ReportFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the view is missing. The quoted text
    // names the field in that error.
    view = finder.findRequiredView(source, 2131493409, "field 'linearlayout'");
    target.linearlayout = finder.castView(view, 2131493409, "field 'linearlayout'");
    view = finder.findRequiredView(source, 2131493039, "field 'listview'");
    target.listview = finder.castView(view, 2131493039, "field 'listview'");
  }

  @Override public void unbind(T target) {
    target.linearlayout = null;
    target.listview = null;
  }
}
