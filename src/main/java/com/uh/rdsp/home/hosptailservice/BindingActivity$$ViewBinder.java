/*
 * Looks up the five views of the binding form in the given source and stores each in the matching
 * field of the activity. These are two text inputs, the button and two tip labels. unbind sets all
 * five back to null.
 */
package com.uh.rdsp.home.hosptailservice;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.uh.rdsp.R;

public class BindingActivity$$ViewBinder<T extends BindingActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails if its id is missing from the layout, and the quoted text names
    // the field. castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.et_hospitalId, "field 'ethospitalId'");
    target.ethospitalId = finder.castView(view, R.id.et_hospitalId, "field 'ethospitalId'");
    view = finder.findRequiredView(source, R.id.et_security_code, "field 'etsecuritycode'");
    target.etsecuritycode = finder.castView(view, R.id.et_security_code, "field 'etsecuritycode'");
    view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn'");
    target.loginBtn = finder.castView(view, R.id.login_btn, "field 'loginBtn'");
    view = finder.findRequiredView(source, R.id.tv_tip1, "field 'tip1'");
    target.tip1 = finder.castView(view, R.id.tv_tip1, "field 'tip1'");
    view = finder.findRequiredView(source, R.id.tv_tip2, "field 'tip2'");
    target.tip2 = finder.castView(view, R.id.tv_tip2, "field 'tip2'");
  }

  /**
   * Clearing the fields releases the activity's references to the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.ethospitalId = null;
    target.etsecuritycode = null;
    target.loginBtn = null;
    target.tip1 = null;
    target.tip2 = null;
  }
}
