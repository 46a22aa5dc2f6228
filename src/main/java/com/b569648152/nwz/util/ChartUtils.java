package com.b569648152.nwz.util;

import android.content.Context;

import com.b569648152.nwz.R;
import com.b569648152.nwz.entity.BandActivity;
import com.b569648152.nwz.entity.Ecg;
import com.b569648152.nwz.entity.Glu;
import com.b569648152.nwz.entity.Nib;
import com.b569648152.nwz.entity.Scale;
import com.b569648152.nwz.entity.SpO2;
import com.b569648152.nwz.entity.Temp;
import com.github.mikephil.charting.charts.LineChart;

import java.util.ArrayList;
import java.util.List;

/**
 * The records behind a chart: chartId is the record button (temperature, sugar, oxygen, blood
 * pressure, pulse, sleep, walking, weight, ECG) the chart was opened for.
 */
public class ChartUtils {

    /** The chart draws no lines with the stand-in chart view; the records show in the grid. */
    public static void initChart(Context context, LineChart chart, int chartId, int color) {
    }

    /** The user's records of that kind whose time is in [startDate, endDate), oldest first. */
    @SuppressWarnings("unchecked")
    public static <T> List<T> setData(Context context, LineChart chart, int chartId, int userId, String startDate,
                                      String endDate, String sql, boolean includeCurrent) {
        // The raw queries take userId as text; byUser takes it as an int.
        String user = String.valueOf(userId);
        // The cast is unchecked: T must be the record class of that chartId, for example Temp for
        // btnRecordTemp. Otherwise a ClassCastException comes when an element is used.
        if (chartId == R.id.btnRecordTemp) {
            return (List<T>) JkzmDBHelper.byUser(context, Temp.class, "Temp", "time", userId, startDate, endDate, false);
        } else if (chartId == R.id.btnRecordGlu) {
            return (List<T>) JkzmDBHelper.byUser(context, Glu.class, "Glu", "time", userId, startDate, endDate, false);
        } else if (chartId == R.id.btnRecordSpo2) {
            return (List<T>) JkzmDBHelper.byUser(context, SpO2.class, "SpO2", "time", userId, startDate, endDate, false);
        } else if (chartId == R.id.btnRecordNib || chartId == R.id.btnRecordHr) {
            return (List<T>) JkzmDBHelper.byUser(context, Nib.class, "Nib", "endTime", userId, startDate, endDate, false);
        } else if (chartId == R.id.btnRecordSleep) {
            // Sleep stretches are type 20 and up and are picked by endTime, so a stretch counts in
            // the range where it ends.
            return (List<T>) JkzmDBHelper.list(context, BandActivity.class, "select * from Activity where userId=? and type>=20"
                    + " and endTime>=? and endTime<? order by endTime", user, startDate, endDate);
        } else if (chartId == R.id.btnRecordWake) {
            // Types 11 to 19 take in walking (11) and running (12).
            return (List<T>) JkzmDBHelper.list(context, BandActivity.class, "select * from Activity where userId=?"
                    + " and type>10 and type<20 and endTime>=? and endTime<? order by endTime", user, startDate, endDate);
        } else if (chartId == R.id.btnRecordWeight) {
            return (List<T>) JkzmDBHelper.byUser(context, Scale.class, "Scale", "time", userId, startDate, endDate, false);
        } else if (chartId == R.id.btnRecordEcg) {
            return (List<T>) JkzmDBHelper.byUser(context, Ecg.class, "Ecg", "endTime", userId, startDate, endDate, false);
        }
        // An unknown chartId gives an empty list, not null.
        return new ArrayList<>();
    }
}
