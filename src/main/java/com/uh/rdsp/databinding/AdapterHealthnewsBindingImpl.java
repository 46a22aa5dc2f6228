/*
 * Fills a news list row from one HealNewsBean. setItem stores the bean and sets dirty bit 0x1, and
 * executeBindings copies its creator name, title, image URL and the first ten characters of its
 * creation time into four views. invalidateAll sets bit 0x2 instead, and either bit makes
 * executeBindings read and write everything. The flag word is guarded by synchronized(this). The
 * constructor ends with invalidateAll so the first pass fills the row.
 */
package com.uh.rdsp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.uh.rdsp.R;
import com.uh.rdsp.bean.homebean.HealNewsBean;

public class AdapterHealthnewsBindingImpl extends AdapterHealthnewsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The two layout views that receive no data are found by id and given slots 5 and 6.
        sViewsWithIds.put(R.id.viewhead, 5);
        sViewsWithIds.put(R.id.re_source, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Starts with all bits set, so pending work is reported until the constructor narrows the
     * flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public AdapterHealthnewsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indices 0 to 6: the root, four bound views and the two views found by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdapterHealthnewsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order (createsources, createtime, iv, reSource,
        // title, viewhead), which is why the slots read 3, 4, 1, 6, 2, 5.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Tags are cleared on the views that were found by tag; reSource and viewhead were found
        // by id and keep theirs.
        this.createsources.setTag(null);
        this.createtime.setTag(null);
        this.iv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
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
        // Id 2 matches the property id that setItem announces. Other ids return false and change
        // nothing.
        if (2 == variableId) {
            setItem((HealNewsBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable HealNewsBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORed in, so a pending full-refresh bit 0x2 survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed local fields, no field change ever requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together means a setItem during this pass schedules its own
        // pass rather than being missed.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemCreatorname = null;
        java.lang.String itemTitle = null;
        java.lang.String itemCreatetime = null;
        java.lang.String itemCreatetimeSubstring010 = null;
        java.lang.String itemImagesurl = null;
        com.uh.rdsp.bean.homebean.HealNewsBean item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all four values null, so the text views are cleared and
                // imageLoad receives null.
                if (item != null) {
                    // read item.creatorname
                    itemCreatorname = item.getCreatorname();
                    // read item.createtime
                    itemCreatetime = item.getCreatetime();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.imagesurl
                    itemImagesurl = item.getImagesurl();
                }


                // The substring keeps characters 0 to 9, so a 19-character createtime becomes its
                // first 10. A null createtime skips the call and clears the view; a value shorter
                // than 10 characters makes substring throw StringIndexOutOfBoundsException.
                if (itemCreatetime != null) {
                    // read item.createtime.substring(0, 10)
                    itemCreatetimeSubstring010 = itemCreatetime.substring(0, 10);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.createsources, itemCreatorname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createtime, itemCreatetimeSubstring010);
            // The image URL goes as is, possibly null, to CustomBindingSetter.imageLoad.
            com.uh.rdsp.binding.CustomBindingSetter.imageLoad(this.iv, itemImagesurl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
        }
    }
}
