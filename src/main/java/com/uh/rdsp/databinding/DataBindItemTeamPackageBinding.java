/*
 * Declares the typed view holder for the data_bind_item_team_package layout. It exposes the fwbmc
 * text view and the ivCheck image view, keeps the bound TeamPackage item, and offers static
 * inflate and bind factories. Every inflate overload ends in DataBindingUtil.inflate with this
 * layout and casts the result, and the bind overloads wrap a view that is already inflated.
 * Overloads that take no component fall back to DataBindingUtil.getDefaultComponent(). setItem is
 * left abstract so the concrete subclass can mark its state dirty and schedule a rebind.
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
import android.widget.TextView;

import com.uh.rdsp.R;
import com.uh.rdsp.bean.TeamPackage;

public abstract class DataBindItemTeamPackageBinding extends ViewDataBinding {
  @NonNull
  public final TextView fwbmc;

  @NonNull
  public final ImageView ivCheck;

  @Bindable
  protected TeamPackage mItem;

  protected DataBindItemTeamPackageBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView fwbmc, ImageView ivCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fwbmc = fwbmc;
    this.ivCheck = ivCheck;
  }

  public abstract void setItem(@Nullable TeamPackage item);

  @Nullable
  public TeamPackage getItem() {
    return mItem;
  }

  @NonNull
  public static DataBindItemTeamPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DataBindItemTeamPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent _bindingComponent) {
    // The cast assumes the layout produces a binding of this type. With attachToRoot true, the
    // inflated root is also added to root.
    return (DataBindItemTeamPackageBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.data_bind_item_team_package, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static DataBindItemTeamPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DataBindItemTeamPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent _bindingComponent) {
    // Passing no parent and attachToRoot false leaves the inflated root detached, so the caller
    // must add it to a parent itself.
    return (DataBindItemTeamPackageBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.data_bind_item_team_package, null, false, _bindingComponent);
  }

  public static DataBindItemTeamPackageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DataBindItemTeamPackageBinding bind(@NonNull View view,
      @Nullable DataBindingComponent _bindingComponent) {
    // Wraps a view inflated elsewhere from this same layout. The layout id tells the base class
    // which binding to build for it.
    return (DataBindItemTeamPackageBinding)bind(_bindingComponent, view, R.layout.data_bind_item_team_package);
  }
}
