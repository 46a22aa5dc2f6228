/*
 * Wires the booking screen's views into fields of a BookingActivity1_5 and releases them again,
 * following ButterKnife's Unbinder contract. The constructor finds each view by resource id under
 * the root view and casts it to the field's type. unbind nulls every one of those fields and then
 * drops the target. Create it after the activity's layout is in place, and call unbind at most
 * once per instance.
 */
package com.uh.rdsp.ui.booking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BookingActivity1_5_ViewBinding<T extends BookingActivity1_5> implements Unbinder {
    /**
     * The constructor sets this and the end of unbind clears it; unbind treats a null here as a
     * sign that it has already run.
     */
    protected T target;

    /**
     * Every id below must resolve under source to a view of the listed class. A missing or
     * mismatched view makes the lookup throw, and the quoted description names the field in that
     * error.
     */
    @UiThread
    public BookingActivity1_5_ViewBinding(T target, View source) {
        this.target = target;

        target.mImgHead = Utils.findRequiredViewAsType(source, R.id.head, "field 'mImgHead'", CircleImageView.class);
        target.mTvDoctor = Utils.findRequiredViewAsType(source, R.id.book_doctor, "field 'mTvDoctor'", TextView.class);
        target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.book_position, "field 'mTvPosition'", TextView.class);
        target.mTvBookDate = Utils.findRequiredViewAsType(source, R.id.book_date, "field 'mTvBookDate'", TextView.class);
        target.mTvHospital = Utils.findRequiredViewAsType(source, R.id.book_hospital, "field 'mTvHospital'", TextView.class);
        target.mTvBookDep = Utils.findRequiredViewAsType(source, R.id.book_dep, "field 'mTvBookDep'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.book_price, "field 'mTvPrice'", TextView.class);
        target.mTvPlace = Utils.findRequiredViewAsType(source, R.id.book_getnumadd, "field 'mTvPlace'", TextView.class);
        // The address row is bound as a LinearLayout here, so the layout used with this binding
        // must declare ll_admitaddress as that class.
        target.mLlAdmitadAddress = Utils.findRequiredViewAsType(source, R.id.ll_admitaddress, "field 'mLlAdmitadAddress'", LinearLayout.class);
        target.mTvAdmitadAddress = Utils.findRequiredViewAsType(source, R.id.book_admitaddress, "field 'mTvAdmitadAddress'", TextView.class);
        target.mTvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'mTvPerson'", TextView.class);
        target.mTvMedcialcard = Utils.findRequiredViewAsType(source, R.id.tv_medcialcard, "field 'mTvMedcialcard'", TextView.class);
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.bookinfo_type, "field 'mTvType'", TextView.class);
        target.mTvSocialsecurity = Utils.findRequiredViewAsType(source, R.id.bookinfo_socialsecurity, "field 'mTvSocialsecurity'", TextView.class);
        target.mTvPersonCard = Utils.findRequiredViewAsType(source, R.id.tv_person_or_card, "field 'mTvPersonCard'", TextView.class);
        target.mTvPatient = Utils.findRequiredViewAsType(source, R.id.bookinfo_patient, "field 'mTvPatient'", TextView.class);
        target.mTvWarn = Utils.findRequiredViewAsType(source, R.id.activity_booking_msg, "field 'mTvWarn'", TextView.class);
        target.mBtnBooking = Utils.findRequiredViewAsType(source, R.id.btn_booking, "field 'mBtnBooking'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call, or any call after the target was cleared, fails here instead of nulling
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field means the activity holds no references to this layout's views once it
        // is unbound.
        target.mImgHead = null;
        target.mTvDoctor = null;
        target.mTvPosition = null;
        target.mTvBookDate = null;
        target.mTvHospital = null;
        target.mTvBookDep = null;
        target.mTvPrice = null;
        target.mTvPlace = null;
        target.mLlAdmitadAddress = null;
        target.mTvAdmitadAddress = null;
        target.mTvPerson = null;
        target.mTvMedcialcard = null;
        target.mTvType = null;
        target.mTvSocialsecurity = null;
        target.mTvPersonCard = null;
        target.mTvPatient = null;
        target.mTvWarn = null;
        target.mBtnBooking = null;

        this.target = null;
    }
}
