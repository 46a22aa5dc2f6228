/*
 * Declares the typed view handles and the single bound Hospital item for the
 * data_bind_item_hospital_today row layout. It also offers static factories that either inflate
 * that layout or attach to a view already inflated from it. Every factory funnels into
 * DataBindingUtil, which returns the concrete binding for the layout. Callers then hand a Hospital
 * to setItem, and the subclass writes it into the views on a later binding pass.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.coorchice.library.SuperTextView;
import com.uh.rdsp.R;
import com.uh.rdsp.bean.Hospital;

public abstract class DataBindItemHospitalTodayBinding extends ViewDataBinding {
  @NonNull
  public final TextView childHospitalNum;

  @NonNull
  public final TextView hospitalName;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout rlHospitalName;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final SuperTextView tvGrade;

  /**
   * Last Hospital given to setItem, possibly null; getItem returns it as stored, even before the
   * views have been refreshed from it.
   */
  @Bindable
  protected Hospital mItem;

  /**
   * The subclass resolves each view from the inflated layout and passes it in once, so these
   * handles never change. _localFieldCount tells the base class how many observable fields it
   * watches.
   */
  protected DataBindItemHospitalTodayBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView childHospitalNum, TextView hospitalName, ImageView ivIcon,
      RelativeLayout rlHospitalName, TextView tvAddress, SuperTextView tvGrade) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childHospitalNum = childHospitalNum;
    this.hospitalName = hospitalName;
    this.ivIcon = ivIcon;
    this.rlHospitalName = rlHospitalName;
    this.tvAddress = tvAddress;
    this.tvGrade = tvGrade;
  }

  public abstract void setItem(@Nullable Hospital item);

  @Nullable
  public Hospital getItem() {
    return mItem;
  }

  /**
   * Uses the app-wide default DataBindingComponent. When attachToRoot is false, root only supplies
   * layout parameters and the row is not added to it.
   */
  @NonNull
  public static DataBindItemHospitalTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DataBindItemHospitalTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (DataBindItemHospitalTodayBinding)DataBindingUtil.<DataBindItemHospitalTodayBinding>inflate(inflater, R.layout.data_bind_item_hospital_today, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates without a parent, so the root view gets no container layout parameters until it is
   * added to one.
   */
  @NonNull
  public static DataBindItemHospitalTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DataBindItemHospitalTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (DataBindItemHospitalTodayBinding)DataBindingUtil.<DataBindItemHospitalTodayBinding>inflate(inflater, R.layout.data_bind_item_hospital_today, null, false, bindingComponent);
  }

  /**
   * The view must be the root of a data_bind_item_hospital_today layout; the default component is
   * used.
   */
  public static DataBindItemHospitalTodayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DataBindItemHospitalTodayBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (DataBindItemHospitalTodayBinding)bind(bindingComponent, view, R.layout.data_bind_item_hospital_today);
  }
}
