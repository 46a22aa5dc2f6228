/*
 * Connects a BindingActivity to its layout. The constructor looks up each required view in source
 * by id, stores it in the activity's fields and installs click listeners, and unbind undoes all of
 * that. The hospital edit field and the select-hospital row both call onSelectClick with the
 * clicked view, and the code view calls onSendClick. The constructor has to run before the
 * activity touches those fields, and unbind may run only once, since a second call finds target
 * null and throws.
 */
package com.uh.rdsp.ui.hosptailservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.uh.rdsp.R;
import com.uh.rdsp.view.MyPagerGalleryView;

public class BindingActivity_ViewBinding<T extends BindingActivity> implements Unbinder {
  protected T target;

  /**
   * Views that carry listeners are kept here so unbind can detach their listeners after the
   * activity's fields are nulled.
   */
  private View hospitalEditView;

  private View selectHospitalView;

  private View codeView;

  @UiThread
  public BindingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.gallery = Utils.findRequiredViewAsType(source, R.id.activity_home_ad_gallery, "field 'gallery'", MyPagerGalleryView.class);
    // edt_hospital is both a field and a click target, so it is looked up once as a plain View and
    // then cast to EditText for the field.
    view = Utils.findRequiredView(source, R.id.edt_hospital, "field 'mEdtHospital' and method 'onSelectClick'");
    target.mEdtHospital = Utils.castView(view, R.id.edt_hospital, "field 'mEdtHospital'", EditText.class);
    hospitalEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectClick(p0);
      }
    });
    target.ethospitalId = Utils.findRequiredViewAsType(source, R.id.hospital_id, "field 'ethospitalId'", EditText.class);
    target.etsecuritycode = Utils.findRequiredViewAsType(source, R.id.securitycode, "field 'etsecuritycode'", EditText.class);
    target.mEtUser = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'mEtUser'", EditText.class);
    target.mEtIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'mEtIdcard'", EditText.class);
    target.loginBtn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'loginBtn'", Button.class);
    target.tip2 = Utils.findRequiredViewAsType(source, R.id.tip2, "field 'tip2'", TextView.class);
    // ll_select_hospital has no field in the activity; it is found only so its clicks go to the
    // same onSelectClick as the edit field.
    view = Utils.findRequiredView(source, R.id.ll_select_hospital, "method 'onSelectClick'");
    selectHospitalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code, "method 'onSendClick'");
    codeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gallery = null;
    target.mEdtHospital = null;
    target.ethospitalId = null;
    target.etsecuritycode = null;
    target.mEtUser = null;
    target.mEtIdcard = null;
    target.loginBtn = null;
    target.tip2 = null;

    hospitalEditView.setOnClickListener(null);
    hospitalEditView = null;
    selectHospitalView.setOnClickListener(null);
    selectHospitalView = null;
    codeView.setOnClickListener(null);
    codeView = null;

    this.target = null;
  }
}
