/*
 * Opens the app's SQLite file at version 3 and builds its schema: tables for doctor state records,
 * search history, chat history, saved doctors, IM messages and notices. The framework calls
 * onCreate only for a database with no schema yet, and calls onUpgrade when an existing file has
 * an older version. The upgrade path adds the is_send column to im_msg_his when it is absent.
 * getInstance hands out one shared helper, while the public constructor still allows separate
 * helpers.
 */
package com.uh.rsdp.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.uh.rdsp.util.DebugLog;

/**
 * DatabaseHelper for SQLite
 */
public class DBHelper extends SQLiteOpenHelper {

	/**
	 * Created lazily by getInstance and kept for the life of the process.
	 */
	private static DBHelper myDBHelper;
	// Databese name.
	private static final String DATABASE_NAME = "fsh.db";
	// Database version.
	private static final int DATABASE_VERSION = 3;
	private final String TAG = "DBHelper";

	public DBHelper(Context context) {
		// Passing version 3 makes the framework call onUpgrade for any file stored with a lower
		// version.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * The synchronized lock stops two threads from both seeing null and building two helpers; the
	 * context from the first call is the one kept.
	 */
	public static synchronized DBHelper getInstance(Context context) {
		if (myDBHelper == null) {
			myDBHelper = new DBHelper(context);
		}
		return myDBHelper;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		String sql = "CREATE TABLE IF NOT EXISTS Doctor (id INTEGER PRIMARY KEY AUTOINCREMENT,doctorId INTEGER, state INTEGER,time varchar(100))";
		db.execSQL(sql);
		sql = "CREATE TABLE IF NOT EXISTS SearchHistory (id INTEGER PRIMARY KEY AUTOINCREMENT,value varchar(100))";
		db.execSQL(sql);
		sql = "CREATE TABLE IF NOT EXISTS ChatHistory (id INTEGER PRIMARY KEY AUTOINCREMENT,doctorId INTEGER,phone varchar(50),doctorname varchar(50),doctorrank varchar(50),pictureurl varchar(50),hospitalname varchar(50),deptname varchar(50))";
		db.execSQL(sql);

		// These last three tables use plain CREATE TABLE, which only works because onCreate runs
		// against a database with no tables yet.
		db.execSQL("CREATE TABLE [my_doctor] ([_id] INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, [id] NVARCHAR,[userid] NVARCHAR,[phone] NVARCHAR,[sn1] NVARCHAR,[state] NVARCHAR,[type] NVARCHAR, [doctorname] NVARCHAR,[doctorrank] NVARCHAR, [doctoruid] NVARCHAR, [pictureurl] NVARCHAR, [hospitalname] NVARCHAR,[deptname] NVARCHAR);");
		
		db.execSQL("CREATE TABLE [im_msg_his] ([_id] INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, [content] NVARCHAR,[img_head] NVARCHAR, [name] NVARCHAR,[msg_from] NVARCHAR, [msg_to] NVARCHAR, [msg_time] TEXT, [msg_type] INTEGER,[is_send] INTEGER);");

		db.execSQL("CREATE TABLE [im_notice]  ([_id] INTEGER NOT NULL  PRIMARY KEY AUTOINCREMENT, [type] INTEGER, [title] NVARCHAR, [content] NVARCHAR, [notice_from] NVARCHAR, [notice_to] NVARCHAR, [notice_time] TEXT, [status] INTEGER);");
		
			DebugLog.debug(TAG, "onCreate success");

	}

	/**
	 * Runs for any version step and adds is_send only when im_msg_his lacks it, since onCreate
	 * already creates im_msg_his with that column.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// LIMIT 0 returns no rows, but the cursor still lists the table's columns, so
		// getColumnIndex gives -1 when is_send is absent.
		Cursor cursor = db.rawQuery("SELECT * FROM im_msg_his LIMIT 0", null);
		boolean hasIsSend = cursor.getColumnIndex("is_send") >= 0;
		cursor.close();
		if (!hasIsSend) {
			db.execSQL("ALTER TABLE im_msg_his ADD COLUMN [is_send] INTEGER");
		}
		DebugLog.debug(TAG, "onUpgrade success");
		
	}

	public void closeDB() {
		// getWritableDatabase opens the database if needed, so this call may open a connection
		// only to close it.
		SQLiteDatabase db = getWritableDatabase();
		db.close();
	}
}
