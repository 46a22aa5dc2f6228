/*
 * Fills a promotion row from one HealthPromotion. The title goes into tv,
 * DateUtil.getDateDistanceWithNow turns cdate into the time text, and the type decides whether tv
 * shows a right-hand drawable. setItem sets dirty bit 0x1 and invalidateAll sets 0x2.
 * executeBindings takes and clears the flags under the object lock, then writes all three bindings
 * when either bit is present. The constructor ends with invalidateAll so the first pass fills the
 * row.
 */
package com.uh.rdsp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.uh.rdsp.R;
import com.uh.rdsp.bean.HealthPromotion;

public class AdapterHealthpromotionBindingImpl extends AdapterHealthpromotionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    public AdapterHealthpromotionBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, tv at 1 and time at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterHealthpromotionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent constructor, time then tv, so slot 2 is passed before slot
        // 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.time.setTag(null);
        this.tv.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 is the one that setItem announces. Other ids leave the item untouched and return
        // false.
        if (2 == variableId) {
            setItem((HealthPromotion) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable HealthPromotion Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORed in, so an outstanding 0x2 refresh is kept.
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
            // Read and reset together, so a setItem that lands mid-pass schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        java.lang.String itemCdate = null;
        com.uh.rdsp.bean.HealthPromotion item = mItem;
        java.lang.String comUhRdspUtilDateUtilGetDateDistanceWithNowItemCdate = null;
        int itemType = 0;
        int itemTypeInt4Int0Int8 = 0;
        boolean itemTypeInt4 = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves title and cdate null and type at 0. Since 0 is not 4, the
                // visibility value becomes 8.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.type
                    itemType = item.getType();
                    // read item.cdate
                    itemCdate = item.getCdate();
                }


                // read item.type == 4
                itemTypeInt4 = itemType == 4;
                // read com.uh.rdsp.util.DateUtil.getDateDistanceWithNow(item.cdate)
                comUhRdspUtilDateUtilGetDateDistanceWithNowItemCdate = com.uh.rdsp.util.DateUtil.getDateDistanceWithNow(itemCdate);
            // Bits 0x4 and 0x8 note which branch of the type test applied, on the local copy only.
            if((dirtyFlags & 0x3L) != 0) {
                // For type 4 the value passed on is 0; for any other type, such as 3, it is 8.
                if(itemTypeInt4) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read item.type == 4 ? 0 : 8 (the right drawable shows only for type 4)
                itemTypeInt4Int0Int8 = ((itemTypeInt4) ? (0) : (8));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.time, comUhRdspUtilDateUtilGetDateDistanceWithNowItemCdate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tv, itemTitle);
            // dynamicDrawableRight receives the visibility value, the move drawable loaded from
            // resources and the fixed number 10. The time text is whatever getDateDistanceWithNow
            // returns for cdate, including when cdate is null.
            com.uh.rdsp.binding.CustomBindingSetter.dynamicDrawableRight(this.tv, itemTypeInt4Int0Int8, getDrawableFromResource(this.tv, R.drawable.move), 10);
        }
    }
}
