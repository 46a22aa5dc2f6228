/*
 * Exposes the title view of one check or test row and the HosTest it shows. The subclass copies
 * the item's title into tvTitle on the binding pass that follows each setItem. getItem returns the
 * last item set, or null before the first.
 */
package com.uh.rdsp.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.uh.rdsp.bean.HosTest;

/**
 * Binding for one row of adapter_checknotice: a check or test item of the hospital.
 */
public abstract class AdapterChecknoticeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected HosTest mItem;

  protected AdapterChecknoticeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable HosTest item);

  @Nullable
  public HosTest getItem() {
    return mItem;
  }
}
