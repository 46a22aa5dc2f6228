/*
 * Implements the hospital deposit binding. It collects the layout's views into fixed slots and
 * records which variables changed as bits in mDirtyFlags. On executeBindings it copies the item's
 * fields and the bed text into the views whose bits are set. setItem and setBed set their bit
 * under the lock, notify observers and request a rebind, while invalidateAll sets a bit that
 * refreshes every bound view. Flags are read and cleared under the instance lock, so a change made
 * during a rebind is kept for the next pass.
 */
package com.uh.rdsp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.uh.rdsp.BR;
import com.uh.rdsp.R;
import com.uh.rdsp.bean.HospitalPerson;

public class ActivityHosDepositBindingImpl extends ActivityHosDepositBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no binding expression get slots 8 to 16 in the bindings array; slots
        // 0 to 7 hold the root and the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.base_title, 8);
        sViewsWithIds.put(R.id.layout_view_registeredfee, 9);
        sViewsWithIds.put(R.id.tv_registeredfee, 10);
        sViewsWithIds.put(R.id.hosization_num, 11);
        sViewsWithIds.put(R.id.code, 12);
        sViewsWithIds.put(R.id.pay_money, 13);
        sViewsWithIds.put(R.id.flowlayout_money, 14);
        sViewsWithIds.put(R.id.et_pay_money, 15);
        sViewsWithIds.put(R.id.btn_pay, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLinearLayout;

    public ActivityHosDepositBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the slot count, covering slots 0 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityHosDepositBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[15]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags on the root and the bound views once mapBindings has located them.
        // setRootTag then links the root to this binding, and invalidateAll queues the first full
        // bind.
        this.etHosizationNum.setTag(null);
        this.etName.setTag(null);
        this.rootLinearLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLinearLayout.setTag(null);
        this.tvBedNum.setTag(null);
        this.tvDepartment.setTag(null);
        this.tvHospital.setTag(null);
        this.tvName.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone reaches both masks in executeBindings, because 0x4 & 0x5 and 0x4 & 0x7
                // are both non-zero, so every bound view is rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags start as all ones, so a new binding reports pending work until its first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves both variables unchanged and returns false.
        if (2 == variableId) {
            setItem((HospitalPerson) variable);
        }
        else if (1 == variableId) {
            setBed((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable HospitalPerson Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setBed(@Nullable String Bed) {
        this.mBed = Bed;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bed);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a setter that runs while the
            // views are updated is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.uh.rdsp.bean.HospitalPerson item = mItem;
        java.lang.String itemDeptname = null;
        java.lang.String itemHospdate = null;
        java.lang.String itemHospitalname = null;
        java.lang.String itemAdnumber = null;
        java.lang.String bedItemDebnumBed = null;
        java.lang.String itemUsername = null;
        java.lang.String bed = mBed;

        // Example: after setBed alone the flags are 0x2, so this block runs but the 0x5 block is
        // skipped. The item's text fields stay null locals and only tvBedNum is rewritten.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {

                // With a null item, every text field below is set to null.
                if (item != null) {
                    // read item.deptname
                    itemDeptname = item.getDeptname();
                    // read item.hospdate
                    itemHospdate = item.getHospdate();
                    // read item.hospitalname
                    itemHospitalname = item.getHospitalname();
                    // read item.adnumber
                    itemAdnumber = item.getAdnumber();
                    // read item.username
                    itemUsername = item.getUsername();
                }
            }


                // read item.debnum
                bedItemDebnumBed = ((item != null) ? item.getDebnum() : null) + (bed);
        }
        // Item-driven views update on the item bit or the full-refresh bit.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etHosizationNum, itemAdnumber);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etName, itemUsername);
            this.tvDepartment.setText(itemDeptname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHospital, itemHospitalname);
            this.tvName.setText(itemUsername);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, itemHospdate);
        }
        // The tvBedNum text comes from Java string concatenation, so a null debnum or bed prints
        // as null: a null item with bed 3 gives null3.
        if ((dirtyFlags & 0x7L) != 0) {

            this.tvBedNum.setText(bedItemDebnumBed);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): bed
        flag 2 (0x4L): null
    flag mapping end*/
}
