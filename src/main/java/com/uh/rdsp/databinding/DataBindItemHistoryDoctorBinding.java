/*
 * Abstract binding for the layout data_bind_item_history_doctor. It holds typed references to the
 * round head image, the TextView tv and the SuperTextView tvCollect, plus the bound
 * SearchBean.ResultEntity. The static inflate and bind factories all end in DataBindingUtil. They
 * use the default DataBindingComponent unless the caller passes one.
 * DataBindItemHistoryDoctorBindingImpl implements setItem and copies the item's fields into these
 * views.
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

import com.coorchice.library.SuperTextView;
import com.uh.rdsp.R;
import com.uh.rdsp.bean.homebean.searchbean.SearchBean;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class DataBindItemHistoryDoctorBinding extends ViewDataBinding {

    @NonNull
    public final CircleImageView head;

    @NonNull
    public final TextView tv;

    @NonNull
    public final SuperTextView tvCollect;

    @Bindable
    protected SearchBean.ResultEntity mItem;

    /**
     * _localFieldCount is how many observable fields the base class tracks; the Impl passes 0, so
     * no field listeners are registered.
     */
    protected DataBindItemHistoryDoctorBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                               CircleImageView head, TextView tv, SuperTextView tvCollect) {
        super(_bindingComponent, _root, _localFieldCount);
        this.head = head;
        this.tv = tv;
        this.tvCollect = tvCollect;
    }

    /**
     * Null is accepted; the Impl then binds null text and hides tvCollect.
     */
    public abstract void setItem(@Nullable SearchBean.ResultEntity item);

    @Nullable
    public SearchBean.ResultEntity getItem() {
        return mItem;
    }

    @NonNull
    public static DataBindItemHistoryDoctorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the app-wide default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DataBindItemHistoryDoctorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast only holds if DataBindingUtil maps this layout id to this binding type.
        return (DataBindItemHistoryDoctorBinding)DataBindingUtil.inflate(inflater, R.layout.data_bind_item_history_doctor, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DataBindItemHistoryDoctorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DataBindItemHistoryDoctorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attach, so the caller must add the returned root view
        // to a parent itself.
        return (DataBindItemHistoryDoctorBinding)DataBindingUtil.inflate(inflater, R.layout.data_bind_item_history_doctor, null, false, bindingComponent);
    }
    public static DataBindItemHistoryDoctorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DataBindItemHistoryDoctorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view that was already inflated from this same layout rather than inflating a new
        // one.
        return (DataBindItemHistoryDoctorBinding)bind(bindingComponent, view, R.layout.data_bind_item_history_doctor);
    }
}
