package com.uh.rdsp.util;

import android.content.Context;

import com.uh.rdsp.wheel.widget.OnWheelScrollListener;
import com.uh.rdsp.wheel.widget.WheelView;

import java.util.Calendar;

/**
 * Fills three wheels to pick a date: years from 1950 to the current year, months 1 to 12 and the
 * days of the picked month; they start on the current date.
 */
public class DatePicketUtil {

    private static final int FIRST_YEAR = 1950;

    private int curYear;
    private int curMonth;
    private int curDay;

    public DatePicketUtil(Context context) {
    }

    /** month counts from 1. */
    public void setCurrentDate(int year, int month, int day) {
        curYear = year;
        curMonth = month;
        curDay = day;
    }

    public void DatePick(WheelView year, WheelView month, WheelView day, OnWheelScrollListener listener) {
        year.setItems(numbers(FIRST_YEAR, curYear, "年"));
        // The item index counts from 1950, so 2000 is item 50.
        year.setCurrentItem(curYear - FIRST_YEAR);
        month.setItems(numbers(1, 12, "月"));
        month.setCurrentItem(curMonth - 1);
        // The day items must exist before day.setCurrentItem selects curDay - 1.
        initDay(day, curYear, curMonth);
        day.setCurrentItem(curDay - 1);
        year.addScrollingListener(listener);
        month.addScrollingListener(listener);
        day.addScrollingListener(listener);
    }

    /** Gives the day wheel as many days as the month has (month counts from 1). */
    public void initDay(WheelView day, int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time, and day 1 is set so getActualMaximum reads that month:
        // February of a leap year gives 29, April 30.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        day.setItems(numbers(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), "日"));
    }

    /**
     * Both ends are included: numbers(1, 12, "月") gives 12 items, "1月" to "12月".
     */
    private static String[] numbers(int from, int to, String unit) {
        String[] items = new String[to - from + 1];
        for (int i = 0; i < items.length; i++) {
            items[i] = (from + i) + unit;
        }
        return items;
    }
}
