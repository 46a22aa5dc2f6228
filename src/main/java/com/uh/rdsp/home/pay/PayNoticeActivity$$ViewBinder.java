/*
 * Binds the required webView of the notice layout into PayNoticeActivity.webView and clears it on
 * unbind; a missing id makes findRequiredView throw.
 */
package com.uh.rdsp.home.pay;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.uh.rdsp.R;

public class PayNoticeActivity$$ViewBinder<T extends PayNoticeActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
  }

  @Override public void unbind(T target) {
    target.webView = null;
  }
}
