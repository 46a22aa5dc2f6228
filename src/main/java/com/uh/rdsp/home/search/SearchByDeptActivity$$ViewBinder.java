/*
 * Binds the department list screen's view: bind looks up the required view by resource id, casts
 * it and stores it in mDeptListView, and unbind sets that field back to null.
 */
package com.uh.rdsp.home.search;

import android.view.View;

import butterknife.ButterKnife;

public class SearchByDeptActivity$$ViewBinder<T extends com.uh.rdsp.home.search.SearchByDeptActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493578, "field 'mDeptListView'");
    target.mDeptListView = finder.castView(view, 2131493578, "field 'mDeptListView'");
  }

  @Override public void unbind(T target) {
    target.mDeptListView = null;
  }
}
