/*
 * Declares the view fields and the single bindable item variable for the activity_pay_hos_deposit
 * layout under Android data binding. The item setter is left to ActivityPayHosDepositBindingImpl,
 * and getItem returns the last stored value. The inflate overloads create the view tree with its
 * binding, and the bind overloads attach one to a view already inflated from this layout.
 * Overloads without a component use DataBindingUtil's default component.
 */
package com.uh.rdsp.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.uh.rdsp.R;
import com.uh.rdsp.bean.HospitalPerson;

public abstract class ActivityPayHosDepositBinding extends android.databinding.ViewDataBinding  {

    // views
    @NonNull
    public final CheckBox checkboxOnlinePayAgreement;
    @NonNull
    public final Button confirmPayBtn;
    @NonNull
    public final LinearLayout onlinePayAgreementLayout;
    @NonNull
    public final TextView tvBedNum;
    @NonNull
    public final TextView tvDepartment;
    @NonNull
    public final TextView tvHosizationNum;
    @NonNull
    public final TextView tvHospital;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvOnlinePayAgreement;
    @NonNull
    public final TextView tvTime;
    // variables
    @Bindable
    protected HospitalPerson mItem;

    /**
     * The view arguments follow the field order. localFieldCount goes straight to ViewDataBinding
     * as the number of observable fields tracked.
     */
    protected ActivityPayHosDepositBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull CheckBox checkboxOnlinePayAgreement
        , @NonNull Button confirmPayBtn
        , @NonNull LinearLayout onlinePayAgreementLayout
        , @NonNull TextView tvBedNum
        , @NonNull TextView tvDepartment
        , @NonNull TextView tvHosizationNum
        , @NonNull TextView tvHospital
        , @NonNull TextView tvMoney
        , @NonNull TextView tvName
        , @NonNull TextView tvOnlinePayAgreement
        , @NonNull TextView tvTime
    ) {
        super(bindingComponent, root, localFieldCount);
        this.checkboxOnlinePayAgreement = checkboxOnlinePayAgreement;
        this.confirmPayBtn = confirmPayBtn;
        this.onlinePayAgreementLayout = onlinePayAgreementLayout;
        this.tvBedNum = tvBedNum;
        this.tvDepartment = tvDepartment;
        this.tvHosizationNum = tvHosizationNum;
        this.tvHospital = tvHospital;
        this.tvMoney = tvMoney;
        this.tvName = tvName;
        this.tvOnlinePayAgreement = tvOnlinePayAgreement;
        this.tvTime = tvTime;
    }
    /**
     * The subclass decides whether storing the item also flags a rebind.
     */
    public abstract void setItem(@Nullable HospitalPerson item);
    @Nullable
    public HospitalPerson getItem() {
        return mItem;
    }
    @NonNull
    public static ActivityPayHosDepositBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the tree is added to root; with false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPayHosDepositBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passing the layout id fixes which binding class DataBindingUtil builds.
        return (ActivityPayHosDepositBinding)android.databinding.DataBindingUtil.<ActivityPayHosDepositBinding>inflate(inflater, R.layout.activity_pay_hos_deposit, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPayHosDepositBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view is neither attached nor given parent layout
        // parameters.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPayHosDepositBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityPayHosDepositBinding)android.databinding.DataBindingUtil.<ActivityPayHosDepositBinding>inflate(inflater, R.layout.activity_pay_hos_deposit, null, false, bindingComponent);
    }
    /**
     * For a view already inflated from activity_pay_hos_deposit.
     */
    public static ActivityPayHosDepositBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPayHosDepositBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout id selects the binding class created for the view.
        return (ActivityPayHosDepositBinding)bind(bindingComponent, view, R.layout.activity_pay_hos_deposit);
    }
}
