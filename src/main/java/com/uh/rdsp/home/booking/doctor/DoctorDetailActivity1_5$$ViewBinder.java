/*
 * Connects two layout views to the activity's fields for ButterKnife. bind looks up the booking
 * notice layout and the same-day notice text by id with findRequiredView and casts each one into
 * bookingNoticeLinear or todayBookingNoticeTv. unbind sets both fields back to null.
 */
package com.uh.rdsp.home.booking.doctor;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.uh.rdsp.R;

public class DoctorDetailActivity1_5$$ViewBinder<T extends DoctorDetailActivity1_5> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.booking_notice_linear, "field 'bookingNoticeLinear'");
    target.bookingNoticeLinear = finder.castView(view, R.id.booking_notice_linear, "field 'bookingNoticeLinear'");
    view = finder.findRequiredView(source, R.id.today_booking_notice_tv, "field 'todayBookingNoticeTv'");
    target.todayBookingNoticeTv = finder.castView(view, R.id.today_booking_notice_tv, "field 'todayBookingNoticeTv'");
  }

  @Override public void unbind(T target) {
    target.bookingNoticeLinear = null;
    target.todayBookingNoticeTv = null;
  }
}
