/*
 * Shows a family member in the visit-person list. The name is shown as is, and the relation is
 * wrapped in parentheses, or left blank when it is empty. Setting the item or invalidating raises
 * bits in mDirtyFlags and schedules a rebind. executeBindings reads and clears those bits under
 * the lock, computes the two texts and writes them into two text views.
 */
package com.uh.rdsp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class DataBindItemSelectVisitPersonBindingImpl extends DataBindItemSelectVisitPersonBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView tvusername;
    @NonNull
    private final android.widget.TextView tvuserelation;

    public DataBindItemSelectVisitPersonBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects three views: the root layout at index 0, the name at 1 and the relation at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DataBindItemSelectVisitPersonBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvusername = (android.widget.TextView) bindings[1];
        this.tvusername.setTag(null);
        this.tvuserelation = (android.widget.TextView) bindings[2];
        this.tvuserelation.setTag(null);
        setRootTag(root);
        // Forces one bind right away, so both text views are set from the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the only one accepted. A value that is not a FamilyMember causes a
        // ClassCastException.
        if (2 == variableId) {
            setItem((com.uh.rdsp.bean.jkty.FamilyMember) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.uh.rdsp.bean.jkty.FamilyMember Item) {
        // The field is assigned before bit 0x1 is set, so the scheduled pass sees the new member.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The shared flags are cleared inside the lock, so any change made during this pass
            // triggers another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemUserelation = null;
        java.lang.String bracketedUserelation = null;
        boolean itemUserelationIsEmpty = false;
        com.uh.rdsp.bean.jkty.FamilyMember item = mItem;
        java.lang.String itemUsername = null;
        java.lang.String userelationText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null member both values stay null. TextUtils.isEmpty treats null as
                // empty, so the relation view shows "".
                if (item != null) {
                    // read item.username
                    itemUsername = item.getUsername();
                    // read item.userelation
                    itemUserelation = item.getUserelation();
                }


                // read TextUtils.isEmpty(item.userelation)
                itemUserelationIsEmpty = android.text.TextUtils.isEmpty(itemUserelation);
            // Bit 0x4 marks a non-empty relation and bit 0x8 an empty one. These bits live only in
            // the local copy and decide whether the bracketed text is built below.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemUserelationIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // the bracketed relation is only built when it is not empty
        if ((dirtyFlags & 0x4L) != 0) {

            bracketedUserelation = (("(" + itemUserelation) + ")");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // For example, relation "spouse" gives "(spouse)", while null or "" gives an empty
            // string, never "()".
            userelationText = itemUserelationIsEmpty ? "" : bracketedUserelation;
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvusername, itemUsername);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvuserelation, userelationText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
