/*
 * Abstract binding for the layout data_bind_item_hospital. It exposes six views from that layout
 * as public final fields and holds a Hospital as its bindable item. setItem is abstract, so a
 * subclass must store the item and refresh the views. The static inflate and bind overloads route
 * through DataBindingUtil, using the default component unless a DataBindingComponent is passed in.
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

import com.coorchice.library.SuperTextView;
import com.uh.rdsp.R;
import com.uh.rdsp.bean.Hospital;

public abstract class DataBindItemHospitalBinding extends ViewDataBinding {

    @NonNull
    public final TextView childHospitalNum;

    @NonNull
    public final TextView hospitalName;

    @NonNull
    public final ImageView ivIcon;

    /**
     * The container RelativeLayout itself is exposed, not just its children, so callers can act on
     * the whole name row.
     */
    @NonNull
    public final RelativeLayout rlHospitalName;

    @NonNull
    public final TextView tvAddress;

    /**
     * A SuperTextView from the coorchice library, not a plain TextView.
     */
    @NonNull
    public final SuperTextView tvGrade;

    @Bindable
    protected Hospital mItem;

    /**
     * The view arguments arrive in alphabetical field order and are stored as-is; _localFieldCount
     * goes to ViewDataBinding unchanged.
     */
    protected DataBindItemHospitalBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                          TextView childHospitalNum, TextView hospitalName, ImageView ivIcon, RelativeLayout rlHospitalName, TextView tvAddress, SuperTextView tvGrade) {
        super(_bindingComponent, _root, _localFieldCount);
        this.childHospitalNum = childHospitalNum;
        this.hospitalName = hospitalName;
        this.ivIcon = ivIcon;
        this.rlHospitalName = rlHospitalName;
        this.tvAddress = tvAddress;
        this.tvGrade = tvGrade;
    }

    /**
     * Subclasses decide how a null Hospital is shown.
     */
    public abstract void setItem(@Nullable Hospital item);

    @Nullable
    public Hospital getItem() {
        return mItem;
    }

    @NonNull
    public static DataBindItemHospitalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DataBindItemHospitalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes DataBindingUtil returns this binding type for data_bind_item_hospital.
        return (DataBindItemHospitalBinding)DataBindingUtil.inflate(inflater, R.layout.data_bind_item_hospital, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DataBindItemHospitalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DataBindItemHospitalBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and false for attach, so the caller must place the returned root
        // view.
        return (DataBindItemHospitalBinding)DataBindingUtil.inflate(inflater, R.layout.data_bind_item_hospital, null, false, bindingComponent);
    }
    public static DataBindItemHospitalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DataBindItemHospitalBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds to an existing view that was already inflated from data_bind_item_hospital.
        return (DataBindItemHospitalBinding)bind(bindingComponent, view, R.layout.data_bind_item_hospital);
    }
}
