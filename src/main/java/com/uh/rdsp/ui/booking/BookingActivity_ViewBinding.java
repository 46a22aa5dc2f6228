/*
 * Wires the main booking screen's views into fields of a BookingActivity and releases them again;
 * besides the booking details, these include a sequence-code row and a RecyclerView. The
 * constructor resolves each view by id under the root view and casts it to the field's type.
 * unbind nulls the same set of fields and then clears the target, so any later call is rejected.
 * Create it once the layout exists, and unbind at most once.
 */
package com.uh.rdsp.ui.booking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BookingActivity_ViewBinding<T extends BookingActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind finishes; unbind treats null as "already cleared".
     */
    protected T target;

    /**
     * Runs on the UI thread, and every lookup uses source, so source must be the inflated view
     * tree holding every id below. A missing id, or a view of another class, makes the lookup
     * throw with the quoted field name.
     */
    @UiThread
    public BookingActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mImgHead = Utils.findRequiredViewAsType(source, R.id.head, "field 'mImgHead'", CircleImageView.class);
        target.mTvDoctor = Utils.findRequiredViewAsType(source, R.id.book_doctor, "field 'mTvDoctor'", TextView.class);
        target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.book_position, "field 'mTvPosition'", TextView.class);
        target.mTvBookDate = Utils.findRequiredViewAsType(source, R.id.book_date, "field 'mTvBookDate'", TextView.class);
        target.mTvHospital = Utils.findRequiredViewAsType(source, R.id.book_hospital, "field 'mTvHospital'", TextView.class);
        target.mTvBookDep = Utils.findRequiredViewAsType(source, R.id.book_dep, "field 'mTvBookDep'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.book_price, "field 'mTvPrice'", TextView.class);
        target.mTvPlace = Utils.findRequiredViewAsType(source, R.id.book_getnumadd, "field 'mTvPlace'", TextView.class);
        // mLlAdmitadAddress is bound as a RelativeLayout here, so ll_admitaddress in this screen's
        // layout must be that class, because the lookup checks the cast.
        target.mLlAdmitadAddress = Utils.findRequiredViewAsType(source, R.id.ll_admitaddress, "field 'mLlAdmitadAddress'",RelativeLayout.class);
        target.mTvAdmitadAddress = Utils.findRequiredViewAsType(source, R.id.book_admitaddress, "field 'mTvAdmitadAddress'", TextView.class);
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.bookinfo_type, "field 'mTvType'", TextView.class);
        target.mTvSocialsecurity = Utils.findRequiredViewAsType(source, R.id.bookinfo_socialsecurity, "field 'mTvSocialsecurity'", TextView.class);
        target.mTvPersonCard = Utils.findRequiredViewAsType(source, R.id.tv_person_or_card, "field 'mTvPersonCard'", TextView.class);
        target.mTvPatient = Utils.findRequiredViewAsType(source, R.id.bookinfo_patient, "field 'mTvPatient'", TextView.class);
        target.mTvWarn = Utils.findRequiredViewAsType(source, R.id.activity_booking_msg, "field 'mTvWarn'", TextView.class);
        target.mBtnBooking = Utils.findRequiredViewAsType(source, R.id.btn_booking, "field 'mBtnBooking'", Button.class);
        // The sequence-code text, its enclosing row and the list are bound only for this activity,
        // and unbind below must null the same three.
        target.mBookSeqcode = Utils.findRequiredViewAsType(source, R.id.book_seqcode, "field 'mBookSeqcode'", TextView.class);
        target.mLayoutSeqcode = Utils.findRequiredViewAsType(source, R.id.layout_seqcode, "field 'mLayoutSeqcode'", RelativeLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a repeated unbind: target is null only after an earlier call has
        // finished.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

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
        target.mTvType = null;
        target.mTvSocialsecurity = null;
        target.mTvPersonCard = null;
        target.mTvPatient = null;
        target.mTvWarn = null;
        target.mBtnBooking = null;
        target.mBookSeqcode = null;
        target.mLayoutSeqcode = null;
        target.mRecyclerView = null;

        // Dropping the target last leaves the binding with no reference to the activity and arms
        // the guard above.
        this.target = null;
    }
}
