/*
 * Binds one DoctorDicssBean to a row of TextViews. The row shows the user name cut to its first
 * character plus a mask, the full creation date, the account, the content, the visit date, and the
 * hospital name joined to the department name. setItem and invalidateAll set bits in mDirtyFlags
 * and request a rebind. executeBindings reads and clears those bits under a lock, derives the
 * strings and writes them to the views. The view with the username id goes to
 * AdapterDoctorevaluationNBinding as its public field.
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

public class AdapterDoctorevaluationNBindingImpl extends AdapterDoctorevaluationNBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Index 7 lies past the tagged views at 0 to 6, so this view is found by its id rather
        // than by a binding tag.
        sViewsWithIds.put(R.id.username, 7);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView maskedName;
    @NonNull
    private final TextView createDate;
    @NonNull
    private final TextView account;
    @NonNull
    private final TextView content;
    @NonNull
    private final TextView visitdate;
    @NonNull
    private final TextView dept;

    public AdapterDoctorevaluationNBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 8 covers indexes 0 to 7. Adding a view means raising this number as
        // well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludedLayouts, sViewsWithIds));
    }
    private AdapterDoctorevaluationNBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered (count 0), so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to locate this view, and the same is repeated for each
        // bound view below.
        this.rootLayout.setTag(null);
        this.maskedName = (TextView) bindings[1];
        this.maskedName.setTag(null);
        this.createDate = (TextView) bindings[2];
        this.createDate.setTag(null);
        this.account = (TextView) bindings[3];
        this.account.setTag(null);
        this.content = (TextView) bindings[4];
        this.content.setTag(null);
        this.visitdate = (TextView) bindings[5];
        this.visitdate.setTag(null);
        this.dept = (TextView) bindings[6];
        this.dept.setTag(null);
        setRootTag(root);
        // Called after every field is set so the first pass can reach all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit. executeBindings tests it together with the item bit
                // through mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the moment a bit is set until the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 matches the id notified in setItem. Unknown ids return false, and a value of
        // another type makes the cast throw.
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
            // Set under the same lock executeBindings uses to read and clear the flags, so the
            // change cannot fall between the read and the clear.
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
            // Copy then reset: a setItem during this pass sets a new bit and schedules another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemDeptname = null;
        String itemAcount = null;
        String itemUsername = null;
        String itemVisitdate = null;
        String entityHospitalname = null;
        String itemUsernameSubstring10 = null;
        String itemHospitalnameDeptname = null;
        String entityContent = null;
        DoctorDicssBean item = mItem;
        String itemCreatedate = null;

        // With dirtyFlags 0x1 (item only) or 0x2 (invalidate only), masking with 0x3 gives a
        // non-zero value and everything is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.deptname
                    itemDeptname = item.getDeptname();
                    // read item.acount
                    itemAcount = item.getAcount();
                    // read item.username
                    itemUsername = item.getUsername();
                    // read item.visitdate
                    itemVisitdate = item.getVisitdate();
                    // read item.Hospitalname
                    entityHospitalname = item.getHospitalname();
                    // read item.content
                    entityContent = item.getContent();
                    // read item.createdate
                    itemCreatedate = item.getCreatedate();
                }

                // read item.Hospitalname + item.deptname
                itemHospitalnameDeptname = entityHospitalname + itemDeptname;
                // show only the first character of the user name, masked with "**"
                if (itemUsername != null) {
                    // An empty username is kept as is, since substring(0, 1) throws on an empty
                    // string. Otherwise the result always has 3 characters, so a 5-character name
                    // also shows 3.
                    itemUsernameSubstring10 = itemUsername.isEmpty() ? itemUsername : itemUsername.substring(0,1);
                }
                // Appends the mask after the kept character, so "xy" becomes "x**".
                itemUsernameSubstring10 = itemUsernameSubstring10 + "**";

        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Bound through TextViewBindingAdapter, which leaves a view alone when its text is
            // unchanged. The last three views are set directly on every pass.
            TextViewBindingAdapter.setText(this.maskedName, itemUsernameSubstring10);
            // The creation date is shown in full, so it has no length requirement.
            TextViewBindingAdapter.setText(this.createDate, itemCreatedate);
            TextViewBindingAdapter.setText(this.account, itemAcount);
            this.content.setText(entityContent);
            this.visitdate.setText(itemVisitdate);
            // Hospital and department are joined with no separator, so "AB" and "CD" give "ABCD".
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
