/*
 * Declares the typed binding for the insurance news list item layout. It holds the bound
 * InsuranceNews record and offers static ways to inflate that layout or attach to an existing
 * view, each returning this type. The concrete subclass implements setItem and fills the views, so
 * callers only need this class.
 */
package com.uh.rdsp.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class DataBindItemInsuranceNewsBinding extends ViewDataBinding {
    @Bindable
    protected com.uh.rdsp.bean.InsuranceNews mItem;

    protected DataBindItemInsuranceNewsBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount) {
        super(bindingComponent, root_, localFieldCount);
    }
    public abstract void setItem(@Nullable com.uh.rdsp.bean.InsuranceNews Item);
    @Nullable
    public com.uh.rdsp.bean.InsuranceNews getItem() {
        return mItem;
    }

    @NonNull
    public static DataBindItemInsuranceNewsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Without a component argument, the process-wide default from DataBindingUtil is used.
        // Custom binding adapters supplied through a component therefore only apply when one is
        // passed explicitly.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DataBindItemInsuranceNewsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (DataBindItemInsuranceNewsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.uh.rdsp.R.layout.data_bind_item_insurance_news, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DataBindItemInsuranceNewsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DataBindItemInsuranceNewsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and never attaches, so the caller must add the root view to a
        // container.
        return (DataBindItemInsuranceNewsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.uh.rdsp.R.layout.data_bind_item_insurance_news, null, false, bindingComponent);
    }
    public static DataBindItemInsuranceNewsBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DataBindItemInsuranceNewsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must be the root of the news item layout; the binding found for it is cast to
        // this type.
        return (DataBindItemInsuranceNewsBinding)bind(bindingComponent, view, com.uh.rdsp.R.layout.data_bind_item_insurance_news);
    }
}
