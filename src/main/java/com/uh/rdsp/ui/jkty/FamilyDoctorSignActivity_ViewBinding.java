/*
 * Connects FamilyDoctorSignActivity's two TextView fields to views under a given root. The
 * constructor looks up each one by id and fails if a view is missing or of the wrong type. unbind
 * nulls both fields and the held target, so it can succeed only once.
 */
package com.uh.rdsp.ui.jkty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

public class FamilyDoctorSignActivity_ViewBinding<T extends FamilyDoctorSignActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FamilyDoctorSignActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.activity_health_file_main_name, "field 'tv_name'", TextView.class);
    target.tv_shequ = Utils.findRequiredViewAsType(source, R.id.activity_health_file_main_age, "field 'tv_shequ'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_name = null;
    target.tv_shequ = null;

    this.target = null;
  }
}
