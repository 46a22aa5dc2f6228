/*
 * Looks up the refundRuleWebview view into RefundRuleActivity's webview field on construction,
 * throwing if the id is absent, and clears that field on unbind.
 */
package com.uh.rdsp.ui.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;
import com.uh.rdsp.view.LJWebView;

public class RefundRuleActivity_ViewBinding<T extends RefundRuleActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RefundRuleActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.refundRuleWebview, "field 'webview'", LJWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webview = null;

    this.target = null;
  }
}
