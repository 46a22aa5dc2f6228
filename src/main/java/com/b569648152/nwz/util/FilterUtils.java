package com.b569648152.nwz.util;

import android.content.Context;

import java.util.Date;

/** Turns a FilterType into dates: from 7, 30 or 90 days before today up to the end of today. */
public class FilterUtils {

    public static void selDateRange(Context context, FilterType type, FilterListener listener) {
        // Any other type, null included, gets 90 days.
        int days = type == FilterType.LastWeek ? 7 : type == FilterType.LastMonth ? 30 : 90;
        Date today = Utils.toDate0(Utils.Now());
        // 1 - days keeps today in the range: LastWeek is today and the 6 days before. The end is
        // tomorrow, which time<? leaves out.
        String start = Utils.formatDateTime(Utils.addDays(today, 1 - days));
        String end = Utils.formatDateTime(Utils.addDays(today, 1));
        listener.onFinish(start, end, " and time>=? and time<?");
    }
}
