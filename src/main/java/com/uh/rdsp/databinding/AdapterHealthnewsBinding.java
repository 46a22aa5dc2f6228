/*
 * Declares the row binding for the adapter_healthnews layout. It holds six view references
 * supplied by a subclass, plus a HealNewsBean item. Every inflate and bind overload ends in
 * DataBindingUtil with that layout id, using the default DataBindingComponent when the caller
 * gives none, and returns the concrete binding the library creates. setItem is left to the
 * subclass, which also schedules the view refresh; getItem returns the last stored item.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.uh.rdsp.R;
import com.uh.rdsp.bean.homebean.HealNewsBean;

public abstract class AdapterHealthnewsBinding extends ViewDataBinding {
    @NonNull
    public final TextView createsources;
    @NonNull
    public final TextView createtime;
    @NonNull
    public final ImageView iv;
    @NonNull
    public final RelativeLayout reSource;
    @NonNull
    public final TextView title;
    @NonNull
    public final LinearLayout viewhead;
    @Bindable
    protected HealNewsBean mItem;

    /**
     * _localFieldCount tells the base class how many observable fields to track. The view
     * arguments are stored exactly as given.
     */
    protected AdapterHealthnewsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView createsources, TextView createtime, ImageView iv, RelativeLayout reSource, TextView title
        , LinearLayout viewhead) {
        super(_bindingComponent, _root, _localFieldCount);
        this.createsources = createsources;
        this.createtime = createtime;
        this.iv = iv;
        this.reSource = reSource;
        this.title = title;
        this.viewhead = viewhead;
    }
    public abstract void setItem(@Nullable HealNewsBean Item);
    @Nullable
    public HealNewsBean getItem() {
        return mItem;
    }

    /**
     * The row is added to root only when attachToRoot is true; otherwise root serves only for
     * layout parameters.
     */
    @NonNull
    public static AdapterHealthnewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterHealthnewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AdapterHealthnewsBinding)DataBindingUtil.<AdapterHealthnewsBinding>inflate(inflater, R.layout.adapter_healthnews, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterHealthnewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attaching, so the caller must add the root view itself.
     */
    @NonNull
    public static AdapterHealthnewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (AdapterHealthnewsBinding)DataBindingUtil.<AdapterHealthnewsBinding>inflate(inflater, R.layout.adapter_healthnews, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from adapter_healthnews instead of inflating a new one.
     */
    public static AdapterHealthnewsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterHealthnewsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (AdapterHealthnewsBinding)bind(bindingComponent, view, R.layout.adapter_healthnews);
    }
}
