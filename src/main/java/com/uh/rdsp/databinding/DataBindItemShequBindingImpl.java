/*
 * Fills a hospital list item. The picture URL goes to the image loader and the name and address go
 * to text views. A distance line, built from str3 followed by the distance, is shown only when the
 * distance is not empty. Setting the item or invalidating raises a bit in mDirtyFlags and
 * schedules a rebind, and executeBindings later takes and clears the bits under the lock and
 * pushes every value in one pass. No observable fields are tracked, so changes inside a Hospital
 * object only appear after setItem is called again.
 */
package com.uh.rdsp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class DataBindItemShequBindingImpl extends DataBindItemShequBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Without an id map, all five views are found through their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final ImageView pictureView;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView tvAddr;
    @NonNull
    private final TextView tvDistance;

    public DataBindItemShequBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects five views: the root at 0, the picture at 1, the name at 2, the address at 3
        // and the distance at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DataBindItemShequBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pictureView = (ImageView) bindings[1];
        this.pictureView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.tvAddr = (TextView) bindings[3];
        this.tvAddr.setTag(null);
        this.tvDistance = (TextView) bindings[4];
        this.tvDistance.setTag(null);
        setRootTag(root);
        // A forced first bind sets every view, including hiding the distance line while no record
        // is set.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is handled; other ids return false.
        if (2 == variableId) {
            setItem((com.uh.rdsp.bean.Hospital) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.uh.rdsp.bean.Hospital Item) {
        // Writing the field before setting bit 0x1 ensures the scheduled pass reads this hospital.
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
            // The flags are read and zeroed together under the lock, so a change made during
            // binding is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemStr3 = null;
        int ItemDistanceIsEmptyViewGONEViewVISIBLE = 0;
        java.lang.String itemHospitalname = null;
        java.lang.String itemDistance = null;
        com.uh.rdsp.bean.Hospital item = mItem;
        java.lang.String itemAddress = null;
        java.lang.String itemPictureurl = null;
        java.lang.String javaLangStringItemStr3ItemDistance = null;
        boolean ItemDistanceIsEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null hospital every value stays null. The texts are cleared, and the
                // distance line is hidden because its distance counts as empty.
                if (item != null) {
                    // read item.str3
                    itemStr3 = item.getStr3();
                    // read item.distance
                    itemDistance = item.getDistance();
                    // read item.hospitalname
                    itemHospitalname = item.getHospitalname();
                    // read item.address
                    itemAddress = item.getAddress();
                    // read item.pictureurl
                    itemPictureurl = item.getPictureurl();
                }


                // read TextUtils.isEmpty(item.distance)
                ItemDistanceIsEmpty = android.text.TextUtils.isEmpty(itemDistance);
                // read item.str3 + item.distance
                javaLangStringItemStr3ItemDistance = itemStr3 + itemDistance;
            // Bits 0x4 and 0x8 record the distance test only in the local copy; the visibility
            // below is chosen from the boolean itself.
            if((dirtyFlags & 0x3L) != 0) {
                if(ItemDistanceIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // For example, str3 "about " and distance "3 km" give the text "about 3 km" with
            // VISIBLE. An empty distance hides the view, though its text is still set.
            if((dirtyFlags & 0x3L) != 0) {
                    // read TextUtils.isEmpty(item.distance) ? View.GONE : View.VISIBLE
                    ItemDistanceIsEmptyViewGONEViewVISIBLE = ((ItemDistanceIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.uh.rdsp.binding.CustomBindingSetter.imageLoad(this.pictureView, itemPictureurl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemHospitalname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddr, itemAddress);
            // Text and visibility are both set on every pass. A line hidden for one hospital is
            // therefore shown again when the next hospital bound to the same views has a distance.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDistance, javaLangStringItemStr3ItemDistance);
            this.tvDistance.setVisibility(ItemDistanceIsEmptyViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
