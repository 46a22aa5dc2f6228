/*
 * Fills one hospital row from a HospitalListBean. The constructor resolves six view slots with
 * mapBindings, clears their tags and marks the binding dirty. setItem stores the bean, sets bit
 * 0x1 and requests a rebind. executeBindings takes and clears the bits under the lock, reads five
 * strings, and writes three of them as text and two as image urls. The dirty-flag word connects
 * the setters to executeBindings and is read and written inside synchronized(this) blocks.
 */
package com.uh.rdsp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.uh.rdsp.binding.CustomBindingSetter;

public class AdapterNamehospitalBindingImpl extends AdapterNamehospitalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because every mapped view carries a binding expression, so no id-only views need
        // extra slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public AdapterNamehospitalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root LinearLayout in 0 and the five bound views in 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdapterNamehospitalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Address is slot 5, background image 1, logo 2, name 3 and phone 4.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.address.setTag(null);
        this.imgbg.setTag(null);
        this.imglogo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.phone.setTag(null);
        // Ties this binding to the root view for later lookups.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate bit; executeBindings tests 0x3, so either bit triggers
                // a full write.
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
        // Variable id 2 maps to setItem; every other id returns false.
        if (2 == variableId) {
            setItem((com.uh.rdsp.bean.HospitalListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.uh.rdsp.bean.HospitalListBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR preserves a pending 0x2, so an invalidate requested earlier is still honored.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing here reacts to field changes.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are zeroed inside the lock, so updates arriving during the writes below
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemAddress = null;
        java.lang.String itemPictureurl = null;
        java.lang.String itemTelephoneno = null;
        java.lang.String itemHospitalname = null;
        java.lang.String itemLogourl = null;
        com.uh.rdsp.bean.HospitalListBean item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all five strings null, which clears the texts and passes null
                // urls to both image loads.
                if (item != null) {
                    // read item.address
                    itemAddress = item.getAddress();
                    // read item.pictureurl
                    itemPictureurl = item.getPictureurl();
                    // read item.telephoneno
                    itemTelephoneno = item.getTelephoneno();
                    // read item.hospitalname
                    itemHospitalname = item.getHospitalname();
                    // read item.logourl
                    itemLogourl = item.getLogourl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.address, itemAddress);
            // The bean's pictureurl feeds the background image, and its logourl feeds the circular
            // logo on the next line.
            CustomBindingSetter.imageLoad(this.imgbg, itemPictureurl);
            CustomBindingSetter.imageLoad(this.imglogo, itemLogourl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, itemHospitalname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phone, itemTelephoneno);
        }
    }
    // dirty flags: 0x1L item changed, 0x2L invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
