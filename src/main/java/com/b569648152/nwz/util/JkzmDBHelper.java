package com.b569648152.nwz.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.b569648152.nwz.entity.JkzmUser;

/**
 * Local database of the measuring module.
 */
public class JkzmDBHelper extends SQLiteOpenHelper {

    private JkzmDBHelper(Context context) {
        super(context, "jkzm.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS jkzm_user (id INTEGER PRIMARY KEY, name TEXT, phone TEXT, card_no TEXT,"
                + " birthday TEXT, sex TEXT, head_icon TEXT, group_id INTEGER, group_name TEXT, user_id INTEGER,"
                + " remain_times INTEGER, remain_days INTEGER, device_state TEXT, device_sn TEXT, sync INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Saves the user, replacing the row of the same id. */
    public static void setUser(Context ctx, JkzmUser user) {
        JkzmDBHelper helper = new JkzmDBHelper(ctx);
        try {
            helper.getWritableDatabase().execSQL("INSERT OR REPLACE INTO jkzm_user VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                    new Object[]{user.getId(), user.getName(), user.getPhone(), user.getCardNo(), user.getBirthday(),
                            user.getSex(), user.getHeadIcon(), user.getGroupId(), user.getGroupName(), user.getUserId(),
                            user.getRemainTimes(), user.getRemainDays(), user.getDeviceState(), user.getDeviceSn(), user.getSync()});
        } finally {
            helper.close();
        }
    }
}
