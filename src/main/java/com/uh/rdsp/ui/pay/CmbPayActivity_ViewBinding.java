/*
 * Butter Knife binding for CmbPayActivity: the constructor stores the web view and the back arrow
 * from the layout, and unbind nulls both along with target.
 */
package com.uh.rdsp.ui.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

public class CmbPayActivity_ViewBinding<T extends CmbPayActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CmbPayActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming its field when its id is missing or the view has
    // another type.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.base_back_arrow_iv, "field 'mIvBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind, because target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebView = null;
    target.mIvBack = null;

    this.target = null;
  }
}
