/*
 * Fills a list row from one DoctorMianListBean. setItem stores the bean and sets dirty bit 0x1,
 * and executeBindings copies its department, hospital, name, rank, skill and picture URL into the
 * row's views. invalidateAll sets bit 0x2 instead, and the views are written when either bit is
 * set. The flag word mDirtyFlags is read and written only under synchronized(this). The
 * constructor maps the inflated views, passes them to the parent binding and ends with
 * invalidateAll, so the first pass writes every view.
 */
package com.uh.rdsp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.uh.rdsp.R;
import com.uh.rdsp.bean.DoctorMianListBean;

public class AdapterFavoritesDoctorItemBindingImpl extends AdapterFavoritesDoctorItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views located by id go to array slots 7 to 10. The root at slot 0 and slots 1 to 6 are
        // located by their layout tags, which the constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.RelativeLayout_head, 7);
        sViewsWithIds.put(R.id.LinearLayout_name, 8);
        sViewsWithIds.put(R.id.thread, 9);
        sViewsWithIds.put(R.id.LinearLayout_option, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * All bits are set at creation, so the binding reports pending work until the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public AdapterFavoritesDoctorItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 11 slots, one past the highest index used, which is 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the parent constructor's parameter order, not the slot order; a view
     * in the wrong position would fail its cast or land in the wrong field.
     */
    private AdapterFavoritesDoctorItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[9]
            );
        // Once the views are mapped, the layout tags are no longer needed, so each bound view and
        // the root get a null tag.
        this.adapterFavoritesDoctorDep.setTag(null);
        this.adapterFavoritesDoctorHospitalname.setTag(null);
        this.adapterFavoritesDoctorItemGoodat.setTag(null);
        this.adapterFavoritesDoctorItemHead.setTag(null);
        this.adapterFavoritesDoctorItemName.setTag(null);
        this.adapterFavoritesDoctorItemNamePosition.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and requests a rebind, so the views are filled even if setItem is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending item bit is dropped; 0x2 alone still
                // passes the 0x3 test in executeBindings, which covers it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings clears the flags, and
            // again after each setItem or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 is the same id that setItem announces through notifyPropertyChanged. Any other id
        // changes nothing and returns false.
        if (2 == variableId) {
            setItem((DoctorMianListBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable DoctorMianListBean Item) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent gets 0 local fields, so no observed field exists and a field change never
        // requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setItem during this pass sets a
        // fresh bit and schedules its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDeptname = null;
        java.lang.String textUtilsIsEmptyItemSkillItemSkill = null;
        java.lang.String itemDoctorname = null;
        java.lang.String itemPictureurl = null;
        java.lang.String itemDoctorrank = null;
        java.lang.String itemSkill = null;
        com.uh.rdsp.bean.DoctorMianListBean item = mItem;
        java.lang.String itemHospitalname = null;
        boolean textUtilsIsEmptyItemSkill = false;

        // Mask 0x3 covers both the item bit and the refresh bit; with neither set, nothing is read
        // or written.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every string stays null, so each text view is cleared and the
                // skill line falls back to the fixed text.
                if (item != null) {
                    // read item.deptname
                    itemDeptname = item.getDeptname();
                    // read item.doctorname
                    itemDoctorname = item.getDoctorname();
                    // read item.pictureurl
                    itemPictureurl = item.getPictureurl();
                    // read item.doctorrank
                    itemDoctorrank = item.getDoctorrank();
                    // read item.skill
                    itemSkill = item.getSkill();
                    // read item.hospitalname
                    itemHospitalname = item.getHospitalname();
                }


                // read TextUtils.isEmpty(item.skill)
                textUtilsIsEmptyItemSkill = TextUtils.isEmpty(itemSkill);
            // Bits 0x4 and 0x8 record which branch of the skill choice applies; they are set only
            // on the local copy.
            if((dirtyFlags & 0x3L) != 0) {
                // TextUtils.isEmpty is true for both null and "", so a bean with no skill, or no
                // bean at all, shows the fixed fallback text; any non-empty skill is shown as is.
                if(textUtilsIsEmptyItemSkill) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read TextUtils.isEmpty(item.skill) ? "暂无相关信息" : item.skill
                textUtilsIsEmptyItemSkillItemSkill = ((textUtilsIsEmptyItemSkill) ? ("暂无相关信息") : (itemSkill));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.adapterFavoritesDoctorDep, itemDeptname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.adapterFavoritesDoctorHospitalname, itemHospitalname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.adapterFavoritesDoctorItemGoodat, textUtilsIsEmptyItemSkillItemSkill);
            // The picture URL, which may be null, is handed to CustomBindingSetter.imageLoad for
            // the head image.
            com.uh.rdsp.binding.CustomBindingSetter.imageLoad(this.adapterFavoritesDoctorItemHead, itemPictureurl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.adapterFavoritesDoctorItemName, itemDoctorname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.adapterFavoritesDoctorItemNamePosition, itemDoctorrank);
        }
    }
}
