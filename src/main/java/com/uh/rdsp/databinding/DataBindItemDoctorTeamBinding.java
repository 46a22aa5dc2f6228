/*
 * Declares the binding for a doctor-team item, exposing the team-name and team-intro text views
 * together with the DoctorTeamBean shown in them. Subclasses pass the two views in and implement
 * setItem. The inflate and bind overloads default the binding component and delegate to
 * DataBindingUtil with the data_bind_item_doctor_team layout.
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
import com.uh.rdsp.bean.DoctorTeamBean;

public abstract class DataBindItemDoctorTeamBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTeamintro;

  @NonNull
  public final TextView tvTeamname;

  /**
   * Null until setItem runs; getItem returns this reference.
   */
  @Bindable
  protected DoctorTeamBean mItem;

  /**
   * Argument order is intro, then name; both are TextViews, so swapping them compiles but shows
   * each string in the other view.
   */
  protected DataBindItemDoctorTeamBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, TextView tvTeamintro, TextView tvTeamname) {
    super(bindingComponent, root, localFieldCount);
    this.tvTeamintro = tvTeamintro;
    this.tvTeamname = tvTeamname;
  }

  /**
   * Implementations store the item, mark it dirty and request a rebind; null is accepted.
   */
  public abstract void setItem(@Nullable DoctorTeamBean item);

  @Nullable
  public DoctorTeamBean getItem() {
    return mItem;
  }

  @NonNull
  public static DataBindItemDoctorTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the new root to root at once, while false only takes its layout params.
   */
  @NonNull
  public static DataBindItemDoctorTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DataBindItemDoctorTeamBinding>inflate(inflater, R.layout.data_bind_item_doctor_team, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DataBindItemDoctorTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DataBindItemDoctorTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and does not attach.
    return DataBindingUtil.<DataBindItemDoctorTeamBinding>inflate(inflater, R.layout.data_bind_item_doctor_team, null, false, bindingComponent);
  }

  public static DataBindItemDoctorTeamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DataBindItemDoctorTeamBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The result of the base bind is cast, so the view must come from this layout.
    return (DataBindItemDoctorTeamBinding)bind(bindingComponent, view, R.layout.data_bind_item_doctor_team);
  }
}
