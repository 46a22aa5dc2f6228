/*
 * Butter Knife binder that sets `HomeAdvertActivity`'s `webview` field on bind and clears it on
 * unbind.
 */
package com.uh.rdsp.home;

import android.view.View;

import butterknife.ButterKnife;

import com.uh.rdsp.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class HomeAdvertActivity$$ViewBinder<T extends com.uh.rdsp.home.HomeAdvertActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // `findRequiredView` fails with the quoted field description when the layout lacks
    // `ljwebview`, and `castView` converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.ljwebview, "field 'webview'");
    target.webview = finder.castView(view, R.id.ljwebview, "field 'webview'");
  }

  @Override public void unbind(T target) {
    target.webview = null;
  }
}
