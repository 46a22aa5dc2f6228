/*
 * Declares the binding for a date-and-weekday item, holding only the DateWeek item and exposing no
 * view fields. Subclasses implement setItem to store the item and rebind. The static inflate and
 * bind overloads supply the default binding component when none is given and delegate to
 * DataBindingUtil with the data_bind_item_date_week layout.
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

import com.uh.rdsp.R;
import com.uh.rdsp.bean.DateWeek;

public abstract class DataBindItemDateWeekBinding extends ViewDataBinding {
  /**
   * Null until setItem is called; getItem returns it unchanged.
   */
  @Bindable
  protected DateWeek mItem;

  /**
   * No views are passed up because none are public; the subclass keeps its own private references.
   */
  protected DataBindItemDateWeekBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public abstract void setItem(@Nullable DateWeek item);

  @Nullable
  public DateWeek getItem() {
    return mItem;
  }

  @NonNull
  public static DataBindItemDateWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the inflated root to root immediately, while false only borrows root's
   * layout params.
   */
  @NonNull
  public static DataBindItemDateWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DataBindItemDateWeekBinding>inflate(inflater, R.layout.data_bind_item_date_week, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DataBindItemDateWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DataBindItemDateWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Parent null and attach false, so the caller places the returned root view.
    return DataBindingUtil.<DataBindItemDateWeekBinding>inflate(inflater, R.layout.data_bind_item_date_week, null, false, bindingComponent);
  }

  public static DataBindItemDateWeekBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DataBindItemDateWeekBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The base bind result is cast, so the view must have been inflated from this layout.
    return (DataBindItemDateWeekBinding)bind(bindingComponent, view, R.layout.data_bind_item_date_week);
  }
}
