package server;

import com.google.gson.JsonObject;

import java.net.URLDecoder;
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
                JsonObject record = new JsonObject();
                for (String pair : new String(request, StandardCharsets.UTF_8).split("&")) {
                    if (!pair.isEmpty()) {
                        int eq = pair.indexOf('=');
                        String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                        record.addProperty(name, eq < 0 ? null : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    }
                }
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
