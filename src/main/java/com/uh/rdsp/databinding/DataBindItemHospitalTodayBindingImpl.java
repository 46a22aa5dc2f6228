/*
 * Fills one hospital row from a Hospital item. setItem stores the item and marks it dirty, and
 * executeBindings later copies its fields into the text views, the icon loader and the visibility
 * of each badge and label. Dirty state lives in mDirtyFlags, guarded by the instance lock. Bit 0x1
 * means the item changed and 0x2 means a full refresh, and either one makes executeBindings
 * recompute every view from scratch. The other bits executeBindings sets are local marks of which
 * way each test went.
 */
package com.uh.rdsp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.coorchice.library.SuperTextView;
import com.haozhang.lib.SlantedTextView;
import com.uh.rdsp.R;
import com.uh.rdsp.bean.Hospital;
import com.uh.rdsp.binding.CustomBindingSetter;

public class DataBindItemHospitalTodayBindingImpl extends DataBindItemHospitalTodayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // rl_hospital_name is located by its id and put in slot 12 of the 13-slot array that
        // mapBindings fills. The constructor casts the other slots to the row's views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_hospital_name, 12);
    }
    /**
     * Starts with every bit set, so hasPendingBindings is true from construction; the
     * constructor's invalidateAll then narrows it to 2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final SlantedTextView mboundView11;
    @NonNull
    private final SuperTextView mboundView6;
    @NonNull
    private final SuperTextView mboundView7;
    @NonNull
    private final SuperTextView mboundView8;
    @NonNull
    private final SuperTextView mboundView9;

    public DataBindItemHospitalTodayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot index must match the one mapBindings assigned, or the cast fails or the wrong view
     * is bound. Clearing the tags removes the markers mapBindings used to find the views, and
     * invalidateAll schedules the first pass. The super call passes 0 because no observable fields
     * are tracked.
     */
    private DataBindItemHospitalTodayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[12]
            , (TextView) bindings[5]
            , (SuperTextView) bindings[4]
            );
        this.childHospitalNum.setTag(null);
        this.hospitalName.setTag(null);
        this.ivIcon.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (SlantedTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView6 = (SuperTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (SuperTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (SuperTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (SuperTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvAddress.setTag(null);
        this.tvGrade.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so a pending 0x1 bit is dropped, but 2 alone still
                // falls inside the 0x3 mask that makes executeBindings rewrite every view.
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * True from any setItem or invalidateAll until the next executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 2 is accepted and cast to Hospital, so another object type there throws
     * ClassCastException. Any other id changes nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setItem((Hospital) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The item is stored before the dirty bit is raised, and then listeners of property 2 are
     * notified and a rebind is requested. A null item binds as if every string were null and every
     * number 0.
     */
    @Override
    public void setItem(@Nullable Hospital Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so a setItem that arrives during the pass
        // raises fresh bits and causes another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Hospital item = mItem;
        boolean daynumEmpty = false;
        boolean gradeEmpty = false;
        boolean hosptypeEquals4 = false;
        boolean notHosptype4 = false;
        int distanceVisibility = 0;
        int childHospitalNumVisibility = 0;
        int orderTodayVisibility = 0;
        int accessflagVisibility = 0;
        int addressVisibility = 0;
        int convenienceVisibility = 0;
        int payStatusVisibility = 0;
        String pictureurl = null;
        String grade = null;
        String accessflagStr = null;
        String childnum = null;
        String distance = null;
        String str1 = null;
        String str2 = null;
        String hospitalname = null;
        String address = null;
        String daynum = null;

        // Item fields are read only when bit 0x1 or 0x2 is set. With a null item every string
        // stays null and every int stays 0.
        if ((dirtyFlags & 0x3L) != 0) {
                int childCount = 0;
                int ordertoday = 0;
                int accessflag = 0;
                String convenienttype = null;
                String hosptype = null;
                String paystatus = null;

                if (item != null) {
                    pictureurl = item.getPictureurl();
                    accessflagStr = item.getAccessflagStr();
                    childnum = item.getChildnum();
                    str2 = item.getStr2();
                    distance = item.getDistance();
                    convenienttype = item.getConvenienttype();
                    childCount = item.getChildCount();
                    ordertoday = item.getOrdertoday();
                    hosptype = item.getHosptype();
                    str1 = item.getStr1();
                    paystatus = item.getPaystatus();
                    hospitalname = item.getHospitalname();
                    accessflag = item.getAccessflag();
                    address = item.getAddress();
                    daynum = item.getDaynum();
                    grade = item.getGrade();
                }

                // TextUtils.isEmpty treats null and "" alike, so a missing distance, address,
                // daynum or grade hides its view just as an empty one does.
                boolean distanceEmpty = TextUtils.isEmpty(distance);
                boolean childCountZero = childCount == 0;
                boolean ordertodayEquals2 = ordertoday == 2;
                boolean accessflagEquals1 = accessflag == 1;
                boolean addressEmpty = TextUtils.isEmpty(address);
                daynumEmpty = TextUtils.isEmpty(daynum);
                gradeEmpty = TextUtils.isEmpty(grade);

            // Each of these blocks records the side of a test as a bit in the local dirtyFlags.
            // The pass reads back only 0x8000000 (hosptype is not "4") and 0x800 (the day count is
            // shown).
            if((dirtyFlags & 0x3L) != 0) {
                    if (distanceEmpty) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
            }
            if((dirtyFlags & 0x3L) != 0) {
                    if (childCountZero) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
            }
            if((dirtyFlags & 0x3L) != 0) {
                    if (ordertodayEquals2) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
            }
            if((dirtyFlags & 0x3L) != 0) {
                    if (accessflagEquals1) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
            }
            if((dirtyFlags & 0x3L) != 0) {
                    if (addressEmpty) {
                        dirtyFlags |= 0x800000L;
                    }
                    else {
                        dirtyFlags |= 0x400000L;
                    }
            }
            if((dirtyFlags & 0x3L) != 0) {
                    if (daynumEmpty) {
                        dirtyFlags |= 0x2000000L;
                    }
                    else {
                        dirtyFlags |= 0x1000000L;
                    }
            }
            if((dirtyFlags & 0x3L) != 0) {
                    if (gradeEmpty) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                    }
            }

                // Because null is checked first, a null convenienttype, hosptype or paystatus
                // counts as not matching.
                boolean convenienttypeEquals1 = (convenienttype != null) ? (convenienttype.equals("1")) : (false);
            if((dirtyFlags & 0x3L) != 0) {
                    if (convenienttypeEquals1) {
                        dirtyFlags |= 0x20000L;
                    }
                    else {
                        dirtyFlags |= 0x10000L;
                    }
            }

                hosptypeEquals4 = (hosptype != null) ? (hosptype.equals("4")) : (false);
                boolean paystatusEquals2 = (paystatus != null) ? (paystatus.equals("2")) : (false);
            if((dirtyFlags & 0x3L) != 0) {
                    if (paystatusEquals2) {
                        dirtyFlags |= 0x8L;
                    }
                    else {
                        dirtyFlags |= 0x4L;
                    }
            }

                // Some views show on a match and others hide on one. mboundView8 shows only for
                // ordertoday 2, mboundView11 hides for accessflag 1, and childHospitalNum hides
                // for childCount 0. With a null item, mboundView11 is the only view here that ends
                // up VISIBLE.
                distanceVisibility = (distanceEmpty) ? (View.GONE) : (View.VISIBLE);
                childHospitalNumVisibility = (childCountZero) ? (View.GONE) : (View.VISIBLE);
                orderTodayVisibility = (ordertodayEquals2) ? (View.VISIBLE) : (View.GONE);
                accessflagVisibility = (accessflagEquals1) ? (View.GONE) : (View.VISIBLE);
                addressVisibility = (addressEmpty) ? (View.GONE) : (View.VISIBLE);
                convenienceVisibility = (convenienttypeEquals1) ? (View.VISIBLE) : (View.GONE);
                notHosptype4 = !hosptypeEquals4;
                payStatusVisibility = (paystatusEquals2) ? (View.VISIBLE) : (View.GONE);
            if((dirtyFlags & 0x3L) != 0) {
                    if (notHosptype4) {
                        dirtyFlags |= 0x8000000L;
                    }
                    else {
                        dirtyFlags |= 0x4000000L;
                    }
            }
        }

        // the day count is shown only for hospitals not of type "4" with a non-empty, non-"0" daynum
        boolean showDaynum = (dirtyFlags & 0x8000000L) != 0 && !daynumEmpty;
        String daynumText = null;
        int gradeVisibility = 0;
        if ((dirtyFlags & 0x3L) != 0) {
                // The grade badge hides for hosptype "4" even when a grade is present.
                boolean hideGrade = hosptypeEquals4 || gradeEmpty;
                // The day-count text is str1, then daynum (or "0" when daynum is empty), then
                // str2; with str1 "A", daynum "3" and str2 "B" it reads "A3B".
                String daynumOrZero = (daynumEmpty) ? ("0") : (daynum);
            if((dirtyFlags & 0x3L) != 0) {
                    if (hideGrade) {
                        dirtyFlags |= 0x80000L;
                    }
                    else {
                        dirtyFlags |= 0x40000L;
                    }
            }
                gradeVisibility = (hideGrade) ? (View.GONE) : (View.VISIBLE);
                String str1Daynum = (str1) + (daynumOrZero);
                daynumText = (str1Daynum) + (str2);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // Turns showDaynum off for hosptype "4". When neither 0x3 bit is set, the else
                // branch clears it as well.
                if (!notHosptype4) {
                    showDaynum = false;
                }
            if((dirtyFlags & 0x3L) != 0) {
                    if (showDaynum) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
            }
        }
        else {
                showDaynum = false;
        }
        boolean daynumNotZero = false;
        // daynum is compared with "0" only when 0x800 marks the day count as shown, which already
        // means daynum is non-empty.
        if ((dirtyFlags & 0x800L) != 0) {
                daynumNotZero = (daynum != null) ? (!daynum.equals("0")) : (true);
        }
        int daynumVisibility = 0;
        if ((dirtyFlags & 0x3L) != 0) {
                // Worked cases: hosptype "1" with daynum "3" gives VISIBLE. Daynum "0" gives GONE
                // even though its text "A0B" is still set. An empty daynum or hosptype "4" gives
                // GONE before the "0" test is reached.
                if (!showDaynum) {
                    daynumNotZero = false;
                }
            if((dirtyFlags & 0x3L) != 0) {
                    if (daynumNotZero) {
                        dirtyFlags |= 0x200000L;
                    }
                    else {
                        dirtyFlags |= 0x100000L;
                    }
            }
                daynumVisibility = (daynumNotZero) ? (View.VISIBLE) : (View.GONE);
        }
        // Views are written only when bit 0x1 or 0x2 was dirty, so a pass with no item change
        // touches nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.childHospitalNum, childnum);
            this.childHospitalNum.setVisibility(childHospitalNumVisibility);
            TextViewBindingAdapter.setText(this.hospitalName, hospitalname);
            CustomBindingSetter.imageLoad1(this.ivIcon, pictureurl, getDrawableFromResource(ivIcon, R.drawable.defalt_hospital));
            TextViewBindingAdapter.setText(this.mboundView10, distance);
            this.mboundView10.setVisibility(distanceVisibility);
            this.mboundView11.setVisibility(accessflagVisibility);
            CustomBindingSetter.entries(this.mboundView11, accessflagStr);
            TextViewBindingAdapter.setText(this.mboundView6, daynumText);
            this.mboundView6.setVisibility(daynumVisibility);
            this.mboundView7.setVisibility(payStatusVisibility);
            this.mboundView8.setVisibility(orderTodayVisibility);
            this.mboundView9.setVisibility(convenienceVisibility);
            TextViewBindingAdapter.setText(this.tvAddress, address);
            this.tvAddress.setVisibility(addressVisibility);
            TextViewBindingAdapter.setText(this.tvGrade, grade);
            this.tvGrade.setVisibility(gradeVisibility);
        }
    }

    /**
     * No observable fields are registered, so there is never a field change to react to.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
