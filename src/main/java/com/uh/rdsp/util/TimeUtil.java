package com.uh.rdsp.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * The day ("yyyy-MM-dd") that lies diff units before today, the unit being the Calendar field
     * numbered by the digit: '5' days, '8' weeks, '9' half days (the daily fee list opens on
     * getPeriodDate('5', 1), yesterday, its latest day).
     */
    public static String getPeriodDate(char field, int diff) {
        Calendar calendar = Calendar.getInstance();
        // field - '0' turns the digit into the Calendar field number, and the negated diff steps
        // back in time. For example, ('5', 7) is the same weekday last week.
        calendar.add(field - '0', -diff);
        return format(calendar.getTime(), "yyyy-MM-dd");
    }

    /** Today, "yyyy-MM-dd". */
    public static String getDayTime() {
        return format(new Date(), "yyyy-MM-dd");
    }

    /** Now, "yyyy-MM-dd HH:mm:ss". */
    public static String getTime() {
        return format(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    public static String getWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so minus one indexes WEEK, which
        // starts on Sunday.
        return WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** The weekday of a "yyyy-MM-dd" day; "" when it does not parse. */
    public static String getWeek(String day) {
        Date date = DateUtil.str2Date(day, "yyyy-MM-dd");
        return date == null ? "" : getWeek(date);
    }

    /** Whole days from start to end. */
    public static int getGapCount(Date start, Date end) {
        // Both ends are cut to midnight first, so 23:59 to 00:01 the next day counts 1. When end
        // is before start the result is negative.
        return (int) ((dayStart(end) - dayStart(start)) / (24L * 60 * 60 * 1000));
    }

    private static long dayStart(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** Compares two "yyyy-MM-dd" days: 1 when the first is later, -1 when earlier, 0 when the same. */
    public static int DateCompare(String first, String second) {
        Date firstDate = DateUtil.str2Date(first, "yyyy-MM-dd");
        Date secondDate = DateUtil.str2Date(second, "yyyy-MM-dd");
        if (firstDate == null || secondDate == null) {
            // When either side does not parse, the raw text is compared instead. signum keeps the
            // result to -1, 0 or 1.
            return Integer.signum(first.compareTo(second));
        }
        return Integer.signum(firstDate.compareTo(secondDate));
    }

    /** Seconds left to pay as {minutes, seconds}. */
    public static String[] getPayOverTimeArray(long seconds) {
        // For example, 125 gives {"2", "5"}. Seconds are not zero-padded, and a negative count
        // gives negative parts.
        return new String[]{String.valueOf(seconds / 60), String.valueOf(seconds % 60)};
    }

    /** "yyyy-MM-dd..." to "MM月dd日". */
    public static String formTime(String time) {
        return reformat(time, "yyyy-MM-dd", "MM月dd日");
    }

    /** "yyyy-MM-dd HH:mm:ss" to "yyyy-MM-dd". */
    public static String formTime2(String time) {
        return reformat(time, "yyyy-MM-dd", "yyyy-MM-dd");
    }

    /** "yyyy-MM-dd HH:mm:ss" to "yyyy-MM-dd HH:mm". */
    public static String formTime3(String time) {
        return reformat(time, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm");
    }

    /** "yyyyMMddHHmmss" to "yyyy-MM-dd HH:mm". */
    public static String formTime4(String time) {
        return reformat(time, "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm");
    }

    /** "yyyy-MM-dd HH:mm:ss" to "MM-dd HH:mm". */
    public static String formTime6(String time) {
        return reformat(time, "yyyy-MM-dd HH:mm", "MM-dd HH:mm");
    }

    /** The text as it came when it does not parse. */
    private static String reformat(String time, String from, String to) {
        // Null becomes "", while text that fails to parse comes back unchanged.
        if (time == null) {
            return "";
        }
        Date date = DateUtil.str2Date(time, from);
        return date == null ? time : format(date, to);
    }

    private static String format(Date date, String pattern) {
        // SimpleDateFormat is not thread-safe, so none is shared between calls. Locale.CHINA fixes
        // the month and weekday text.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
