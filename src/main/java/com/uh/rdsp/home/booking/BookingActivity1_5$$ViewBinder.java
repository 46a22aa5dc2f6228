/*
 * Binds the booking screen's views to fields of BookingActivity1_5 and clears them again. bind
 * looks up each id in the source through the Finder, requires that it exists, casts it to the
 * field's type and stores it on the target. unbind sets the same eighteen fields back to null.
 * bind must run after the layout holding these ids is in place, and the fields must not be used
 * after unbind.
 */
package com.uh.rdsp.home.booking;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.uh.rdsp.R;
import com.uh.rdsp.view.RoundedImageView;

/**
 * The type bound lets one binder serve BookingActivity1_5 and any subclass of it; the fields it
 * writes are package-private, which is why the binder sits in the same package.
 */
public class BookingActivity1_5$$ViewBinder<T extends BookingActivity1_5> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, T target, Object source) {
    // The layout's iv_head view must be a RoundedImageView; every other cast in this method
    // likewise fixes the widget class the layout has to declare for that id.
    target.ivHead = (RoundedImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'"), R.id.iv_head, "field 'ivHead'");
    target.bookDoctor = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.book_doctor, "field 'bookDoctor'"), R.id.book_doctor, "field 'bookDoctor'");
    target.bookPosition = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.book_position, "field 'bookPosition'"), R.id.book_position, "field 'bookPosition'");
    target.bookDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.book_date, "field 'bookDate'"), R.id.book_date, "field 'bookDate'");
    target.bookHospital = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.book_hospital, "field 'bookHospital'"), R.id.book_hospital, "field 'bookHospital'");
    target.bookDep = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.book_dep, "field 'bookDep'"), R.id.book_dep, "field 'bookDep'");
    target.bookPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.book_price, "field 'bookPrice'"), R.id.book_price, "field 'bookPrice'");
    target.bookGetnumadd = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.book_getnumadd, "field 'bookGetnumadd'"), R.id.book_getnumadd, "field 'bookGetnumadd'");
    target.tvPerson = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_person, "field 'tvPerson'"), R.id.tv_person, "field 'tvPerson'");
    target.tvMedcialcard = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_medcialcard, "field 'tvMedcialcard'"), R.id.tv_medcialcard, "field 'tvMedcialcard'");
    target.bookinfoType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.bookinfo_type, "field 'bookinfoType'"), R.id.bookinfo_type, "field 'bookinfoType'");
    target.relativePaient = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.relativePaient, "field 'relativePaient'"), R.id.relativePaient, "field 'relativePaient'");
    target.bookinfoSocialsecurity = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.bookinfo_socialsecurity, "field 'bookinfoSocialsecurity'"), R.id.bookinfo_socialsecurity, "field 'bookinfoSocialsecurity'");
    target.bookHospitalOption = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.book_hospital_option, "field 'bookHospitalOption'"), R.id.book_hospital_option, "field 'bookHospitalOption'");
    target.bookDepOption = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.book_dep_option, "field 'bookDepOption'"), R.id.book_dep_option, "field 'bookDepOption'");
    target.LinearLayout1 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.LinearLayout1, "field 'LinearLayout1'"), R.id.LinearLayout1, "field 'LinearLayout1'");
    target.jzyr = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.jzyr, "field 'jzyr'"), R.id.jzyr, "field 'jzyr'");
    target.bookinfoPatient = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.bookinfo_patient, "field 'bookinfoPatient'"), R.id.bookinfo_patient, "field 'bookinfoPatient'");
  }

  /**
   * Clears every field that bind set, so the activity stops holding view references; any field
   * added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.ivHead = null;
    target.bookDoctor = null;
    target.bookPosition = null;
    target.bookDate = null;
    target.bookHospital = null;
    target.bookDep = null;
    target.bookPrice = null;
    target.bookGetnumadd = null;
    target.tvPerson = null;
    target.tvMedcialcard = null;
    target.bookinfoType = null;
    target.relativePaient = null;
    target.bookinfoSocialsecurity = null;
    target.bookHospitalOption = null;
    target.bookDepOption = null;
    target.LinearLayout1 = null;
    target.jzyr = null;
    target.bookinfoPatient = null;
  }
}
