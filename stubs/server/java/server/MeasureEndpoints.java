package server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the measuring server of the measuring module (nwz.util.JkzmDBHelper.upload): a
 * plain form POST of a record's columns to api/scale/upload, api/heartrate/upload or
 * api/activity/upload is stored, by the user in its field userId, in the table measure_scale,
 * measure_heartrate or measure_activity, with the server's record number in recordId.
 */
public class MeasureEndpoints {

    public static void register(Server s) {
        for (String kind : new String[]{"scale", "heartrate", "activity"}) {
            s.registerRaw("api/" + kind + "/upload", (exchange, request, server) -> {
                JsonObject record = Server.formFields(new String(request, StandardCharsets.UTF_8));
                synchronized (server) {
                    String table = "measure_" + kind;
                    record.addProperty("recordId", server.rows(table).size() + 1);
                    server.table(table).add(record);
                }
                System.out.println("  " + kind + " " + record);
                Server.send(exchange, 200, "application/json; charset=utf-8", server.gson.toJson(server.ok(record)).getBytes(StandardCharsets.UTF_8));
            });
        }
    }
}
