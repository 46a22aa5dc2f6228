/*
 * Butter Knife view binding for RegisterBindActivity. The constructor looks up each annotated view
 * by id inside the source view and assigns it to the matching field of the target, failing when a
 * required view is absent or has the wrong type. unbind clears those same fields and drops the
 * target reference, so one binding can be unbound only once.
 */
package com.uh.rdsp.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

public class RegisterBindActivity_ViewBinding<T extends RegisterBindActivity> implements Unbinder {
  protected T target;

  /**
   * Must run on the UI thread after the layout has been inflated into source. Each description
   * string names the field in the error raised when its id cannot be found.
   */
  @UiThread
  public RegisterBindActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.mEdtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEdtCode'", EditText.class);
    target.etPasw = Utils.findRequiredViewAsType(source, R.id.et_pasw, "field 'etPasw'", EditText.class);
    target.etRepasw = Utils.findRequiredViewAsType(source, R.id.et_repasw, "field 'etRepasw'", EditText.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", TextView.class);
    target.etUser = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'etUser'", EditText.class);
    target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", EditText.class);
    target.layoutCode = Utils.findRequiredViewAsType(source, R.id.layout_code, "field 'layoutCode'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvCode = null;
    target.etPhone = null;
    target.mEdtCode = null;
    target.etPasw = null;
    target.etRepasw = null;
    target.checkbox = null;
    target.etArea = null;
    target.etUser = null;
    target.etId = null;
    target.layoutCode = null;

    this.target = null;
  }
}
