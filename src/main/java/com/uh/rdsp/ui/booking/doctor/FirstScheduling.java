/*
 * Implements the Scheduling steps for a DoctorDetailActivity1_5 as one shared instance. The steps
 * set the period labels and the booking controls from the first entry of a period list.
 * timeSharing and unTimeSharing both pick a label method by that entry's period code and then call
 * the matching visibility method. Only timeSharing also copies the entry's resource list into the
 * activity and refreshes its morning adapter. Every method writes straight into the activity's
 * public view fields, so the activity's views must be bound before any call.
 */
package com.uh.rdsp.ui.booking.doctor;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.uh.rdsp.R;
import com.uh.rdsp.bean.bookingbean.DoctorWorkQueryListBean;
import com.uh.rdsp.util.DateUtil;

import java.util.Calendar;
import java.util.List;

public class FirstScheduling implements Scheduling {
    public static Scheduling mScheduling;

    /**
     * Creates the instance on first use and returns the same object afterwards; mScheduling is
     * public, so other code can replace it.
     */
    public static Scheduling getScheduling() {

        if (mScheduling == null) {
            mScheduling = new FirstScheduling();
        }
        return mScheduling;
    }

    @Override
    public void timeSharing(int currentTabSelect, List<DoctorWorkQueryListBean> periodList, DoctorDetailActivity1_5 activity, Context context) {
        // Only the first period is read, so periodList must be non-empty. Code 1 goes to the
        // morning method, 3 to the afternoon one and 5 to the full-day one; any other code leaves
        // both labels unchanged.
        if (periodList.get(0).getPeriodcode() == 1) {
            timeSharingMorningScheduling(periodList, context, activity);
        } else if (periodList.get(0).getPeriodcode() == 3) {
            timeSharingAfternoonScheduling(periodList, context, activity);
        } else if (periodList.get(0).getPeriodcode() == 5) {
            allDayLongTimeSharingScheduling(periodList, context, activity);
        }
        // This runs whatever the code was, so even an unmatched code still replaces mTimeResources
        // and refreshes the adapter.
        activity.mTimeResources = periodList.get(0).getReslist();
        //刷新上午
        activity.SetMorningAdapterRefresh(activity.mTimeResources);
        timeSharingVisible(activity);
    }

    /**
     * Unlike timeSharing, this neither sets mTimeResources nor refreshes the morning adapter; it
     * changes labels and booking controls only.
     */
    @Override
    public void unTimeSharing(int currentTabSelect, List<DoctorWorkQueryListBean> periodList, DoctorDetailActivity1_5 activity, Context context) {
        if (periodList.get(0).getPeriodcode() == 1) {
            unTimeSharingMorningScheduling(periodList, context, activity);
        } else if (periodList.get(0).getPeriodcode() == 3) {
            unTimeSharingAfternoonScheduling(periodList, context, activity);
        } else if (periodList.get(0).getPeriodcode() == 5) {
            allDayLongUnTimeSharingScheduling(periodList, context, activity);
        }
        unTimeSharingVisible(activity);
    }

    //分时：上午
    @Override
    public void timeSharingMorningScheduling(List<DoctorWorkQueryListBean> periodList, Context context, DoctorDetailActivity1_5 activity) {
        // Morning and full-day show the name in the left label and hide the right one; afternoon
        // does the reverse. Each shown label gets the pressed background with white text.
        activity.mTvLeft.setVisibility(View.VISIBLE);
        activity.mTvRight.setVisibility(View.GONE);
        activity.mTvLeft.setText(periodList.get(0).getPeriodname());
        activity.mTvLeft.setBackgroundResource(R.drawable.scheduing_single_press_bg);
        activity.mTvLeft.setTextColor(context.getResources().getColor(R.color.white));
    }

    //分时：下午
    @Override
    public void timeSharingAfternoonScheduling(List<DoctorWorkQueryListBean> periodList, Context context, DoctorDetailActivity1_5 activity) {
        //只展示下午
        activity.mTvLeft.setVisibility(View.GONE);
        activity.mTvRight.setText(periodList.get(0).getPeriodname());
        activity.mTvRight.setVisibility(View.VISIBLE);
        activity.mTvRight.setBackgroundResource(R.drawable.scheduing_single_press_bg);
        activity.mTvRight.setTextColor(context.getResources().getColor(R.color.white));
    }

    //分时：全天
    @Override
    public void allDayLongTimeSharingScheduling(List<DoctorWorkQueryListBean> periodList, Context context, DoctorDetailActivity1_5 activity) {

        activity.mTvLeft.setText(periodList.get(0).getPeriodname());
        activity.mTvLeft.setVisibility(View.VISIBLE);
        activity.mTvRight.setVisibility(View.GONE);
        activity.mTvLeft.setBackgroundResource(R.drawable.scheduing_single_press_bg);
        activity.mTvLeft.setTextColor(context.getResources().getColor(R.color.white));
    }


    @Override
    public void timeSharingVisible(DoctorDetailActivity1_5 activity) {
        // When isStopAvailable returns false, none of the booking controls change.
        if (activity.isStopAvailable()) {
            //分时
            //获取当前日期
            String curDate = DateUtil.date2Str(Calendar.getInstance().getTime(), "yyyy-MM-dd");
            // Appointable means the doctor info's allowseeresource equals 1. For today,
            // allowseeresource 1 shows the source grid and hides the notice and button. Any other
            // value hides the grid and shows the notice and the button.
            boolean appointable = activity.mDocDetailWorkDateResult.getDoctorinfo().getAllowseeresource() == 1;
            // mWorkdate must use the same yyyy-MM-dd pattern, since this is a plain string
            // comparison with the current date.
            boolean isToday = activity.mWorkdate.equals(curDate);
            if (activity.isBookingToday || isToday) {
                activity.mLytbookingNotice.setVisibility(appointable ? View.GONE : View.VISIBLE);
                activity.mBtnBooking.setVisibility(appointable ? View.GONE : View.VISIBLE);
                activity.mGrdSource.setVisibility(appointable ? View.VISIBLE : View.GONE);
                activity.mBtnBooking.setText("挂\t\t号");

                activity.mTvScheduWater.setVisibility(View.GONE);//分时没有排班号
            } else {
                // For a later date the grid is shown whatever allowseeresource says, and the
                // button stays hidden although its text is still set.
                activity.mLytbookingNotice.setVisibility(View.GONE);
                activity.mBtnBooking.setVisibility(View.GONE);
                activity.mGrdSource.setVisibility(View.VISIBLE);
                ((TextView) activity.mBtnBooking).setText("预\t\t约");

                activity.mTvScheduWater.setVisibility(View.GONE);//分时没有排班号
            }
        }

    }

    //不分时可预约
    @Override
    public void unTimeSharingVisible(DoctorDetailActivity1_5 activity) {
        if (activity.isStopAvailable()) {
            String curDate = DateUtil.date2Str(Calendar.getInstance().getTime(), "yyyy-MM-dd");

            // Same string comparison as in timeSharingVisible, so mWorkdate needs the yyyy-MM-dd
            // pattern here too.
            boolean isToday = activity.mWorkdate.equals(curDate);

            if (activity.isBookingToday || isToday) {//选中的日期是今天时显示挂号
                // Without time slots the button is always visible and the grid always hidden; the
                // date only decides whether the notice shows and which text the button carries.
                activity.mLytbookingNotice.setVisibility(View.VISIBLE);
                activity.mBtnBooking.setVisibility(View.VISIBLE);
                activity.mGrdSource.setVisibility(View.GONE);
                ((TextView) activity.mBtnBooking).setText("挂\t\t号");
            } else {//否则显示预约
                activity.mLytbookingNotice.setVisibility(View.GONE);
                activity.mBtnBooking.setVisibility(View.VISIBLE);
                activity.mGrdSource.setVisibility(View.GONE);
                ((TextView) activity.mBtnBooking).setText("预\t\t约");
            }
            activity.mTvScheduWater.setVisibility(View.GONE);
        }
    }

    //不分时：上午
    @Override
    public void unTimeSharingMorningScheduling(List<DoctorWorkQueryListBean> periodList, Context context, DoctorDetailActivity1_5 activity) {
        // These three unTimeSharing label methods set the labels exactly as their timeSharing
        // counterparts do.
        activity.mTvLeft.setVisibility(View.VISIBLE);
        activity.mTvRight.setVisibility(View.GONE);
        activity.mTvLeft.setText(periodList.get(0).getPeriodname());
        activity.mTvLeft.setBackgroundResource(R.drawable.scheduing_single_press_bg);
        activity.mTvLeft.setTextColor(context.getResources().getColor(R.color.white));
    }

    //不分时：下午
    @Override
    public void unTimeSharingAfternoonScheduling(List<DoctorWorkQueryListBean> periodList, Context context, DoctorDetailActivity1_5 activity) {
        activity.mTvLeft.setVisibility(View.GONE);
        activity.mTvRight.setVisibility(View.VISIBLE);
        activity.mTvRight.setText(periodList.get(0).getPeriodname());
        activity.mTvRight.setBackgroundResource(R.drawable.scheduing_single_press_bg);
        activity.mTvRight.setTextColor(context.getResources().getColor(R.color.white));
    }

    //不分时：全天
    @Override
    public void allDayLongUnTimeSharingScheduling(List<DoctorWorkQueryListBean> periodList, Context context, DoctorDetailActivity1_5 activity) {
        activity.mTvLeft.setVisibility(View.VISIBLE);
        activity.mTvRight.setVisibility(View.GONE);
        activity.mTvLeft.setText(periodList.get(0).getPeriodname());
        activity.mTvLeft.setBackgroundResource(R.drawable.scheduing_single_press_bg);
        activity.mTvLeft.setTextColor(context.getResources().getColor(R.color.white));
    }

}
