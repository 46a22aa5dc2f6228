/*
 * Binds one SpecialDept item to a row layout, showing its icon, its description, and its
 * department name joined to its hospital name. setItem stores the item and sets dirty bit 0x1, and
 * invalidateAll sets bit 0x2; both then ask for a rebind. executeBindings later takes and clears
 * the flags under the object's lock, reads the item once, and writes the values into the three
 * bound views. The constructor finds every view once through mapBindings and keeps them in final
 * fields.
 */
package com.uh.rdsp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.uh.rdsp.R;

public class AdapterTsksItemBindingImpl extends AdapterTsksItemBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // imageView4 carries no binding expression, so it is found only by its id and put in slot
        // 4 of the bindings array; slots 0 to 3 are found by their layout tags.
        sViewsWithIds.put(R.id.imageView4, 4);
    }

    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    // update flag
    private long mDirtyFlags = -1L;

    public AdapterTsksItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 5 covers slot 0 for the root ConstraintLayout and slots 1 to 4 for the
        // four views passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AdapterTsksItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        // The tags were only needed to locate views, so they are cleared once each view is held in
        // a field.
        this.imageView3.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView10.setTag(null);
        this.textView9.setTag(null);
        setRootTag(root);
        // Marks everything stale so the first pass fills the views even when no item has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing can drop a pending 0x1 bit, but nothing is lost,
            // because executeBindings treats 0x1 and 0x2 alike through its 0x3 mask.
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
        // Variable id 2 is the only one this layout takes; any other id returns false so the
        // caller can tell it was ignored.
        if (2 == variableId) {
            setItem((com.uh.rdsp.bean.SpecialDept) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.uh.rdsp.bean.SpecialDept Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of the bindable item property (id 2) that it changed, before the rebind
        // is queued.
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
            // The flags are read and cleared together under the lock, so a setItem that runs
            // during binding sets a fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDeptname = null;
        java.lang.String itemDeptdesc = null;
        java.lang.String itemIconurl = null;
        java.lang.String itemHospitalname = null;
        com.uh.rdsp.bean.SpecialDept item = mItem;
        java.lang.String itemDeptnameAndItemHospitalname = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all four strings stay null, so the text views get null.
                if (item != null) {
                    // read item.deptname
                    itemDeptname = item.getDeptname();
                    // read item.deptdesc
                    itemDeptdesc = item.getDeptdesc();
                    // read item.iconurl
                    itemIconurl = item.getIconurl();
                    // read item.hospitalname
                    itemHospitalname = item.getHospitalname();
                }


                // read item.deptname + "  " + item.hospitalname
                itemDeptnameAndItemHospitalname = itemDeptname + "  " + itemHospitalname;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The third argument is a drawable resource from this layout, passed to imageLoad1
            // together with the item's icon URL.
            com.uh.rdsp.binding.CustomBindingSetter.imageLoad1(this.imageView3, itemIconurl, getDrawableFromResource(this.imageView3, R.drawable.defalt_hospital));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView10, itemDeptdesc);
            // Java joins the strings with two spaces, so deptname "Eye" and hospitalname "North"
            // give "Eye  North"; a null item gives "null  null".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView9, itemDeptnameAndItemHospitalname);
        }
    }
}
