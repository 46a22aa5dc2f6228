/*
 * Binds SimpleWebViewWithCloseActivity's webView field and close-button handler to the layout's
 * views, and undoes both in unbind, which throws if called twice.
 */
package com.uh.rdsp.ui.insurance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.uh.rdsp.R;
import com.uh.rdsp.view.LJWebView;

public class SimpleWebViewWithCloseActivity_ViewBinding<T extends SimpleWebViewWithCloseActivity> implements Unbinder {
  protected T target;

  private View closeView;

  @UiThread
  public SimpleWebViewWithCloseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.webview, "field 'webView'");
    target.webView = Utils.castView(view, R.id.webview, "field 'webView'", LJWebView.class);
    // The close button has no field on the target, so its view is kept here for unbind to clear
    // its listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;

    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
