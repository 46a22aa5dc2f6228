/*
 * Binds one Hospital bean to a hospital list item: texts for name, address, grade, distance, child
 * count and a day-count label, an icon loaded from the bean's picture URL, and the visibility of
 * several badges. setItem stores the bean, sets the item bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears the flags under the object lock, derives every text and
 * visibility in one pass and writes them to the views. Views are written only when the item bit or
 * the invalidate-all bit is set. A null item binds null texts and hides most optional views.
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

public class DataBindItemHospitalBindingImpl extends DataBindItemHospitalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Only rl_hospital_name is looked up by id; it lands in slot 12, the last of the 13 slots,
        // and no value is ever bound to it.
        sViewsWithIds.put(R.id.rl_hospital_name, 12);
    }

    // Bit 0x1 marks the item as changed, 0x2 marks everything as changed;
    // higher bits record which branch each condition took in executeBindings.
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Views with no base-class field: 10 shows the distance, 11 is the slanted access-flag badge,
     * 6 holds the day-count text, and 7, 8 and 9 are the paid, order-today and convenient badges.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final com.haozhang.lib.SlantedTextView mboundView11;
    @NonNull
    private final com.coorchice.library.SuperTextView mboundView6;
    @NonNull
    private final com.coorchice.library.SuperTextView mboundView7;
    @NonNull
    private final com.coorchice.library.SuperTextView mboundView8;
    @NonNull
    private final com.coorchice.library.SuperTextView mboundView9;

    /**
     * mapBindings fills a 13-slot array, indexes 0 to 12, from the root's views, and the private
     * constructor casts those into fields.
     */
    public DataBindItemHospitalBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private DataBindItemHospitalBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no observable members are tracked, so onFieldChange has
        // nothing to report.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.TextView) bindings[5]
                , (com.coorchice.library.SuperTextView) bindings[4]
        );
        // Clears the tag of each view that executeBindings writes to; rlHospitalName, found by id
        // and never written, keeps its tag.
        this.childHospitalNum.setTag(null);
        this.hospitalName.setTag(null);
        this.ivIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.haozhang.lib.SlantedTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView6 = (com.coorchice.library.SuperTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.coorchice.library.SuperTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.coorchice.library.SuperTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.coorchice.library.SuperTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvAddress.setTag(null);
        this.tvGrade.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit so the first pass writes every view, even before any item is
        // set.
        invalidateAll();
    }

    /**
     * Assigns 0x2 rather than ORing it in, so any pending branch bits are dropped and the next
     * pass recomputes everything from the current item.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports work pending while any bit is set, from the -1 start value or the constructor's 0x2
     * until executeBindings resets the flags to 0.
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
     * Accepts only id 2, the id setItem reports through notifyPropertyChanged; the value is cast
     * to Hospital, so another type throws ClassCastException while null clears the item. Other ids
     * return false and change nothing.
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
     * Stores the bean before raising bit 0x1 and requesting the rebind, so the pass that follows
     * reads the new item.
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Swaps the flags out under the same lock setItem uses, so a setItem arriving after this
        // point sets 0x1 again and gets its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Hospital item = mItem;
        boolean daynumEmpty;
        boolean gradeEmpty;
        boolean hosptype4;
        boolean notHosptype4;
        int distanceVisibility;
        int childNumVisibility;
        int orderTodayVisibility;
        int accessflagVisibility;
        int addressVisibility;
        int convenientVisibility;
        int payVisibility;
        String pictureurl;
        String grade;
        String accessflagStr;
        String childnum;
        String distance;
        String str1;
        String str2;
        String hospitalname;
        String address;
        String daynum;

        // Values are derived only when 0x1 or 0x2 is set; the else branch just gives the locals
        // placeholder values, which no view receives because every write below sits behind the
        // same test.
        if ((dirtyFlags & 0x3L) != 0) {
            int childCount;
            int ordertoday;
            int accessflag;
            String convenienttype;
            String hosptype;
            String paystatus;
            // With a null item all strings are null and all ints 0. That hides the distance, child
            // count, order-today, address, day count, grade, convenient and paid views, and shows
            // the access badge because 0 is not 1.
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
            } else {
                ordertoday = 0;
                accessflag = 0;
                paystatus = null;
                pictureurl = null;
                convenienttype = null;
                hosptype = null;
                grade = null;
                accessflagStr = null;
                childnum = null;
                distance = null;
                str2 = null;
                childCount = 0;
                str1 = null;
                hospitalname = null;
                address = null;
                daynum = null;
            }

            boolean distanceEmpty = TextUtils.isEmpty(distance);
            boolean noChildren = childCount == 0;
            boolean orderToday = ordertoday == 2;
            boolean accessible = accessflag == 1;
            boolean addressEmpty = TextUtils.isEmpty(address);
            daynumEmpty = TextUtils.isEmpty(daynum);
            gradeEmpty = TextUtils.isEmpty(grade);

            // Each condition ORs one bit of a pair: distance 0x20 empty or 0x10 not, children
            // 0x200/0x100, order today 0x80/0x40, access 0x2000/0x1000, address 0x800000/0x400000,
            // day count 0x2000000/0x1000000, grade 0x8000/0x4000.
            if ((dirtyFlags & 0x3L) != 0) {
                if (distanceEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (noChildren) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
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
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (addressEmpty) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (daynumEmpty) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (gradeEmpty) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }

            // This is a null-checked exact match, so only "1" shows the convenient badge (bit
            // 0x20000, else 0x10000).
            boolean convenient = convenienttype != null && convenienttype.equals("1");
            if ((dirtyFlags & 0x3L) != 0) {
                if (convenient) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }

            // hosptype "4" hides the grade and, further down, the day-count label; only paystatus
            // "2" shows the paid badge (0x8, else 0x4).
            hosptype4 = hosptype != null && hosptype.equals("4");
            boolean paid = paystatus != null && paystatus.equals("2");
            if ((dirtyFlags & 0x3L) != 0) {
                if (paid) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // Most views show when a value is present or a code matches. accessflag runs the other
            // way, so 1 hides the access badge and any other value, such as 0 or 2, shows it.
            distanceVisibility = distanceEmpty ? View.GONE : View.VISIBLE;
            childNumVisibility = noChildren ? View.GONE : View.VISIBLE;
            orderTodayVisibility = orderToday ? View.VISIBLE : View.GONE;
            accessflagVisibility = accessible ? View.GONE : View.VISIBLE;
            addressVisibility = addressEmpty ? View.GONE : View.VISIBLE;
            convenientVisibility = convenient ? View.VISIBLE : View.GONE;
            notHosptype4 = !hosptype4;
            payVisibility = paid ? View.VISIBLE : View.GONE;
            // 0x8000000 marks hosptype as not "4"; the day-count test after this block reads it.
            if ((dirtyFlags & 0x3L) != 0) {
                if (notHosptype4) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
        } else {
            daynum = null;
            str1 = null;
            str2 = null;
            hospitalname = null;
            distance = null;
            daynumEmpty = false;
            accessflagVisibility = 0;
            childnum = null;
            pictureurl = null;
            distanceVisibility = 0;
            childNumVisibility = 0;
            notHosptype4 = false;
            gradeEmpty = false;
            hosptype4 = false;
            address = null;
            grade = null;
            orderTodayVisibility = 0;
            convenientVisibility = 0;
            payVisibility = 0;
            accessflagStr = null;
            addressVisibility = 0;
        }

        boolean showDayNum = (dirtyFlags & 0x8000000L) != 0 && !daynumEmpty;

        String dayNumText;
        int gradeVisibility;
        // Grade hides when hosptype is "4" or grade is empty. The label fills an empty daynum with
        // "0": str1 "a", daynum "3", str2 "b" gives "a3b", and daynum "" gives "a0b". String
        // concatenation writes a null str1 or str2 as "null".
        if ((dirtyFlags & 0x3L) != 0) {
            boolean hideGrade = hosptype4 || gradeEmpty;
            if (hideGrade) {
                dirtyFlags |= 0x80000L;
            } else {
                dirtyFlags |= 0x40000L;
            }
            gradeVisibility = hideGrade ? View.GONE : View.VISIBLE;
            dayNumText = str1 + (daynumEmpty ? "0" : daynum) + str2;
        } else {
            dayNumText = null;
            gradeVisibility = 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Repeats the hosptype check so showDayNum stays false for "4"; 0x800 or 0x400 records
            // the result for the zero test.
            if (!notHosptype4) {
                showDayNum = false;
            }
            if (showDayNum) {
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x400L;
            }
        } else {
            showDayNum = false;
        }

        // A day count of exactly "0" is also hidden. Traced: hosptype "1" with daynum "5" shows
        // the label, daynum "0" or "" hides it, and hosptype "4" hides it whatever daynum holds.
        boolean daynumNotZero = (dirtyFlags & 0x800L) != 0 && (daynum == null || !daynum.equals("0"));

        int dayNumVisibility;
        if ((dirtyFlags & 0x3L) != 0) {
            if (!showDayNum) {
                daynumNotZero = false;
            }
            if (daynumNotZero) {
                dirtyFlags |= 0x200000L;
            } else {
                dirtyFlags |= 0x100000L;
            }
            dayNumVisibility = daynumNotZero ? View.VISIBLE : View.GONE;
        } else {
            dayNumVisibility = 0;
        }

        // All view writes run in this one block. ivIcon gets pictureurl through
        // CustomBindingSetter.imageLoad1 with the defalt_hospital drawable as its third argument,
        // and the slanted badge gets accessflagStr through CustomBindingSetter.entries.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.childHospitalNum, childnum);
            this.childHospitalNum.setVisibility(childNumVisibility);
            TextViewBindingAdapter.setText(this.hospitalName, hospitalname);
            CustomBindingSetter.imageLoad1(this.ivIcon, pictureurl,
                    getDrawableFromResource(this.ivIcon, R.drawable.defalt_hospital));
            TextViewBindingAdapter.setText(this.mboundView10, distance);
            this.mboundView10.setVisibility(distanceVisibility);
            this.mboundView11.setVisibility(accessflagVisibility);
            CustomBindingSetter.entries(this.mboundView11, accessflagStr);
            TextViewBindingAdapter.setText(this.mboundView6, dayNumText);
            this.mboundView6.setVisibility(dayNumVisibility);
            this.mboundView7.setVisibility(payVisibility);
            this.mboundView8.setVisibility(orderTodayVisibility);
            this.mboundView9.setVisibility(convenientVisibility);
            TextViewBindingAdapter.setText(this.tvAddress, address);
            this.tvAddress.setVisibility(addressVisibility);
            TextViewBindingAdapter.setText(this.tvGrade, grade);
            this.tvGrade.setVisibility(gradeVisibility);
        }
    }
}
