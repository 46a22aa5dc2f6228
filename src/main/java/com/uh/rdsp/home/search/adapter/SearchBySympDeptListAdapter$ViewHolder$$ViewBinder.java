/*
 * Binds the tvDep and tvDisease fields of a department row holder to views found by numeric id in
 * the source view; unbind sets both back to null.
 */
package com.uh.rdsp.home.search.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class SearchBySympDeptListAdapter$ViewHolder$$ViewBinder<T extends SearchBySympDeptListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // A missing view raises an error that names the quoted field.
    view = finder.findRequiredView(source, 2131493660, "field 'tvDep'");
    target.tvDep = finder.castView(view, 2131493660, "field 'tvDep'");
    view = finder.findRequiredView(source, 2131493587, "field 'tvDisease'");
    target.tvDisease = finder.castView(view, 2131493587, "field 'tvDisease'");
  }

  @Override public void unbind(T target) {
    target.tvDep = null;
    target.tvDisease = null;
  }
}
