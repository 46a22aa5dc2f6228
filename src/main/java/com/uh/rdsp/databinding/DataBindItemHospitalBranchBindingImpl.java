/*
 * Binds one Hospital bean to a branch hospital list item: name, address and distance texts, an
 * icon loaded from the bean's logo URL, a day-count label, and the visibility of paid,
 * order-today, family, mtc and access badges. setItem stores the bean, raises the item bit in
 * mDirtyFlags and requests a rebind. executeBindings takes and clears the flags under the object
 * lock, derives all values in one pass and writes them only when the item or invalidate-all bit
 * was set. The day-count rules match the plain hospital item, but this layout has no grade, child
 * count or convenient badge.
 */
package com.uh.rdsp.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.uh.rdsp.R;
import com.uh.rdsp.bean.Hospital;
import com.uh.rdsp.binding.CustomBindingSetter;

public class DataBindItemHospitalBranchBindingImpl extends DataBindItemHospitalBranchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // rl_hospital_name is the one view found by id, in slot 11, the last of 12; nothing is
        // bound to it.
        sViewsWithIds.put(R.id.rl_hospital_name, 11);
    }

    // Bit 0x1 marks the item as changed, 0x2 marks everything as changed;
    // higher bits record which branch each condition took in executeBindings.
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Views with no base-class field: 10 is the slanted access badge, 4 the day-count text, 5 to 8
     * the paid, order-today, family and mtc badges, and 9 the distance.
     */
    @NonNull
    private final com.haozhang.lib.SlantedTextView mboundView10;
    @NonNull
    private final com.coorchice.library.SuperTextView mboundView4;
    @NonNull
    private final com.coorchice.library.SuperTextView mboundView5;
    @NonNull
    private final com.coorchice.library.SuperTextView mboundView6;
    @NonNull
    private final com.coorchice.library.SuperTextView mboundView7;
    @NonNull
    private final com.coorchice.library.SuperTextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings returns 12 slots, indexes 0 to 11, which the private constructor casts into
     * fields.
     */
    public DataBindItemHospitalBranchBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private DataBindItemHospitalBranchBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        // Tags are cleared on every view written later; rlHospitalName keeps its tag.
        this.ivIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (com.haozhang.lib.SlantedTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView4 = (com.coorchice.library.SuperTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.coorchice.library.SuperTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.coorchice.library.SuperTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.coorchice.library.SuperTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.coorchice.library.SuperTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvAddress.setTag(null);
        this.tvHospitalname.setTag(null);
        setRootTag(root);
        // Starts with the invalidate-all bit so the first pass writes every view, even with no
        // item.
        invalidateAll();
    }

    /**
     * Overwrites all flags with 0x2, discarding branch bits from an earlier pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports work pending until executeBindings zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 2 is the only variable; it is cast to Hospital, null clears the item, and any other id
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setItem((com.uh.rdsp.bean.Hospital) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * mItem is set before bit 0x1 and the rebind request, so the next pass sees the new bean;
     * notifyPropertyChanged(2) tells listeners of id 2.
     */
    @Override
    public void setItem(@Nullable com.uh.rdsp.bean.Hospital Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * With localFieldCount 0 no field is observed, so this always returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Read-and-clear happens under the lock that setItem also takes, so an item set mid-pass
        // marks the flags again and is bound in a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Hospital item = mItem;
        boolean daynumEmpty;
        boolean notHosptype4;
        int orderTodayVisibility;
        int addressVisibility;
        int familyVisibility;
        int payVisibility;
        int mtcVisibility;
        int distanceVisibility;
        int accessflagVisibility;
        String daynum;
        String distance;
        String accessflagStr;
        String str1;
        String str2;
        String hospitalname;
        String address;
        String logourl;

        // All values are computed only on a dirty pass; the else branch merely fills locals that
        // are never written to views.
        if ((dirtyFlags & 0x3L) != 0) {
            String familystate;
            String hosptype;
            String paystatus;
            String mtcstate;
            int accessflag;
            int ordertoday;
            // A null item leaves strings null and ints 0. The distance, address, order-today,
            // family, mtc and paid views and the day count hide, the access badge shows, and the
            // name text is set to null.
            if (item != null) {
                accessflagStr = item.getAccessflagStr();
                str2 = item.getStr2();
                distance = item.getDistance();
                familystate = item.getFamilystate();
                ordertoday = item.getOrdertoday();
                hosptype = item.getHosptype();
                str1 = item.getStr1();
                paystatus = item.getPaystatus();
                hospitalname = item.getHospitalname();
                mtcstate = item.getMtcstate();
                accessflag = item.getAccessflag();
                address = item.getAddress();
                logourl = item.getLogourl();
                daynum = item.getDaynum();
            } else {
                ordertoday = 0;
                accessflag = 0;
                paystatus = null;
                mtcstate = null;
                familystate = null;
                hosptype = null;
                daynum = null;
                distance = null;
                accessflagStr = null;
                str2 = null;
                str1 = null;
                hospitalname = null;
                address = null;
                logourl = null;
            }

            boolean distanceEmpty = TextUtils.isEmpty(distance);
            boolean orderToday = ordertoday == 2;
            boolean accessible = accessflag == 1;
            boolean addressEmpty = TextUtils.isEmpty(address);
            daynumEmpty = TextUtils.isEmpty(daynum);

            // Bit pairs record each outcome: distance 0x20 empty or 0x10 not, order today
            // 0x80/0x40, access 0x800/0x400, address 0x20000/0x10000, day count 0x200000/0x100000.
            if ((dirtyFlags & 0x3L) != 0) {
                if (distanceEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (orderToday) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (accessible) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (addressEmpty) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (daynumEmpty) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }

            // familystate and mtcstate must each be exactly "1" to show their badges
            // (0x2000/0x1000 and 0x80000/0x40000); null counts as not matching.
            boolean isFamilystate1 = familystate != null && familystate.equals("1");
            if ((dirtyFlags & 0x3L) != 0) {
                if (isFamilystate1) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }

            // Only paystatus "2" shows the paid badge; hosptype "4" later suppresses the day-count
            // label.
            boolean hosptype4 = hosptype != null && hosptype.equals("4");
            boolean paid = paystatus != null && paystatus.equals("2");
            if ((dirtyFlags & 0x3L) != 0) {
                if (paid) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            boolean isMtcstate1 = mtcstate != null && mtcstate.equals("1");
            if ((dirtyFlags & 0x3L) != 0) {
                if (isMtcstate1) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }

            // accessflag 1 hides the access badge, the reverse of the other views, which show when
            // a value is present or matches its code.
            distanceVisibility = distanceEmpty ? View.GONE : View.VISIBLE;
            orderTodayVisibility = orderToday ? View.VISIBLE : View.GONE;
            accessflagVisibility = accessible ? View.GONE : View.VISIBLE;
            addressVisibility = addressEmpty ? View.GONE : View.VISIBLE;
            familyVisibility = isFamilystate1 ? View.VISIBLE : View.GONE;
            notHosptype4 = !hosptype4;
            payVisibility = paid ? View.VISIBLE : View.GONE;
            mtcVisibility = isMtcstate1 ? View.VISIBLE : View.GONE;
            // 0x800000 means hosptype is not "4" and feeds the first day-count test below.
            if ((dirtyFlags & 0x3L) != 0) {
                if (notHosptype4) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
        } else {
            daynum = null;
            str1 = null;
            str2 = null;
            payVisibility = 0;
            notHosptype4 = false;
            daynumEmpty = false;
            logourl = null;
            accessflagVisibility = 0;
            orderTodayVisibility = 0;
            accessflagStr = null;
            familyVisibility = 0;
            addressVisibility = 0;
            address = null;
            distance = null;
            distanceVisibility = 0;
            mtcVisibility = 0;
            hospitalname = null;
        }

        // The day count needs a hosptype other than "4" and a non-empty daynum.
        boolean showDayNum = (dirtyFlags & 0x800000L) != 0 && !daynumEmpty;

        // itemDirty holds just the 0x1 and 0x2 bits that gate the rest of the pass.
        long itemDirty = dirtyFlags & 0x3L;
        String dayNumText;
        if (itemDirty != 0) {
            // An empty daynum is shown as "0": str1 "x", daynum "", str2 "y" gives "x0y", and
            // daynum "12" gives "x12y". A null str1 or str2 is joined as "null".
            dayNumText = str1 + (daynumEmpty ? "0" : daynum) + str2;
        } else {
            dayNumText = null;
        }

        // Re-checks hosptype so "4" always ends with showDayNum false; 0x200 or 0x100 records it.
        if (itemDirty != 0) {
            if (!notHosptype4) {
                showDayNum = false;
            }
            if (showDayNum) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
        } else {
            showDayNum = false;
        }

        // A daynum of exactly "0" hides the label too: hosptype "2" with daynum "7" shows it, and
        // with "0" hides it.
        boolean daynumNotZero = (dirtyFlags & 0x200L) != 0 && (daynum == null || !daynum.equals("0"));

        int dayNumVisibility;
        if ((dirtyFlags & 0x3L) != 0) {
            // Failed earlier checks force the label hidden; 0x8000 or 0x4000 keeps the final
            // result.
            if (!showDayNum) {
                daynumNotZero = false;
            }
            if (daynumNotZero) {
                dirtyFlags |= 0x8000L;
            } else {
                dirtyFlags |= 0x4000L;
            }
            dayNumVisibility = daynumNotZero ? View.VISIBLE : View.GONE;
        } else {
            dayNumVisibility = 0;
        }

        // Writes all views in one block. ivIcon loads logourl through
        // CustomBindingSetter.imageLoad1 with the defalt_hospital drawable as its third argument,
        // and tvHospitalname gets its text but, unlike the others, no visibility change.
        if ((dirtyFlags & 0x3L) != 0) {
            CustomBindingSetter.imageLoad1(this.ivIcon, logourl,
                    getDrawableFromResource(this.ivIcon, R.drawable.defalt_hospital));
            this.mboundView10.setVisibility(accessflagVisibility);
            CustomBindingSetter.entries(this.mboundView10, accessflagStr);
            TextViewBindingAdapter.setText(this.mboundView4, dayNumText);
            this.mboundView4.setVisibility(dayNumVisibility);
            this.mboundView5.setVisibility(payVisibility);
            this.mboundView6.setVisibility(orderTodayVisibility);
            this.mboundView7.setVisibility(familyVisibility);
            this.mboundView8.setVisibility(mtcVisibility);
            TextViewBindingAdapter.setText(this.mboundView9, distance);
            this.mboundView9.setVisibility(distanceVisibility);
            TextViewBindingAdapter.setText(this.tvAddress, address);
            this.tvAddress.setVisibility(addressVisibility);
            TextViewBindingAdapter.setText(this.tvHospitalname, hospitalname);
        }
    }
}
