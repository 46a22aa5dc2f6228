/*
 * Abstract binding for the layout data_bind_item_hosintro. It exposes an ImageView and a TextView
 * and holds the bound HospitalItem. The inflate and bind factories go through DataBindingUtil,
 * using the default component unless one is given. DataBindItemHosintroBindingImpl implements
 * setItem and fills the image from the item's logo and the text from its title.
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
import com.uh.rdsp.bean.HospitalItem;

public abstract class DataBindItemHosintroBinding extends ViewDataBinding {

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView tv;

    @Bindable
    protected HospitalItem mItem;

    /**
     * _localFieldCount is the number of observable fields the base class tracks; the Impl passes
     * 0.
     */
    protected DataBindItemHosintroBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                          ImageView image, TextView tv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.tv = tv;
    }

    /**
     * Null is accepted; the Impl then passes null to both the image loader and the TextView.
     */
    public abstract void setItem(@Nullable HospitalItem item);

    @Nullable
    public HospitalItem getItem() {
        return mItem;
    }

    @NonNull
    public static DataBindItemHosintroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DataBindItemHosintroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast only holds if DataBindingUtil maps this layout id to this binding type.
        return (DataBindItemHosintroBinding)DataBindingUtil.inflate(inflater, R.layout.data_bind_item_hosintro, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DataBindItemHosintroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DataBindItemHosintroBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is created without a parent and left detached, so the caller must attach the
        // root.
        return (DataBindItemHosintroBinding)DataBindingUtil.inflate(inflater, R.layout.data_bind_item_hosintro, null, false, bindingComponent);
    }
    public static DataBindItemHosintroBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DataBindItemHosintroBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view that was already inflated from data_bind_item_hosintro.
        return (DataBindItemHosintroBinding)bind(bindingComponent, view, R.layout.data_bind_item_hosintro);
    }
}
