/*
 * Exposes the two text views of the data_bind_item_inspectionreport layout and its
 * InspectionReport item. Static factories inflate the layout or attach to an already inflated view
 * through DataBindingUtil, which returns the concrete binding. That binding fills the views after
 * setItem is called.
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
import com.uh.rdsp.bean.InspectionReport;

public abstract class DataBindItemInspectionreportBinding extends ViewDataBinding {
  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvTime;

  /**
   * Last InspectionReport passed to setItem, possibly null; getItem returns it even before the
   * views are refreshed from it.
   */
  @Bindable
  protected InspectionReport mItem;

  /**
   * tv and tvTime come from the subclass's view lookup and stay fixed for the life of the binding.
   */
  protected DataBindItemInspectionreportBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, TextView tv, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv = tv;
    this.tvTime = tvTime;
  }

  public abstract void setItem(@Nullable InspectionReport item);

  @Nullable
  public InspectionReport getItem() {
    return mItem;
  }

  /**
   * attachToRoot decides whether the new row is added to root. When it is false, root only
   * supplies layout parameters. The app-wide default component is used.
   */
  @NonNull
  public static DataBindItemInspectionreportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DataBindItemInspectionreportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (DataBindItemInspectionreportBinding)DataBindingUtil.<DataBindItemInspectionreportBinding>inflate(inflater, R.layout.data_bind_item_inspectionreport, root, attachToRoot, bindingComponent);
  }

  /**
   * Without a parent, the root view gets no container layout parameters until it is placed in one.
   */
  @NonNull
  public static DataBindItemInspectionreportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DataBindItemInspectionreportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (DataBindItemInspectionreportBinding)DataBindingUtil.<DataBindItemInspectionreportBinding>inflate(inflater, R.layout.data_bind_item_inspectionreport, null, false, bindingComponent);
  }

  /**
   * The view must be the root of a data_bind_item_inspectionreport layout; the default component
   * is used.
   */
  public static DataBindItemInspectionreportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DataBindItemInspectionreportBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (DataBindItemInspectionreportBinding)bind(bindingComponent, view, R.layout.data_bind_item_inspectionreport);
  }
}
