/*
 * Concrete binding for adapter_listingfeeschild that writes two string properties of a child fee
 * entry into two text views. The constructor gets the views by index from mapBindings and calls
 * invalidateAll for an initial pass. setItem stores the entry, flags it dirty and requests a
 * rebind; executeBindings takes and clears the flags and sets both texts. mDirtyFlags links the
 * setter and the rebind pass, and the methods access it only inside synchronized(this).
 */
package com.uh.rdsp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class AdapterListingfeeschildBindingImpl extends AdapterListingfeeschildBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AdapterListingfeeschildBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots, indexes 0 to 2: the root and the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterListingfeeschildBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 root LinearLayout, 1 tvName, 2 tvForm; no observable fields, so count 0.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvForm.setTag(null);
        this.tvName.setTag(null);
        // Stores this binding on the root view for later bind lookups.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Whole-layout bit only; executeBindings' 0x3 mask treats it like an item change.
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
        // Same id setItem reports; anything else returns false, and a wrong type fails the cast.
        if (2 == variableId) {
            setItem((com.uh.rdsp.bean.homebean.hospitalservice.ListingFeesChildBean.DataEntity.ListEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.uh.rdsp.bean.homebean.hospitalservice.ListingFeesChildBean.DataEntity.ListEntity Item) {
        // Item is stored before its bit is set, so the scheduled pass sees it.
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
            // Read and reset together under the lock; later setItem calls set a new bit for the
            // next pass. Example: flags 0x3 after invalidateAll plus setItem give one pass, not
            // two.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemMoney = null;
        com.uh.rdsp.bean.homebean.hospitalservice.ListingFeesChildBean.DataEntity.ListEntity item = mItem;
        java.lang.String itemPname = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both strings null, and both views are then set to null.
                if (item != null) {
                    // read item.money
                    itemMoney = item.getMoney();
                    // read item.pname
                    itemPname = item.getPname();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // money is shown in tvForm and pname in tvName.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvForm, itemMoney);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemPname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
