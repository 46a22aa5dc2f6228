/*
 * Connects the annotated view fields of SpecialBookingActivity to views inside a source view. The
 * constructor looks up each id and casts it to the field's type, and unbind sets every field back
 * to null and drops the target. The expected order is one constructor call followed by at most one
 * unbind, since a second unbind throws.
 */
package com.uh.rdsp.ui.booking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SpecialBookingActivity_ViewBinding<T extends SpecialBookingActivity> implements Unbinder {
  /**
   * Kept until unbind runs; a null value marks the bindings as already cleared.
   */
  protected T target;

  @UiThread
  public SpecialBookingActivity_ViewBinding(T target, View source) {
    this.target = target;

    // In ButterKnife, findRequiredViewAsType throws when the id is missing or the view has the
    // wrong type; the quoted text names the field in that error.
    target.mImgHead = Utils.findRequiredViewAsType(source, R.id.head, "field 'mImgHead'", CircleImageView.class);
    target.mTvDoctor = Utils.findRequiredViewAsType(source, R.id.book_doctor, "field 'mTvDoctor'", TextView.class);
    target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.book_position, "field 'mTvPosition'", TextView.class);
    target.mTvBookDate = Utils.findRequiredViewAsType(source, R.id.book_date, "field 'mTvBookDate'", TextView.class);
    target.mTvHospital = Utils.findRequiredViewAsType(source, R.id.book_hospital, "field 'mTvHospital'", TextView.class);
    target.mTvBookDep = Utils.findRequiredViewAsType(source, R.id.book_dep, "field 'mTvBookDep'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.book_price, "field 'mTvPrice'", TextView.class);
    target.mTvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'mTvPerson'", TextView.class);
    target.mTvMedcialcard = Utils.findRequiredViewAsType(source, R.id.tv_medcialcard, "field 'mTvMedcialcard'", TextView.class);
    target.mTvPersonCard = Utils.findRequiredViewAsType(source, R.id.tv_person_or_card, "field 'mTvPersonCard'", TextView.class);
    target.mTvPatient = Utils.findRequiredViewAsType(source, R.id.bookinfo_patient, "field 'mTvPatient'", TextView.class);
    target.mTvWarn = Utils.findRequiredViewAsType(source, R.id.activity_booking_msg, "field 'mTvWarn'", TextView.class);
    target.mBtnBooking = Utils.findRequiredViewAsType(source, R.id.btn_booking, "field 'mBtnBooking'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind from running on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting the fields to null means the activity no longer holds these views after unbinding.
    target.mImgHead = null;
    target.mTvDoctor = null;
    target.mTvPosition = null;
    target.mTvBookDate = null;
    target.mTvHospital = null;
    target.mTvBookDep = null;
    target.mTvPrice = null;
    target.mTvPerson = null;
    target.mTvMedcialcard = null;
    target.mTvPersonCard = null;
    target.mTvPatient = null;
    target.mTvWarn = null;
    target.mBtnBooking = null;

    this.target = null;
  }
}
