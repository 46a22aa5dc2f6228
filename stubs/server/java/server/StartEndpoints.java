package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Stand-in endpoints for the start of the app: version check, push channel, feedback, start and
 * service adverts, the present (gift) state, health areas, the unread notice count and logout
 * (which takes the user's push channels back).
 * Tables: versions, channels, suggests, startimages, adverts, presents, healthareas, notices.
 */
public class StartEndpoints {

    public static void register(Server s) {
        s.register("app/version/updatevertion", StartEndpoints::updateVersion);
        s.register("app/harsUserinfo/savechannel", StartEndpoints::saveChannel);
        s.register("app/suggest/insert", StartEndpoints::insertSuggest);
        s.register("sysimg/getSysimg", StartEndpoints::startImages);
        s.register("app/harsAdvert/query", StartEndpoints::adverts);
        s.register("app/present/validate", StartEndpoints::presentState);
        s.register("harscommarea/getHealthArea", StartEndpoints::healthArea);
        s.register("harscommarea/getAllHealthArea", StartEndpoints::allHealthAreas);
        s.register("app/noticeinfo/queryMsgCount", StartEndpoints::msgCount);
        s.register("app/harsUserinfo/exit", StartEndpoints::exit);
    }

    /** The newest published version of the requested type (vertype); the app compares it. */
    static Object updateVersion(JsonObject body, Server s) {
        List<JsonObject> versions = s.filter("versions", "vertype", text(body, "vertype"));
        return s.ok(versions.isEmpty() ? null : versions.get(versions.size() - 1));
    }

    /** Keeps one row per push channel id, with the phone and user it belongs to. */
    static Object saveChannel(JsonObject body, Server s) {
        if (text(body, "channelid").isEmpty()) {
            return s.fail("channelid不能为空");
        }
        JsonObject row = s.find("channels", "channelid", text(body, "channelid"));
        if (row == null) {
            row = new JsonObject();
            s.table("channels").add(row);
        }
        for (String key : body.keySet()) {
            row.add(key, body.get(key));
        }
        return s.ok("保存成功");
    }

    /** Signing out: the user's push channels no longer belong to anyone; an unknown user is refused. */
    static Object exit(JsonObject body, Server s) {
        if (s.find("users", "userid", text(body, "userid")) == null) {
            return s.fail("用户不存在");
        }
        for (JsonObject row : s.filter("channels", "userid", text(body, "userid"))) {
            row.addProperty("userid", "");
            row.addProperty("phone", "");
        }
        return s.ok("退出成功");
    }

    static Object insertSuggest(JsonObject body, Server s) {
        if (text(body, "message").isEmpty()) {
            return s.fail("意见不能为空");
        }
        JsonObject row = body.deepCopy();
        row.addProperty("id", s.nextId("suggests"));
        s.table("suggests").add(row);
        return s.ok("提交成功");
    }

    static Object startImages(JsonObject body, Server s) {
        List<JsonObject> images = s.filter("startimages", "imgtype", text(body, "imgtype"));
        return images.isEmpty() ? s.fail("暂无启动图") : s.ok(images);
    }

    static Object adverts(JsonObject body, Server s) {
        return s.ok(s.filter("adverts", "position", text(body, "position")));
    }

    /** The user's gift (present) state; users with none get state "0" (nothing to receive). */
    static Object presentState(JsonObject body, Server s) {
        JsonObject row = s.find("presents", "userid", text(body, "userid"));
        if (row == null) {
            row = new JsonObject();
            row.addProperty("presentState", "0");
            row.addProperty("currentcount", "0");
            row.addProperty("usercount", 0);
            row.addProperty("condition", "");
            row.addProperty("receivecount", "0");
        }
        return s.ok(row);
    }

    /** The health area of the located county, else of its city; empty when the city has none. */
    static Object healthArea(JsonObject body, Server s) {
        JsonObject found = null;
        for (JsonObject area : s.filter("healthareas", "cityname", text(body, "cityname"))) {
            if (found == null || text(body, "countryname").equals(text(area, "countryname"))) {
                found = area;
            }
        }
        return s.ok(found == null ? new JsonObject() : found);
    }

    /** Cities, and counties with their areas under "childlist" (rows with type city/country/area). */
    static Object allHealthAreas(JsonObject body, Server s) {
        JsonObject result = new JsonObject();
        result.add("city", s.gson.toJsonTree(s.filter("healthareas", "type", "city")));
        JsonArray countries = new JsonArray();
        for (JsonObject country : s.filter("healthareas", "type", "country")) {
            JsonObject c = country.deepCopy();
            c.add("childlist", s.gson.toJsonTree(s.filter("healthareas", "parentid", text(country, "areaid"))));
            countries.add(c);
        }
        result.add("country", countries);
        return s.ok(result);
    }

    /** The number of unread notices ("readstate" 0) sent to the phone. */
    static Object msgCount(JsonObject body, Server s) {
        int count = 0;
        for (JsonObject notice : s.filter("notices", "phone", text(body, "phone"))) {
            if ("0".equals(text(notice, "readstate"))) {
                count++;
            }
        }
        return s.ok(count);
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
