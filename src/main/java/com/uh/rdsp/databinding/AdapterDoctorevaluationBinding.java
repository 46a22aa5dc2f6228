/*
 * Offers inflate and bind factories for the adapter_doctorevaluation layout, along with its
 * username view and the DoctorDicssBean it shows. Every inflate overload goes through
 * DataBindingUtil with R.layout.adapter_doctorevaluation and casts the result to this type. The
 * overloads without a DataBindingComponent pass the default one, and bind instead wraps a view
 * already inflated from that layout.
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
import com.uh.rdsp.bean.homebean.bookingbean.DoctorDicssBean;

/**
 * Abstract base for the adapter_doctorevaluation layout. AdapterDoctorevaluationBindingImpl
 * supplies setItem and the binding pass.
 */
public abstract class AdapterDoctorevaluationBinding extends ViewDataBinding {
    @NonNull
    public final TextView username;

    /**
     * Last bean given to setItem, or null before any; getItem returns it as is.
     */
    @Bindable
    protected DoctorDicssBean mItem;

    protected AdapterDoctorevaluationBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                             TextView username) {
        super(bindingComponent, root, localFieldCount);
        this.username = username;
    }

    public abstract void setItem(@Nullable DoctorDicssBean item);

    @Nullable
    public DoctorDicssBean getItem() {
        return mItem;
    }

    /**
     * attachToRoot decides whether the new row is added to root; when root is given it also
     * supplies the layout params the row is inflated with.
     */
    @NonNull
    public static AdapterDoctorevaluationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterDoctorevaluationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AdapterDoctorevaluationBinding)DataBindingUtil.<AdapterDoctorevaluationBinding>inflate(inflater, R.layout.adapter_doctorevaluation, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterDoctorevaluationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the row gets no layout params from a
     * parent until it is added to one.
     */
    @NonNull
    public static AdapterDoctorevaluationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (AdapterDoctorevaluationBinding)DataBindingUtil.<AdapterDoctorevaluationBinding>inflate(inflater, R.layout.adapter_doctorevaluation, null, false, bindingComponent);
    }
    /**
     * Same as the two-argument bind, using the default DataBindingComponent.
     */
    public static AdapterDoctorevaluationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterDoctorevaluationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an inflated adapter_doctorevaluation layout.
        return (AdapterDoctorevaluationBinding)bind(bindingComponent, view, R.layout.adapter_doctorevaluation);
    }
}
