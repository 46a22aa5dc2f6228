/*
 * Typed handle for the adapter_listingfees layout, exposing four text views as final fields and
 * one ListingFeesDetailBean.DataEntity.ListEntity item. Static inflate and bind overloads route to
 * DataBindingUtil or ViewDataBinding.bind, using the default component when none is passed. A
 * subclass supplies the views through the constructor and implements setItem, the only writer of
 * mItem that getItem returns.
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
import com.uh.rdsp.bean.homebean.hospitalservice.ListingFeesDetailBean;

public abstract class AdapterListingfeesBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvForm;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  @Bindable
  protected ListingFeesDetailBean.DataEntity.ListEntity mItem;

  /**
   * Views arrive already located by the subclass; _localFieldCount is passed unchanged to
   * ViewDataBinding.
   */
  protected AdapterListingfeesBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvForm, TextView tvName, TextView tvNum, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvForm = tvForm;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
  }

  public abstract void setItem(@Nullable ListingFeesDetailBean.DataEntity.ListEntity item);

  /**
   * Null until setItem has stored an item.
   */
  @Nullable
  public ListingFeesDetailBean.DataEntity.ListEntity getItem() {
    return mItem;
  }

  /**
   * Same as the four-argument overload with DataBindingUtil's default component.
   */
  @NonNull
  public static AdapterListingfeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot false lets root provide layout parameters without the view being added to it.
   */
  @NonNull
  public static AdapterListingfeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<AdapterListingfeesBinding>inflate(inflater, R.layout.adapter_listingfees, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AdapterListingfeesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent and false, the root view is returned detached and without parent layout
   * parameters.
   */
  @NonNull
  public static AdapterListingfeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<AdapterListingfeesBinding>inflate(inflater, R.layout.adapter_listingfees, null, false, bindingComponent);
  }

  public static AdapterListingfeesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a view already inflated from adapter_listingfees; the layout id selects the binding type,
   * so the cast holds.
   */
  public static AdapterListingfeesBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (AdapterListingfeesBinding)bind(bindingComponent, view, R.layout.adapter_listingfees);
  }
}
