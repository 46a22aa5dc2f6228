/*
 * Fills one doctor row from a DoctorPageListBean. The constructor resolves eight view slots with
 * mapBindings, clears the bound views' tags and marks the binding fully dirty. setItem stores the
 * bean, sets bit 0x1 and requests a rebind, and executeBindings takes and clears the bits under
 * the lock, reads five strings from the bean and sends them to the avatar loader and four text
 * views. The two containers only get field references and are not written during binding.
 */
package com.uh.rdsp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.uh.rdsp.R;
import com.uh.rdsp.binding.CustomBindingSetter;

public class AdapterMydoctorBindingImpl extends AdapterMydoctorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that carry an id but no expression go in the slots after the bound ones: head
        // layout in 6, name container in 7.
        sViewsWithIds.put(R.id.RelativeLayout_head, 6);
        sViewsWithIds.put(R.id.linearname, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public AdapterMydoctorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: root in 0, bound views in 1 to 5, id-only views in 6 and 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AdapterMydoctorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: hospital name is slot 4, doctor name 2,
        // department 5 and rank 3.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.adapterDoctorItemHead.setTag(null);
        this.adapterDoctorItemHospitalname.setTag(null);
        this.adapterDoctorItemNameDoctorname.setTag(null);
        this.adapterDoctorItemSections.setTag(null);
        this.adapterDoctorZhicheng.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup on that view returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the invalidate bit; since executeBindings checks mask
                // 0x3, losing a pending 0x1 changes nothing.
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
        // Only variable id 2, the item, is accepted; other ids return false without touching any
        // state.
        if (2 == variableId) {
            setItem((com.uh.rdsp.bean.homebean.bookingbean.DoctoPage.DoctorPageListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.uh.rdsp.bean.homebean.bookingbean.DoctoPage.DoctorPageListBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // After setItem alone the flags are 0x1, which passes the 0x3 test on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so field changes never request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together lets a setItem arriving meanwhile raise a new
            // bit for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDeptname = null;
        java.lang.String itemDoctorname = null;
        java.lang.String itemPictureurl = null;
        java.lang.String itemDoctorrank = null;
        java.lang.String itemHospitalname = null;
        com.uh.rdsp.bean.homebean.bookingbean.DoctoPage.DoctorPageListBean item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves every string null, so all four text views get null text and
                // the loader gets a null url.
                if (item != null) {
                    // read item.deptname
                    itemDeptname = item.getDeptname();
                    // read item.doctorname
                    itemDoctorname = item.getDoctorname();
                    // read item.pictureurl
                    itemPictureurl = item.getPictureurl();
                    // read item.doctorrank
                    itemDoctorrank = item.getDoctorrank();
                    // read item.hospitalname
                    itemHospitalname = item.getHospitalname();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Here the avatar is loaded through imageLoad with the url alone, with no drawable
            // argument as in the after-advisory row.
            CustomBindingSetter.imageLoad(this.adapterDoctorItemHead, itemPictureurl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.adapterDoctorItemHospitalname, itemHospitalname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.adapterDoctorItemNameDoctorname, itemDoctorname);
            // The department name fills adapterDoctorItemSections, while the rank fills
            // adapterDoctorZhicheng.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.adapterDoctorItemSections, itemDeptname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.adapterDoctorZhicheng, itemDoctorrank);
        }
    }
    // dirty flags: 0x1L item changed, 0x2L invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
