/*
 * Looks up the agreement screen's web view by id in source, casts it to LJWebView and stores it in
 * the activity's webView field; unbind clears that field again. bind fails if the layout lacks the
 * view.
 */
package com.uh.rdsp.home.pay;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.uh.rdsp.view.LJWebView;

// Generated code from Butter Knife. Do not modify!
public class OnlinePayAgreementActivity$$ViewBinder<T extends OnlinePayAgreementActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, 2131493041, "field 'webView'");
    target.webView = (LJWebView) finder.castView(view, 2131493041, "field 'webView'");
  }

  @Override
  public void unbind(T target) {
    target.webView = null;
  }
}
