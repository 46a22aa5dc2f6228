/*
 * Wires the webview field of an AdmissionActivity to the view with id webview under the given
 * root, and clears it again in unbind.
 */
package com.uh.rdsp.ui.hosptailservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;
import com.uh.rdsp.view.LJWebView;

public class AdmissionActivity_ViewBinding<T extends AdmissionActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AdmissionActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view has this id or it is not an LJWebView, so a layout
    // mismatch fails at bind time rather than as a later null.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", LJWebView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webview = null;

    this.target = null;
  }
}
