/*
 * Declares the typed binding for the data_bind_famous_type layout: handles to a group name text
 * view and an icon image view, plus a bindable FamousDeptTypeBean item. The static inflate and
 * bind methods obtain an instance for that layout from DataBindingUtil and cast it. The concrete
 * subclass implements setItem and maps the item's fields onto the views.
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

import com.uh.rdsp.bean.servicebean.FamousDeptTypeBean;

public abstract class DataBindFamousTypeBinding extends ViewDataBinding {
    @NonNull
    public final TextView groupname;
    @NonNull
    public final ImageView ivIcon;
    @Bindable
    protected FamousDeptTypeBean mItem;

    /**
     * _localFieldCount is 0 from the subclass, since no observable fields are watched.
     */
    protected DataBindFamousTypeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView groupname
        , ImageView ivIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupname = groupname;
        this.ivIcon = ivIcon;
    }
    /**
     * Implementations take null, set a dirty bit and queue a rebind.
     */
    public abstract void setItem(@Nullable FamousDeptTypeBean Item);

    @Nullable
    public FamousDeptTypeBean getItem() {
        return mItem;
    }

    @NonNull
    public static DataBindFamousTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default DataBindingComponent, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DataBindFamousTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root is used only for layout parameters and the inflated
        // view stays detached.
        return (DataBindFamousTypeBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.uh.rdsp.R.layout.data_bind_famous_type, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DataBindFamousTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DataBindFamousTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent is given, so the view is not attached and gets no container layout parameters.
        return (DataBindFamousTypeBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.uh.rdsp.R.layout.data_bind_famous_type, null, false, bindingComponent);
    }
    public static DataBindFamousTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast only succeeds if the view was inflated from data_bind_famous_type.
     */
    public static DataBindFamousTypeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (DataBindFamousTypeBinding)bind(bindingComponent, view, com.uh.rdsp.R.layout.data_bind_famous_type);
    }
}
