/*
 * Binds the agreement activity's LJWebView field from source and clears it on unbind. A missing id
 * fails at bind time, and a second unbind throws because target has been nulled.
 */
package com.uh.rdsp.ui.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;
import com.uh.rdsp.view.LJWebView;

public class OnlinePayAgreementActivity_ViewBinding<T extends OnlinePayAgreementActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OnlinePayAgreementActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.agreement_webview, "field 'webView'", LJWebView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;

    this.target = null;
  }
}
