/*
 * Answers requests for searching doctors, departments, diseases, skills and symptoms, and for a
 * doctor's home page, follows, notice likes, QR codes and orders; register maps each path to a
 * handler taking the request body and the Server. Handlers read rows through the Server's rows,
 * filter and find, build copies or new objects with helpers from BookingEndpoints, and wrap them
 * with reply, ok, page or failText, using code "1" for success and "0" for failure. likeDoctor,
 * follow, unfollow, notice, likeNotice and addOrder change rows or tables in place rather than
 * returning copies.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import static server.BookingEndpoints.doctor;
import static server.BookingEndpoints.doctorInfo;
import static server.BookingEndpoints.doctorPage;
import static server.BookingEndpoints.doctorView;
import static server.BookingEndpoints.failText;
import static server.BookingEndpoints.hospitalView;
import static server.BookingEndpoints.inArea;
import static server.BookingEndpoints.num;
import static server.BookingEndpoints.rankId;
import static server.BookingEndpoints.reply;
import static server.BookingEndpoints.text;

/**
 * Stand-in endpoints for finding a doctor (by name, department, disease, speciality, symptom),
 * the doctor's home page (card, evaluations, notices, follow and like) and the QR codes (a
 * doctor's card, a special booking code). Follows are rows of "collects" (userid, fid, ftype);
 * likes of a notice are rows of "noticeups".
 */
public class BookingSearchEndpoints {

    public static void register(Server s) {
        s.register("indexinfo/selectDoctor", BookingSearchEndpoints::doctorTags);
        s.register("indexinfo/querydetailbytype", BookingSearchEndpoints::searchDoctors);
        s.register("harscommdept/querydept", BookingSearchEndpoints::commonDepts);
        s.register("app/disease/queryPage", BookingSearchEndpoints::diseases);
        s.register("app/disease/querydetail", BookingSearchEndpoints::diseaseDetail);
        s.register("app/disease/queryRecommendDoctor", (b, srv) -> diseaseDoctors(b, srv, false));
        s.register("app/disease/queryTalkDoctor", (b, srv) -> diseaseDoctors(b, srv, true));
        s.register("hospitalinfo/docrank", (b, srv) -> srv.ok(srv.rows("doctorranks")));
        s.register("app/familyDoctor/queryAllDocSkill", BookingSearchEndpoints::skills);
        s.register("app/disease/querybodypage", (b, srv) -> reply(srv, "1", srv.rows("bodyparts")));
        s.register("app/disease/querysympbybody", BookingSearchEndpoints::symptoms);
        s.register("app/harsHospitalinfo/queryPageBySymp", BookingSearchEndpoints::hospitalsBySymptom);
        s.register("app/dept/querypagebysymp", BookingSearchEndpoints::deptsBySymptom);
        s.register("app/doctorwork/multipointHoldMedicineshow", BookingSearchEndpoints::doctorHome);
        s.register("doctor/doctorindex", BookingSearchEndpoints::doctorIntroduction);
        s.register("app/doctorwork/queryForDoctorById", BookingSearchEndpoints::doctorCard);
        s.register("app/harsUserComment/queryAllDoctorPage", BookingSearchEndpoints::comments);
        s.register("app/doctorwork/updoctor", BookingSearchEndpoints::likeDoctor);
        s.register("app/collect/addCollect", BookingSearchEndpoints::follow);
        s.register("app/collect/deleteCollectDoc", BookingSearchEndpoints::unfollow);
        s.register("app/collect/isExist", BookingSearchEndpoints::followed);
        s.register("app/doctorNotice/queryPage", BookingSearchEndpoints::notices);
        s.register("app/doctorNotice/queryNoticeinfo", BookingSearchEndpoints::notice);
        s.register("app/doctorNotice/upnotice", (b, srv) -> likeNotice(b, srv, true));
        s.register("app/doctorNotice/unnotice", (b, srv) -> likeNotice(b, srv, false));
        s.register("orc/getORCodeInfo", BookingSearchEndpoints::qrDoctor);
        s.register("app/doctorwork/decryptCode", BookingSearchEndpoints::decryptCode);
        s.register("order/addorder", BookingSearchEndpoints::addOrder);
    }

    static JsonObject page(Server s, List<JsonObject> rows, JsonObject body) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "1");
        reply.addProperty("msg", "成功");
        reply.add("page", s.page(rows, body));
        return reply;
    }

    static boolean listed(JsonObject row, String field, String id) {
        if (row.has(field)) {
            for (JsonElement e : row.getAsJsonArray(field)) {
                if (e.getAsString().equals(id)) {
                    return true;
                }
            }
        }
        return false;
    }

    // ----------------------------------------------------------------- finding a doctor

    static Object doctorTags(JsonObject body, Server s) {
        JsonObject result = new JsonObject();
        result.add("skilllist", s.gson.toJsonTree(s.rows("skills")));
        JsonArray diseases = new JsonArray();
        for (JsonObject d : s.filter("diseases", "iscommon", "1")) {
            JsonObject o = d.deepCopy();
            o.remove("doctors");
            diseases.add(o);
        }
        result.add("dislist", diseases);
        result.add("deptlist", s.gson.toJsonTree(s.filter("commondepts", "parentid", "0")));
        result.add("symplist", s.gson.toJsonTree(s.rows("symptoms")));
        return s.ok(result);
    }

    /** Doctors whose name holds the text or whose spelling starts with it. */
    static Object searchDoctors(JsonObject body, Server s) {
        String name = text(body, "selectname").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject doctor : s.rows("doctors")) {
            if (!name.isEmpty() && (text(doctor, "doctorname").contains(name)
                    || text(doctor, "spell").toUpperCase().startsWith(name.toUpperCase()))) {
                JsonObject d = doctorView(s, doctor, "");
                d.addProperty("fullname", text(doctor, "doctorname"));
                rows.add(d);
            }
        }
        return page(s, rows, body);
    }

    /** The common departments under parentid (0: the first level). */
    static Object commonDepts(JsonObject body, Server s) {
        JsonArray result = new JsonArray();
        for (JsonObject dept : s.filter("commondepts", "parentid", text(body, "parentid"))) {
            JsonObject o = dept.deepCopy();
            o.addProperty("parentuid", text(dept, "parentid"));
            result.add(o);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "1");
        reply.addProperty("msg", "成功");
        reply.add("page", result);
        return reply;
    }

    static Object diseases(JsonObject body, Server s) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : s.rows("diseases")) {
            if (text(d, "disname").contains(text(body, "disname"))
                    && (text(body, "fletter").isEmpty() || text(body, "fletter").equalsIgnoreCase(text(d, "fletter")))) {
                JsonObject o = d.deepCopy();
                o.remove("doctors");
                rows.add(o);
            }
        }
        return page(s, rows, body);
    }

    static Object diseaseDetail(JsonObject body, Server s) {
        JsonObject d = s.find("diseases", "disid", text(body, "disid"));
        return d == null ? s.fail(0, "没有该疾病", null) : s.ok(d);
    }

    /** The doctors who treat the disease; those who talk online only when online. */
    static Object diseaseDoctors(JsonObject body, Server s, boolean online) {
        JsonObject disease = s.find("diseases", "disid", text(body, "disid"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject doctor : s.rows("doctors")) {
            JsonObject hospital = BookingEndpoints.hospital(s, text(doctor, "hospitaluid"));
            if (disease != null && listed(disease, "doctors", text(doctor, "id"))
                    && (!online || num(doctor, "ncrstate") == 1)
                    && (text(body, "hosptype").isEmpty() || text(body, "hosptype").equals(text(hospital, "hosptype")))
                    && (text(body, "doctorrankid").isEmpty() || text(body, "doctorrankid").equals(rankId(doctor)))
                    && (hospital == null || inArea(hospital, text(body, "cityid")))) {
                rows.add(doctorView(s, doctor, ""));
            }
        }
        return doctorPage(s, rows, body);
    }

    static Object skills(JsonObject body, Server s) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject skill : s.rows("skills")) {
            if (text(body, "keyword").isEmpty() || text(body, "keyword").equalsIgnoreCase(text(skill, "fletter"))
                    || text(skill, "skillname").contains(text(body, "keyword"))) {
                rows.add(skill);
            }
        }
        return reply(s, "1", s.page(rows, body));
    }

    /** The symptoms of a body part for a gender (0: both). */
    static Object symptoms(JsonObject body, Server s) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject symptom : s.filter("symptoms", "bodyid", text(body, "bodyid"))) {
            if ("0".equals(text(symptom, "gender")) || text(symptom, "gender").equals(text(body, "gender"))) {
                JsonObject o = symptom.deepCopy();
                o.remove("depts");
                rows.add(o);
            }
        }
        return page(s, rows, body);
    }

    /** The common departments that see one of the symptoms (sympid: ids joined by commas). */
    static List<String> symptomDepts(Server s, String sympIds) {
        List<String> depts = new ArrayList<>();
        for (String id : sympIds.split(",")) {
            JsonObject symptom = s.find("symptoms", "id", id.trim());
            if (symptom != null) {
                for (JsonElement dept : symptom.getAsJsonArray("depts")) {
                    depts.add(dept.getAsString());
                }
            }
        }
        return depts;
    }

    static Object hospitalsBySymptom(JsonObject body, Server s) {
        List<String> depts = symptomDepts(s, text(body, "sympid"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject h : s.rows("hospitals")) {
            boolean sees = false;
            for (JsonObject dept : s.filter("depts", "hospitaluid", text(h, "id"))) {
                sees |= depts.contains(text(dept, "commonid"));
            }
            if (sees && inArea(h, text(body, "cityid"))
                    && (text(body, "hosptype").isEmpty() || text(body, "hosptype").equals(text(h, "hosptype")))) {
                rows.add(hospitalView(s, h));
            }
        }
        return reply(s, "1", s.page(rows, body));
    }

    /** A hospital's departments that see the symptoms, with the symptoms' names. */
    static Object deptsBySymptom(JsonObject body, Server s) {
        List<String> depts = symptomDepts(s, text(body, "sympid"));
        JsonArray names = new JsonArray();
        for (String id : text(body, "sympid").split(",")) {
            JsonObject symptom = s.find("symptoms", "id", id.trim());
            if (symptom != null) {
                JsonObject name = new JsonObject();
                name.addProperty("disname", text(symptom, "sympname"));
                names.add(name);
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject dept : s.filter("depts", "hospitaluid", text(body, "hospitaluid"))) {
            if (depts.contains(text(dept, "commonid"))) {
                JsonObject o = dept.deepCopy();
                o.add("dis", names);
                rows.add(o);
            }
        }
        return page(s, rows, body);
    }

    // ----------------------------------------------------------------- the doctor's home page

    static JsonArray honors(Server s, String doctorId) {
        return s.gson.toJsonTree(s.filter("honors", "doctoruid", doctorId)).getAsJsonArray();
    }

    static Object doctorHome(JsonObject body, Server s) {
        JsonObject doctor = doctor(s, text(body, "id"));
        if (doctor == null) {
            return failText("0", "没有该医生");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "1");
        reply.addProperty("msg", "成功");
        reply.add("doctorinfo", doctorInfo(s, doctor));
        reply.add("attending", BookingEndpoints.attending(s, doctor));
        reply.add("docskill", BookingEndpoints.docskill(s, doctor));
        JsonArray points = new JsonArray();
        JsonObject point = new JsonObject();
        point.addProperty("doctoruid", num(doctor, "id"));
        point.addProperty("hospitalname", text(doctor, "hospitalname"));
        point.addProperty("deptname", text(doctor, "deptname"));
        points.add(point);
        reply.add("pointinfo", points);
        reply.add("honor", honors(s, text(doctor, "id")));
        reply.add("notice", s.gson.toJsonTree(s.filter("doctornotices", "doctoruid", text(doctor, "id"))));
        reply.add("comment", s.gson.toJsonTree(s.filter("comments", "doctoruid", text(doctor, "id"))));
        reply.addProperty("ifFamily", num(doctor, "familydoctor"));
        reply.addProperty("isFamilyDoctor", num(doctor, "familydoctor"));
        return BookingEndpoints.commentSummary(s, reply, text(doctor, "id"));
    }

    static Object doctorIntroduction(JsonObject body, Server s) {
        JsonObject doctor = doctor(s, text(body, "doctoruid"));
        if (doctor == null) {
            return failText("0", "没有该医生");
        }
        JsonObject result = new JsonObject();
        result.add("doctorinfo", doctorInfo(s, doctor));
        result.add("honor", honors(s, text(doctor, "id")));
        result.add("attending", BookingEndpoints.attending(s, doctor));
        return reply(s, "1", result);
    }

    static Object doctorCard(JsonObject body, Server s) {
        JsonObject doctor = doctor(s, text(body, "id"));
        return doctor == null ? failText("0", "没有该医生") : reply(s, "1", doctorInfo(s, doctor));
    }

    /** A page of a doctor's evaluations with the averages of the scores. */
    static Object comments(JsonObject body, Server s) {
        List<JsonObject> rows = s.filter("comments", "doctoruid", text(body, "doctoruid"));
        JsonObject count = new JsonObject();
        count.addProperty("count", rows.size());
        for (String field : new String[]{"waittime", "guidservice", "doctorattitude", "treatmenteffect", "hospitalenvironment"}) {
            int sum = 0;
            for (JsonObject row : rows) {
                sum += num(row, field);
            }
            count.addProperty(field, rows.isEmpty() ? 0 : Math.round((float) sum / rows.size()));
        }
        JsonObject result = new JsonObject();
        result.add("count", count);
        result.add("result", s.page(scored(rows), body));
        return s.ok(result);
    }

    /** The comments, each with its score out of ten ("acount"), as the doctor's head counts it. */
    static List<JsonObject> scored(List<JsonObject> comments) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject comment : comments) {
            JsonObject c = comment.deepCopy();
            c.addProperty("acount", String.valueOf(Math.round(Double.parseDouble("0" + text(comment, "num")) * 2)));
            rows.add(c);
        }
        return rows;
    }

    static Object likeDoctor(JsonObject body, Server s) {
        JsonObject doctor = doctor(s, text(body, "id"));
        if (doctor == null) {
            return failText("0", "没有该医生");
        }
        doctor.addProperty("upnum", num(doctor, "upnum") + 1);
        return failText("1", "点赞成功");
    }

    static JsonObject collect(Server s, JsonObject body) {
        for (JsonObject c : s.filter("collects", "userid", text(body, "userid"))) {
            if (text(c, "fid").equals(text(body, "fid")) && text(c, "ftype").equals(text(body, "ftype"))) {
                return c;
            }
        }
        return null;
    }

    /** Following needs a signed-in user. */
    static Object follow(JsonObject body, Server s) {
        if (s.find("users", "userid", text(body, "userid")) == null) {
            return failText("0", "请先登录");
        }
        if (collect(s, body) == null) {
            JsonObject c = new JsonObject();
            c.addProperty("id", s.nextId("collects"));
            c.addProperty("userid", text(body, "userid"));
            c.addProperty("fid", text(body, "fid"));
            c.addProperty("ftype", text(body, "ftype"));
            s.table("collects").add(c);
        }
        return failText("1", "关注成功");
    }

    static Object unfollow(JsonObject body, Server s) {
        JsonObject c = collect(s, body);
        if (c == null) {
            return failText("0", "没有关注");
        }
        s.table("collects").remove(c);
        return failText("1", "取消关注成功");
    }

    static Object followed(JsonObject body, Server s) {
        JsonObject result = new JsonObject();
        result.addProperty("isExist", collect(s, body) == null ? 0 : 1);
        return s.ok(result);
    }

    static boolean likedNotice(Server s, String userId, String noticeId) {
        for (JsonObject up : s.filter("noticeups", "userid", userId)) {
            if (text(up, "noticeid").equals(noticeId)) {
                return true;
            }
        }
        return false;
    }

    static JsonObject noticeView(Server s, JsonObject notice, String userId) {
        JsonObject n = notice.deepCopy();
        n.addProperty("isup", likedNotice(s, userId, text(notice, "id")) ? 1 : 0);
        JsonObject doctor = doctor(s, text(notice, "doctoruid"));
        n.addProperty("docpictureurl", text(doctor, "pictureurl"));
        return n;
    }

    /** A doctor's notices (or all), the latest first. */
    static Object notices(JsonObject body, Server s) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject notice : s.rows("doctornotices")) {
            if (text(body, "doctoruid").isEmpty() || text(body, "doctoruid").equals(text(notice, "doctoruid"))) {
                rows.add(0, noticeView(s, notice, text(body, "userid")));
            }
        }
        return reply(s, "1", s.page(rows, body));
    }

    /** One notice, counted as read once more, with the doctor's other notices. */
    static Object notice(JsonObject body, Server s) {
        JsonObject notice = s.find("doctornotices", "id", text(body, "id"));
        if (notice == null) {
            return failText("0", "该动态不存在");
        }
        notice.addProperty("selectnum", num(notice, "selectnum") + 1);
        JsonObject n = noticeView(s, notice, text(body, "userid"));
        JsonArray others = new JsonArray();
        for (JsonObject other : s.filter("doctornotices", "doctoruid", text(notice, "doctoruid"))) {
            if (!text(other, "id").equals(text(notice, "id"))) {
                others.add(other);
            }
        }
        n.add("otherlist", others);
        return reply(s, "1", n);
    }

    static Object likeNotice(JsonObject body, Server s, boolean up) {
        JsonObject notice = s.find("doctornotices", "id", text(body, "id"));
        String userId = text(body, "userid");
        if (notice == null || s.find("users", "userid", userId) == null) {
            return failText("0", notice == null ? "该动态不存在" : "请先登录");
        }
        boolean liked = likedNotice(s, userId, text(notice, "id"));
        if (up && !liked) {
            JsonObject row = new JsonObject();
            row.addProperty("userid", userId);
            row.addProperty("noticeid", text(notice, "id"));
            s.table("noticeups").add(row);
            notice.addProperty("upnum", num(notice, "upnum") + 1);
        } else if (!up && liked) {
            for (JsonObject row : s.filter("noticeups", "userid", userId)) {
                if (text(row, "noticeid").equals(text(notice, "id"))) {
                    s.table("noticeups").remove(row);
                }
            }
            notice.addProperty("upnum", Math.max(0, num(notice, "upnum") - 1));
        }
        return failText("1", "成功");
    }

    // ----------------------------------------------------------------- QR codes

    /** The "param" of a code's address, or the code itself. */
    static String codeParam(String code) {
        try {
            code = URLDecoder.decode(code, "UTF-8");
        } catch (Exception e) {
            // keep it as it is
        }
        int at = code.indexOf("param=");
        if (at < 0) {
            return code;
        }
        String param = code.substring(at + "param=".length());
        int end = param.indexOf('&');
        return end < 0 ? param : param.substring(0, end);
    }

    /** A doctor's card: the doctor it names. */
    static Object qrDoctor(JsonObject body, Server s) {
        JsonObject qr = s.find("qrcodes", "code", codeParam(text(body, "orcode")));
        if (qr == null || !"doctor".equals(text(qr, "kind"))) {
            return failText("0", "二维码无效");
        }
        JsonObject result = new JsonObject();
        result.addProperty("id", text(qr, "doctoruid"));
        return reply(s, "1", result);
    }

    /** A special booking code: the doctor, the visit day and the price (fen) it books. */
    static Object decryptCode(JsonObject body, Server s) {
        JsonObject qr = s.find("qrcodes", "code", codeParam(text(body, "code")));
        if (qr == null || !"booking".equals(text(qr, "kind"))) {
            return failText("0", "预约码无效");
        }
        JsonObject doctor = doctor(s, text(qr, "doctoruid"));
        JsonObject work = s.find("schedules", "id", text(qr, "workuid"));
        JsonObject result = new JsonObject();
        result.addProperty("id", text(doctor, "id"));
        result.addProperty("doctorname", text(doctor, "doctorname"));
        result.addProperty("hospitalname", text(doctor, "hospitalname"));
        result.addProperty("deptname", text(doctor, "deptname"));
        result.addProperty("pictureurl", text(doctor, "pictureurl"));
        result.addProperty("visitdate", text(work, "workdate"));
        result.addProperty("price", text(qr, "price"));
        return reply(s, "1", result);
    }

    /** Books the doctor's schedule of the visit day named by a special booking code. */
    static Object addOrder(JsonObject body, Server s) {
        JsonObject work = null;
        for (JsonObject w : s.filter("schedules", "doctoruid", text(body, "doctoruid"))) {
            if (text(w, "workdate").equals(text(body, "visitdate")) && BookingEndpoints.bookable(w)) {
                work = w;
                break;
            }
        }
        JsonObject person = s.find("visitpersons", "id", text(body, "commonpeopleid"));
        if (work == null || person == null) {
            return failText("0", work == null ? "该日期没有可预约的号源" : "请选择就诊人");
        }
        if (BookingEndpoints.bookedBy(s, work, person) != null) {
            return failText("0", "该就诊人已预约过该时段，不能重复预约");
        }
        JsonObject slot = BookingEndpoints.freeSlot(s, work);
        if (slot == null) {
            return failText("0", "该时段号源已约满");
        }
        String fen = text(body, "price").isEmpty() ? "0" : text(body, "price");
        JsonObject order = BookingEndpoints.makeOrder(s, work, person, slot, String.format("%.2f", Integer.parseInt(fen) / 100.0));
        order.addProperty("price", fen);
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "1");
        reply.addProperty("msg", "预约成功");
        reply.add("orderinfo", order);
        reply.addProperty("defnamemsg", "");
        return reply;
    }
}
