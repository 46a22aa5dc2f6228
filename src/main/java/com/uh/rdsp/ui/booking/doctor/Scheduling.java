/*
 * Defines the steps for laying out a doctor's schedule on a DoctorDetailActivity1_5, split into
 * time-sharing and un-time-sharing variants. Each variant has an hour-based entry, morning,
 * afternoon and all-day forms, and a visibility method. Apart from the visibility methods, each
 * takes the list of DoctorWorkQueryListBean entries and a Context.
 */
package com.uh.rdsp.ui.booking.doctor;

import android.content.Context;

import com.uh.rdsp.bean.bookingbean.DoctorWorkQueryListBean;

import java.util.List;

public interface Scheduling {

    /**
     * The two hour-based methods take hour, the list, the activity and then the context. Every
     * other list-taking method puts the context before the activity.
     */
    void timeSharing(int hour, List<DoctorWorkQueryListBean> doctorWorkQueryListBeanList, DoctorDetailActivity1_5 activity, Context context);

    void unTimeSharing(int hour, List<DoctorWorkQueryListBean> doctorWorkQueryListBeanList, DoctorDetailActivity1_5 activity, Context context);

    void allDayLongTimeSharingScheduling(List<DoctorWorkQueryListBean> doctorWorkQueryListBeanList, Context mContext, DoctorDetailActivity1_5 activity);

    void timeSharingMorningScheduling(List<DoctorWorkQueryListBean> doctorWorkQueryListBeanList, Context mContext, DoctorDetailActivity1_5 activity);

    void timeSharingAfternoonScheduling(List<DoctorWorkQueryListBean> doctorWorkQueryListBeanList, Context mContext, DoctorDetailActivity1_5 activity);

    void unTimeSharingMorningScheduling(List<DoctorWorkQueryListBean> doctorWorkQueryListBeanList, Context mContext, DoctorDetailActivity1_5 activity);

    void unTimeSharingAfternoonScheduling(List<DoctorWorkQueryListBean> doctorWorkQueryListBeanList, Context mContext, DoctorDetailActivity1_5 activity);

    /**
     * The visibility methods receive only the activity, with no schedule data.
     */
    void timeSharingVisible(DoctorDetailActivity1_5 activity);

    void unTimeSharingVisible(DoctorDetailActivity1_5 activity);

    void allDayLongUnTimeSharingScheduling(List<DoctorWorkQueryListBean> doctorWorkQueryListBeanList, Context mContext, DoctorDetailActivity1_5 activity);
}
