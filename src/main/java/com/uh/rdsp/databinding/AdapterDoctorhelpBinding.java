/*
 * Declares the four views of the adapter_doctorhelp layout and two bound variables: a
 * DoctorHelpBean item and a DataBindingEvent event handler. Each variable has a getter here and an
 * abstract setter that the subclass implements. Static inflate overloads build the binding from
 * that layout, supplying DataBindingUtil's default component when none is given. bind wraps a view
 * already inflated from the layout.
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

import com.uh.rdsp.R;
import com.uh.rdsp.bean.homebean.DoctorHelpBean;
import com.uh.rdsp.binding.DataBindingEvent;

public abstract class AdapterDoctorhelpBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout RelativeLayoutBooking;
    @NonNull
    public final TextView commontype;
    @NonNull
    public final ImageView helparrow;
    @NonNull
    public final ImageView visitsRemind;

    /**
     * Read by the subclass when binding the name text and image, and passed to the handler on
     * click; null until setItem runs.
     */
    @Bindable
    protected DoctorHelpBean mItem;
    /**
     * The subclass reads this at click time, so a handler set after binding still receives the
     * next click.
     */
    @Bindable
    protected DataBindingEvent mEventHandler;

    /**
     * The subclass passes the views in this order from its mapped bindings array. Swapping the two
     * ImageView arguments would still compile but would wire the wrong views.
     */
    protected AdapterDoctorhelpBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                       RelativeLayout RelativeLayoutBooking, TextView commontype, ImageView helparrow,
                                       ImageView visitsRemind) {
        super(bindingComponent, root, localFieldCount);
        this.RelativeLayoutBooking = RelativeLayoutBooking;
        this.commontype = commontype;
        this.helparrow = helparrow;
        this.visitsRemind = visitsRemind;
    }

    /**
     * Implementations store the bean and request a rebind so the text and image refresh.
     */
    public abstract void setItem(@Nullable DoctorHelpBean item);

    @Nullable
    public DoctorHelpBean getItem() {
        return mItem;
    }

    /**
     * Implementations store the handler. While it is null, clicks on the row do nothing.
     */
    public abstract void setEventHandler(@Nullable DataBindingEvent eventHandler);

    @Nullable
    public DataBindingEvent getEventHandler() {
        return mEventHandler;
    }

    @NonNull
    public static AdapterDoctorhelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterDoctorhelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a non-null root and attachToRoot false, root only supplies layout params and the
        // view is not added to it.
        return (AdapterDoctorhelpBinding)DataBindingUtil.<AdapterDoctorhelpBinding>inflate(inflater, R.layout.adapter_doctorhelp, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterDoctorhelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterDoctorhelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the view comes back detached.
        return (AdapterDoctorhelpBinding)DataBindingUtil.<AdapterDoctorhelpBinding>inflate(inflater, R.layout.adapter_doctorhelp, null, false, bindingComponent);
    }
    public static AdapterDoctorhelpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterDoctorhelpBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Uses the adapter_doctorhelp layout id, so the view must have been inflated from that
        // layout.
        return (AdapterDoctorhelpBinding)bind(bindingComponent, view, R.layout.adapter_doctorhelp);
    }
}
