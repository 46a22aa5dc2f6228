/*
 * Binds the adapter_mydoctor row layout to one DoctoPage.DoctorPageListBean. Seven views of that
 * layout, among them the avatar, four text views and two containers, are kept as final public
 * fields next to the bindable mItem. The inflate overloads all reach DataBindingUtil.inflate with
 * the adapter_mydoctor layout id, and the bind overloads wrap a root that is already inflated;
 * overloads lacking a component substitute the default one. setItem is left abstract for a
 * subclass, and getItem returns whatever that subclass last stored.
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
import com.uh.rdsp.bean.homebean.bookingbean.DoctoPage;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AdapterMydoctorBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout RelativeLayoutHead;
    @NonNull
    public final CircleImageView adapterDoctorItemHead;
    @NonNull
    public final TextView adapterDoctorItemHospitalname;
    @NonNull
    public final TextView adapterDoctorItemNameDoctorname;
    @NonNull
    public final TextView adapterDoctorItemSections;
    @NonNull
    public final TextView adapterDoctorZhicheng;
    @NonNull
    public final LinearLayout linearname;
    /**
     * Holds the bean for this row; null before the first setItem.
     */
    @Bindable
    protected DoctoPage.DoctorPageListBean mItem;

    /**
     * The views arrive already resolved, so the public fields point at the same views for the
     * binding's whole life.
     */
    protected AdapterMydoctorBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RelativeLayout RelativeLayoutHead, CircleImageView adapterDoctorItemHead, TextView adapterDoctorItemHospitalname, TextView adapterDoctorItemNameDoctorname, TextView adapterDoctorItemSections, TextView adapterDoctorZhicheng, LinearLayout linearname) {
        super(_bindingComponent, _root, _localFieldCount);
        this.RelativeLayoutHead = RelativeLayoutHead;
        this.adapterDoctorItemHead = adapterDoctorItemHead;
        this.adapterDoctorItemHospitalname = adapterDoctorItemHospitalname;
        this.adapterDoctorItemNameDoctorname = adapterDoctorItemNameDoctorname;
        this.adapterDoctorItemSections = adapterDoctorItemSections;
        this.adapterDoctorZhicheng = adapterDoctorZhicheng;
        this.linearname = linearname;
    }

    public abstract void setItem(@Nullable DoctoPage.DoctorPageListBean item);

    @Nullable
    public DoctoPage.DoctorPageListBean getItem() {
        return mItem;
    }

    @NonNull
    public static AdapterMydoctorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterMydoctorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated row is added to root; with false, root only supplies
        // layout parameters.
        return (AdapterMydoctorBinding)DataBindingUtil.<AdapterMydoctorBinding>inflate(inflater, R.layout.adapter_mydoctor, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterMydoctorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterMydoctorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the returned root is detached and gets no parent layout
        // parameters.
        return (AdapterMydoctorBinding)DataBindingUtil.<AdapterMydoctorBinding>inflate(inflater, R.layout.adapter_mydoctor, null, false, bindingComponent);
    }

    public static AdapterMydoctorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterMydoctorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Expects the root view of adapter_mydoctor; the result is cast to this binding type.
        return (AdapterMydoctorBinding)bind(bindingComponent, view, R.layout.adapter_mydoctor);
    }
}
