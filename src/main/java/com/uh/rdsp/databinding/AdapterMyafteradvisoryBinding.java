/*
 * Binds the adapter_myafteradvisory row layout to one AfterAdvisoryDoctorBean. The constructor
 * receives views that are already resolved and keeps them as final public fields, while the bean
 * sits in the bindable mItem field. Every inflate overload ends in DataBindingUtil.inflate with
 * that layout id, and the bind overloads wrap a view inflated elsewhere; overloads given no
 * component use DataBindingUtil.getDefaultComponent(). setItem is abstract, so a subclass decides
 * how the bean reaches the views, and getItem only reads back what that subclass stored in mItem.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.uh.rdsp.R;
import com.uh.rdsp.bean.AfterAdvisoryDoctorBean;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AdapterMyafteradvisoryBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout RelativeLayoutHead;
    @NonNull
    public final CircleImageView adapterDoctorItemHead;
    @NonNull
    public final TextView tvDepartname;
    @NonNull
    public final TextView tvDoctorname;
    @NonNull
    public final TextView tvDoctornamerank;
    @NonNull
    public final TextView tvHosotialname;
    /**
     * Null until setItem runs; it is protected so the subclass can assign it, and getItem returns
     * it unchanged.
     */
    @Bindable
    protected AfterAdvisoryDoctorBean mItem;

    /**
     * The subclass resolves every view before calling this, so the public fields stay fixed for
     * the binding's life; _localFieldCount tells the base class how many observable fields to
     * track.
     */
    protected AdapterMyafteradvisoryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RelativeLayout RelativeLayoutHead, CircleImageView adapterDoctorItemHead, TextView tvDepartname, TextView tvDoctorname, TextView tvDoctornamerank, TextView tvHosotialname) {
        super(_bindingComponent, _root, _localFieldCount);
        this.RelativeLayoutHead = RelativeLayoutHead;
        this.adapterDoctorItemHead = adapterDoctorItemHead;
        this.tvDepartname = tvDepartname;
        this.tvDoctorname = tvDoctorname;
        this.tvDoctornamerank = tvDoctornamerank;
        this.tvHosotialname = tvHosotialname;
    }

    public abstract void setItem(@Nullable AfterAdvisoryDoctorBean item);

    @Nullable
    public AfterAdvisoryDoctorBean getItem() {
        return mItem;
    }

    @NonNull
    public static AdapterMyafteradvisoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterMyafteradvisoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AdapterMyafteradvisoryBinding)DataBindingUtil.<AdapterMyafteradvisoryBinding>inflate(inflater, R.layout.adapter_myafteradvisory, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterMyafteradvisoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterMyafteradvisoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and attachToRoot false, so the caller gets a detached root view and
        // must add it to a container itself.
        return (AdapterMyafteradvisoryBinding)DataBindingUtil.<AdapterMyafteradvisoryBinding>inflate(inflater, R.layout.adapter_myafteradvisory, null, false, bindingComponent);
    }

    public static AdapterMyafteradvisoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterMyafteradvisoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of adapter_myafteradvisory; the cast relies on the base bind
        // returning this binding type for that layout id.
        return (AdapterMyafteradvisoryBinding)bind(bindingComponent, view, R.layout.adapter_myafteradvisory);
    }
}
