/*
 * Fills a system message row from a FragmentMessageListBean: a prefixed title and a shortened
 * creation time. setItem and invalidateAll set dirty bits and queue a rebind. executeBindings then
 * reads the item once, builds the strings, and pushes them into the title and time views. The
 * prefix is "[系统]" when the item's type equals 6 and "[医院]" otherwise, and the item's title
 * follows it directly.
 */
package com.uh.rdsp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.uh.rdsp.R;

public class BindItemLayoutSysmsgBindingImpl extends BindItemLayoutSysmsgBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views have ids but no bound expressions, so they are registered here at slots
        // 3 and 4; the tagged views fill slots 1 and 2.
        sViewsWithIds.put(R.id.RelativeLayout_booking, 3);
        sViewsWithIds.put(R.id.visits_remind, 4);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // update flag
    private long mDirtyFlags = -1L;

    public BindItemLayoutSysmsgBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root LinearLayout at 0, the title at 1, the time at 2, and the two
        // id-only views at 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BindItemLayoutSysmsgBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[4]
        );
        // Clears the lookup tags once the views are captured in fields.
        this.dynaminTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Both bit 0x2 here and bit 0x1 from setItem pass the 0x3 mask in executeBindings, so
            // either one causes a full refresh.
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
        // Only variable id 2 is handled; other ids return false.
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
        // Notifies listeners of the bindable item property before the rebind is scheduled.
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
            // A snapshot taken and cleared under the lock, so updates that arrive during the pass
            // set new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // itemType stays 0 when the item is null, so a null item takes the non-6 branch and gets
        // the "[医院]" prefix.
        int itemType = 0;
        java.lang.String strItemTitle = null;
        com.uh.rdsp.bean.FragmentMessageListBean item = mItem;
        java.lang.String strItemCreatedate = null;
        boolean itemTypeEquals6 = false;
        java.lang.String itemTypeTitleItemTitleStr6Item = null;
        java.lang.String itemTypeTitleItemTitleStr6Item1 = null;
        java.lang.String itemTypeTitleItemTitleStr0 = null;
        java.lang.String itemTypeTitleItemTitleStr1 = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, the title and createdate stay null and the type stays 0.
                if (item != null) {
                    // read item.title
                    strItemTitle = item.getTitle();
                    // read item.type
                    itemType = item.getType();
                    // read item.createdate
                    strItemCreatedate = item.getCreatedate();
                }


                // read (item.type) == (6)
                itemTypeEquals6 = (itemType) == (6);
            if((dirtyFlags & 0x3L) != 0) {
                if(itemTypeEquals6) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read strItemCreatedate == null ? null : strItemCreatedate.substring(0, 10)
                itemTypeTitleItemTitleStr6Item = ((strItemCreatedate) == (null)) ? (null) : (strItemCreatedate.substring(0, 10));
                // read item.type == 6 ? "[系统]" : "[医院]"
                itemTypeTitleItemTitleStr6Item1 = ((itemType == 6) ? ("[系统]") : ("[医院]"));


                // read item.type == 6 ? "[系统]" : "[医院]" + item.title
                itemTypeTitleItemTitleStr0 = (itemTypeTitleItemTitleStr6Item1) + (strItemTitle);
            if (itemTypeEquals6) {
                // read item.type == 6 ? "[系统]" : "[医院]" + item.title
                itemTypeTitleItemTitleStr1 = (itemTypeTitleItemTitleStr0);
            }
            else {
                // read item.type == 6 ? "[系统]" : "[医院]" + item.title
                itemTypeTitleItemTitleStr1 = (itemTypeTitleItemTitleStr0);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The combined prefix-plus-title string goes to spannableStyle, which formats the text
            // of dynaminTitle.
            com.uh.rdsp.binding.CustomBindingSetter.spannableStyle(this.dynaminTitle, itemTypeTitleItemTitleStr1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.time, itemTypeTitleItemTitleStr6Item);
        }
    }
}
