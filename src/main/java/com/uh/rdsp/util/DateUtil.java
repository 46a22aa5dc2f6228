package com.uh.rdsp.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String DAY_PATTERN = "yyyy-MM-dd";

    public static String date2Str(Date date, String pattern) {
        // Each call makes a new SimpleDateFormat, since one instance must not be shared between
        // threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String date2Str(Calendar calendar, String pattern) {
        return date2Str(calendar.getTime(), pattern);
    }

    /** A null pattern means "yyyy-MM-dd HH:mm:ss"; null when the text does not parse. */
    public static Date str2Date(String str, String pattern) {
        try {
            return new SimpleDateFormat(pattern == null ? DEFAULT_PATTERN : pattern, Locale.CHINA).parse(str);
        } catch (ParseException e) {
            return null;
        }
    }

    /** The day after a "yyyy-MM-dd" day. */
    public static String getNextDate(String day) {
        return addDays(day, 1);
    }

    /** The day before a "yyyy-MM-dd" day. */
    public static String getLastDate(String day) {
        return addDays(day, -1);
    }

    private static String addDays(String day, int days) {
        Calendar calendar = Calendar.getInstance();
        // day must be in "yyyy-MM-dd". Calendar.add carries over, so the last day of a month plus
        // one gives the first of the next.
        calendar.setTime(str2Date(day, DAY_PATTERN));
        calendar.add(Calendar.DATE, days);
        return date2Str(calendar, DAY_PATTERN);
    }

    /** How long ago a "yyyy-MM-dd HH:mm:ss" time was: 刚刚, N分钟前, N小时前, N天前, or the day itself after 30 days. */
    public static String getDateDistanceWithNow(String time) {
        Date date = str2Date(time, DEFAULT_PATTERN);
        if (date == null) {
            return time;
        }
        // Whole minutes, rounded down. 119 minutes shows "1小时前" and 2 days 23 hours shows "2天前". A
        // future time gives a negative count and shows "刚刚".
        long minutes = (System.currentTimeMillis() - date.getTime()) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        } else if (minutes < 30 * 24 * 60) {
            return minutes / (24 * 60) + "天前";
        }
        return date2Str(date, DAY_PATTERN);
    }
}
