/*
 * Declares the typed view holder for the data_bind_item_team_package_show layout. It exposes the
 * fwbmc text view and the tvMachineCheck SuperTextView, and it keeps the bound TeamPackage item.
 * The static inflate overloads either attach the result to a parent or leave it detached, and all
 * of them call DataBindingUtil.inflate with this layout. The bind overloads wrap a view that is
 * already inflated. Factories without a component use DataBindingUtil.getDefaultComponent(). The
 * subclass must implement setItem so that assigning an item also schedules a rebind.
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

import com.coorchice.library.SuperTextView;
import com.uh.rdsp.R;
import com.uh.rdsp.bean.TeamPackage;

public abstract class DataBindItemTeamPackageShowBinding extends ViewDataBinding {
  @NonNull
  public final TextView fwbmc;

  @NonNull
  public final SuperTextView tvMachineCheck;

  @Bindable
  protected TeamPackage mItem;

  protected DataBindItemTeamPackageShowBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView fwbmc, SuperTextView tvMachineCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fwbmc = fwbmc;
    this.tvMachineCheck = tvMachineCheck;
  }

  public abstract void setItem(@Nullable TeamPackage item);

  @Nullable
  public TeamPackage getItem() {
    return mItem;
  }

  @NonNull
  public static DataBindItemTeamPackageShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DataBindItemTeamPackageShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent _bindingComponent) {
    // The result is cast to this type, so the layout must be the one this binding was built for.
    // With attachToRoot true, the inflated root is also added to root.
    return (DataBindItemTeamPackageShowBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.data_bind_item_team_package_show, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static DataBindItemTeamPackageShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DataBindItemTeamPackageShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent _bindingComponent) {
    // Passing no parent and attachToRoot false returns the root unattached, so the caller must
    // place it in a parent itself.
    return (DataBindItemTeamPackageShowBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.data_bind_item_team_package_show, null, false, _bindingComponent);
  }

  public static DataBindItemTeamPackageShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DataBindItemTeamPackageShowBinding bind(@NonNull View view,
      @Nullable DataBindingComponent _bindingComponent) {
    // Used when the view already exists. The layout id lets the base class choose the matching
    // binding for the view.
    return (DataBindItemTeamPackageShowBinding)bind(_bindingComponent, view, R.layout.data_bind_item_team_package_show);
  }
}
