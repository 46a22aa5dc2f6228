/*
 * Creates the module's tables from TABLES when the database is new, and when moving up from a
 * version below 2 rebuilds each table with those definitions. Each entry is a table name, a space,
 * then its column list, and onUpgrade relies on that form. The database name and version come from
 * the constructor's caller.
 */
package com.b569648152.nwz.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The measuring module's database: its tables' columns are the entities' fields, with their types
 * (version 2; version 1 declared none, so numbers stood as text).
 */
public class SQLiteHelper extends SQLiteOpenHelper {

    /**
     * User's id has no AUTOINCREMENT, so a user is stored under the id it brings. desc is quoted
     * because it is an SQL keyword.
     */
    private static final String[] TABLES = {
            "User (id INTEGER PRIMARY KEY, name TEXT, phone TEXT, cardNo TEXT, birthday TEXT, sex TEXT, headIcon TEXT,"
                    + " groupId INTEGER, groupName TEXT, userId INTEGER, remainTimes INTEGER, remainDays INTEGER,"
                    + " deviceState TEXT, deviceSn TEXT, sync INTEGER, bandAddress TEXT, scaleAddress TEXT)",
            "Device (id INTEGER PRIMARY KEY AUTOINCREMENT, userId INTEGER, name TEXT, address TEXT)",
            "Scale (id INTEGER PRIMARY KEY AUTOINCREMENT, sync INTEGER, recordId INTEGER, userId INTEGER,"
                    + " deviceId INTEGER, time TEXT, height INTEGER, weight INTEGER, bmi INTEGER, result INTEGER, resultDesc TEXT)",
            "HeartRate (id INTEGER PRIMARY KEY AUTOINCREMENT, sync INTEGER, recordId INTEGER, userId INTEGER,"
                    + " deviceId INTEGER, time TEXT, hr INTEGER, result INTEGER, resultDesc TEXT)",
            "Activity (id INTEGER PRIMARY KEY AUTOINCREMENT, sync INTEGER, recordId INTEGER, userId INTEGER,"
                    + " deviceId INTEGER, battery INTEGER, goal INTEGER, beginTime TEXT, endTime TEXT, type INTEGER,"
                    + " \"desc\" TEXT, steps INTEGER, duration INTEGER, distance INTEGER, calories INTEGER)",
            "Temp (id INTEGER PRIMARY KEY AUTOINCREMENT, userId INTEGER, time TEXT, temp INTEGER, resultDesc TEXT)",
            "Glu (id INTEGER PRIMARY KEY AUTOINCREMENT, userId INTEGER, time TEXT, glu INTEGER, typeDesc TEXT, resultDesc TEXT)",
            "SpO2 (id INTEGER PRIMARY KEY AUTOINCREMENT, userId INTEGER, time TEXT, spo2 INTEGER, pi INTEGER, spo2Desc TEXT)",
            "Nib (id INTEGER PRIMARY KEY AUTOINCREMENT, userId INTEGER, endTime TEXT, sys INTEGER, dia INTEGER,"
                    + " pulse INTEGER, gradeDesc TEXT, hrDesc TEXT, drugDesc TEXT)",
            "Urine (id INTEGER PRIMARY KEY AUTOINCREMENT, userId INTEGER, time TEXT, result INTEGER)",
            "Ecg (id INTEGER PRIMARY KEY AUTOINCREMENT, userId INTEGER, endTime TEXT, hr INTEGER, resultDesc TEXT)",
            "EcgWave (id INTEGER PRIMARY KEY AUTOINCREMENT, ecgId INTEGER, data INTEGER)",
    };

    public SQLiteHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String table : TABLES) {
            // IF NOT EXISTS leaves any table that is already there untouched.
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Nothing happens for upgrades that start at version 2 or later.
        if (oldVersion < 2) {
            // Each table is rebuilt with its column types; the copy turns numbers stored as text
            // into numbers.
            for (String table : TABLES) {
                // The name ends at the first space, so "Device (id ..." gives "Device".
                String name = table.substring(0, table.indexOf(' '));
                db.execSQL("ALTER TABLE " + name + " RENAME TO " + name + "_temp");
                // The rename has freed the name, so the table is made again with its typed
                // columns.
                db.execSQL("CREATE TABLE " + table);
                // SELECT * copies by position, so each new definition needs the same columns, in
                // the same order, as the old table. The INTEGER columns convert numeric text into
                // numbers as the rows are copied.
                db.execSQL("INSERT INTO " + name + " SELECT * FROM " + name + "_temp");
                db.execSQL("DROP TABLE " + name + "_temp");
            }
        }
    }
}
