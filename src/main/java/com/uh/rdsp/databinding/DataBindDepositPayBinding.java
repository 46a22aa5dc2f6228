/*
 * Declares the typed binding for the data_bind_deposit_pay layout: final handles to its five views
 * and a bindable FragmentMessageListBean item. The static factories inflate or bind that layout
 * through DataBindingUtil and cast the result to this type. The subclass implements setItem and
 * writes the item's title, message and creation date into the views.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.uh.rdsp.bean.FragmentMessageListBean;

public abstract class DataBindDepositPayBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout layoutTime;
    @NonNull
    public final TextView msgPayContent;
    @NonNull
    public final ImageView msgPayLogo;
    @NonNull
    public final TextView msgPayTime;
    @NonNull
    public final TextView msgPayTitle;
    @Bindable
    protected FragmentMessageListBean mItem;

    /**
     * The view arguments must come in the order of the fields they fill; the subclass passes 0 for
     * _localFieldCount, so no observable fields are tracked.
     */
    protected DataBindDepositPayBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout layoutTime
        , TextView msgPayContent
        , ImageView msgPayLogo
        , TextView msgPayTime
        , TextView msgPayTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTime = layoutTime;
        this.msgPayContent = msgPayContent;
        this.msgPayLogo = msgPayLogo;
        this.msgPayTime = msgPayTime;
        this.msgPayTitle = msgPayTitle;
    }
    /**
     * Implementations accept null, mark the binding dirty and schedule a rebind.
     */
    public abstract void setItem(@Nullable FragmentMessageListBean Item);

    @Nullable
    public FragmentMessageListBean getItem() {
        return mItem;
    }

    @NonNull
    public static DataBindDepositPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent, which can be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DataBindDepositPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot false, the root only provides layout parameters; the inflated view is
        // not added to it.
        return (DataBindDepositPayBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.uh.rdsp.R.layout.data_bind_deposit_pay, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DataBindDepositPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DataBindDepositPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view is detached and has no container layout parameters.
        return (DataBindDepositPayBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.uh.rdsp.R.layout.data_bind_deposit_pay, null, false, bindingComponent);
    }
    public static DataBindDepositPayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes the view was inflated from data_bind_deposit_pay.
     */
    public static DataBindDepositPayBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (DataBindDepositPayBinding)bind(bindingComponent, view, com.uh.rdsp.R.layout.data_bind_deposit_pay);
    }
}
