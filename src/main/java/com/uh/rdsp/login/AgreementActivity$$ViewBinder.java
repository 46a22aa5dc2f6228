/*
 * Binds AgreementActivity's web view field to its layout view by id, failing at bind time if that
 * view is absent; unbind clears the field again.
 */
package com.uh.rdsp.login;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class AgreementActivity$$ViewBinder<T extends com.uh.rdsp.login.AgreementActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493041, "field 'webView'");
    target.webView = finder.castView(view, 2131493041, "field 'webView'");
  }

  @Override
  public void unbind(T target) {
    target.webView = null;
  }
}
