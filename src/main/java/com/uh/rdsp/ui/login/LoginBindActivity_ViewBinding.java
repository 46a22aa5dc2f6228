/*
 * Connects LoginBindActivity's three view fields to its layout: the constructor finds each
 * required view by id in source and assigns it to the target, and unbind clears those fields and
 * the target so the views are no longer referenced.
 */
package com.uh.rdsp.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

public class LoginBindActivity_ViewBinding<T extends LoginBindActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LoginBindActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEdtPhone'", EditText.class);
    target.mEdtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEdtCode'", EditText.class);
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEdtPhone = null;
    target.mEdtCode = null;
    target.mTvCode = null;

    this.target = null;
  }
}
