/*
 * Binds the adapter_namehospital row layout to one HospitalListBean. Its address, phone and name
 * text views and its background and logo images are held as final public fields beside the
 * bindable mItem. Each inflate overload ends in DataBindingUtil.inflate for adapter_namehospital,
 * and each bind overload wraps an existing root, using the default component when none is passed.
 * A subclass implements setItem, and getItem returns what it stored.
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
import com.uh.rdsp.bean.HospitalListBean;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AdapterNamehospitalBinding extends ViewDataBinding {
    @NonNull
    public final TextView address;
    @NonNull
    public final ImageView imgbg;
    @NonNull
    public final CircleImageView imglogo;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView phone;
    /**
     * Null until a subclass's setItem assigns it.
     */
    @Bindable
    protected HospitalListBean mItem;

    /**
     * All five views are resolved by the caller before this runs.
     */
    protected AdapterNamehospitalBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView address, ImageView imgbg, CircleImageView imglogo, TextView name, TextView phone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.address = address;
        this.imgbg = imgbg;
        this.imglogo = imglogo;
        this.name = name;
        this.phone = phone;
    }

    public abstract void setItem(@Nullable HospitalListBean item);

    @Nullable
    public HospitalListBean getItem() {
        return mItem;
    }

    @NonNull
    public static AdapterNamehospitalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterNamehospitalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AdapterNamehospitalBinding)DataBindingUtil.<AdapterNamehospitalBinding>inflate(inflater, R.layout.adapter_namehospital, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterNamehospitalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterNamehospitalBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Returns a root with no parent, which the caller must attach.
        return (AdapterNamehospitalBinding)DataBindingUtil.<AdapterNamehospitalBinding>inflate(inflater, R.layout.adapter_namehospital, null, false, bindingComponent);
    }

    public static AdapterNamehospitalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterNamehospitalBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view passed in must be the root of adapter_namehospital.
        return (AdapterNamehospitalBinding)bind(bindingComponent, view, R.layout.adapter_namehospital);
    }
}
