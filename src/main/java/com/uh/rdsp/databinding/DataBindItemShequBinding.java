/*
 * Declares the typed binding for the data_bind_item_shequ layout. It keeps one Hospital record and
 * provides static helpers that inflate the layout or bind an existing view. When setItem is
 * called, the concrete subclass writes the hospital's picture, name, address and distance into the
 * views.
 */
package com.uh.rdsp.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class DataBindItemShequBinding extends ViewDataBinding {
    @Bindable
    protected com.uh.rdsp.bean.Hospital mItem;

    protected DataBindItemShequBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount) {
        super(bindingComponent, root_, localFieldCount);
    }
    public abstract void setItem(@Nullable com.uh.rdsp.bean.Hospital Item);
    @Nullable
    public com.uh.rdsp.bean.Hospital getItem() {
        return mItem;
    }

    @NonNull
    public static DataBindItemShequBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil when none is given.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DataBindItemShequBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (DataBindItemShequBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.uh.rdsp.R.layout.data_bind_item_shequ, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DataBindItemShequBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DataBindItemShequBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, leaving the caller to attach the root view.
        return (DataBindItemShequBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.uh.rdsp.R.layout.data_bind_item_shequ, null, false, bindingComponent);
    }
    public static DataBindItemShequBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DataBindItemShequBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The given view must be the root of the data_bind_item_shequ layout; the result is cast
        // to this type.
        return (DataBindItemShequBinding)bind(bindingComponent, view, com.uh.rdsp.R.layout.data_bind_item_shequ);
    }
}
