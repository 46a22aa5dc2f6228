/*
 * Finds the view with id webview, checks that it is an LJWebView and stores it in the activity's
 * webView field; unbind clears that field and the held activity, so a second unbind throws.
 */
package com.uh.rdsp.ui.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;
import com.uh.rdsp.view.LJWebView;

public class YunHospitalActivity_ViewBinding<T extends YunHospitalActivity> implements Unbinder {
  protected T target;

  @UiThread
  public YunHospitalActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", LJWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;

    this.target = null;
  }
}
