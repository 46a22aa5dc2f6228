/*
 * Declares the binding for the adapter_healthpromotion row: two text views, time and tv, and a
 * HealthPromotion item that the subclass turns into view content. Every inflate and bind overload
 * routes to DataBindingUtil with that layout id, substituting the default DataBindingComponent
 * when none is passed. Storing the item is abstract; getItem returns the stored field.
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
import com.uh.rdsp.bean.HealthPromotion;

public abstract class AdapterHealthpromotionBinding extends ViewDataBinding {
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView tv;
    /**
     * Bindable so that the subclass can announce item changes under a property id. It stays null
     * until setItem runs.
     */
    @Bindable
    protected HealthPromotion mItem;

    /**
     * The views are kept as final references; the subclass supplies them from its mapped view
     * array.
     */
    protected AdapterHealthpromotionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView time, TextView tv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.time = time;
        this.tv = tv;
    }
    public abstract void setItem(@Nullable HealthPromotion Item);
    @Nullable
    public HealthPromotion getItem() {
        return mItem;
    }

    /**
     * root gives only layout parameters unless attachToRoot is true, in which case the row is also
     * added to it.
     */
    @NonNull
    public static AdapterHealthpromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterHealthpromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AdapterHealthpromotionBinding)DataBindingUtil.<AdapterHealthpromotionBinding>inflate(inflater, R.layout.adapter_healthpromotion, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterHealthpromotionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent and false, so the row is not attached and the caller must add it.
     */
    @NonNull
    public static AdapterHealthpromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (AdapterHealthpromotionBinding)DataBindingUtil.<AdapterHealthpromotionBinding>inflate(inflater, R.layout.adapter_healthpromotion, null, false, bindingComponent);
    }
    public static AdapterHealthpromotionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view already inflated from this layout, so no inflation takes place.
     */
    public static AdapterHealthpromotionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (AdapterHealthpromotionBinding)bind(bindingComponent, view, R.layout.adapter_healthpromotion);
    }
}
