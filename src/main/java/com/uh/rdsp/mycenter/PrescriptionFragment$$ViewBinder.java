/*
 * Binds the fragment's two view fields by resource id. bind looks up each required view in the
 * source and casts it into the field, and unbind sets both fields back to null.
 */
package com.uh.rdsp.mycenter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class PrescriptionFragment$$ViewBinder<T extends PrescriptionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent. Its description
    // string names the field in that error.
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
