/*
 * Finds the view with id bookingNoticeWebview, checks that it is an LJWebView and stores it in the
 * activity's webview field; unbind clears that field and the held activity, and throws if called
 * again.
 */
package com.uh.rdsp.ui.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;
import com.uh.rdsp.view.LJWebView;

public class BookingNoticeActivity_ViewBinding<T extends BookingNoticeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BookingNoticeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.bookingNoticeWebview, "field 'webview'", LJWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webview = null;

    this.target = null;
  }
}
