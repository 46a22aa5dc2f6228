/*
 * Binds the adapter_tsks_item layout to one SpecialDept. Two image views and two text views are
 * exposed as final public fields, and the bean is kept in the bindable mItem. All inflate
 * overloads reach DataBindingUtil.inflate with adapter_tsks_item, and the bind overloads wrap a
 * root inflated elsewhere, falling back to the default component when none is passed. setItem is
 * abstract, so a subclass performs the actual writes to the views; getItem returns what it stored.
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
import com.uh.rdsp.bean.SpecialDept;

public abstract class AdapterTsksItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final ImageView imageView4;
    @NonNull
    public final TextView textView10;
    @NonNull
    public final TextView textView9;
    /**
     * Stays null until setItem is called.
     */
    @Bindable
    protected SpecialDept mItem;

    /**
     * The four views come in already resolved and stay fixed for the binding's life.
     */
    protected AdapterTsksItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView imageView3, ImageView imageView4, TextView textView10, TextView textView9) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.textView10 = textView10;
        this.textView9 = textView9;
    }

    public abstract void setItem(@Nullable SpecialDept item);

    @Nullable
    public SpecialDept getItem() {
        return mItem;
    }

    @NonNull
    public static AdapterTsksItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterTsksItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AdapterTsksItemBinding)DataBindingUtil.<AdapterTsksItemBinding>inflate(inflater, R.layout.adapter_tsks_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterTsksItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterTsksItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent and attachToRoot false give a detached root.
        return (AdapterTsksItemBinding)DataBindingUtil.<AdapterTsksItemBinding>inflate(inflater, R.layout.adapter_tsks_item, null, false, bindingComponent);
    }

    public static AdapterTsksItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterTsksItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Requires the root view of adapter_tsks_item; the result is cast to this type.
        return (AdapterTsksItemBinding)bind(bindingComponent, view, R.layout.adapter_tsks_item);
    }
}
