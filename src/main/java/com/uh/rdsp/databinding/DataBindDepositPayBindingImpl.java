/*
 * Shows a payment message from a FragmentMessageListBean: its title, its message text and its
 * creation date, each unchanged. setItem sets dirty bit 0x1 and invalidateAll sets bit 0x2; both
 * queue a rebind. executeBindings clears the flags under lock, reads the three getters once, and
 * writes the strings into three text views. The logo and the time container are located but never
 * written to.
 */
package com.uh.rdsp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.uh.rdsp.R;

public class DataBindDepositPayBindingImpl extends DataBindDepositPayBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // msg_pay_logo and layout_time have ids only, so they get slots 4 and 5; the three text
        // views are found by tag in slots 1 to 3.
        sViewsWithIds.put(R.id.msg_pay_logo, 4);
        sViewsWithIds.put(R.id.layout_time, 5);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    // update flag
    private long mDirtyFlags = -1L;

    public DataBindDepositPayBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root RelativeLayout at 0 and the five views from 1 to 5, cast in the
        // superclass call by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DataBindDepositPayBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the tagged views have their tags cleared; the id-only views never carried one.
        this.msgPayContent.setTag(null);
        this.msgPayTime.setTag(null);
        this.msgPayTitle.setTag(null);
        setRootTag(root);
        // Forces a first pass so the text views are cleared or filled even before setItem.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 is the single variable this layout accepts; anything else returns false.
        if (2 == variableId) {
            setItem((com.uh.rdsp.bean.FragmentMessageListBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.uh.rdsp.bean.FragmentMessageListBean Item) {
        this.mItem = Item;
        synchronized (this) {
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
        synchronized (this) {
            // The snapshot is taken and cleared under the lock, so a concurrent setItem leaves a
            // new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.uh.rdsp.bean.FragmentMessageListBean item = mItem;
        java.lang.String itemTitle = null;
        java.lang.String itemMessage = null;
        java.lang.String itemCreatedate = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all three strings null, so the views receive null text.
                if (item != null) {
                    // read item.message
                    itemMessage = item.getMessage();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.createdate
                    itemCreatedate = item.getCreatedate();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The content and time go straight through TextView.setText, while the title goes
            // through TextViewBindingAdapter.setText.
            this.msgPayContent.setText(itemMessage);
            this.msgPayTime.setText(itemCreatedate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.msgPayTitle, itemTitle);
        }
    }
}
