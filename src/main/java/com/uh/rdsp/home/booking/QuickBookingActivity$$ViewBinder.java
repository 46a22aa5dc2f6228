/*
 * Connects QuickBookingActivity's four view fields to its layout and wires the stop-notice tap.
 * bind looks up each id in source as a required view, casts it to the field's type and assigns it.
 * The description strings name the field in the error raised when a view is missing. unbind clears
 * the same four fields, so they must not be used after it.
 */
package com.uh.rdsp.home.booking;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.uh.rdsp.R;

public class QuickBookingActivity$$ViewBinder<T extends QuickBookingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T activity, Object source) {
        activity.mBookingTodayDateTv = finder.castView((View) finder.findRequiredView(source, R.id.booking_today_date_tv, "field 'mBookingTodayDateTv'"), R.id.booking_today_date_tv, "field 'mBookingTodayDateTv'");
        activity.mDoctorStopNoticeContentTv = finder.castView((View) finder.findRequiredView(source, R.id.doctor_stop_notice_content_tv, "field 'mDoctorStopNoticeContentTv'"), R.id.doctor_stop_notice_content_tv, "field 'mDoctorStopNoticeContentTv'");
        activity.mDoctorStopNoticeTimeNoDataTv = finder.castView((View) finder.findRequiredView(source, R.id.doctor_stop_notice_time_no_data_tv, "field 'mDoctorStopNoticeTimeNoDataTv'"), R.id.doctor_stop_notice_time_no_data_tv, "field 'mDoctorStopNoticeTimeNoDataTv'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.doctor_stop_rele, "field 'mDoctorStopNoticeLayout' and method 'doctorStopNotice'");
        activity.mDoctorStopNoticeLayout = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap opens the stop notice
        // screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.doctorStopNotice();
            }
        });
    }

    @Override
    public void unbind(T activity) {
        activity.mBookingTodayDateTv = null;
        activity.mDoctorStopNoticeContentTv = null;
        activity.mDoctorStopNoticeTimeNoDataTv = null;
        activity.mDoctorStopNoticeLayout = null;
    }
}
