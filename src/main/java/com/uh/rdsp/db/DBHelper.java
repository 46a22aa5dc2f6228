/*
 * Keeps one process-wide SQLite helper for the file "fsh.db" at schema version 6. It creates the
 * Doctor and SearchHistory tables on first open and migrates older files step by step on upgrade.
 * getInstance builds the helper lazily from the application context, and cleanUp drops the cached
 * instance so the next getInstance builds a new one. DBManager gets its writable database through
 * this helper.
 */
package com.uh.rdsp.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.uh.rdsp.util.DebugLog;

public class DBHelper extends SQLiteOpenHelper {

    private static final String logTag = DBHelper.class.getSimpleName();
    /**
     * Cached helper, created on the first getInstance call and set back to null by cleanUp.
     */
    private static DBHelper instance;

    public synchronized static DBHelper getInstance(Context context) {
        if (instance == null) {
            // The application context is kept so the singleton holds no reference to whatever
            // activity was passed in.
            instance = new DBHelper(context.getApplicationContext());
        }
        return instance;
    }

    private DBHelper(Context context) {
        // Raising the version number makes SQLiteOpenHelper call onUpgrade on existing files,
        // passing their stored version as oldVersion.
        super(context, "fsh.db", null, 6);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // A brand-new database gets the version 6 layout directly, so none of the onUpgrade steps
        // run for it.
        db.execSQL("CREATE TABLE IF NOT EXISTS Doctor (id INTEGER PRIMARY KEY AUTOINCREMENT,doctorId INTEGER, state INTEGER,time varchar(100));");
        db.execSQL("CREATE TABLE IF NOT EXISTS SearchHistory (id INTEGER PRIMARY KEY AUTOINCREMENT,value varchar(100),userid varchar(100),"
                + "doc_userid varchar(100),img_head varchar(100),hospital varchar(100),depart varchar(100),date varchar(100));");


        DebugLog.debug(logTag, "onCreate success");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each block tests oldVersion < N and none returns early, so a file at version 2 runs
        // every step from 3 through 6 in order.
        if (oldVersion < 3) {
            // Older helpers already create im_msg_his with is_send, so it is added only when missing.
            Cursor cursor = db.rawQuery("SELECT * FROM im_msg_his LIMIT 0", null);
            boolean hasIsSend = cursor.getColumnIndex("is_send") >= 0;
            cursor.close();
            if (!hasIsSend) {
                db.execSQL("ALTER TABLE im_msg_his ADD COLUMN [is_send] INTEGER");
            }
        }
        if (oldVersion < 4) {
            // The table is rebuilt by rename, recreate with the version 4 columns, copy and drop;
            // only each row's value survives, and the other copied columns are set to empty
            // strings.
            db.execSQL("ALTER TABLE SearchHistory RENAME TO SearchHistory_temp");
            db.execSQL("CREATE TABLE IF NOT EXISTS SearchHistory (id INTEGER PRIMARY KEY AUTOINCREMENT,value varchar(100),userid varchar(100),"
                    + "doc_userid varchar(100),img_head varchar(100),hospital varchar(100),depart varchar(100));");
            db.execSQL("insert into SearchHistory(value ,userid ,doc_userid ,img_head,hospital,depart) select value ,\"\" ,\"\" ,\"\",\"\",\"\" from SearchHistory_temp");
            db.execSQL("DROP TABLE SearchHistory_temp");
        }

        // Version 5 adds the date column the same way, copying every other column and giving
        // existing rows an empty date.
        if (oldVersion < 5) {
            db.execSQL("ALTER TABLE SearchHistory RENAME TO SearchHistory_temp");
            db.execSQL("CREATE TABLE IF NOT EXISTS SearchHistory (id INTEGER PRIMARY KEY AUTOINCREMENT,value varchar(100),userid varchar(100),"
                    + "doc_userid varchar(100),img_head varchar(100),hospital varchar(100),depart varchar(100),date varchar(100));");
            db.execSQL("insert into SearchHistory(value ,userid ,doc_userid ,img_head,hospital,depart,date) select value ,userid ,doc_userid ,img_head,hospital,depart,\"\" from SearchHistory_temp");
            db.execSQL("DROP TABLE SearchHistory_temp");
        }

        if (oldVersion < 6) {
            // Version 6 drops four tables outright, and their rows are not kept.
            db.execSQL("DROP TABLE ChatHistory");
            db.execSQL("DROP TABLE my_doctor");
            db.execSQL("DROP TABLE im_msg_his");
            db.execSQL("DROP TABLE im_notice");
        }


        DebugLog.debug(logTag, "onUpgrade success");
    }

    /**
     * This only clears the cached reference. DBManager.cleanUp calls it after closing its own
     * connection.
     */
    public static void cleanUp() {
        instance = null;
    }


}
