/*
 * Declares the typed binding for the bind_item_layout_sysmsg layout: public handles to its four
 * views and a bindable FragmentMessageListBean item. The static inflate and bind methods get an
 * instance from DataBindingUtil using that layout id and cast it to this type. The subclass does
 * the actual work: setItem stores the item, and the subclass writes its fields into the views.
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

public abstract class BindItemLayoutSysmsgBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout RelativeLayoutBooking;
    @NonNull
    public final TextView dynaminTitle;
    @NonNull
    public final TextView time;
    @NonNull
    public final ImageView visitsRemind;
    @Bindable
    protected FragmentMessageListBean mItem;

    /**
     * _localFieldCount is the number of observable fields the binding tracks; the subclass passes
     * 0, so none are watched.
     */
    protected BindItemLayoutSysmsgBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout RelativeLayoutBooking
        , TextView dynaminTitle
        , TextView time
        , ImageView visitsRemind
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.RelativeLayoutBooking = RelativeLayoutBooking;
        this.dynaminTitle = dynaminTitle;
        this.time = time;
        this.visitsRemind = visitsRemind;
    }
    /**
     * Implementations store the item, mark the binding dirty and queue a rebind; a null item is
     * accepted.
     */
    public abstract void setItem(@Nullable FragmentMessageListBean Item);

    @Nullable
    public FragmentMessageListBean getItem() {
        return mItem;
    }

    @NonNull
    public static BindItemLayoutSysmsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which may be null if none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BindItemLayoutSysmsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the new view is not
        // added to it.
        return (BindItemLayoutSysmsgBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.uh.rdsp.R.layout.bind_item_layout_sysmsg, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BindItemLayoutSysmsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BindItemLayoutSysmsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root view gets no layout parameters from a container and
        // is not attached.
        return (BindItemLayoutSysmsgBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.uh.rdsp.R.layout.bind_item_layout_sysmsg, null, false, bindingComponent);
    }
    public static BindItemLayoutSysmsgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view that already exists; the cast only holds if the view was inflated from
     * bind_item_layout_sysmsg.
     */
    public static BindItemLayoutSysmsgBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (BindItemLayoutSysmsgBinding)bind(bindingComponent, view, com.uh.rdsp.R.layout.bind_item_layout_sysmsg);
    }
}
