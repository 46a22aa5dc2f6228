/*
 * Typed handle for the adapter_medical_hospital_type layout, exposing a CircleImageView logo and a
 * name text view plus one BindHospital item. Static inflate and bind overloads pass the layout id
 * to DataBindingUtil or ViewDataBinding.bind, with the default component when none is supplied.
 * The subclass provides the views through the constructor and implements setItem, the only writer
 * of mItem returned by getItem.
 */
package com.uh.rdsp.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.uh.rdsp.R;
import com.uh.rdsp.bean.BindHospital;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AdapterMedicalHospitalTypeBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView hospitalLogo;

  @NonNull
  public final TextView hospitalName;

  @Bindable
  protected BindHospital mItem;

  /**
   * Keeps the two views the subclass found; _localFieldCount is passed on to ViewDataBinding.
   */
  protected AdapterMedicalHospitalTypeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CircleImageView hospitalLogo, TextView hospitalName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hospitalLogo = hospitalLogo;
    this.hospitalName = hospitalName;
  }

  public abstract void setItem(@Nullable BindHospital item);

  /**
   * Null until setItem has been called.
   */
  @Nullable
  public BindHospital getItem() {
    return mItem;
  }

  /**
   * Uses the component set as default on DataBindingUtil.
   */
  @NonNull
  public static AdapterMedicalHospitalTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only provides layout parameters and the view stays outside it.
   */
  @NonNull
  public static AdapterMedicalHospitalTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<AdapterMedicalHospitalTypeBinding>inflate(inflater, R.layout.adapter_medical_hospital_type, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AdapterMedicalHospitalTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Null parent and false: the view is detached and has no parent layout parameters.
   */
  @NonNull
  public static AdapterMedicalHospitalTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<AdapterMedicalHospitalTypeBinding>inflate(inflater, R.layout.adapter_medical_hospital_type, null, false, bindingComponent);
  }

  public static AdapterMedicalHospitalTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For views inflated from adapter_medical_hospital_type; the layout id chooses this binding
   * type, so the cast is valid.
   */
  public static AdapterMedicalHospitalTypeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (AdapterMedicalHospitalTypeBinding)bind(bindingComponent, view, R.layout.adapter_medical_hospital_type);
  }
}
