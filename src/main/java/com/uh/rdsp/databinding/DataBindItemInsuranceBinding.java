/*
 * Holds the two RoundButton handles and the banner ImageView of the data_bind_item_insurance
 * layout, together with its Insurance item. Static factories inflate that layout or attach to an
 * existing view through DataBindingUtil, which returns the concrete binding for the layout.
 * setItem is left to that binding, and getItem reads the stored item back.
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

import com.uh.rdsp.R;
import com.uh.rdsp.bean.Insurance;

import ezy.ui.view.RoundButton;

public abstract class DataBindItemInsuranceBinding extends ViewDataBinding {
  @NonNull
  public final RoundButton btnClaims;

  @NonNull
  public final RoundButton btnDetails;

  @NonNull
  public final ImageView ivBanner;

  /**
   * Item last stored through setItem, possibly null; getItem returns it unchanged.
   */
  @Bindable
  protected Insurance mItem;

  /**
   * The subclass resolves the buttons and banner from the inflated layout, and they are never
   * reassigned.
   */
  protected DataBindItemInsuranceBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RoundButton btnClaims, RoundButton btnDetails, ImageView ivBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClaims = btnClaims;
    this.btnDetails = btnDetails;
    this.ivBanner = ivBanner;
  }

  public abstract void setItem(@Nullable Insurance item);

  @Nullable
  public Insurance getItem() {
    return mItem;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the row is not added to
   * it. The app-wide default component is used.
   */
  @NonNull
  public static DataBindItemInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DataBindItemInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (DataBindItemInsuranceBinding)DataBindingUtil.<DataBindItemInsuranceBinding>inflate(inflater, R.layout.data_bind_item_insurance, root, attachToRoot, bindingComponent);
  }

  /**
   * No parent is given, so the root has no container layout parameters until it is added to one.
   */
  @NonNull
  public static DataBindItemInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DataBindItemInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (DataBindItemInsuranceBinding)DataBindingUtil.<DataBindItemInsuranceBinding>inflate(inflater, R.layout.data_bind_item_insurance, null, false, bindingComponent);
  }

  /**
   * The view must be the root of a data_bind_item_insurance layout; the default component is used.
   */
  public static DataBindItemInsuranceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DataBindItemInsuranceBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (DataBindItemInsuranceBinding)bind(bindingComponent, view, R.layout.data_bind_item_insurance);
  }
}
