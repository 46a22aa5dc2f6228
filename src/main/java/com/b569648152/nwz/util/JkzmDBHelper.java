/*
 * Records pass through Gson in both directions: save turns an entity into a JSON tree and writes
 * its primitive fields as columns, and list and first turn each row's column-to-text map back into
 * an entity. The setters other than setUser write the id that save returns back into the entity,
 * so later lookups and uploads by id can use it. Finders build parameterized queries through
 * byUser or list. upload reads the stored row by id, posts every column as a form field through
 * HttpUtil, and sets the row's sync column to 0 only after the server answers.
 */
package com.b569648152.nwz.util;

import android.content.Context;

import com.b569648152.nwz.entity.BandActivity;
import com.b569648152.nwz.entity.BandHeartRate;
import com.b569648152.nwz.entity.Device;
import com.b569648152.nwz.entity.Ecg;
import com.b569648152.nwz.entity.EcgWave;
import com.b569648152.nwz.entity.JkzmUser;
import com.b569648152.nwz.entity.Scale;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.uh.rdsp.rest.Clients;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The measuring module's records in its local database (SqlUtils): users, devices, weighings,
 * heart rates, band activities and ECGs. A record's columns are its fields; a record saved with
 * id 0 gets a new id. Uploading posts a record to the measuring server and marks it synced.
 */
public class JkzmDBHelper {

    /**
     * One shared instance does every conversion, from records to columns in save and from rows to
     * entities in list and first.
     */
    private static final Gson GSON = new Gson();

    public static void setUser(Context ctx, JkzmUser user) {
        // The returned id is not written back; a user with a nonzero id that is not yet stored is
        // inserted under that same id.
        save(ctx, "User", user);
    }

    public static JkzmUser getUserById(Context ctx, int id) {
        return first(ctx, JkzmUser.class, "select * from User where id=?", String.valueOf(id));
    }

    public static void setDevice(Context ctx, Device device) {
        // A device already stored for this user and address lends its row id, so saving it again
        // updates that row instead of adding a second one.
        Map<String, String> known = SqlUtils.get(ctx, "select id from Device where userId=? and address=?",
                new String[]{String.valueOf(device.getUserId()), String.valueOf(device.getAddress())});
        if (known != null) {
            device.setId(Integer.parseInt(known.get("id")));
        }
        // When no row matched and the device's id was 0, save inserts it and returns the new id.
        device.setId(save(ctx, "Device", device));
    }

    public static void setScale(Context ctx, Scale scale) {
        scale.setId(save(ctx, "Scale", scale));
    }

    public static List<Scale> findScalesByUserId(Context ctx, int userId, String beginTime, String endTime, boolean desc) {
        // The bounds are compared as text, which orders correctly because times are stored as
        // "yyyy-MM-dd HH:mm:ss".
        return byUser(ctx, Scale.class, "Scale", "time", userId, beginTime, endTime, desc);
    }

    public static void uploadScale(Context ctx, String tips, int id, HttpUtilListener listener) {
        upload(ctx, tips, "Scale", id, listener);
    }

    public static void setHeartRate(Context ctx, BandHeartRate heartRate) {
        heartRate.setId(save(ctx, "HeartRate", heartRate));
    }

    public static List<BandHeartRate> findHeartRatesByUserId(Context ctx, int userId, String beginTime, String endTime, boolean desc) {
        return byUser(ctx, BandHeartRate.class, "HeartRate", "time", userId, beginTime, endTime, desc);
    }

    public static void uploadHeartRate(Context ctx, String tips, int id, HttpUtilListener listener) {
        upload(ctx, tips, "HeartRate", id, listener);
    }

    public static void setBandActivity(Context ctx, BandActivity activity) {
        activity.setId(save(ctx, "Activity", activity));
    }

    /** The activities that ended in [beginTime, endTime), oldest first. */
    public static List<BandActivity> findBandActivitiesByUserId(Context ctx, int userId, String beginTime, String endTime) {
        // Activities are filtered and ordered by endTime, not by their beginTime.
        return byUser(ctx, BandActivity.class, "Activity", "endTime", userId, beginTime, endTime, false);
    }

    /** The user's last count activities, newest first. */
    public static List<BandActivity> findLastBandActivitiesByUserId(Context ctx, int userId, int count) {
        // A count of 0 gives an empty list.
        return list(ctx, BandActivity.class, "select * from Activity where userId=? order by endTime desc limit ?",
                String.valueOf(userId), String.valueOf(count));
    }

    public static void uploadBandActivity(Context ctx, String tips, int id, HttpUtilListener listener) {
        upload(ctx, tips, "Activity", id, listener);
    }

    /** An ECG with its wave. */
    public static Ecg getEcgById(Context ctx, int id) {
        Ecg ecg = first(ctx, Ecg.class, "select * from Ecg where id=?", String.valueOf(id));
        if (ecg != null) {
            // Waves are loaded only for an ECG that was found, in id order.
            ecg.setWaves(list(ctx, EcgWave.class, "select * from EcgWave where ecgId=? order by id", String.valueOf(id)));
        }
        return ecg;
    }

    /** The records of a user, in [beginTime, endTime) of the time column when those are given. */
    static <T> List<T> byUser(Context ctx, Class<T> type, String table, String timeColumn, int userId,
                              String beginTime, String endTime, boolean desc) {
        List<String> args = new ArrayList<>();
        args.add(String.valueOf(userId));
        String sql = "select * from " + table + " where userId=?";
        // A null or empty bound adds no condition, so both empty gives all of the user's records.
        if (!Utils.isEmpty(beginTime)) {
            sql += " and " + timeColumn + ">=?";
            args.add(beginTime);
        }
        if (!Utils.isEmpty(endTime)) {
            sql += " and " + timeColumn + "<?";
            args.add(endTime);
        }
        // With desc true this gives "order by time desc, id desc". The id breaks ties between
        // records of the same time.
        sql += " order by " + timeColumn + (desc ? " desc" : "") + ", id" + (desc ? " desc" : "");
        // The args follow the order of the ? marks: userId, then beginTime and endTime when
        // present.
        return list(ctx, type, sql, args.toArray(new String[0]));
    }

    static <T> List<T> list(Context ctx, Class<T> type, String sql, String... args) {
        List<T> records = new ArrayList<>();
        for (Map<String, String> row : SqlUtils.list(ctx, sql, args)) {
            // Each row maps column names to text. Gson parses numeric text into number fields,
            // ignores columns without a matching field, and leaves fields without a column at
            // their defaults.
            records.add(GSON.fromJson(GSON.toJsonTree(row), type));
        }
        return records;
    }

    private static <T> T first(Context ctx, Class<T> type, String sql, String... args) {
        Map<String, String> row = SqlUtils.get(ctx, sql, args);
        // Null when no row matches.
        return row == null ? null : GSON.fromJson(GSON.toJsonTree(row), type);
    }

    /**
     * Inserts the record, or updates the stored one of its id; numbers are bound as numbers, and
     * the columns of fields left null (such as a user's device addresses) keep their values.
     * Returns its id.
     */
    private static int save(Context ctx, String table, Object record) {
        // By default Gson leaves null fields out of the tree, so they give no column and an update
        // leaves those columns unchanged.
        JsonObject fields = GSON.toJsonTree(record).getAsJsonObject();
        int id = fields.get("id").getAsInt();
        boolean isNew = id == 0;
        // A nonzero id is looked up to choose between updating the stored row and inserting a new
        // one.
        boolean stored = !isNew && SqlUtils.get(ctx, "select id from " + table + " where id=?", new String[]{String.valueOf(id)}) != null;
        if (isNew || stored) {
            // The id is dropped for a new record, so the table assigns one, and for a stored
            // record, where it goes in the where clause. A nonzero id with no row keeps its
            // column, so the insert uses that id.
            fields.remove("id");
        }
        StringBuilder columns = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        List<Object> values = new ArrayList<>();
        for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
            // Nested objects and arrays have no column and are skipped.
            if (field.getValue().isJsonPrimitive()) {
                JsonPrimitive value = field.getValue().getAsJsonPrimitive();
                // Names are double-quoted so keyword names such as Activity's desc work. A stored
                // Scale with sync and weight gives "sync"=?,"weight"=?; an insert gives
                // "sync","weight" with marks ?,?.
                columns.append(columns.length() == 0 ? "\"" : ",\"").append(field.getKey()).append(stored ? "\"=?" : "\"");
                marks.append(marks.length() == 0 ? "?" : ",?");
                // Numbers stay numbers when bound; anything else, booleans included, is bound as
                // its string.
                values.add(value.isNumber() ? value.getAsNumber() : value.getAsString());
            }
        }
        if (stored) {
            // The id is added last to fill the where clause's ?.
            values.add(id);
            SqlUtils.set(ctx, "update " + table + " set " + columns + " where id=?", values.toArray());
            return id;
        }
        SqlUtils.set(ctx, "insert into " + table + " (" + columns + ") values (" + marks + ")", values.toArray());
        if (!isNew) {
            // A record inserted under its own nonzero id keeps that id.
            return id;
        }
        // A new row's id is above every id in the table, so max(id) read right after the insert is
        // the row just inserted.
        return Integer.parseInt(SqlUtils.get(ctx, "select max(id) as id from " + table, null).get("id"));
    }

    /** Posts the record's columns to the server's "<table>/upload"; on success it is marked synced. */
    private static void upload(final Context ctx, String tips, final String table, final int id, final HttpUtilListener listener) {
        // The upload sends the row as stored, every value as text, not the entity object.
        Map<String, String> row = SqlUtils.get(ctx, "select * from " + table + " where id=?", new String[]{String.valueOf(id)});
        if (row == null) {
            if (listener != null) {
                // A missing row is reported through onError, and no request is sent.
                listener.onError(new IllegalArgumentException(table + " " + id + " not found"));
            }
            return;
        }
        List<NameValuePair> params = new ArrayList<>();
        for (Map.Entry<String, String> column : row.entrySet()) {
            // Every column, id and sync included, becomes one form field.
            params.add(new BasicNameValuePair(column.getKey(), column.getValue()));
        }
        // The path is the table name in lower case, so HeartRate posts to "heartrate/upload".
        HttpUtil.doPost(ctx, tips, Clients.redirect(Const.SERVER_URL + table.toLowerCase() + "/upload"), params, new HttpUtilListener() {
            @Override
            public void onFinish(String result) {
                // The row is marked only after the server has answered.
                SqlUtils.set(ctx, "update " + table + " set sync=0 where id=?", new Object[]{id});
                if (listener != null) {
                    listener.onFinish(result);
                }
            }

            @Override
            public void onError(Exception error) {
                // A failed upload leaves sync as it was, so the record can be sent again.
                if (listener != null) {
                    listener.onError(error);
                }
            }
        });
    }
}
