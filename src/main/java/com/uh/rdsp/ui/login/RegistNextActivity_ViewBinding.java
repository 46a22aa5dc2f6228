/*
 * Assigns RegistNextActivity's four view fields from views looked up by id in a source view.
 * unbind clears them and may run only once.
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

public class RegistNextActivity_ViewBinding<T extends RegistNextActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RegistNextActivity_ViewBinding(T target, View source) {
    // The target is kept so unbind can null the same object's fields.
    this.target = target;

    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", TextView.class);
    target.etUser = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'etUser'", EditText.class);
    target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", EditText.class);
    target.etYanzheng = Utils.findRequiredViewAsType(source, R.id.ed_yanzheng, "field 'etYanzheng'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etArea = null;
    target.etUser = null;
    target.etId = null;
    target.etYanzheng = null;

    this.target = null;
  }
}
