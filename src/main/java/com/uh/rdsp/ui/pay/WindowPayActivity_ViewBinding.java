/*
 * Butter Knife binding for WindowPayActivity: the constructor stores the jump button from the
 * layout, and unbind nulls it.
 */
package com.uh.rdsp.ui.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

public class WindowPayActivity_ViewBinding<T extends WindowPayActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WindowPayActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with an exception naming jumpBtn when that id is absent or the view is not a Button.
    target.jumpBtn = Utils.findRequiredViewAsType(source, R.id.window_pay_jump_btn, "field 'jumpBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.jumpBtn = null;

    this.target = null;
  }
}
