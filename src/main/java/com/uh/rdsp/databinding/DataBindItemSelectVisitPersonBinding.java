/*
 * Declares the typed binding for the visit-person selection item layout. It holds one FamilyMember
 * record and gives static helpers to inflate the layout or bind an already inflated view. The
 * concrete subclass implements setItem and writes the member's name and relation into the views.
 */
package com.uh.rdsp.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class DataBindItemSelectVisitPersonBinding extends ViewDataBinding {
    @Bindable
    protected com.uh.rdsp.bean.jkty.FamilyMember mItem;

    protected DataBindItemSelectVisitPersonBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount) {
        super(bindingComponent, root_, localFieldCount);
    }
    public abstract void setItem(@Nullable com.uh.rdsp.bean.jkty.FamilyMember Item);
    @Nullable
    public com.uh.rdsp.bean.jkty.FamilyMember getItem() {
        return mItem;
    }

    @NonNull
    public static DataBindItemSelectVisitPersonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component from DataBindingUtil when none is passed.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DataBindItemSelectVisitPersonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // When attachToRoot is true the inflated view is added to root, but the binding is
        // returned either way.
        return (DataBindItemSelectVisitPersonBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.uh.rdsp.R.layout.data_bind_item_select_visit_person, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DataBindItemSelectVisitPersonBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DataBindItemSelectVisitPersonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passes a null parent and attachToRoot false, so layout parameters from a parent are not
        // applied to the root view.
        return (DataBindItemSelectVisitPersonBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.uh.rdsp.R.layout.data_bind_item_select_visit_person, null, false, bindingComponent);
    }
    public static DataBindItemSelectVisitPersonBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DataBindItemSelectVisitPersonBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Expects the root of the visit-person layout; the returned binding is cast to this type.
        return (DataBindItemSelectVisitPersonBinding)bind(bindingComponent, view, com.uh.rdsp.R.layout.data_bind_item_select_visit_person);
    }
}
