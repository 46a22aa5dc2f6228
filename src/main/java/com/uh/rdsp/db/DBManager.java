/*
 * Wraps the shared writable database from DBHelper with the queries the app runs on the Doctor and
 * SearchHistory tables. getInstance creates the single manager once and, on every call, reopens
 * the database if it is null or closed, so callers must go through getInstance before any query.
 * Search history rows are matched by value and userid, and date orders them newest first. cleanUp
 * closes the connection and resets both this manager and the helper, so the next getInstance
 * starts fresh.
 */
package com.uh.rdsp.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.uh.rdsp.util.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class DBManager {

    private static final String logTag = DBManager.class.getSimpleName();
    private static DBManager instance;

    /**
     * Connection shared by every query method. It is null until ensureDatabase runs, and null
     * again after cleanUp.
     */
    private SQLiteDatabase database;

    private DBManager() {
    }

    private void ensureDatabase(Context context) {
        // Checking isOpen as well as null means a connection that was closed is replaced on the
        // next getInstance call rather than reused.
        if (database == null || !database.isOpen()) {
            database = DBHelper.getInstance(context).getWritableDatabase();
        }
    }

    public synchronized static DBManager getInstance(Context context) {
        if (instance == null) {
            instance = new DBManager();
        }
        instance.ensureDatabase(context.getApplicationContext());
        return instance;
    }

    public void insertQuestion(int doctorId, int state, String time) {
        database.execSQL(
                "insert into  Doctor (doctorId,state,time) values (?,?,?)",
                new Object[]{doctorId, state, time});
    }

    /**
     * Only value, userid and date are written, so the doc_userid, img_head, hospital and depart
     * columns stay null for these rows.
     */
    public void insertSerachHistory(String value, String userid, String date) {
        database.execSQL(
                "insert into  SearchHistory (value,userid,date) values (?,?,?)",
                new Object[]{value, userid, date});
        DebugLog.debug(logTag, " insert success");
    }

    /**
     * Returns the value column of each matching row, newest date first; dates are text, so the
     * order follows their string form. An unknown userid gives an empty list, and a null userid is
     * bound as the text "null" through String.valueOf.
     */
    public List<String> querySearchHistory(String userid) {
        String sql = "SELECT * FROM SearchHistory where userid=?"
                + " order by date desc";
        List<String> searchHistoryList = new ArrayList<String>();
        Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(userid)});
        while (cursor.moveToNext()) {
            DebugLog.debug(logTag, cursor.getString(cursor.getColumnIndex("value")));
            searchHistoryList.add(cursor.getString(cursor
                    .getColumnIndex("value")));
        }
        if (cursor != null) {
            cursor.close();
        }
        return searchHistoryList;
    }

    /*
     * 判断搜索历史是否存在
     */
    public int querySearchHistoryFromCondition(String value, String userid) {

        Cursor cursor = null;
        try {
            // Returns how many rows have this value and userid, so a caller can test for an
            // existing entry before inserting. Any query failure is logged and returns 0, the same
            // result as no match.
            cursor = database.rawQuery("SELECT count(*) FROM SearchHistory where value = ? and userid=?",
                    new String[]{String.valueOf(value), String.valueOf(userid)});
            if (cursor.moveToNext()) {
                return cursor.getInt(0);
            }
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    /**
     * The table name comes from the caller, so this deletes rows by userid from whichever table is
     * named. It returns true only when at least one row was removed.
     */
    public boolean ClearSearchHistory(String tableName, String userid) {
        int rows = database.delete(tableName, "userid=?",
                new String[]{userid});
        DebugLog.debug(logTag, "清空:" + rows);
        return rows > 0;
    }

    /**
     * 查询粉丝列表中该提问人的信息
     */
    public DoctorInfo queryFansInfos(int doctorId) {
        // Reads only the first row for this doctorId and returns null when no row exists.
        Cursor cursor = database.rawQuery("SELECT * FROM Doctor where doctorId = " + doctorId, null);
        DoctorInfo fansInfo = null;
        if (cursor.moveToFirst()) {
            fansInfo = new DoctorInfo();
            fansInfo.setDoctorId(cursor.getInt(cursor.getColumnIndex("doctorId")));
            fansInfo.setState(cursor.getInt(cursor.getColumnIndex("state")));
            fansInfo.setTime(cursor.getString(cursor.getColumnIndex("time")));
        }
        return fansInfo;
    }


    public int getCount(int doctorId) {
        int count = 0;
        // The count column is looked up by its name "count(*)" and parsed from text. For example,
        // two inserts for doctorId 7 give 2, and no match gives 0.
        Cursor cursor = database.rawQuery("select count(*) from Doctor where doctorId=" + doctorId, new String[]{});
        if (cursor.moveToFirst()) {
            count = Integer.parseInt(cursor.getString(cursor.getColumnIndex("count(*)")));
        }
        if (null != cursor) {
            cursor.close();
        }
        return count;
    }

    /*
     * 更新
     */
    public void updateSearchHistory(String time, String value, String userid) {
        // Sets the date on every row matching value and userid, which moves that search to the top
        // of querySearchHistory. The logged number is how many rows changed.
        ContentValues values = new ContentValues();
        values.put("date", time);
        int res = database.update("SearchHistory", values, "value=? and userid=?", new String[]{value, userid});
        DebugLog.debug(logTag, "updateSearchHistory:" + res);
    }

    public boolean deleteSearchHistory(String value) {
        // Deletes by value alone, so the same value is removed for every userid.
        int rows = database.delete("SearchHistory", "value=?",
                new String[]{value});
        if (rows > 0) {
            DebugLog.debug(logTag, " delete success");
            return true;
        } else {
            return false;
        }
    }

    public void cleanUp() {
        // The connection is closed before the references are dropped. DBHelper's instance is also
        // cleared, so a later getInstance builds a new helper and opens a new connection.
        database.close();
        database = null;
        instance = null;
        DBHelper.cleanUp();
    }

}
