/*
 * Concrete binding for adapter_jkzx that copies four string properties of a HealthSpecial into an
 * image and three text views. The constructor gathers the views by index through mapBindings,
 * stores them and marks everything dirty with invalidateAll. setItem records the item, sets a
 * dirty bit and asks for a rebind; executeBindings later takes and clears the bits and pushes
 * values to the views. mDirtyFlags is the state shared between setters and the rebind pass, so
 * after construction it is read and written only inside synchronized(this).
 */
package com.uh.rdsp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.uh.rdsp.R;
import com.uh.rdsp.binding.CustomBindingSetter;

public class AdapterJkzxBindingImpl extends AdapterJkzxBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // layout_bottom is found by its view id and placed in slot 5 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_bottom, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AdapterJkzxBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root's view tree into an array of 6 slots, indexes 0 to 5, which the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdapterJkzxBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 root LinearLayout, 1 tvDate, 2 tvTitle, 3 ivBg, 4 tvContent, 5
        // layoutBottom; local field count 0 since no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag on each view that receives a bound value; layoutBottom is left alone.
        this.ivBg.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvDate.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so a later bind call on that view can find it.
        setRootTag(root);
        // Guarantees one full pass even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 is the whole-layout bit, and executeBindings' 0x3
                // mask picks it up.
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
        // 2 is the same id setItem reports to notifyPropertyChanged; any other id returns false,
        // and a value of the wrong type fails the cast.
        if (2 == variableId) {
            setItem((com.uh.rdsp.bean.HealthSpecial) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.uh.rdsp.bean.HealthSpecial Item) {
        // The field is written before the bit is set so the pass it triggers reads the new item.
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
            // Snapshot and clear in one locked step; a setItem arriving afterwards sets a fresh
            // bit and gets its own pass. Example: right after construction flags are 0x2, 0x2 &
            // 0x3 = 2, so all four views are written, each with null.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemSerial = null;
        java.lang.String itemSecondtitle = null;
        java.lang.String itemApppic = null;
        com.uh.rdsp.bean.HealthSpecial item = mItem;
        java.lang.String itemTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves every string null, and those nulls are still written to the
                // views below.
                if (item != null) {
                    // read item.serial
                    itemSerial = item.getSerial();
                    // read item.secondtitle
                    itemSecondtitle = item.getSecondtitle();
                    // read item.apppic
                    itemApppic = item.getApppic();
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // apppic goes to the image, secondtitle to tvContent, serial to tvDate and title to
            // tvTitle.
            CustomBindingSetter.imageLoad(this.ivBg, itemApppic);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, itemSecondtitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, itemSerial);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
