/*
 * Declares the binding for the adapter_help1 row. It holds an arrow image, a title text view and a
 * HelpBean item that the subclass sets. Every inflate and bind overload reaches DataBindingUtil
 * with that layout id, falling back to the default DataBindingComponent when none is given;
 * getItem returns whatever setItem last stored.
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
import com.uh.rdsp.bean.HelpBean;

public abstract class AdapterHelp1Binding extends ViewDataBinding {
    @NonNull
    public final ImageView helparrow;
    @NonNull
    public final TextView title;
    /**
     * Bindable and null until setItem is called; the subclass writes it and announces property 2.
     */
    @Bindable
    protected HelpBean mItem;

    /**
     * Stores the two view references handed in by the subclass; _localFieldCount goes to the base
     * class unchanged.
     */
    protected AdapterHelp1Binding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView helparrow, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.helparrow = helparrow;
        this.title = title;
    }
    public abstract void setItem(@Nullable HelpBean Item);
    @Nullable
    public HelpBean getItem() {
        return mItem;
    }

    /**
     * attachToRoot decides whether the inflated row is added to root.
     */
    @NonNull
    public static AdapterHelp1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterHelp1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AdapterHelp1Binding)DataBindingUtil.<AdapterHelp1Binding>inflate(inflater, R.layout.adapter_help1, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterHelp1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Never attaches, because the parent is null and attachToRoot is false.
     */
    @NonNull
    public static AdapterHelp1Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (AdapterHelp1Binding)DataBindingUtil.<AdapterHelp1Binding>inflate(inflater, R.layout.adapter_help1, null, false, bindingComponent);
    }
    public static AdapterHelp1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view already inflated from adapter_help1 instead of inflating a new one.
     */
    public static AdapterHelp1Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (AdapterHelp1Binding)bind(bindingComponent, view, R.layout.adapter_help1);
    }
}
