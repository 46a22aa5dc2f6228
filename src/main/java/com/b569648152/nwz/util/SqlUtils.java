/*
 * Runs SQL against a local SQLite file. Every public method opens a fresh helper and database
 * through openHelper, does its work, then closes the cursor, database and helper in finally, so no
 * connection is kept between calls. Writes take three forms: one statement; one statement with
 * many argument rows in a transaction; or many statements, each with argument rows, in one
 * transaction. Queries return rows as maps from column name to string value, and failures are
 * logged and rethrown.
 */
package com.b569648152.nwz.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 数据库操作工具
 */
public class SqlUtils {

	/**
	 * Picks the database path. When Const.DB_PATH_USER is set it uses the app's data directory on
	 * API 16 and up, and Const.FILE_DIR below that; otherwise it uses a fixed external storage
	 * path. The file name and schema version come from Const.
	 */
	private static SQLiteHelper openHelper(Context ctx) {
		String dbfile;
		if (Const.DB_PATH_USER) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
				dbfile = ctx.getApplicationInfo().dataDir + '/' + Const.LOCAL_DB_FILE;
			else
				dbfile = Const.FILE_DIR + '/' + Const.LOCAL_DB_FILE;
		} else {
			dbfile = "/storage/emulated/0/" + Const.LOCAL_DB_FILE;
		}

		return new SQLiteHelper(ctx, dbfile, null, Const.LOCAL_DB_VERSION);
	}
	
	
	/**
	 * 执行SQL语句
	 * 
	 * @param ctx
	 * @param sql
	 * @param param
	 */
	public static void set(Context ctx, String sql, Object[] param) {
		SQLiteHelper dbHelper = null;
		SQLiteDatabase db = null;

		try {
			dbHelper = openHelper(ctx);
			// getReadableDatabase normally returns a writable handle, which is why execSQL works
			// on it here.
			db = dbHelper.getReadableDatabase(); // 获取数据库对象

			db.execSQL(sql, param);
		} catch (Exception e) {
			Log.e(SqlUtils.class.getSimpleName(), e.getMessage(), e);
			throw e;
		} finally {
			if (db != null)
				db.close();

			if (dbHelper != null)
				dbHelper.close();
		}
	}

	/**
	 * 使用PreparedStatement的方式执行SQL语句
	 * 
	 * @param ctx
	 * @param sql
	 * @param list
	 */
	public static void set(Context ctx, String sql, List<Object[]> list) {
		SQLiteHelper dbHelper = null;
		SQLiteDatabase db = null;

		try {
			dbHelper = openHelper(ctx);
			db = dbHelper.getReadableDatabase(); // 获取数据库对象

			// All argument rows share one transaction, so a failure on one row also undoes the
			// rows run before it in this call.
			db.beginTransaction(); // 开始事务

			for (Object[] param : list) {
				db.execSQL(sql, param);
			}

			db.setTransactionSuccessful(); // 设置事务处理成功，不设置会自动回滚不提交
		} catch (Exception e) {
			Log.e(SqlUtils.class.getSimpleName(), e.getMessage(), e);
			throw e;
		} finally {
			if (db != null) {
				// endTransaction runs in finally so the transaction is always ended; if
				// setTransactionSuccessful was not reached, it rolls back.
				db.endTransaction(); // 处理完成
				db.close();
			}

			if (dbHelper != null)
				dbHelper.close();
		}
	}

	/**
	 * 执行一组SQL语句（可以是任意语句，不限定于PreparedStatement）
	 * 
	 * @param ctx
	 * @param sqls
	 */
	public static void set(Context ctx, Map<String, List<Object[]>> sqls) {
		SQLiteHelper dbHelper = null;
		SQLiteDatabase db = null;

		try {
			dbHelper = openHelper(ctx);
			db = dbHelper.getReadableDatabase(); // 获取数据库对象

			db.beginTransaction(); // 开始事务

			// Statements run in the order of the map's key set, so the map type passed in decides
			// the order of execution, and each SQL text can appear only once.
			for (String sql : sqls.keySet()) {
				for (Object[] param : sqls.get(sql)) {
					db.execSQL(sql, param);
				}
			}

			db.setTransactionSuccessful(); // 设置事务处理成功，不设置会自动回滚不提交
		} catch (Exception e) {
			Log.e(SqlUtils.class.getSimpleName(), e.getMessage(), e);
			throw e;
		} finally {
			if (db != null) {
				db.endTransaction(); // 处理完成
				db.close();
			}

			if (dbHelper != null)
				dbHelper.close();
		}
	}

	/**
	 * 查询
	 * 
	 * @param ctx
	 * @param sql
	 * @param param
	 * @return
	 */
	public static List<Map<String, String>> list(Context ctx, String sql, String[] param) {
		SQLiteHelper dbHelper = null;
		SQLiteDatabase db = null;
		Cursor cur = null;

		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		try {
			dbHelper = openHelper(ctx);
			db = dbHelper.getReadableDatabase(); // 获取数据库对象

			cur = db.rawQuery(sql, param);
			// Column names are read once, and then each row becomes a map keyed by them. If two
			// columns share a name, as a join can produce, the later value wins. getString returns
			// numbers as text and SQL NULL as null; for example, a row (1, NULL) with columns id
			// and name gives {id="1", name=null}.
			String[] columnName = new String[cur.getColumnCount()];
			for(int i = 0; i < columnName.length; i++) {
				columnName[i] = cur.getColumnName(i);
			}
			
			while (cur.moveToNext()) {
				Map<String, String> record = new HashMap<String, String>();
				for(int i = 0; i < columnName.length; i++) {
					String value = cur.getString(i);
					record.put(columnName[i], value);
				}
				
				list.add(record);
			}
		} catch (Exception e) {
			Log.e(SqlUtils.class.getSimpleName(), e.getMessage(), e);
			throw e;
		} finally {
			if (cur != null)
				cur.close();

			if (db != null)
				db.close();

			if (dbHelper != null)
				dbHelper.close();
		}

		// A query with no rows returns an empty list, never null.
		return list;
	}

	/**
	 * 查询单结果
	 * 
	 * @param ctx
	 * @param sql
	 * @param param
	 * @return
	 */
	public static Map<String, String> get(Context ctx, String sql, String[] param) {
		SQLiteHelper dbHelper = null;
		SQLiteDatabase db = null;
		Cursor cur = null;

		Map<String, String> record = null;
		try {
			dbHelper = openHelper(ctx);
			db = dbHelper.getReadableDatabase(); // 获取数据库对象

			cur = db.rawQuery(sql, param);
			// Only the first row is read and any further rows are ignored; with no rows the method
			// returns null.
			if (cur.moveToNext()) {
				String[] columnName = new String[cur.getColumnCount()];
				for(int i = 0; i < columnName.length; i++) {
					columnName[i] = cur.getColumnName(i);
				}
				
				record = new HashMap<String, String>();
				for(int i = 0; i < columnName.length; i++) {
					String value = cur.getString(i);
					record.put(columnName[i], value);
				}
			}
		} catch (Exception e) {
			Log.e(SqlUtils.class.getSimpleName(), e.getMessage(), e);
			throw e;
		} finally {
			if (cur != null)
				cur.close();

			if (db != null)
				db.close();

			if (dbHelper != null)
				dbHelper.close();
		}

		return record;
	}

}
