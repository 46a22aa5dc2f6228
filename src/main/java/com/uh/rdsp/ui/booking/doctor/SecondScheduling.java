/*
 * Drives a doctor detail screen that offers two period tabs, left and right, each labelled from
 * one entry of a two-entry schedule list. The entry point, timeSharing or unTimeSharing, styles
 * the tabs. A period code of 1 or 3 then picks which entry's resource list goes into the
 * activity's shared mTimeResources field, and the grid is refreshed. The matching visibility
 * method runs last. The two paths share the tab and resource logic and differ only in which views
 * that final step shows.
 */
package com.uh.rdsp.ui.booking.doctor;

import android.content.Context;
import android.view.View;

import com.uh.rdsp.R;
import com.uh.rdsp.bean.bookingbean.DoctorWorkQueryListBean;
import com.uh.rdsp.util.DateUtil;
import com.uh.rdsp.util.ViewUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SecondScheduling implements Scheduling {
    /**
     * Holds the single instance handed out by getScheduling; it is public and typed as the
     * interface, so any code can read or replace it.
     */
    public static Scheduling mSecondScheduling;
    /**
     * Creates the instance on the first call and returns that same object on every later call
     * while the field is unchanged.
     */
    public static Scheduling getScheduling(){
        if(mSecondScheduling == null){
            mSecondScheduling = new SecondScheduling();
        }
        return mSecondScheduling;
    }

    /**
     * Needs list to hold at least two entries, since both get(0) and get(1) are read. The left tab
     * starts out pressed. A code of 1 or 3 then chooses the period; any other code keeps this
     * styling and leaves mTimeResources unassigned and the grid unrefreshed. The visibility step
     * runs in every case.
     */
    @Override
    public void timeSharing(int scheduing_morning_afternoon, List<DoctorWorkQueryListBean> list, DoctorDetailActivity1_5 activity, Context context) {
        activity.mTvLeft.setVisibility(View.VISIBLE);
        activity.mTvRight.setVisibility(View.VISIBLE);
        activity.mTvLeft.setText(list.get(0).getPeriodname());
        activity.mTvLeft.setBackgroundResource(R.drawable.scheduing_moring_press_bg);
        activity.mTvLeft.setTextColor(context.getResources().getColor(R.color.white));

        activity.mTvRight.setText(list.get(1).getPeriodname());
        activity.mTvRight.setBackgroundResource(R.drawable.scheduing_afternoon_normal_bg);
        activity.mTvRight.setTextColor(context.getResources().getColor(R.color.blue));

        if (scheduing_morning_afternoon == 1) {
            timeSharingMorningScheduling(list, context, activity);

        } else if (scheduing_morning_afternoon == 3) {
            timeSharingAfternoonScheduling(list, context, activity);

        }
        timeSharingVisible(activity);
    }

    /**
     * Same tab labelling and period choice as timeSharing; only the final visibility step differs.
     */
    @Override
    public void unTimeSharing(int scheduing_morning_afternoon, List<DoctorWorkQueryListBean> list, DoctorDetailActivity1_5 activity, Context context) {
        activity.mTvLeft.setVisibility(View.VISIBLE);
        activity.mTvRight.setVisibility(View.VISIBLE);
        activity.mTvLeft.setText(list.get(0).getPeriodname());
        activity.mTvLeft.setBackgroundResource(R.drawable.scheduing_moring_press_bg);
        activity.mTvLeft.setTextColor(context.getResources().getColor(R.color.white));

        activity.mTvRight.setText(list.get(1).getPeriodname());
        activity.mTvRight.setBackgroundResource(R.drawable.scheduing_afternoon_normal_bg);
        activity.mTvRight.setTextColor(context.getResources().getColor(R.color.blue));

        if (scheduing_morning_afternoon == 1) {
            unTimeSharingMorningScheduling(list, context, activity);

        } else if (scheduing_morning_afternoon == 3) {
            unTimeSharingAfternoonScheduling(list, context, activity);

        }
        unTimeSharingVisible(activity);
    }

    /**
     * Uses the first entry only when its period code is 1, and otherwise falls back to the second
     * entry without checking its code; for a list coded [3, 1] the second entry's resources are
     * used. The chosen list is stored on the activity before SetMorningAdapterRefresh reads it
     * back, and the same refresh call serves both periods.
     */
    @Override
    public void timeSharingMorningScheduling(List<DoctorWorkQueryListBean> list, Context context, DoctorDetailActivity1_5 activity) {
        if (list.get(0).getPeriodcode() == 1) {
            activity.mTimeResources = list.get(0).getReslist();
        } else {
            activity.mTimeResources = list.get(1).getReslist();
        }
        activity.mTvLeft.setBackgroundResource(R.drawable.scheduing_moring_press_bg);
        activity.mTvLeft.setTextColor(context.getResources().getColor(R.color.white));

        activity.mTvRight.setBackgroundResource(R.drawable.scheduing_afternoon_normal_bg);
        activity.mTvRight.setTextColor(context.getResources().getColor(R.color.blue));

        activity.SetMorningAdapterRefresh(activity.mTimeResources);

    }

    /**
     * Mirror of the morning lookup for code 3: for a list coded [1, 3] the first test fails and
     * the second entry is used. The styling swaps, so the right tab is pressed and the left one is
     * normal.
     */
    @Override
    public void timeSharingAfternoonScheduling(List<DoctorWorkQueryListBean> list, Context context, DoctorDetailActivity1_5 activity) {
        if (list.get(0).getPeriodcode() == 3) {
            activity.mTimeResources = list.get(0).getReslist();
        } else {
            activity.mTimeResources = list.get(1).getReslist();
        }

        activity.mTvRight.setBackgroundResource(R.drawable.scheduing_afternoon_press_bg);
        activity.mTvRight.setTextColor(context.getResources().getColor(R.color.white));

        activity.mTvLeft.setBackgroundResource(R.drawable.scheduing_moring_normal_bg);
        activity.mTvLeft.setTextColor(context.getResources().getColor(R.color.blue));
        activity.SetMorningAdapterRefresh(activity.mTimeResources);
    }

    @Override
    public void allDayLongTimeSharingScheduling(List<DoctorWorkQueryListBean> list, Context context, DoctorDetailActivity1_5 activity) {

    }

    /**
     * Same lookup and styling as timeSharingMorningScheduling; it is reached from unTimeSharing.
     */
    @Override
    public void unTimeSharingMorningScheduling(List<DoctorWorkQueryListBean> list, Context context, DoctorDetailActivity1_5 activity) {
        if (list.get(0).getPeriodcode() == 1) {
            activity.mTimeResources = list.get(0).getReslist();
        } else {
            activity.mTimeResources = list.get(1).getReslist();
        }
        activity.mTvLeft.setBackgroundResource(R.drawable.scheduing_moring_press_bg);
        activity.mTvLeft.setTextColor(context.getResources().getColor(R.color.white));

        activity.mTvRight.setBackgroundResource(R.drawable.scheduing_afternoon_normal_bg);
        activity.mTvRight.setTextColor(context.getResources().getColor(R.color.blue));

        activity.SetMorningAdapterRefresh(activity.mTimeResources);

    }

    @Override
    public void unTimeSharingAfternoonScheduling(List<DoctorWorkQueryListBean> list, Context context, DoctorDetailActivity1_5 activity) {
        // This picks the entry with period code 3, the same lookup as the time-sharing afternoon
        // handler, matching the right tab styled as pressed.
        if (list.get(0).getPeriodcode() == 3) {
            activity.mTimeResources = list.get(0).getReslist();
        } else {
            activity.mTimeResources = list.get(1).getReslist();
        }
        activity.mTvRight.setBackgroundResource(R.drawable.scheduing_afternoon_press_bg);
        activity.mTvRight.setTextColor(context.getResources().getColor(R.color.white));

        activity.mTvLeft.setBackgroundResource(R.drawable.scheduing_moring_normal_bg);
        activity.mTvLeft.setTextColor(context.getResources().getColor(R.color.blue));
        activity.SetMorningAdapterRefresh(activity.mTimeResources);
    }

    @Override
    public void allDayLongUnTimeSharingScheduling(List<DoctorWorkQueryListBean> list, Context context, DoctorDetailActivity1_5 activity) {

    }

    /**
     * Does nothing unless isStopAvailable returns true. Today is formatted as yyyy-MM-dd and
     * compared as a string with mWorkdate, so mWorkdate must use the same format and be non-null.
     * An allowseeresource value of exactly 1 decides, on the same-day path, whether the source
     * grid is shown in place of the notice and booking button.
     */
    @Override
    public void timeSharingVisible(DoctorDetailActivity1_5 activity) {
        if (activity.isStopAvailable()) {
            Date date = Calendar.getInstance().getTime();
            String today = DateUtil.date2Str(date, "yyyy-MM-dd");
            int allowSeeResource = activity.mDocDetailWorkDateResult.getDoctorinfo().getAllowseeresource();
            boolean bSeeSchedule = false;
            if (1 == allowSeeResource) {
                bSeeSchedule = true;
            } else {
                bSeeSchedule = false;
            }
            boolean workdateInToday = activity.mWorkdate.equals(today);
            // Both conditions must hold, so booking-today mode with a work date of tomorrow falls
            // to the else branch. There the previous and next arrows are shown, the notice and
            // button are hidden and the grid is shown, and the button label is set even though the
            // button is hidden.
            if (activity.isBookingToday && workdateInToday) {
                //当天挂号，且排班日期是今天
                activity.mLytbookingNotice.setVisibility(bSeeSchedule ? View.GONE : View.VISIBLE);
                activity.mBtnBooking.setVisibility(bSeeSchedule ? View.GONE : View.VISIBLE);
                activity.mGrdSource.setVisibility(bSeeSchedule ? View.VISIBLE : View.GONE);
                activity.mBtnBooking.setText("挂\t\t号");
            } else {
                //非当天，显示预约

                ViewUtil.showView(activity.mIvLast);
                ViewUtil.showView(activity.mIvNext);
                activity.mLytbookingNotice.setVisibility(View.GONE);
                activity.mBtnBooking.setVisibility(View.GONE);
                activity.mGrdSource.setVisibility(View.VISIBLE);
                activity.mBtnBooking.setText("预\t\t约");
            }
            activity.mTvScheduWater.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike timeSharingVisible, either condition is enough, allowseeresource is not consulted and
     * the arrows are left untouched. The grid is always hidden and the booking button always
     * shown; only the notice and the label (register versus appointment) depend on the date test.
     */
    @Override
    public void unTimeSharingVisible(DoctorDetailActivity1_5 activity) {
        if (activity.isStopAvailable()) {
            Date date = Calendar.getInstance().getTime();
            String today = DateUtil.date2Str(date, "yyyy-MM-dd");
            boolean workdateInToday = activity.mWorkdate.equals(today);
            if (activity.isBookingToday || workdateInToday) {
                //当天挂号，或者排班日期是今天
                activity.mLytbookingNotice.setVisibility(View.VISIBLE);
                activity.mBtnBooking.setVisibility(View.VISIBLE);
                activity.mGrdSource.setVisibility(View.GONE);
                activity.mBtnBooking.setText("挂\t\t号");
            } else {
                //非当天，显示预约
                activity.mLytbookingNotice.setVisibility(View.GONE);
                activity.mBtnBooking.setVisibility(View.VISIBLE);
                activity.mGrdSource.setVisibility(View.GONE);
                activity.mBtnBooking.setText("预\t\t约");
            }
            activity.mTvScheduWater.setVisibility(View.GONE);
        }
    }


}
