package com.b569648152.nwz.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.b569648152.nwz.entity.JkzmUser;
import com.b569648152.nwz.entity.Urine;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Helpers of the measuring module: dates, units, BMI, bytes and network state. */
public class Utils {

    /** The profile the band is given, also used for the distances and calories of its steps. */
    private static final int USER_HEIGHT = 168, USER_WEIGHT = 83, USER_STEPS_GOAL = 8000;

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static void alert(Context context, String title, String message) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton("确定", null).show();
    }

    public static Date Now() {
        return new Date();
    }

    /** Midnight at the start of that day. */
    public static Date toDate0(Date date) {
        // In the default time zone that Calendar.getInstance() uses.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public static Date addDays(Date date, int days) {
        return add(date, Calendar.DAY_OF_MONTH, days);
    }

    public static Date addHours(Date date, int hours) {
        return add(date, Calendar.HOUR_OF_DAY, hours);
    }

    private static Date add(Date date, int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.add carries over, so 23:00 plus 2 hours is 01:00 the next day.
        calendar.add(field, amount);
        return calendar.getTime();
    }

    /** "yyyy-MM-dd HH:mm:ss", the form times are stored in. */
    public static String formatDateTime(Date date) {
        // Zero-padded and largest unit first, so the texts sort as the times do; Locale.CHINA
        // keeps ASCII digits.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
    }

    /** The "HH:mm" of a stored time, "00:00" when there is none. */
    public static String getHourAndMinute(String time) {
        // Characters 11 to 15 of the stored form: "yyyy-MM-dd 08:30:00" gives "08:30"; shorter
        // text gives "00:00".
        return time != null && time.length() >= 16 ? time.substring(11, 16) : "00:00";
    }

    public static String toHourAndMinute(int minutes) {
        // E.g. 135 gives "2小时15分".
        return minutes / 60 + "小时" + minutes % 60 + "分";
    }

    public static String convertDistances(int meters) {
        // E.g. 1234 metres gives "1.23公里".
        return String.format(Locale.CHINA, "%.2f公里", meters / 1000.0);
    }

    /** calories is in calories; shown in kilocalories. */
    public static String convertCalories(int calories) {
        // E.g. 2500 gives "2.5千卡".
        return String.format(Locale.CHINA, "%.1f千卡", calories / 1000.0);
    }

    public static String bandAcitivityDesc(int type) {
        // Any other type, 0 included, gets the default description.
        switch (type) {
            case 11:
                return "走动";
            case 12:
                return "跑步";
            case 21:
                return "浅睡";
            case 22:
                return "深睡";
            default:
                return "非活动";
        }
    }

    public static int getUserHeight(JkzmUser user) {
        return USER_HEIGHT;
    }

    public static int getUserWeight(JkzmUser user) {
        return USER_WEIGHT;
    }

    public static int getUserStepsGoal(JkzmUser user) {
        return USER_STEPS_GOAL;
    }

    /** BMI in tenths from a weight in tenths of a kilogram and a height in centimetres. */
    public static int calcUserBmi(int weight, int height) {
        // A zero or negative height gives 0 instead of dividing by zero.
        if (height <= 0) {
            return 0;
        }
        double metres = height / 100.0;
        // E.g. weight 830 and height 168: 83.0 / 1.68² = 29.41, so 294.
        return (int) Math.round(weight / 10.0 / (metres * metres) * 10);
    }

    /** 1 thin, 2 normal, 3 overweight, 4 obese (Chinese limits 18.5, 24, 28), from a BMI in tenths. */
    public static int getBmiLevel(int bmi) {
        // Each limit belongs to the level above it: 185 is normal, 240 overweight.
        return bmi < 185 ? 1 : bmi < 240 ? 2 : bmi < 280 ? 3 : 4;
    }

    public static String getBmiLevelDesc(int bmi) {
        return new String[]{"偏瘦", "正常", "偏胖", "肥胖"}[getBmiLevel(bmi) - 1];
    }

    public static boolean isUrineOk(Urine urine) {
        return urine.getResult() == 0;
    }

    public static String bytesToHexString(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        if (bytes != null) {
            for (byte b : bytes) {
                // & 0xff makes the byte 0 to 255, so each gives two digits: {0x0a, (byte) 0xff}
                // gives "0aff"; null gives "".
                text.append(String.format("%02x", b & 0xff));
            }
        }
        return text.toString();
    }

    /** The bits of each byte as '0'/'1'; lowBitFirst puts bit 0 of a byte first. */
    public static String bytesToBinString(byte[] bytes, boolean lowBitFirst) {
        StringBuilder text = new StringBuilder();
        // bytes must not be null. E.g. 0x01 gives "00000001", or "10000000" low bit first.
        for (byte b : bytes) {
            for (int i = 0; i < 8; i++) {
                int bit = lowBitFirst ? i : 7 - i;
                text.append((b >> bit & 1) == 1 ? '1' : '0');
            }
        }
        return text.toString();
    }

    /** A file of that name in the phone's storage. */
    public static String toFileName(String name) {
        // No separator is added, so name must begin with "/".
        return Environment.getExternalStorageDirectory().getPath() + name;
    }

    /** Whether the request failed to reach the server at all. */
    public static boolean isConnectError(Exception error) {
        return error instanceof ConnectException || error instanceof UnknownHostException
                || error instanceof SocketTimeoutException
                || error instanceof org.apache.http.conn.ConnectTimeoutException;
    }

    /** ConnectivityManager's type of the connected network, -1 without one. */
    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // -1 also when the connectivity service is unavailable.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() ? info.getType() : -1;
    }

    public static String getNetworkTypeName(int type) {
        // Every other type, -1 included, is named the mobile network.
        return type == ConnectivityManager.TYPE_WIFI ? "WIFI" : "移动网络";
    }

    /** Whether the file at path changed since the time stored for it (or none is stored). */
    public static boolean hasModified(SharedPreferences prefs, String path, Date modified) {
        // 0 stands for nothing stored; a null modified always counts as changed.
        return modified == null || prefs.getLong(path, 0) != modified.getTime();
    }

    public static void setModified(SharedPreferences prefs, String path, Date modified) {
        // A null time stores nothing, so hasModified keeps answering true for it.
        if (modified != null) {
            prefs.edit().putLong(path, modified.getTime()).apply();
        }
    }
}
