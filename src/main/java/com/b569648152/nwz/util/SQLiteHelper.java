package com.b569648152.nwz.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The measuring module's database: its tables' columns are the entities' fields. */
public class SQLiteHelper extends SQLiteOpenHelper {

    private static final String[] TABLES = {
            "User (id INTEGER PRIMARY KEY, name, phone, cardNo, birthday, sex, headIcon, groupId, groupName, userId,"
                    + " remainTimes, remainDays, deviceState, deviceSn, sync, bandAddress, scaleAddress)",
            "Device (id INTEGER PRIMARY KEY AUTOINCREMENT, userId, name, address)",
            "Scale (id INTEGER PRIMARY KEY AUTOINCREMENT, sync, recordId, userId, deviceId, time, height, weight, bmi,"
                    + " result, resultDesc)",
            "HeartRate (id INTEGER PRIMARY KEY AUTOINCREMENT, sync, recordId, userId, deviceId, time, hr, result, resultDesc)",
            "Activity (id INTEGER PRIMARY KEY AUTOINCREMENT, sync, recordId, userId, deviceId, battery, goal, beginTime,"
                    + " endTime, type, \"desc\", steps, duration, distance, calories)",
            "Temp (id INTEGER PRIMARY KEY AUTOINCREMENT, userId, time, temp, resultDesc)",
            "Glu (id INTEGER PRIMARY KEY AUTOINCREMENT, userId, time, glu, typeDesc, resultDesc)",
            "SpO2 (id INTEGER PRIMARY KEY AUTOINCREMENT, userId, time, spo2, pi, spo2Desc)",
            "Nib (id INTEGER PRIMARY KEY AUTOINCREMENT, userId, endTime, sys, dia, pulse, gradeDesc, hrDesc, drugDesc)",
            "Urine (id INTEGER PRIMARY KEY AUTOINCREMENT, userId, time, result)",
            "Ecg (id INTEGER PRIMARY KEY AUTOINCREMENT, userId, endTime, hr, resultDesc)",
            "EcgWave (id INTEGER PRIMARY KEY AUTOINCREMENT, ecgId, data)",
    };

    public SQLiteHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String table : TABLES) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
