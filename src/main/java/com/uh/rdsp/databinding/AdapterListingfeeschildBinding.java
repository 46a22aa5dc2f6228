/*
 * Typed handle for the adapter_listingfeeschild layout, holding two text views and one
 * ListingFeesChildBean.DataEntity.ListEntity item. The inflate and bind overloads hand the layout
 * id to DataBindingUtil or ViewDataBinding.bind, with the default component when none is given.
 * The subclass passes the views into the constructor and implements setItem, which alone sets
 * mItem for getItem.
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
import com.uh.rdsp.bean.homebean.hospitalservice.ListingFeesChildBean;

public abstract class AdapterListingfeeschildBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvForm;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected ListingFeesChildBean.DataEntity.ListEntity mItem;

  /**
   * Stores the two views the subclass located; _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected AdapterListingfeeschildBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvForm, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvForm = tvForm;
    this.tvName = tvName;
  }

  public abstract void setItem(@Nullable ListingFeesChildBean.DataEntity.ListEntity item);

  /**
   * Null until setItem runs.
   */
  @Nullable
  public ListingFeesChildBean.DataEntity.ListEntity getItem() {
    return mItem;
  }

  /**
   * Forwards to the overload below with DataBindingUtil's default component.
   */
  @NonNull
  public static AdapterListingfeeschildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root lends layout parameters but the view is not added to it.
   */
  @NonNull
  public static AdapterListingfeeschildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<AdapterListingfeeschildBinding>inflate(inflater, R.layout.adapter_listingfeeschild, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AdapterListingfeeschildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent, so the returned root is detached and gets no parent layout parameters.
   */
  @NonNull
  public static AdapterListingfeeschildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<AdapterListingfeeschildBinding>inflate(inflater, R.layout.adapter_listingfeeschild, null, false, bindingComponent);
  }

  public static AdapterListingfeeschildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view inflated from adapter_listingfeeschild; the layout id picks this binding type,
   * which keeps the cast valid.
   */
  public static AdapterListingfeeschildBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (AdapterListingfeeschildBinding)bind(bindingComponent, view, R.layout.adapter_listingfeeschild);
  }
}
