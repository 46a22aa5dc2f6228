/*
 * Registers handlers by request path for doctor questions, disease zones, featured doctors and
 * hospitals, articles, favourites, doctor notices and the visit guide, each replying through the
 * server's ok and fail helpers and paging lists with page. Rows come from the server's named JSON
 * tables through rows, filter and find. New questions and comments get ids from nextId, and
 * counters such as upnum and seenum are raised on the row that find returns. Computed fields such
 * as isReply, upstate or isup are added to deep copies. Lists sort newest first by comparing dates
 * as text, which orders by time for the fixed-width stamps that now() writes.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in endpoints for asking doctors, famous departments and disease zones, famous doctors and
 * hospitals, health news and lectures with favourites and shares, doctor dynamics' labels and
 * filters, the visit guide, followed doctors and inviting friends.
 * Tables: orders (visits: endtreat 1, not cancelled), doctorinteractions (type 1 question, 2 answer;
 * mid the question answered), zonetypes, zones, zonecampaigns, zoneinteractions (type 1 question,
 * 2 answer, 3 follow-up), zoneups, zoneknowledge, zoneknowledgecomments, zoneknowledgeups,
 * noticelabels, doctornotices, noticeups, hotdisplays, booktypes, consults, specials, collects
 * (ftype 2 doctor, 3 article), shares, treatmenttypes, treatmentnotices, invites.
 */
public class AskEndpoints {

    public static void register(Server s) {
        // asking a doctor
        s.register("app/friends/mydoctor", AskEndpoints::myDoctors);
        s.register("app/commonpeople/queryVisitingPersonList", (b, srv) -> srv.ok(srv.page(visits(srv, b), b)));
        s.register("app/doctor/queryDoctorInteractionList", AskEndpoints::doctorQuestions);
        s.register("app/doctor/queryDoctorInteractionAnswer", (b, srv) -> srv.ok(srv.page(answers(srv, "doctorinteractions", b), b)));
        s.register("app/doctor/insertDoctorInteraction", AskEndpoints::askDoctor);
        s.register("app/doctor/quesDoctorInteraction", AskEndpoints::askDoctorAgain);
        s.register("app/doctor/queryDoctorContactsList", AskEndpoints::contacts);
        // famous departments and disease zones
        s.register("app/zone/queryZoneList", (b, srv) -> srv.ok(srv.page(srv.rows("zones"), b)));
        s.register("app/zone/queryZoneType", AskEndpoints::zoneTypes);
        s.register("app/specialdept/querySpecialDeptList", AskEndpoints::specialDepts);
        s.register("app/zone/zoneIndex", AskEndpoints::zoneIndex);
        s.register("app/zone/queryZoneCampaignList", (b, srv) -> srv.ok(srv.page(srv.filter("zonecampaigns", "zoneid", text(b, "zoneid")), b)));
        s.register("app/zone/queryZoneCampaignDetail", (b, srv) -> found(srv, srv.find("zonecampaigns", "id", text(b, "id")), "活动不存在"));
        s.register("app/zone/queryZoneNoticeList", AskEndpoints::zoneNotices);
        s.register("app/zone/queryDoctorList", AskEndpoints::zoneDoctors);
        s.register("app/zone/queryZoneInteractionList", AskEndpoints::zoneQuestions);
        s.register("app/zone/queryZoneInteractionAnswer", (b, srv) -> srv.ok(srv.page(answers(srv, "zoneinteractions", b), b)));
        s.register("app/zone/insertZoneInteraction", AskEndpoints::askZone);
        s.register("app/zone/quesZoneInteraction", AskEndpoints::askZoneAgain);
        s.register("app/zone/upZoneInteraction", AskEndpoints::likeZoneQuestion);
        s.register("app/zone/queryMyZoneInteractionList", AskEndpoints::myZoneQuestions);
        s.register("app/zone/queryZoneKnowledgeList", AskEndpoints::knowledgeList);
        s.register("app/zone/queryZoneKnowledgeDetail", AskEndpoints::knowledge);
        s.register("app/zone/queryZoneKonwledgeComment", AskEndpoints::knowledgeComments);
        s.register("app/zone/insertZoneKonwledgeComment", AskEndpoints::commentKnowledge);
        s.register("app/zone/zoneKnowledgeUp", AskEndpoints::likeKnowledge);
        // famous doctors and hospitals
        s.register("app/hotdisplay/query", AskEndpoints::hotDisplays);
        // health news, lectures, favourites, shares
        s.register("app/booktype/queryFortype", (b, srv) -> srv.ok(srv.rows("booktypes")));
        s.register("app/special/querylist", (b, srv) -> srv.ok(srv.page(newestFirst(srv.rows("specials"), "createdate"), b)));
        s.register("app/consult/queryPage", (b, srv) -> srv.ok(srv.page(newestFirst(srv.filter("consults", "proid", text(b, "type")), "createtime"), b)));
        s.register("app/collect/deleteCollectBook", AskEndpoints::uncollectArticle);
        s.register("app/collect/queryCollectConsult", (b, srv) -> srv.ok(srv.page(collected(srv, b, "3", "consults"), b)));
        s.register("share/insert", AskEndpoints::share);
        // doctor dynamics (the health host's list takes the menu's filters)
        s.register("health/app/doctorNotice/querynoticelabelbytype", AskEndpoints::labels);
        s.register("health/app/doctorNotice/querynoticelabelcityhosp", AskEndpoints::hospitalLabels);
        s.register("health/app/doctorNotice/queryPage", AskEndpoints::filteredNotices);
        // visit guide
        s.register("app/treatmenttype/queryPage", (b, srv) -> srv.ok(srv.page(srv.rows("treatmenttypes"), b)));
        s.register("app/treatmentNotice/querypage", (b, srv) -> srv.ok(srv.page(srv.filter("treatmentnotices", "typeid", text(b, "type")), b)));
        s.register("app/treatmentNotice/queryDetail", (b, srv) -> found(srv, srv.find("treatmentnotices", "id", text(b, "id")), "内容不存在"));
        // followed doctors, inviting friends
        s.register("app/collect/queryCollectDoc", (b, srv) -> srv.ok(srv.page(collected(srv, b, "2", "doctors"), b)));
        s.register("app/harsUserinfo/invite", (b, srv) -> found(srv, srv.rows("invites").isEmpty() ? null : srv.rows("invites").get(0), "暂无邀请信息"));
    }

    // ----------------------------------------------------------------- asking a doctor

    /** The user's visits: orders seen by the doctor (endtreat 1) and not cancelled (state 3). */
    static List<JsonObject> visits(Server s, JsonObject b) {
        String user = text(b, "mainid").isEmpty() ? text(b, "userid") : text(b, "mainid");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : s.filter("orders", "mainid", user)) {
            if ("1".equals(text(order, "endtreat")) && !"3".equals(text(order, "state"))
                    && (text(b, "doctoruid").isEmpty() || text(b, "doctoruid").equals(text(order, "doctoruid")))) {
                rows.add(order);
            }
        }
        return newestFirst(rows, "visitdate");
    }

    /** The doctors the user has seen, each once. */
    static Object myDoctors(JsonObject b, Server s) {
        Map<String, JsonObject> doctors = new LinkedHashMap<>();
        for (JsonObject visit : visits(s, b)) {
            JsonObject doctor = doctorView(s, text(visit, "doctoruid"));
            doctor.addProperty("doctoruid", text(visit, "doctoruid"));
            doctors.putIfAbsent(text(visit, "doctoruid"), doctor);
        }
        JsonObject result = new JsonObject();
        result.add("mydoctor", s.gson.toJsonTree(new ArrayList<>(doctors.values())));
        return s.ok(result);
    }

    /** The user's questions (to one doctor when given), the latest first, marked when answered. */
    static Object doctorQuestions(JsonObject b, Server s) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject q : s.filter("doctorinteractions", "userid", text(b, "userid"))) {
            if ("1".equals(text(q, "type")) && "0".equals(text(q, "mid"))
                    && (text(b, "doctoruid").isEmpty() || text(b, "doctoruid").equals(text(q, "doctoruid")))) {
                JsonObject row = q.deepCopy();
                row.addProperty("isReply", !answersOf(s, "doctorinteractions", text(q, "id"), "2").isEmpty());
                rows.add(row);
            }
        }
        return s.ok(s.page(newestFirst(rows, "createdate"), b));
    }

    static Object askDoctor(JsonObject b, Server s) {
        JsonObject user = s.find("users", "userid", text(b, "userid"));
        JsonObject doctor = s.find("doctors", "id", text(b, "doctoruid"));
        if (user == null || doctor == null || text(b, "content").trim().isEmpty()) {
            return s.fail(user == null ? "请先登录" : doctor == null ? "医生不存在" : "请输入提问内容");
        }
        JsonObject q = interaction(s, "doctorinteractions", b, text(b, "qtype").isEmpty() ? "1" : text(b, "qtype"));
        q.addProperty("doctoruid", text(doctor, "id"));
        q.addProperty("doctorname", text(doctor, "doctorname"));
        q.addProperty("tousername", text(doctor, "doctorname"));
        q.addProperty("mid", 0);
        q.addProperty("parentid", 0);
        return okMsg(s, "提问成功");
    }

    /** A follow-up under a question (mid), replying to one answer (parentid). */
    static Object askDoctorAgain(JsonObject b, Server s) {
        if (s.find("doctorinteractions", "id", text(b, "mid")) == null || text(b, "content").trim().isEmpty()) {
            return s.fail("请输入回复内容");
        }
        JsonObject q = interaction(s, "doctorinteractions", b, "1");
        q.addProperty("mid", text(b, "mid"));
        q.addProperty("parentid", text(b, "parentid"));
        return okMsg(s, "回复成功");
    }

    /** The doctors the user has asked: userid is the doctor's id, username the doctor's name. */
    static Object contacts(JsonObject b, Server s) {
        Map<String, JsonObject> contacts = new LinkedHashMap<>();
        for (JsonObject q : newestFirst(s.filter("doctorinteractions", "userid", text(b, "userid")), "createdate")) {
            JsonObject contact = new JsonObject();
            contact.addProperty("userid", text(q, "doctoruid"));
            contact.addProperty("username", text(q, "doctorname"));
            contacts.putIfAbsent(text(q, "doctoruid"), contact);
        }
        return s.ok(s.page(new ArrayList<>(contacts.values()), b));
    }

    // ----------------------------------------------------------------- zones

    static Object zoneTypes(JsonObject b, Server s) {
        List<JsonObject> types = new ArrayList<>();
        for (JsonObject type : s.rows("zonetypes")) {
            JsonObject t = type.deepCopy();
            t.addProperty("deptnum", String.valueOf(s.filter("zones", "typeid", text(type, "id")).size()));
            types.add(t);
        }
        return s.ok(types);
    }

    /** The zones of a type (sent as hospitaluid), as special departments. */
    static Object specialDepts(JsonObject b, Server s) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject zone : s.rows("zones")) {
            if (text(b, "hospitaluid").isEmpty() || text(b, "hospitaluid").equals(text(zone, "typeid"))) {
                JsonObject dept = zone.deepCopy();
                dept.addProperty("zoneid", text(zone, "id"));
                rows.add(dept);
            }
        }
        return s.ok(s.page(rows, b));
    }

    /** A department's zone page: the zone, its director and doctors, questions, dynamics, activities. */
    static Object zoneIndex(JsonObject b, Server s) {
        JsonObject zone = s.find("zones", "deptuid", text(b, "deptuid"));
        if (zone == null) {
            return s.fail(0, "科室不存在", null);
        }
        JsonObject result = new JsonObject();
        result.add("deptinfo", zone);
        JsonArray director = new JsonArray();
        JsonArray doctors = new JsonArray();
        for (JsonObject doctor : deptDoctors(s, zone)) {
            (text(doctor, "id").equals(text(zone, "directoruid")) ? director : doctors).add(doctor);
        }
        result.add("dept_director", director);
        result.add("doctorlist", doctors);
        List<JsonObject> questions = zoneQuestionRows(s, text(zone, "id"), "");
        result.add("zoneInteractionList", s.gson.toJsonTree(questions.subList(0, Math.min(5, questions.size()))));
        result.add("noticeList", s.gson.toJsonTree(deptNotices(s, text(zone, "deptuid"), "")));
        result.add("campaignList", s.gson.toJsonTree(s.filter("zonecampaigns", "zoneid", text(zone, "id"))));
        return s.ok(result);
    }

    /** The dynamics of every zone's department, the latest first. */
    static Object zoneNotices(JsonObject b, Server s) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject zone : s.rows("zones")) {
            rows.addAll(deptNotices(s, text(zone, "deptuid"), text(b, "userid")));
        }
        return s.ok(newestFirst(rows, "createdate"));
    }

    static Object zoneDoctors(JsonObject b, Server s) {
        JsonObject zone = s.find("zones", "id", text(b, "zoneid"));
        return s.ok(s.page(zone == null ? new ArrayList<>() : deptDoctors(s, zone), b));
    }

    static List<JsonObject> deptDoctors(Server s, JsonObject zone) {
        List<JsonObject> doctors = new ArrayList<>();
        for (JsonObject doctor : s.filter("doctors", "deptuid", text(zone, "deptuid"))) {
            doctors.add(doctorView(s, text(doctor, "id")));
        }
        return doctors;
    }

    /** Questions of a zone, the latest first, with answer count and whether the user liked each. */
    static List<JsonObject> zoneQuestionRows(Server s, String zoneId, String userId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject q : s.filter("zoneinteractions", "zoneid", zoneId)) {
            if ("1".equals(text(q, "type")) && "0".equals(text(q, "mid"))) {
                rows.add(questionView(s, q, userId));
            }
        }
        return newestFirst(rows, "createdate");
    }

    static JsonObject questionView(Server s, JsonObject q, String userId) {
        JsonObject row = q.deepCopy();
        row.addProperty("num", String.valueOf(answersOf(s, "zoneinteractions", text(q, "id"), "2").size()));
        row.addProperty("upstate", liked(s, "zoneups", userId, text(q, "id")) ? 1 : 0);
        return row;
    }

    static Object zoneQuestions(JsonObject b, Server s) {
        return s.ok(s.page(zoneQuestionRows(s, text(b, "zoneid"), text(b, "userid")), b));
    }

    static Object askZone(JsonObject b, Server s) {
        JsonObject user = s.find("users", "userid", text(b, "userid"));
        JsonObject zone = s.find("zones", "id", text(b, "zoneid"));
        if (user == null || zone == null || text(b, "content").trim().isEmpty()) {
            return s.fail(user == null ? "请先登录" : zone == null ? "专区不存在" : "请输入提问内容");
        }
        JsonObject q = interaction(s, "zoneinteractions", b, "1");
        q.addProperty("zonename", text(zone, "zonename"));
        q.addProperty("mid", 0);
        q.addProperty("parentid", 0);
        q.addProperty("upnum", "0");
        q.addProperty("signtype", 0);
        for (String key : new String[]{"addrprovince", "addrcity", "addrcountry"}) {
            q.addProperty(key, text(user, key));
        }
        return okMsg(s, "提问成功");
    }

    /** A follow-up (type 3) under a question (mid), to one answer (parentid). */
    static Object askZoneAgain(JsonObject b, Server s) {
        JsonObject question = s.find("zoneinteractions", "id", text(b, "mid"));
        if (question == null || text(b, "content").trim().isEmpty()) {
            return s.fail(question == null ? "问题不存在" : "请输入追问内容");
        }
        JsonObject q = interaction(s, "zoneinteractions", b, "3");
        q.addProperty("mid", text(b, "mid"));
        q.addProperty("parentid", text(b, "parentid"));
        q.addProperty("zonename", text(question, "zonename"));
        return okMsg(s, "追问成功");
    }

    static Object likeZoneQuestion(JsonObject b, Server s) {
        JsonObject q = s.find("zoneinteractions", "id", text(b, "fid"));
        if (q == null || s.find("users", "userid", text(b, "userid")) == null) {
            return s.fail(q == null ? "问题不存在" : "请先登录");
        }
        if (liked(s, "zoneups", text(b, "userid"), text(q, "id"))) {
            return s.fail("您已经赞过了");
        }
        like(s, "zoneups", text(b, "userid"), text(q, "id"));
        q.addProperty("upnum", String.valueOf(num(q, "upnum") + 1));
        return okMsg(s, "点赞成功");
    }

    static Object myZoneQuestions(JsonObject b, Server s) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject q : s.filter("zoneinteractions", "userid", text(b, "userid"))) {
            if ("1".equals(text(q, "type")) && "0".equals(text(q, "mid"))) {
                rows.add(questionView(s, q, text(b, "userid")));
            }
        }
        return s.ok(s.page(newestFirst(rows, "createdate"), b));
    }

    static Object knowledgeList(JsonObject b, Server s) {
        List<JsonObject> rows = text(b, "zoneid").isEmpty() ? s.rows("zoneknowledge") : s.filter("zoneknowledge", "zoneid", text(b, "zoneid"));
        return s.ok(s.page(newestFirst(rows, "createdate"), b));
    }

    /** One lecture, counted as seen once more. */
    static Object knowledge(JsonObject b, Server s) {
        JsonObject k = s.find("zoneknowledge", "id", text(b, "id"));
        if (k == null) {
            return s.fail(0, "内容不存在", null);
        }
        k.addProperty("seenum", num(k, "seenum") + 1);
        return s.ok(k);
    }

    static Object knowledgeComments(JsonObject b, Server s) {
        return s.ok(s.page(newestFirst(s.filter("zoneknowledgecomments", "fid", text(b, "fid")), "createdate"), b));
    }

    static Object commentKnowledge(JsonObject b, Server s) {
        JsonObject k = s.find("zoneknowledge", "id", text(b, "fid"));
        JsonObject user = s.find("users", "userid", text(b, "userid"));
        if (k == null || user == null || text(b, "content").trim().isEmpty()) {
            return s.fail(user == null ? "请先登录" : k == null ? "内容不存在" : "请输入评论内容");
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", s.nextId("zoneknowledgecomments"));
        c.addProperty("fid", text(k, "id"));
        c.addProperty("userid", text(user, "userid"));
        c.addProperty("username", text(user, "username"));
        c.addProperty("headimg", text(user, "headimg"));
        c.addProperty("content", text(b, "content"));
        c.addProperty("createdate", now());
        s.table("zoneknowledgecomments").add(c);
        k.addProperty("commentnum", num(k, "commentnum") + 1);
        return okMsg(s, "评论成功");
    }

    static Object likeKnowledge(JsonObject b, Server s) {
        JsonObject k = s.find("zoneknowledge", "id", text(b, "id"));
        if (k == null || s.find("users", "userid", text(b, "userid")) == null) {
            return s.fail(k == null ? "内容不存在" : "请先登录");
        }
        if (liked(s, "zoneknowledgeups", text(b, "userid"), text(k, "id"))) {
            return s.fail("您已经赞过了");
        }
        like(s, "zoneknowledgeups", text(b, "userid"), text(k, "id"));
        k.addProperty("upnum", num(k, "upnum") + 1);
        return okMsg(s, "点赞成功");
    }

    // ----------------------------------------------------------------- famous doctors and hospitals

    static Object hotDisplays(JsonObject b, Server s) {
        List<JsonObject> shown = s.filter("hotdisplays", "targettype", text(b, "targettype"));
        shown.sort(Comparator.comparingInt(h -> num(h, "sortid")));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject h : shown) {
            if ("2".equals(text(h, "targettype"))) {
                rows.add(doctorView(s, text(h, "targetid")));
            } else {
                JsonObject hospital = s.find("hospitals", "id", text(h, "targetid"));
                if (hospital != null) {
                    rows.add(hospital);
                }
            }
        }
        return s.ok(s.page(rows, b));
    }

    // ----------------------------------------------------------------- news and favourites

    static Object uncollectArticle(JsonObject b, Server s) {
        for (JsonObject c : s.filter("collects", "userid", text(b, "userid"))) {
            if (text(c, "fid").equals(text(b, "fid")) && text(c, "ftype").equals(text(b, "ftype"))) {
                s.table("collects").remove(c);
                return s.ok("取消收藏成功");
            }
        }
        return s.fail(0, "没有收藏该资讯", null);
    }

    /** The rows of a table that the user has in collects with the given ftype, the latest first. */
    static List<JsonObject> collected(Server s, JsonObject b, String ftype, String table) {
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> collects = s.filter("collects", "userid", text(b, "userid"));
        for (int i = collects.size() - 1; i >= 0; i--) {
            JsonObject c = collects.get(i);
            if (ftype.equals(text(c, "ftype"))) {
                JsonObject row = "doctors".equals(table) ? doctorView(s, text(c, "fid")) : s.find(table, "id", text(c, "fid"));
                if (row != null && !text(row, "id").isEmpty()) {
                    rows.add(row);
                }
            }
        }
        return rows;
    }

    static Object share(JsonObject b, Server s) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"id", "type", "targettype", "userid"}) {
            row.addProperty(key.equals("id") ? "fid" : key, text(b, key));
        }
        row.addProperty("createdate", now());
        s.table("shares").add(row);
        return okMsg(s, "分享成功");
    }

    // ----------------------------------------------------------------- doctor dynamics

    /** Labels of a type (1 crowd, 2 department, 3 disease) under a parent code ("0" the top). */
    static Object labels(JsonObject b, Server s) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject label : s.filter("noticelabels", "type", text(b, "type"))) {
            if (text(label, "parentcode").equals(text(b, "parentcode").isEmpty() ? "0" : text(b, "parentcode"))) {
                rows.add(label);
            }
        }
        return s.ok(rows);
    }

    /** Hospitals grouped by the name of their area. */
    static Object hospitalLabels(JsonObject b, Server s) {
        Map<String, JsonArray> byArea = new LinkedHashMap<>();
        for (JsonObject hospital : s.rows("hospitals")) {
            JsonObject area = s.find("areas", "areaid", text(hospital, "areaid"));
            String name = area == null ? "其他" : text(area, "areaname");
            JsonObject h = new JsonObject();
            h.addProperty("id", text(hospital, "id"));
            h.addProperty("hospitalname", text(hospital, "hospitalname"));
            byArea.computeIfAbsent(name, k -> new JsonArray()).add(h);
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byArea.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("areaname", e.getKey());
            group.add("hospinfo", e.getValue());
            data.add(group);
        }
        JsonObject reply = s.ok(null);
        reply.add("data", data);
        return reply;
    }

    /** Dynamics matching every filter given: hospital, department, sex and the crowd, department and disease labels. */
    static Object filteredNotices(JsonObject b, Server s) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject notice : s.rows("doctornotices")) {
            if (matches(notice, "hospitaluid", text(b, "hospitaluid")) && matches(notice, "deptuid", text(b, "deptuid"))
                    && matches(notice, "sexlabel", text(b, "sexlabel")) && hasLabel(notice, text(b, "peoplelabel"))
                    && hasLabel(notice, text(b, "deptlabel")) && hasLabel(notice, text(b, "dislabel"))) {
                rows.add(noticeView(s, notice, text(b, "userid")));
            }
        }
        return s.ok(s.page(newestFirst(rows, "createdate"), b));
    }

    static List<JsonObject> deptNotices(Server s, String deptuid, String userId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject notice : s.filter("doctornotices", "deptuid", deptuid)) {
            rows.add(noticeView(s, notice, userId));
        }
        return newestFirst(rows, "createdate");
    }

    static JsonObject noticeView(Server s, JsonObject notice, String userId) {
        JsonObject n = notice.deepCopy();
        boolean up = false;
        for (JsonObject row : s.filter("noticeups", "userid", userId)) {
            up |= text(row, "noticeid").equals(text(notice, "id"));
        }
        n.addProperty("isup", up ? 1 : 0);
        n.addProperty("docpictureurl", text(doctorView(s, text(notice, "doctoruid")), "pictureurl"));
        return n;
    }

    static boolean matches(JsonObject row, String key, String wanted) {
        return wanted.isEmpty() || wanted.equals(text(row, key));
    }

    /** An empty filter, or one of the notice's labels has a code of the comma-separated list. */
    static boolean hasLabel(JsonObject notice, String codes) {
        if (codes.isEmpty()) {
            return true;
        }
        if (notice.has("label") && notice.get("label").isJsonArray()) {
            for (JsonElement label : notice.getAsJsonArray("label")) {
                for (String code : codes.split(",")) {
                    if (!code.isEmpty() && code.equals(text(label.getAsJsonObject(), "code"))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    // ----------------------------------------------------------------- helpers

    /** A doctor with the fields the screens read, empty where the data has none. */
    static JsonObject doctorView(Server s, String id) {
        JsonObject doctor = s.find("doctors", "id", id);
        JsonObject view = doctor == null ? new JsonObject() : doctor.deepCopy();
        for (String key : new String[]{"id", "doctorname", "doctorrank", "pictureurl", "skill", "hospitaluid", "hospitalname",
                "deptuid", "deptname", "doctorresume"}) {
            if (!view.has(key) || view.get(key).isJsonNull()) {
                view.addProperty(key, "");
            }
        }
        view.addProperty("deptid", text(view, "deptuid"));
        return view;
    }

    /** A new row of a questions table from the request: who asked what, with the pictures. */
    static JsonObject interaction(Server s, String table, JsonObject b, String type) {
        JsonObject q = new JsonObject();
        q.addProperty("id", String.valueOf(s.nextId(table)));
        for (String key : new String[]{"userid", "username", "doctoruid", "zoneid", "content", "imgurl", "tousername"}) {
            if (b.has(key)) {
                q.addProperty(key, text(b, key));
            }
        }
        q.addProperty("type", Integer.parseInt(type));
        q.addProperty("createdate", now());
        s.table(table).add(q);
        return q;
    }

    /** The rows under a question (mid), the oldest first. */
    static List<JsonObject> answers(Server s, String table, JsonObject b) {
        List<JsonObject> rows = s.filter(table, "mid", text(b, "mid"));
        rows.sort(Comparator.comparing(r -> text(r, "createdate")));
        return rows;
    }

    static List<JsonObject> answersOf(Server s, String table, String questionId, String type) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : s.filter(table, "mid", questionId)) {
            if (type.equals(text(row, "type"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    static boolean liked(Server s, String table, String userId, String id) {
        for (JsonObject row : s.filter(table, "userid", userId)) {
            if (text(row, "fid").equals(id)) {
                return true;
            }
        }
        return false;
    }

    static void like(Server s, String table, String userId, String id) {
        JsonObject row = new JsonObject();
        row.addProperty("userid", userId);
        row.addProperty("fid", id);
        s.table(table).add(row);
    }

    static List<JsonObject> newestFirst(List<JsonObject> rows, String dateKey) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        sorted.sort(Comparator.comparing((JsonObject r) -> text(r, dateKey)).reversed());
        return sorted;
    }

    static Object found(Server s, JsonObject row, String missing) {
        return row == null ? s.fail(0, missing, null) : s.ok(row);
    }

    static JsonObject okMsg(Server s, String msg) {
        JsonObject reply = s.ok(msg);
        reply.addProperty("msg", msg);
        return reply;
    }

    static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    static String text(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static int num(JsonObject o, String key) {
        try {
            return Integer.parseInt(text(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
