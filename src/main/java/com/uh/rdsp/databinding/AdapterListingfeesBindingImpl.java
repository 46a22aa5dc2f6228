/*
 * Concrete binding for adapter_listingfees that shows four string properties of a fee list entry
 * in four text views. mapBindings collects the views by index for the constructor, which then
 * calls invalidateAll to force a first pass. setItem stores the entry, sets a dirty bit and
 * requests a rebind; executeBindings takes and clears the bits under the lock and writes the
 * strings out. The methods touch mDirtyFlags only inside synchronized(this), since it is shared
 * between the setter and the rebind pass.
 */
package com.uh.rdsp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class AdapterListingfeesBindingImpl extends AdapterListingfeesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id here; every slot comes from the bound views.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AdapterListingfeesBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots, indexes 0 to 4, matching the root plus four text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterListingfeesBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 root LinearLayout, 1 tvName, 2 tvForm, 3 tvNum, 4 tvPrice; no observable
        // fields, hence 0.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root and each bound text view after mapping.
        this.mboundView0.setTag(null);
        this.tvForm.setTag(null);
        this.tvName.setTag(null);
        this.tvNum.setTag(null);
        this.tvPrice.setTag(null);
        // Attaches this binding to the root view so bind on that view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the whole-layout bit, replacing any earlier value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while either the item bit or the whole-layout bit is still waiting for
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
        // Matches the id setItem notifies with; unknown ids return false and a wrong type fails
        // the cast.
        if (2 == variableId) {
            setItem((com.uh.rdsp.bean.homebean.hospitalservice.ListingFeesDetailBean.DataEntity.ListEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.uh.rdsp.bean.homebean.hospitalservice.ListingFeesDetailBean.DataEntity.ListEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            // Marks only the item bit; both bits trigger the same full write below.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change is ever acted on.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy then zero under the lock so a concurrent setItem is not lost. Example: setItem
            // after a pass leaves flags 0x1, 0x1 & 0x3 = 1, so all four views are rewritten.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemPname = null;
        java.lang.String itemSpec = null;
        java.lang.String itemNumber = null;
        java.lang.String itemMoney = null;
        com.uh.rdsp.bean.homebean.hospitalservice.ListingFeesDetailBean.DataEntity.ListEntity item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no item every string stays null and the views are still set to null.
                if (item != null) {
                    // read item.pname
                    itemPname = item.getPname();
                    // read item.spec
                    itemSpec = item.getSpec();
                    // read item.number
                    itemNumber = item.getNumber();
                    // read item.money
                    itemMoney = item.getMoney();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // spec goes to tvForm, pname to tvName, number to tvNum and money to tvPrice.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvForm, itemSpec);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemPname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum, itemNumber);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, itemMoney);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
