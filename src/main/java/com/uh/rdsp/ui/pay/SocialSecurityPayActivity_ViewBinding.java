/*
 * Butter Knife binding for SocialSecurityPayActivity: the constructor stores the LJWebView from
 * the layout in webView, and unbind nulls it.
 */
package com.uh.rdsp.ui.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;
import com.uh.rdsp.view.LJWebView;

public class SocialSecurityPayActivity_ViewBinding<T extends SocialSecurityPayActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SocialSecurityPayActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with an exception naming the field when the webview id is absent or is not an
    // LJWebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", LJWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind, because target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;

    this.target = null;
  }
}
