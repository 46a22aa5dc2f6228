/*
 * Binds the web view required by ListinfeesChildPriceActivity, finding it by resource id and
 * casting it into the target's webview field; unbind clears that field again.
 */
package com.uh.rdsp.home.hosptailservice;

import android.view.View;

import butterknife.ButterKnife;

public class ListinfeesChildPriceActivity$$ViewBinder<T extends ListinfeesChildPriceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131492902, "field 'webview'");
    target.webview = finder.castView(view, 2131492902, "field 'webview'");
  }

  @Override public void unbind(T target) {
    target.webview = null;
  }
}
