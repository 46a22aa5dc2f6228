/*
 * Binds six views found in the source into ForgotPasswordActivity fields by resource id and clears
 * those fields again on unbind. Each view is found with findRequiredView and then cast to the
 * field's type, and the field name is passed along for Butter Knife's error message. unbind sets
 * every bound field back to null so the activity no longer holds the views.
 */
package com.uh.rdsp.login;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.uh.rdsp.R;

public class ForgotPasswordActivity$$ViewBinder<T extends ForgotPasswordActivity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.register_userinterfude, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.register_userinterfude, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.register_password, "field 'etPasw'");
    target.etPasw = finder.castView(view, R.id.register_password, "field 'etPasw'");
    view = finder.findRequiredView(source, R.id.register_password2, "field 'etRepasw'");
    target.etRepasw = finder.castView(view, R.id.register_password2, "field 'etRepasw'");
    view = finder.findRequiredView(source, R.id.yanzhimaedit, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.yanzhimaedit, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.yanzhimabutton, "field 'tvCode'");
    target.tvCode = finder.castView(view, R.id.yanzhimabutton, "field 'tvCode'");
    view = finder.findRequiredView(source, R.id.sure_btn_id, "field 'btn'");
    target.btn = finder.castView(view, R.id.sure_btn_id, "field 'btn'");
  }

  @Override
  public void unbind(T target) {
    target.etPhone = null;
    target.etPasw = null;
    target.etRepasw = null;
    target.etCode = null;
    target.tvCode = null;
    target.btn = null;
  }
}
