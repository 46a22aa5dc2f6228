/*
 * Concrete binding for the history-doctor row. It locates six views through mapBindings and copies
 * a SearchBean.ResultEntity into them. setItem and invalidateAll only set bits in mDirtyFlags
 * under a lock on this, then request a rebind. executeBindings later takes and clears those bits.
 * It reads the item once and writes the head image, hospital, department and doctor name text, and
 * tvCollect's visibility.
 */
package com.uh.rdsp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.coorchice.library.SuperTextView;
import com.uh.rdsp.R;
import com.uh.rdsp.bean.homebean.searchbean.SearchBean;
import com.uh.rdsp.binding.CustomBindingSetter;

import de.hdodenhof.circleimageview.CircleImageView;

public class DataBindItemHistoryDoctorBindingImpl extends DataBindItemHistoryDoctorBinding {

    /**
     * Both statics are null: this layout maps no included layouts and no extra id-only views, so
     * mapBindings fills only the tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * These two TextViews are private to this class; the base binding exposes only head, tv and
     * tvCollect.
     */
    @NonNull
    private final TextView tvHospitalName;
    @NonNull
    private final TextView tvDeptName;

    public DataBindItemHistoryDoctorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 6-slot array by binding index. Slot 0 is the
        // root RelativeLayout, and slots 1 to 5 are the child views used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DataBindItemHistoryDoctorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 1 is head, 2 is tv and 5 is tvCollect; slots 3 and 4 are the private
        // TextViews.
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[1]
            , (TextView) bindings[2]
            , (SuperTextView) bindings[5]
            );
        // Clears the marker tag that mapBindings used to find each view, so the views' tags are
        // free again.
        this.head.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvHospitalName = (TextView) bindings[3];
        this.tvHospitalName.setTag(null);
        this.tvDeptName = (TextView) bindings[4];
        this.tvDeptName.setTag(null);
        this.tv.setTag(null);
        this.tvCollect.setTag(null);
        // Stores this binding on the root view so that a later bind or lookup on that view can
        // find it.
        setRootTag(root);
        // Forces a first full pass, so the views show null-item defaults before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2, the invalidate-all flag, which the 0x3 mask in
                // executeBindings accepts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit means a pass is pending; the field's initial -1 also counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id for item, the same number setItem passes to notifyPropertyChanged. Any other
        // id returns false so the caller knows this layout has no such variable.
        if (2 == variableId) {
            setItem((SearchBean.ResultEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable SearchBean.ResultEntity Item) {
        // The field is written before the dirty bit is raised, so a pass that sees bit 0x1 also
        // sees the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields there is nothing to react to, so a field change never triggers
        // a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and resets them in one locked step. A setItem that arrives
        // mid-pass then raises a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the values bound when item is null: null strings and ifuserfav 0.
        boolean ifUserFav = false;
        java.lang.String valueDeptname = null;
        java.lang.String valueHospitalName = null;
        java.lang.String valueDoctorname = null;
        com.uh.rdsp.bean.homebean.searchbean.SearchBean.ResultEntity item = mItem;
        java.lang.String valuePictureurl = null;
        int intIfuserfav = 0;
        int androidViewVISIBLEIntIfuserfav1 = 0;

        // 0x3 means either the item changed (0x1) or everything was invalidated (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the strings stay null, so the TextViews show empty text and
                // tvCollect becomes GONE.
                if (item != null) {
                    // read item.deptname
                    valueDeptname = item.getDeptname();
                    // read item.doctorname
                    valueDoctorname = item.getDoctorname();
                    // read item.pictureurl
                    valuePictureurl = item.getPictureurl();
                    // read item.hospitalname
                    valueHospitalName = item.getHospitalname();
                    // read item.ifuserfav
                    intIfuserfav = item.getIfuserfav();
                }


                // read item.ifuserfav == 1
                ifUserFav = (intIfuserfav) == (1);
            if((dirtyFlags & 0x3L) != 0) {
                if(ifUserFav) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read item.ifuserfav == 1 ? View.VISIBLE : View.GONE
                androidViewVISIBLEIntIfuserfav1 = ((ifUserFav) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // All five views are rewritten together; there are no per-field dirty bits.
        if ((dirtyFlags & 0x3L) != 0) {

            // The doctor_logo drawable is resolved through head's resources on every pass and
            // passed to imageLoad1 together with the URL.
            CustomBindingSetter.imageLoad1(this.head, valuePictureurl, getDrawableFromResource(this.head, R.drawable.doctor_logo));
            // TextViewBindingAdapter.setText leaves the view untouched when the new text equals
            // the current text.
            TextViewBindingAdapter.setText(this.tvHospitalName, valueHospitalName);
            TextViewBindingAdapter.setText(this.tvDeptName, valueDeptname);
            TextViewBindingAdapter.setText(this.tv, valueDoctorname);
            this.tvCollect.setVisibility(androidViewVISIBLEIntIfuserfav1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.ifuserfav == 1 ? View.VISIBLE : View.GONE
        flag 3 (0x8L): item.ifuserfav == 1 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
