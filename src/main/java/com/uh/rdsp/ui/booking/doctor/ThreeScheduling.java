/*
 * Builds a booking grid of 32 cells for a doctor. It holds a header group followed by one group
 * for each of the seven days after today, and each group has a date cell plus morning, afternoon
 * and all-day cells. timeSharing ignores its period argument; it fills the grid from the schedule
 * list, stores it in the activity's mTimeResources and refreshes the adapter. It then shows the
 * grid. One instance is created lazily and reused through getScheduling.
 */
package com.uh.rdsp.ui.booking.doctor;

import android.content.Context;
import android.view.View;

import com.uh.rdsp.R;
import com.uh.rdsp.bean.bookingbean.DoctorWorkQueryListBean;
import com.uh.rdsp.bean.bookingbean.TimeResult;
import com.uh.rdsp.util.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ThreeScheduling implements Scheduling {
    /**
     * Holds this class's single instance; getScheduling creates it on the first call.
     */
    public static Scheduling mSecondScheduling;
    public static Scheduling getScheduling(){
        if(mSecondScheduling == null){
            mSecondScheduling = new ThreeScheduling();
        }
        return mSecondScheduling;
    }
    @Override
    public void timeSharing(int scheduing_morning_afternoon, List<DoctorWorkQueryListBean> list, DoctorDetailActivity1_5 activity, Context context) {
        timeSharingMorningScheduling(list, context, activity);

        timeSharingVisible(activity);
    }

    @Override
    public void timeSharingMorningScheduling(List<DoctorWorkQueryListBean> list, Context context, DoctorDetailActivity1_5 activity) {
        List<TimeResult.TimeResultBean> resultBeens = new ArrayList<>();

        Calendar c = Calendar.getInstance();
        TimeResult timeResult = new TimeResult();
        TimeResult.TimeResultBean prebean = null;
        // Eight passes of four cells each give 32 cells. The calendar stays on today for i == 0
        // and moves one day forward on each later pass, so i == 1 is tomorrow and i == 7 is today
        // plus seven days.
        for (int i = 0; i <= 7; i++) {
            c.add(Calendar.DATE, i == 0 ? 0 : 1);

            TimeResult.TimeResultBean dateTimeResultBean = timeResult.new TimeResultBean();
            TimeResult.TimeResultBean morningTimeResultBean = timeResult.new TimeResultBean();
            TimeResult.TimeResultBean afternoonTimeResultBean = timeResult.new TimeResultBean();
            TimeResult.TimeResultBean allDayTimeResultBean = timeResult.new TimeResultBean();
            // Every cell starts with state 100; period cells of a day with no matching entry keep
            // it and never get an isenable value or a worktime.
            dateTimeResultBean.setState(100);
            morningTimeResultBean.setState(100);
            afternoonTimeResultBean.setState(100);
            allDayTimeResultBean.setState(100);
            resultBeens.add(dateTimeResultBean);
            resultBeens.add(morningTimeResultBean);
            resultBeens.add(afternoonTimeResultBean);
            resultBeens.add(allDayTimeResultBean);

            if (i == 0) {
                dateTimeResultBean.setIsenable(10); //日期不可用
                morningTimeResultBean.setIsenable(10);
                afternoonTimeResultBean.setIsenable(10);
                allDayTimeResultBean.setIsenable(10);

                morningTimeResultBean.setStarttime("上午");
                afternoonTimeResultBean.setStarttime("下午");
                allDayTimeResultBean.setStarttime("全天");
            } else {
                //获取日期和星期
                String date = DateUtil.date2Str(c.getTime(), "yyyy-MM-dd");
                // E gives the weekday name and MM-dd the month and day, split over two lines by
                // the newline.
                dateTimeResultBean.setStarttime(DateUtil.date2Str(c.getTime(), "E\nMM-dd"));
                dateTimeResultBean.setIsenable(11); //该日期可用
                // Every entry in the list is scanned for every day, and setAccesstype(2) is
                // applied to each entry on each pass, changing the caller's beans. workdate must
                // be in yyyy-MM-dd form to match.
                for (DoctorWorkQueryListBean bean : list) {
                    bean.setAccesstype(2);
                    if (date.equals(bean.getWorkdate())) { //满足时间要求
                        if (bean.getPeriodcode() == 1 /*上午*/) {
                            prebean =  morningTimeResultBean;
                            morningTimeResultBean.setWorktime("上午");
                        } else if (bean.getPeriodcode() == 3 /* 下午*/) {
                            prebean = afternoonTimeResultBean;
                            afternoonTimeResultBean.setWorktime("下午");
                        } else if (bean.getPeriodcode() == 5/*全天*/) {
                            prebean = allDayTimeResultBean;
                            allDayTimeResultBean.setWorktime("全天");
                        } else {
                            continue;
                        }

                        // Any period code other than 1, 3 or 5 has no cell in this grid and is
                        // skipped above.
                        prebean.setStarttime("预约");
                        // The later checks override this one in order: an entry with endtreat 1
                        // and availablecount 0 ends as 已约满 with 14, not 停诊 with 13. If two entries
                        // share a date and period, the later one overwrites the cell.
                        prebean.setIsenable(12); //可以预约

                        if (bean.getEndtreat() == 1) { //停诊
                            prebean.setStarttime("停诊");
                            prebean.setIsenable(13);
                        }

                        if (bean.getAvailablecount() == 0) { //0号源，已约满
                            prebean.setStarttime("已约满");
                            prebean.setIsenable(14);
                        }
                        prebean.setWorkid(bean.getWorkid());
                        prebean.setId(bean.getId());
                        prebean.setOrderparam(bean.getOrderparam());
                        prebean.setWorkdate(date);
                    }
                }
            }
        }
        // The fresh list replaces whatever mTimeResources held; the left tab is styled pressed and
        // the right normal before the adapter refresh.
        activity.mTimeResources = resultBeens;
        activity.mTvLeft.setBackgroundResource(R.drawable.scheduing_moring_press_bg);
        activity.mTvLeft.setTextColor(context.getResources().getColor(R.color.white));

        activity.mTvRight.setBackgroundResource(R.drawable.scheduing_afternoon_normal_bg);
        activity.mTvRight.setTextColor(context.getResources().getColor(R.color.blue));

        activity.SetMorningAdapterRefresh(activity.mTimeResources);

    }

    /**
     * Unlike SecondScheduling's version it checks nothing first. It hides the work date row,
     * booking button and watermark and shows only the grid under the 选择排班 tip.
     */
    @Override
    public void timeSharingVisible(DoctorDetailActivity1_5 activity) {
        activity.mTvBookTip.setText("选择排班");
        activity.mLytWorkdate.setVisibility(View.GONE);
        activity.mGrdSource.setVisibility(View.VISIBLE);
        activity.mBtnBooking.setVisibility(View.GONE);
        activity.mTvScheduWater.setVisibility(View.GONE);
    }

    @Override
    public void timeSharingAfternoonScheduling(List<DoctorWorkQueryListBean> list, Context context, DoctorDetailActivity1_5 activity) {

    }

    @Override
    public void allDayLongTimeSharingScheduling(List<DoctorWorkQueryListBean> list, Context context, DoctorDetailActivity1_5 activity) {

    }

    @Override
    public void unTimeSharing(int scheduing_morning_afternoon, List<DoctorWorkQueryListBean> list, DoctorDetailActivity1_5 activity, Context context) {

    }

    @Override
    public void unTimeSharingAfternoonScheduling(List<DoctorWorkQueryListBean> list, Context context, DoctorDetailActivity1_5 activity) {

    }

    @Override
    public void unTimeSharingMorningScheduling(List<DoctorWorkQueryListBean> list, Context context, DoctorDetailActivity1_5 activity) {

    }

    @Override
    public void allDayLongUnTimeSharingScheduling(List<DoctorWorkQueryListBean> list, Context context, DoctorDetailActivity1_5 activity) {

    }

    @Override
    public void unTimeSharingVisible(DoctorDetailActivity1_5 activity) {

    }
}
