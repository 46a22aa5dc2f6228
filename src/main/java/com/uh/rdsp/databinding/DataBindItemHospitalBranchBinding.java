/*
 * Holds the view references and the bindable Hospital item for the branch list item layout. Its
 * static inflate and bind factories go through DataBindingUtil with
 * R.layout.data_bind_item_hospital_branch and cast the result to this type. Overloads without a
 * DataBindingComponent use DataBindingUtil.getDefaultComponent(), and a subclass supplies setItem
 * and the binding logic.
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
import com.uh.rdsp.bean.Hospital;

public abstract class DataBindItemHospitalBranchBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final RelativeLayout rlHospitalName;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvHospitalname;
    /**
     * Written by the subclass's setItem; getItem returns it as stored, or null when unset.
     */
    @Bindable
    protected Hospital mItem;

    /**
     * localFieldCount is passed straight to ViewDataBinding; the four view fields are assigned
     * once and never change.
     */
    protected DataBindItemHospitalBranchBinding(DataBindingComponent DataBindingComponent, View root, int localFieldCount
            , ImageView ivIcon
            , RelativeLayout rlHospitalName
            , TextView tvAddress
            , TextView tvHospitalname
    ) {
        super(DataBindingComponent, root, localFieldCount);
        this.ivIcon = ivIcon;
        this.rlHospitalName = rlHospitalName;
        this.tvAddress = tvAddress;
        this.tvHospitalname = tvHospitalname;
    }

    @NonNull
    public static DataBindItemHospitalBranchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DataBindItemHospitalBranchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent DataBindingComponent) {
        return (DataBindItemHospitalBranchBinding) DataBindingUtil.inflate(inflater, R.layout.data_bind_item_hospital_branch, root, attachToRoot, DataBindingComponent);
    }

    public static DataBindItemHospitalBranchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an already inflated view of this layout instead of inflating a new one.
     */
    public static DataBindItemHospitalBranchBinding bind(@NonNull View view, @Nullable DataBindingComponent DataBindingComponent) {
        return (DataBindItemHospitalBranchBinding) bind(DataBindingComponent, view, R.layout.data_bind_item_hospital_branch);
    }

    /**
     * Shortcut for the detached inflate below, using the default component.
     */
    @NonNull
    public static DataBindItemHospitalBranchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public Hospital getItem() {
        return mItem;
    }

    /**
     * Abstract, so each concrete binding decides how the item reaches the views.
     */
    public abstract void setItem(@Nullable Hospital item);
    
    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the returned root to
     * a container itself.
     */
    @NonNull
    public static DataBindItemHospitalBranchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent DataBindingComponent) {
        return (DataBindItemHospitalBranchBinding) DataBindingUtil.inflate(inflater, R.layout.data_bind_item_hospital_branch, null, false, DataBindingComponent);
    }
}
