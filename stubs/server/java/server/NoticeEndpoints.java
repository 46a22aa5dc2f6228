package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in endpoints for the message lists: system, booking, online payment, deposit and family
 * doctor notices (rows of "notices" by phone and kind), a booking message's order, and deleting
 * notices. Deleting also takes the check-report notices ("inspectnotices"), because both lists
 * call the same path; this class registers after HospEndpoints, so its handler is the one used.
 * The notice state, likewise, is HospEndpoints' with the unread notices of each kind counted.
 */
public class NoticeEndpoints {

    public static void register(Server s) {
        s.register("app/noticeinfo/querysysnoticeinfo", (b, srv) -> srv.ok(srv.page(notices(srv, b, "system"), b)));
        s.register("app/noticeinfo/querynoticeinfo", (b, srv) -> srv.ok(srv.page(notices(srv, b, "booking"), b)));
        s.register("app/noticeinfo/queryedunoticeinfo", (b, srv) -> srv.ok(srv.page(notices(srv, b, "payonline"), b)));
        s.register("app/noticeinfo/queryhosppaynoticeinfo", (b, srv) -> srv.ok(srv.page(notices(srv, b, "paydeposit"), b)));
        s.register("app/noticeinfo/queryfamilynoticeinfo", (b, srv) -> srv.ok(srv.page(notices(srv, b, "family"), b)));
        s.register("app/harsUserinfo/queryAppointmentDetail", NoticeEndpoints::appointment);
        s.register("app/noticeinfo/deletenotice", NoticeEndpoints::delete);
        s.register("app/noticeinfo/noticestate", NoticeEndpoints::state);
    }

    /** The flag each kind of notice counts under in the notice state. */
    static final String[][] FLAGS = {{"system", "sysnotice"}, {"booking", "recordnotice"}, {"payonline", "paynotice"},
            {"paydeposit", "hosppaynotice"}, {"family", "familydocnotice"}};

    static Object state(JsonObject b, Server s) {
        JsonObject reply = (JsonObject) HospEndpoints.noticeState(b, s);
        JsonObject result = reply.getAsJsonObject("result");
        List<JsonObject> notices = s.filter("notices", "phone", AskEndpoints.text(b, "phone"));
        for (String[] flag : FLAGS) {
            int unread = 0;
            for (JsonObject notice : notices) {
                unread += flag[0].equals(AskEndpoints.text(notice, "kind")) && "0".equals(AskEndpoints.text(notice, "readstate")) ? 1 : 0;
            }
            result.addProperty(flag[1], unread);
        }
        return reply;
    }

    /** The phone's notices of one kind, the latest first; listing them marks them read. */
    static List<JsonObject> notices(Server s, JsonObject b, String kind) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject notice : s.filter("notices", "phone", AskEndpoints.text(b, "phone"))) {
            if (kind.equals(AskEndpoints.text(notice, "kind"))) {
                notice.addProperty("readstate", 1);
                rows.add(notice);
            }
        }
        rows.sort(Comparator.comparing((JsonObject n) -> AskEndpoints.text(n, "createdate")).reversed());
        return rows;
    }

    static Object appointment(JsonObject b, Server s) {
        JsonObject order = s.find("orders", "orderid", AskEndpoints.text(b, "orderid"));
        return order == null ? s.fail("未查询到预约信息") : s.ok(order);
    }

    /** ids "8002,8003," */
    static Object delete(JsonObject b, Server s) {
        int deleted = 0;
        for (String id : AskEndpoints.text(b, "id").split(",")) {
            for (String table : new String[]{"notices", "inspectnotices"}) {
                JsonObject notice = id.isEmpty() ? null : s.find(table, "id", id);
                if (notice != null) {
                    s.table(table).remove(notice);
                    deleted++;
                    break;
                }
            }
        }
        if (deleted == 0) {
            return s.fail("未查询到消息");
        }
        return AskEndpoints.okMsg(s, "删除成功");
    }
}
