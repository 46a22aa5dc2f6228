/*
 * Fills a department type tile from a FamousDeptTypeBean: its type name, its icon loaded from a
 * URL, and its department count as text. setItem sets dirty bit 0x1 and invalidateAll sets 0x2,
 * and each queues a rebind. executeBindings clears the flags under lock and writes the three
 * values only when one of those bits is set.
 */
package com.uh.rdsp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class DataBindFamousTypeBindingImpl extends DataBindFamousTypeBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Every view here has a binding expression, so all of them are found by layout tag and no
        // id table is needed.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    // update flag
    private long mDirtyFlags = -1L;

    public DataBindFamousTypeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root RelativeLayout at 0, the icon at 1, the group name at 2, and an
        // unnamed text view at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DataBindFamousTypeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[1]
        );
        this.groupname.setTag(null);
        this.ivIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 3 has no public field in the base class, so this class holds it privately for the
        // department count.
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Queues a first full pass so all three views are set even before an item arrives.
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
        // Only id 2 maps to the item; other ids return false without any effect.
        if (2 == variableId) {
            setItem((com.uh.rdsp.bean.servicebean.FamousDeptTypeBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.uh.rdsp.bean.servicebean.FamousDeptTypeBean Item) {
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
            // The flags are read and reset as one step under the lock, so changes made during the
            // pass are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.uh.rdsp.bean.servicebean.FamousDeptTypeBean item = mItem;
        java.lang.String itemTypename = null;
        java.lang.String itemIconurl = null;
        java.lang.String itemDeptnum = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the name, the URL and the count null.
                if (item != null) {
                    // read item.typename
                    itemTypename = item.getTypename();
                    // read item.iconurl
                    itemIconurl = item.getIconurl();
                    // read item.deptnum
                    itemDeptnum = item.getDeptnum();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.groupname, itemTypename);
            // The icon URL goes to imageLoad with no fallback argument, unlike the row binding
            // that uses imageLoad1.
            com.uh.rdsp.binding.CustomBindingSetter.imageLoad(this.ivIcon, itemIconurl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemDeptnum);
        }
    }
}
