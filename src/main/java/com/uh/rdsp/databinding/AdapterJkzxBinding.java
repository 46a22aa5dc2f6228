/*
 * Typed handle for the adapter_jkzx layout that exposes its image view, bottom container and three
 * text views as final fields and holds one HealthSpecial item. The static inflate and bind methods
 * all end in DataBindingUtil or ViewDataBinding.bind, using either the default component or the
 * one given. Subclasses hand the views in through the constructor and implement setItem, which is
 * the only thing that fills mItem for getItem.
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

import com.uh.rdsp.R;
import com.uh.rdsp.bean.HealthSpecial;

public abstract class AdapterJkzxBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected HealthSpecial mItem;

  /**
   * Takes views the subclass has already located; _localFieldCount goes straight to
   * ViewDataBinding and sets how many observable fields the base class tracks.
   */
  protected AdapterJkzxBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg, RelativeLayout layoutBottom, TextView tvContent, TextView tvDate,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.layoutBottom = layoutBottom;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable HealthSpecial item);

  /**
   * Returns whatever setItem last stored, or null before the first call.
   */
  @Nullable
  public HealthSpecial getItem() {
    return mItem;
  }

  /**
   * Delegates to the four-argument form with the component registered as default on
   * DataBindingUtil.
   */
  @NonNull
  public static AdapterJkzxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the returned view is not
   * added to it.
   */
  @NonNull
  public static AdapterJkzxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<AdapterJkzxBinding>inflate(inflater, R.layout.adapter_jkzx, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AdapterJkzxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent with attachToRoot false means the row's root gets no parent layout parameters
   * and stays detached.
   */
  @NonNull
  public static AdapterJkzxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<AdapterJkzxBinding>inflate(inflater, R.layout.adapter_jkzx, null, false, bindingComponent);
  }

  public static AdapterJkzxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Works on a view already inflated from adapter_jkzx; the layout id tells the base class which
   * binding to return, which is why the cast to this type holds.
   */
  public static AdapterJkzxBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (AdapterJkzxBinding)bind(bindingComponent, view, R.layout.adapter_jkzx);
  }
}
