/*
 * Assigns each view field of a RegistActivity from views looked up by id in a source view. unbind
 * sets those fields back to null. Construction must come before unbind, and unbind may run only
 * once.
 */
package com.uh.rdsp.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

/**
 * Generic over T so the same binding serves RegistActivity and its subclasses.
 */
public class RegistActivity_ViewBinding<T extends RegistActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RegistActivity_ViewBinding(T target, View source) {
    // The target is kept so unbind can clear the same object's fields later.
    this.target = target;

    // Each lookup passes a field description used for the lookup's error reporting, and the result
    // is typed as the field's widget class.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPasw = Utils.findRequiredViewAsType(source, R.id.et_pasw, "field 'etPasw'", EditText.class);
    target.etRepasw = Utils.findRequiredViewAsType(source, R.id.et_repasw, "field 'etRepasw'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tvOption'", TextView.class);
    target.etUser = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'etUser'", EditText.class);
    target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhone = null;
    target.etPasw = null;
    target.etRepasw = null;
    target.etCode = null;
    target.tvCode = null;
    target.checkbox = null;
    target.tvOption = null;
    target.etUser = null;
    target.etId = null;

    // Dropping the reference lets the activity be released and marks this binding as already
    // cleared.
    this.target = null;
  }
}
