/*
 * Fills one after-advisory row from its bean. The constructor resolves the views through
 * mapBindings, clears their tags and marks the whole binding dirty. setItem stores the bean, sets
 * dirty bit 0x1 and requests a rebind. executeBindings later takes and clears the dirty bits under
 * the lock, reads five strings from the bean and writes them to the avatar loader and the four
 * text views. The dirty-flag word links the setters to executeBindings and is read and written
 * inside synchronized(this) blocks.
 */
package com.uh.rdsp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.uh.rdsp.R;
import com.uh.rdsp.binding.CustomBindingSetter;

public class AdapterMyafteradvisoryBindingImpl extends AdapterMyafteradvisoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The head layout has an id but no expression, so it is mapped by id into slot 6, after
        // the five bound views in slots 1 to 5.
        sViewsWithIds.put(R.id.RelativeLayout_head, 6);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public AdapterMyafteradvisoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array: root in slot 0, bound views in 1 to 5, head layout
        // in 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdapterMyafteradvisoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the tags the layout carried frees each view's tag slot once the view has been
        // mapped.
        this.adapterDoctorItemHead.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDepartname.setTag(null);
        this.tvDoctorname.setTag(null);
        this.tvDoctornamerank.setTag(null);
        this.tvHosotialname.setTag(null);
        // Attaches this binding to the root, so a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so a pending 0x1 is dropped; this is harmless because
                // executeBindings tests both bits together with mask 0x3.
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
        // Id 2 is the item variable, the same id passed to notifyPropertyChanged; any other id is
        // left unset and reported with false.
        if (2 == variableId) {
            setItem((com.uh.rdsp.bean.AfterAdvisoryDoctorBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.uh.rdsp.bean.AfterAdvisoryDoctorBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending invalidate bit. After setItem alone the flags are 0x1, and 0x1 &
            // 0x3 is nonzero, so the next pass rebinds.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no observed field can mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are cleared inside the lock, so a setItem that lands during the rest of
            // this method sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDeptname = null;
        java.lang.String itemDoctorname = null;
        java.lang.String itemPictureurl = null;
        java.lang.String itemDoctorrank = null;
        com.uh.rdsp.bean.AfterAdvisoryDoctorBean item = mItem;
        java.lang.String itemHospitalname = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all five strings stay null, so the text views receive null text
                // and the avatar loader receives a null url.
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

            // Besides the url, this call passes the doctor_logo drawable as a third argument.
            CustomBindingSetter.imageLoad1(this.adapterDoctorItemHead, itemPictureurl, getDrawableFromResource(this.adapterDoctorItemHead, R.drawable.doctor_logo));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDepartname, itemDeptname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDoctorname, itemDoctorname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDoctornamerank, itemDoctorrank);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHosotialname, itemHospitalname);
        }
    }
    // dirty flags: 0x1L item changed, 0x2L invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
