/*
 * Injects the web view of `HospitalPromotionItemActivity` into its webview field, and clears that
 * field on unbind.
 */
package com.uh.rdsp.ui.hosptailservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;
import com.uh.rdsp.view.LJWebView;

public class HospitalPromotionItemActivity_ViewBinding<T extends HospitalPromotionItemActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HospitalPromotionItemActivity_ViewBinding(T target, View source) {
    this.target = target;

    // This throws if the layout lacks the id or the view is not an `LJWebView`.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", LJWebView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The field is cleared so the activity no longer refers to the view.
    target.webview = null;

    this.target = null;
  }
}
