/*
 * Declares the ten views of the adapter_favorites_doctor_item layout as public final fields, plus
 * the bound DoctorMianListBean item. The item has a getter here and an abstract setter left to the
 * subclass. Static inflate overloads build the binding from that layout through DataBindingUtil,
 * falling back to the default DataBindingComponent. bind wraps a view already inflated from it.
 * The constructor only stores the views it is given; reading the item and writing to the views
 * happens in the subclass.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.uh.rdsp.R;
import com.uh.rdsp.bean.DoctorMianListBean;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AdapterFavoritesDoctorItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout LinearLayoutName;
    @NonNull
    public final LinearLayout LinearLayoutOption;
    @NonNull
    public final RelativeLayout RelativeLayoutHead;
    @NonNull
    public final TextView adapterFavoritesDoctorDep;
    @NonNull
    public final TextView adapterFavoritesDoctorHospitalname;
    @NonNull
    public final TextView adapterFavoritesDoctorItemGoodat;
    /**
     * Typed as the circleimageview library's CircleImageView, an ImageView subclass, rather than a
     * plain ImageView.
     */
    @NonNull
    public final CircleImageView adapterFavoritesDoctorItemHead;
    @NonNull
    public final TextView adapterFavoritesDoctorItemName;
    @NonNull
    public final TextView adapterFavoritesDoctorItemNamePosition;
    /**
     * Typed only as View, so it offers no text or image setters.
     */
    @NonNull
    public final View thread;

    /**
     * Null until setItem runs, and getItem returns it as is.
     */
    @Bindable
    protected DoctorMianListBean mItem;

    /**
     * localFieldCount goes to ViewDataBinding, and each view argument goes into the field of the
     * same name. The subclass must therefore pass the views in this order.
     */
    protected AdapterFavoritesDoctorItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                                LinearLayout LinearLayoutName, LinearLayout LinearLayoutOption,
                                                RelativeLayout RelativeLayoutHead, TextView adapterFavoritesDoctorDep,
                                                TextView adapterFavoritesDoctorHospitalname,
                                                TextView adapterFavoritesDoctorItemGoodat,
                                                CircleImageView adapterFavoritesDoctorItemHead,
                                                TextView adapterFavoritesDoctorItemName,
                                                TextView adapterFavoritesDoctorItemNamePosition, View thread) {
        super(bindingComponent, root, localFieldCount);
        this.LinearLayoutName = LinearLayoutName;
        this.LinearLayoutOption = LinearLayoutOption;
        this.RelativeLayoutHead = RelativeLayoutHead;
        this.adapterFavoritesDoctorDep = adapterFavoritesDoctorDep;
        this.adapterFavoritesDoctorHospitalname = adapterFavoritesDoctorHospitalname;
        this.adapterFavoritesDoctorItemGoodat = adapterFavoritesDoctorItemGoodat;
        this.adapterFavoritesDoctorItemHead = adapterFavoritesDoctorItemHead;
        this.adapterFavoritesDoctorItemName = adapterFavoritesDoctorItemName;
        this.adapterFavoritesDoctorItemNamePosition = adapterFavoritesDoctorItemNamePosition;
        this.thread = thread;
    }

    /**
     * The subclass stores the bean and schedules a rebind; the annotation allows null.
     */
    public abstract void setItem(@Nullable DoctorMianListBean item);

    @Nullable
    public DoctorMianListBean getItem() {
        return mItem;
    }

    @NonNull
    public static AdapterFavoritesDoctorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil.getDefaultComponent(), which is null unless a default component was
        // registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterFavoritesDoctorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root supplies layout params, and with attachToRoot true the row is also added to root.
        return (AdapterFavoritesDoctorItemBinding)DataBindingUtil.<AdapterFavoritesDoctorItemBinding>inflate(inflater, R.layout.adapter_favorites_doctor_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterFavoritesDoctorItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same fallback to the default component, but the view is created with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterFavoritesDoctorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent with attachToRoot false, so the view comes back detached.
        return (AdapterFavoritesDoctorItemBinding)DataBindingUtil.<AdapterFavoritesDoctorItemBinding>inflate(inflater, R.layout.adapter_favorites_doctor_item, null, false, bindingComponent);
    }
    public static AdapterFavoritesDoctorItemBinding bind(@NonNull View view) {
        // Supplies the default component so callers need not pass one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterFavoritesDoctorItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Expects a view inflated from adapter_favorites_doctor_item, the layout id given here.
        return (AdapterFavoritesDoctorItemBinding)bind(bindingComponent, view, R.layout.adapter_favorites_doctor_item);
    }
}
