/*
 * Binds one DoctorDicssBean to a row of TextViews in a LinearLayout. The row shows the user name,
 * the first ten characters of the creation date, the account, the content, the visit date, and the
 * hospital name joined to the department name. setItem and invalidateAll set a bit in mDirtyFlags
 * and ask for a rebind. executeBindings then reads and clears those bits under the same lock and
 * writes the bean's values to the views. The view with the username id goes to the superclass
 * constructor, and the other views stay private here.
 */
package com.uh.rdsp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.uh.rdsp.R;
import com.uh.rdsp.bean.homebean.bookingbean.DoctorDicssBean;

public class AdapterDoctorevaluationBindingImpl extends AdapterDoctorevaluationBinding  {

    /**
     * Passed to mapBindings as null, so no included layouts are resolved.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This view is located by its id rather than by a binding tag. It lands at index 7 of the
        // bindings array, after the tagged views at 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.username, 7);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView usernameText;
    @NonNull
    private final TextView date;
    @NonNull
    private final TextView account;
    @NonNull
    private final TextView content;
    @NonNull
    private final TextView visitdate;
    @NonNull
    private final TextView dept;

    public AdapterDoctorevaluationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 slots, so the size must stay one more than the highest
        // index used, which is 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludedLayouts, sViewsWithIds));
    }
    private AdapterDoctorevaluationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to locate this view, and the same is done for each bound
        // view below.
        this.rootLayout.setTag(null);
        this.usernameText = (TextView) bindings[1];
        this.usernameText.setTag(null);
        this.date = (TextView) bindings[2];
        this.date.setTag(null);
        this.account = (TextView) bindings[3];
        this.account.setTag(null);
        this.content = (TextView) bindings[4];
        this.content.setTag(null);
        this.visitdate = (TextView) bindings[5];
        this.visitdate.setTag(null);
        this.dept = (TextView) bindings[6];
        this.dept.setTag(null);
        setRootTag(root);
        // Called last, once every view field is assigned, so the first pass it schedules can write
        // to all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full pass even with no item. Overwriting any pending item bit
                // is harmless, because executeBindings tests both bits through mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change from setItem or invalidateAll has not yet been applied by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the item variable, the same id notified in setItem. Any other id returns false
        // so the caller knows it was not taken, and a value of another type makes the cast throw
        // ClassCastException.
        if (2 == variableId) {
            setItem((DoctorDicssBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable DoctorDicssBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps any pending invalidate bit. The bit is set before requestRebind so the
            // scheduled pass sees it.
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
            // Copying and clearing under the lock means a setItem arriving during this pass sets a
            // fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemDeptname = null;
        String itemAcount = null;
        String itemVisitdate = null;
        String entityHospitalname = null;
        String itemHospitalnameDeptname = null;
        String entityContent = null;
        DoctorDicssBean item = mItem;
        String itemCreatedateSubstring = null;
        String itemCreatedate = null;
        String entityUsername = null;

        // Mask 0x3 covers both the item bit and the invalidate bit. For example, after setItem
        // alone, 0x1 & 0x3 = 1, so the values are recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.deptname
                    itemDeptname = item.getDeptname();
                    // read item.acount
                    itemAcount = item.getAcount();
                    // read item.visitdate
                    itemVisitdate = item.getVisitdate();
                    // read item.Hospitalname
                    entityHospitalname = item.getHospitalname();
                    // read item.content
                    entityContent = item.getContent();
                    // read item.createdate
                    itemCreatedate = item.getCreatedate();
                    // read item.username
                    entityUsername = item.getUsername();
                }

                // read item.Hospitalname + item.deptname
                itemHospitalnameDeptname = entityHospitalname + itemDeptname;
                // read item.createdate.substring(0,10)
                if (itemCreatedate != null) {
                    // createdate needs at least 10 characters, or substring throws
                    // StringIndexOutOfBoundsException. A 19-character value shows its first 10,
                    // and a null item or null createdate leaves the date text null.
                    itemCreatedateSubstring = itemCreatedate.substring(0, 10);
                }

        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText skips the update when the text is unchanged, while
            // the three direct setText calls below always reset their text.
            TextViewBindingAdapter.setText(this.usernameText, entityUsername);
            TextViewBindingAdapter.setText(this.date, itemCreatedateSubstring);
            TextViewBindingAdapter.setText(this.account, itemAcount);
            this.content.setText(entityContent);
            this.visitdate.setText(itemVisitdate);
            // Hospital and department are joined with no separator, so "AB" and "CD" show as
            // "ABCD".
            this.dept.setText(itemHospitalnameDeptname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
