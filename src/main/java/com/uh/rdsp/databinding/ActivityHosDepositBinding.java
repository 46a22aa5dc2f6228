/*
 * Declares the view fields and the two bindable variables, item and bed, for the
 * activity_hos_deposit layout under Android data binding. The concrete setters are left to
 * ActivityHosDepositBindingImpl, and the getters here return whatever was last stored. The static
 * inflate overloads create the view tree and its binding in one step, and bind attaches a binding
 * to a view already inflated from this layout. The overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.uh.rdsp.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.uh.rdsp.R;
import com.uh.rdsp.bean.HospitalPerson;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class ActivityHosDepositBinding extends android.databinding.ViewDataBinding  {

    // views
    @NonNull
    public final TextView baseTitle;
    @NonNull
    public final Button btnPay;
    @NonNull
    public final TextView code;
    @NonNull
    public final EditText etHosizationNum;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etPayMoney;
    @NonNull
    public final TagFlowLayout flowlayoutMoney;
    @NonNull
    public final TextView hosizationNum;
    @NonNull
    public final LinearLayout layoutViewRegisteredfee;
    @NonNull
    public final TextView payMoney;
    @NonNull
    public final TextView tvBedNum;
    @NonNull
    public final TextView tvDepartment;
    @NonNull
    public final TextView tvHospital;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvRegisteredfee;
    @NonNull
    public final TextView tvTime;
    // variables
    @Bindable
    protected HospitalPerson mItem;
    /**
     * mBed is appended after the item's debnum to form the bed number text, while mItem above
     * feeds the other text fields.
     */
    @Bindable
    protected String mBed;

    /**
     * The view arguments arrive in the same fixed order as the fields. localFieldCount is the
     * number of observable fields the subclass tracks and goes straight to ViewDataBinding.
     */
    protected ActivityHosDepositBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull TextView baseTitle
        , @NonNull Button btnPay
        , @NonNull TextView code
        , @NonNull EditText etHosizationNum
        , @NonNull EditText etName
        , @NonNull EditText etPayMoney
        , @NonNull TagFlowLayout flowlayoutMoney
        , @NonNull TextView hosizationNum
        , @NonNull LinearLayout layoutViewRegisteredfee
        , @NonNull TextView payMoney
        , @NonNull TextView tvBedNum
        , @NonNull TextView tvDepartment
        , @NonNull TextView tvHospital
        , @NonNull TextView tvName
        , @NonNull TextView tvRegisteredfee
        , @NonNull TextView tvTime
    ) {
        super(bindingComponent, root, localFieldCount);
        this.baseTitle = baseTitle;
        this.btnPay = btnPay;
        this.code = code;
        this.etHosizationNum = etHosizationNum;
        this.etName = etName;
        this.etPayMoney = etPayMoney;
        this.flowlayoutMoney = flowlayoutMoney;
        this.hosizationNum = hosizationNum;
        this.layoutViewRegisteredfee = layoutViewRegisteredfee;
        this.payMoney = payMoney;
        this.tvBedNum = tvBedNum;
        this.tvDepartment = tvDepartment;
        this.tvHospital = tvHospital;
        this.tvName = tvName;
        this.tvRegisteredfee = tvRegisteredfee;
        this.tvTime = tvTime;
    }
    /**
     * Implementations store the item and schedule a rebind of the views that read it.
     */
    public abstract void setItem(@Nullable HospitalPerson item);
    @Nullable
    public HospitalPerson getItem() {
        return mItem;
    }
    /**
     * Implementations store the bed text and schedule a rebind of the bed number view.
     */
    public abstract void setBed(@Nullable String bed);
    @Nullable
    public String getBed() {
        return mBed;
    }
    @NonNull
    public static ActivityHosDepositBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the tree is added to root; with false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHosDepositBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passing the layout id fixes which binding class DataBindingUtil builds for the inflated
        // tree.
        return (ActivityHosDepositBinding)android.databinding.DataBindingUtil.<ActivityHosDepositBinding>inflate(inflater, R.layout.activity_hos_deposit, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityHosDepositBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root view is neither attached nor given layout
        // parameters from one.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHosDepositBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityHosDepositBinding)android.databinding.DataBindingUtil.<ActivityHosDepositBinding>inflate(inflater, R.layout.activity_hos_deposit, null, false, bindingComponent);
    }
    /**
     * For a view already inflated from activity_hos_deposit, using the default binding component.
     */
    public static ActivityHosDepositBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHosDepositBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout id tells the library which binding class to create for the view.
        return (ActivityHosDepositBinding)bind(bindingComponent, view, R.layout.activity_hos_deposit);
    }
}
