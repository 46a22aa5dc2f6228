/*
 * Concrete binding for adapter_medical_hospital_type that shows a BindHospital's logo and name.
 * mapBindings supplies the views by index to the constructor, which calls invalidateAll so they
 * are set once. setItem stores the hospital, sets a dirty bit and requests a rebind;
 * executeBindings takes and clears the bits and pushes the logo URL and name to the views. The
 * methods touch mDirtyFlags only inside synchronized(this), since it is the state shared between
 * setter and rebind.
 */
package com.uh.rdsp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.uh.rdsp.binding.CustomBindingSetter;

public class AdapterMedicalHospitalTypeBindingImpl extends AdapterMedicalHospitalTypeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public AdapterMedicalHospitalTypeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots, indexes 0 to 2, for the root and the two child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterMedicalHospitalTypeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 root RelativeLayout, 1 hospitalLogo, 2 hospitalName; no observable fields,
        // so 0.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.hospitalLogo.setTag(null);
        this.hospitalName.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties this binding to the root view so bind on it can return this object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the whole-layout bit, replacing any earlier bits.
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
        // Only id 2, the one setItem notifies with, is accepted; others return false, and a wrong
        // type fails the cast.
        if (2 == variableId) {
            setItem((com.uh.rdsp.bean.BindHospital) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.uh.rdsp.bean.BindHospital Item) {
        this.mItem = Item;
        synchronized(this) {
            // The item is assigned first so the requested pass reads it.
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
            // Copy then clear under the lock. Example: setItem on a fresh binding gives 0x2 | 0x1
            // = 0x3, still handled by a single pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemHospitalname = null;
        com.uh.rdsp.bean.BindHospital item = mItem;
        java.lang.String itemLogourl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves logourl and hospitalname null, and both are still applied
                // below.
                if (item != null) {
                    // read item.hospitalname
                    itemHospitalname = item.getHospitalname();
                    // read item.logourl
                    itemLogourl = item.getLogourl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The logo view and the possibly null logourl are handed to
            // CustomBindingSetter.imageLoad; the name goes through TextViewBindingAdapter.
            CustomBindingSetter.imageLoad(this.hospitalLogo, itemLogourl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.hospitalName, itemHospitalname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
