/*
 * Shows an InspectionReport as a row. setItem stores the item and sets dirty bit 0x1, and
 * executeBindings later writes the item's text into tv and the first ten characters of its cdate
 * into tvTime. mDirtyFlags is guarded by the instance lock. Bit 0x2 comes from invalidateAll, and
 * either bit causes both views to be rewritten.
 */
package com.uh.rdsp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.uh.rdsp.bean.InspectionReport;

public class DataBindItemInspectionreportBindingImpl extends DataBindItemInspectionreportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id alone; the three slots mapBindings fills are the root, tv and
        // tvTime.
        sViewsWithIds = null;
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final RelativeLayout mboundView0;

    public DataBindItemInspectionreportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 1 is tv and slot 2 is tvTime, while the root in slot 0 is kept privately. invalidateAll
     * at the end schedules the first pass.
     */
    private DataBindItemInspectionreportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tv.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 2 is accepted, and it is cast to InspectionReport; any other id returns
     * false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setItem((InspectionReport) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable InspectionReport Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so a setItem made during the pass raises
        // fresh bits and schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InspectionReport item = mItem;
        String itemCdate = null;
        String itemDate = null;
        String cdate = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item both views get null text, and a null cdate leaves only tvTime
                // null. A cdate of "1234567890xyz" shows as "1234567890".
                if (item != null) {
                    // read item.cdate
                    cdate = item.getCdate();
                    // read item.item
                    itemDate = item.getItem();
                }


                // read item.cdate.substring(0, 10)
                if (cdate != null) {
                    itemCdate = cdate.substring(0, 10);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tv, itemDate);
            TextViewBindingAdapter.setText(this.tvTime, itemCdate);
        }
    }

    /**
     * No observable fields are tracked, so field changes are ignored.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
