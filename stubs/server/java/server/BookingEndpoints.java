package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in endpoints for booking: areas, hospitals (types, levels, branches), departments, doctors,
 * their schedules and free slots, visit persons' treatment and medicare types, and booking a slot.
 * Schedules seeded with "dayoffset" get their date counted from today at each start; every schedule
 * gets one row in "slots" per available number. Booking takes a free slot and makes a row of
 * "orders" (state 0: booked, as PayEndpoints reads them; a slot is taken while a booked order holds
 * it, so a cancelled order gives it back); a taken slot, a full or stopped schedule and a second
 * booking of the same schedule by the same visit person are refused.
 */
public class BookingEndpoints {

    static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
    static final String[] HOSP_TYPES = {"综合医院", "专科医院", "中医医院", "社区医院"};

    public static void register(Server s) {
        prepareSchedules(s);
        s.register("hospitalinfo/queryParent", BookingEndpoints::queryParent);
        s.register("app/harsHospitalinfo/queryCountry", BookingEndpoints::queryCountry);
        s.register("app/harsHospitalinfo/querySqCountry", BookingEndpoints::querySqCountry);
        s.register("harscommarea/queryareainfo", BookingEndpoints::queryAreaInfo);
        s.register("hospitalinfo/buttonState", BookingEndpoints::buttonState);
        s.register("app/harsHospitalinfo/queryhosptypenew", BookingEndpoints::hospitalTypeCounts);
        s.register("app/harsHospitalinfo/queryHospPage", BookingEndpoints::queryHospitalPage);
        s.register("app/harsHospitalinfo/queryForPage", BookingEndpoints::queryHospitalPage);
        s.register("app/harsHospitalinfo/queryForSpecList", BookingEndpoints::querySpecList);
        s.register("app/harsHospitalinfo/queryHospChild", BookingEndpoints::queryHospChild);
        s.register("app/harsHospitalinfo/queryForHosById", BookingEndpoints::queryHospitalById);
        s.register("app/harsHospitalinfo/queryhospchanparam", BookingEndpoints::hospitalNotice);
        s.register("hospitalinfo/grade", (b, srv) -> srv.ok(srv.rows("hosplevels")));
        s.register("hospitalinfo/zhosptype", (b, srv) -> srv.ok(srv.rows("hosptypes")));
        s.register("app/dept/querypage", BookingEndpoints::queryDeptPage);
        s.register("app/harsHospitalinfo/queryWorkDate", BookingEndpoints::queryWorkDate);
        s.register("app/doctorwork/querypage", BookingEndpoints::queryWorkDoctors);
        s.register("app/doctorwork/doctorindexinfo", BookingEndpoints::doctorIndexInfo);
        s.register("app/doctorwork/queryDoctorWorkinfo", BookingEndpoints::doctorWorkInfo);
        s.register("app/doctorwork/queryResourceList", BookingEndpoints::resourceList);
        s.register("app/doctorwork/queryneardoctor", BookingEndpoints::recentDoctors);
        s.register("app/commonpeople/getCommonpeoplesByharsuserId", BookingEndpoints::visitPersons);
        s.register("hospitalinfo/treattype", (b, srv) -> reply(srv, "1", srv.rows("treattypes")));
        s.register("hospitalinfo/GetMedicaretype", (b, srv) -> reply(srv, "1", srv.rows("medicaretypes")));
        s.register("order/ensure", BookingEndpoints::submitBook);
    }

    // ----------------------------------------------------------------- helpers

    static String text(JsonObject o, String field) {
        return o != null && o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    static int num(JsonObject o, String field) {
        String t = text(o, field);
        try {
            return t.isEmpty() ? 0 : (int) Double.parseDouble(t);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A reply with the code as text (the beans read "1"), the payload under "result". */
    static JsonObject reply(Server s, String code, Object result) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", "成功");
        reply.add("result", s.gson.toJsonTree(result));
        return reply;
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static String week(String date) {
        return WEEK[LocalDate.parse(date).getDayOfWeek().getValue() - 1];
    }

    /** The days from today to the visit date ("2030-01-07 上午 08:00"): "0" on the day and after it. */
    static String daysLeft(String visitdate) {
        long days = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(visitdate.substring(0, 10)));
        return String.valueOf(Math.max(0, days));
    }

    /** "140100" → "1401", "140000" → "14": the prefix the ids of the area's parts start with. */
    static String prefix(String areaId) {
        String p = areaId;
        while (p.length() > 2 && p.endsWith("00")) {
            p = p.substring(0, p.length() - 2);
        }
        return p;
    }

    static boolean inArea(JsonObject hospital, String areaId) {
        return areaId.isEmpty() || text(hospital, "areaid").startsWith(prefix(areaId));
    }

    /** A free schedule of today or later with numbers left. */
    static boolean bookable(JsonObject work) {
        return text(work, "workdate").compareTo(today()) >= 0 && num(work, "endtreat") != 1
                && num(work, "availablecount") > 0;
    }

    static String rankId(JsonObject doctor) {
        if (!text(doctor, "doctorrankid").isEmpty()) {
            return text(doctor, "doctorrankid");
        }
        String rank = text(doctor, "doctorrank");
        return rank.startsWith("主任") ? "4" : rank.startsWith("副主任") ? "11" : "13";
    }

    /** The hospital as the app's Hospital bean reads it, with what the seed leaves out filled in. */
    static JsonObject hospitalView(Server s, JsonObject row) {
        JsonObject h = row.deepCopy();
        String id = text(row, "id");
        int children = s.filter("hospitals", "parentid", id).size();
        h.addProperty("childnum", String.valueOf(children));
        h.addProperty("haschild", children > 0 ? 1 : 0);
        if (!h.has("accessflag")) {
            h.addProperty("accessflag", 1);
        }
        if (!h.has("paystatus")) {
            h.addProperty("paystatus", "1");
        }
        if (text(h, "hosptypename").isEmpty() && num(h, "hosptype") >= 1 && num(h, "hosptype") <= 4) {
            h.addProperty("hosptypename", HOSP_TYPES[num(h, "hosptype") - 1]);
        }
        boolean today = false;
        for (JsonObject work : s.filter("schedules", "hospitaluid", id)) {
            today |= today().equals(text(work, "workdate")) && bookable(work);
        }
        h.addProperty("ordertoday", today ? 1 : 0);
        return h;
    }

    static JsonObject hospital(Server s, String id) {
        return s.find("hospitals", "id", id);
    }

    static JsonObject doctor(Server s, String id) {
        return s.find("doctors", "id", id);
    }

    /** The schedule row with the names and date fields the WorkListBean reads. */
    static JsonObject workView(Server s, JsonObject work) {
        JsonObject w = work.deepCopy();
        JsonObject doctor = doctor(s, text(work, "doctoruid"));
        JsonObject hospital = hospital(s, text(work, "hospitaluid"));
        JsonObject dept = s.find("depts", "id", text(work, "deptuid"));
        w.addProperty("workid", text(work, "id"));
        w.addProperty("doctorname", text(doctor, "doctorname"));
        w.addProperty("workrank", text(doctor, "doctorrank"));
        w.addProperty("hospitalname", text(hospital, "hospitalname"));
        w.addProperty("deptname", text(dept, "deptname"));
        w.addProperty("weekinfo", week(text(work, "workdate")));
        if (text(w, "orderprice").isEmpty()) {
            w.addProperty("orderprice", text(work, "price"));
        }
        if (!w.has("endtreat")) {
            w.addProperty("endtreat", 0);
        }
        return w;
    }

    /** Dates for "dayoffset" schedules, and one slot per available number of every schedule. */
    static void prepareSchedules(Server s) {
        for (JsonObject work : s.rows("schedules")) {
            if (work.has("dayoffset")) {
                work.addProperty("workdate", LocalDate.now().plusDays(num(work, "dayoffset")).toString());
            }
            if (!work.has("weekinfo") || work.has("dayoffset")) {
                work.addProperty("weekinfo", week(text(work, "workdate")));
            }
            if (!s.filter("slots", "workuid", text(work, "id")).isEmpty()) {
                continue;
            }
            int start = num(work, "periodcode") == 3 ? 14 * 60 : 8 * 60;
            for (int i = 0; i < num(work, "availablecount"); i++) {
                JsonObject slot = new JsonObject();
                slot.addProperty("id", s.nextId("slots"));
                slot.addProperty("workuid", num(work, "id"));
                slot.addProperty("workid", text(work, "id"));
                slot.addProperty("seqcode", String.valueOf(i + 1));
                int minute = start + i * 15;
                slot.addProperty("starttime", String.format("%02d:%02d", minute / 60, minute % 60));
                slot.addProperty("isenable", 1);
                s.table("slots").add(slot);
            }
        }
    }

    // ----------------------------------------------------------------- areas

    /** The area the app serves: the province of the seeded areas. */
    static Object queryParent(JsonObject body, Server s) {
        for (JsonObject area : s.rows("areas")) {
            if ("1".equals(text(area, "level"))) {
                JsonObject result = new JsonObject();
                String id = prefix(text(area, "areaid"));
                result.addProperty("id", id);
                result.addProperty("parentid", id);
                result.addProperty("areaname", text(area, "areaname"));
                return s.ok(result);
            }
        }
        return s.fail("没有地区");
    }

    static int hospitalCount(Server s, String areaId) {
        int n = 0;
        for (JsonObject h : s.filter("hospitals", "parentid", "0")) {
            n += inArea(h, areaId) ? 1 : 0;
        }
        return n;
    }

    /** The counties of a city (cityid) or of the province (provinceid), with their hospital counts. */
    static Object queryCountry(JsonObject body, Server s) {
        String parent = !text(body, "cityid").isEmpty() ? text(body, "cityid") : text(body, "provinceid");
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject area : s.filter("areas", "level", "3")) {
            if (text(area, "areaid").startsWith(prefix(parent))) {
                JsonObject o = new JsonObject();
                o.addProperty("addrcountryid", text(area, "areaid"));
                o.addProperty("addrcountry", text(area, "areaname"));
                o.addProperty("hospnum", hospitalCount(s, text(area, "areaid")));
                o.addProperty("type", "2");
                result.add(o);
            }
        }
        return s.ok(result);
    }

    /** The community tree: the cities of the province (leaf 0), or the counties of a city (leaf 1). */
    static Object querySqCountry(JsonObject body, Server s) {
        boolean province = text(body, "cityid").isEmpty();
        String parent = province ? text(body, "provinceid") : text(body, "cityid");
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject area : s.filter("areas", "level", province ? "2" : "3")) {
            if (text(area, "areaid").startsWith(prefix(parent))) {
                JsonObject o = new JsonObject();
                o.addProperty("addrcountryid", text(area, "areaid"));
                o.addProperty("addrcountryname", text(area, "areaname"));
                o.addProperty("leaf", province ? 0 : 1);
                result.add(o);
            }
        }
        return s.ok(result);
    }

    /** The areas under parentid; without one, the cities of the province. */
    static Object queryAreaInfo(JsonObject body, Server s) {
        String parent = text(body, "parentid");
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject area : s.rows("areas")) {
            if (parent.isEmpty() ? "2".equals(text(area, "level")) : parent.equals(text(area, "parentid"))) {
                result.add(area);
            }
        }
        return reply(s, "1", result);
    }

    /** The today's-booking button shows while some schedule of today has numbers left. */
    static Object buttonState(JsonObject body, Server s) {
        int today = 0;
        for (JsonObject work : s.filter("schedules", "workdate", today())) {
            today |= bookable(work) ? 1 : 0;
        }
        JsonObject result = new JsonObject();
        result.addProperty("todayBtn", today);
        return s.ok(result);
    }

    // ----------------------------------------------------------------- hospitals

    static String areaOf(JsonObject body) {
        return !text(body, "addrcountryid").isEmpty() ? text(body, "addrcountryid") : text(body, "cityid");
    }

    static Object hospitalTypeCounts(JsonObject body, Server s) {
        List<JsonObject> result = new ArrayList<>();
        for (int type = 1; type <= 4; type++) {
            int n = 0;
            for (JsonObject h : s.filter("hospitals", "parentid", "0")) {
                n += num(h, "hosptype") == type && inArea(h, areaOf(body)) ? 1 : 0;
            }
            JsonObject o = new JsonObject();
            o.addProperty("hosptype", String.valueOf(type));
            o.addProperty("hosptypename", HOSP_TYPES[type - 1]);
            o.addProperty("cnum", String.valueOf(n));
            result.add(o);
        }
        return s.ok(result);
    }

    /**
     * Hospitals by type, area, level, a name part, today's numbers (orderday 1) or a common
     * department (commonid); by name they include branches, otherwise only main hospitals.
     */
    static Object queryHospitalPage(JsonObject body, Server s) {
        String name = text(body, "hospitalname");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : s.rows("hospitals")) {
            JsonObject h = hospitalView(s, row);
            if (name.isEmpty() && !"0".equals(text(row, "parentid"))
                    || !name.isEmpty() && !text(row, "hospitalname").contains(name)
                    || !text(body, "hosptype").isEmpty() && !text(body, "hosptype").equals(text(row, "hosptype"))
                    || !inArea(row, areaOf(body))
                    || !text(body, "gradeid").isEmpty() && !text(body, "gradeid").equals(text(row, "grade"))
                    || "1".equals(text(body, "orderday")) && num(h, "ordertoday") != 1
                    || !text(body, "commonid").isEmpty() && !hasCommonDept(s, text(row, "id"), text(body, "commonid"))) {
                continue;
            }
            rows.add(h);
        }
        rows.sort(Comparator.comparingInt(h -> num(h, "id")));
        return s.ok(s.page(rows, body));
    }

    static boolean hasCommonDept(Server s, String hospitalId, String commonId) {
        for (JsonObject dept : s.filter("depts", "hospitaluid", hospitalId)) {
            if (commonId.equals(text(dept, "commonid"))) {
                return true;
            }
        }
        return false;
    }

    /** Specialist hospitals grouped under their speciality (keyname, else the type's name). */
    static Object querySpecList(JsonObject body, Server s) {
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject row : s.filter("hospitals", "parentid", "0")) {
            if ("2".equals(text(row, "hosptype")) && inArea(row, areaOf(body))) {
                String key = text(row, "keyname").isEmpty() ? HOSP_TYPES[1] : text(row, "keyname");
                groups.computeIfAbsent(key, k -> new JsonArray()).add(hospitalView(s, row));
            }
        }
        List<JsonObject> result = new ArrayList<>();
        for (Map.Entry<String, JsonArray> group : groups.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("keyname", group.getKey());
            o.add("hosplist", group.getValue());
            result.add(o);
        }
        return s.ok(result);
    }

    static Object queryHospChild(JsonObject body, Server s) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject row : s.filter("hospitals", "parentid", text(body, "id"))) {
            result.add(hospitalView(s, row));
        }
        return s.ok(result);
    }

    static Object queryHospitalById(JsonObject body, Server s) {
        JsonObject row = hospital(s, text(body, "id"));
        if (row == null) {
            return s.fail("没有该医院");
        }
        JsonObject h = hospitalView(s, row);
        JsonArray children = new JsonArray();
        for (JsonObject child : s.filter("hospitals", "parentid", text(row, "id"))) {
            children.add(hospitalView(s, child));
        }
        h.add("childlist", children);
        return reply(s, "1", h);
    }

    /** The hospital's booking notice. */
    static Object hospitalNotice(JsonObject body, Server s) {
        JsonObject row = hospital(s, text(body, "hospitaluid"));
        if (row == null) {
            return s.fail(0, "没有该医院", null);
        }
        String notice = text(row, "important");
        return s.ok(notice.isEmpty() ? "请按预约时间到院就诊，就诊当日凭预约号取号。" : notice);
    }

    // ----------------------------------------------------------------- departments

    /** A hospital's departments, the convenience clinic first; by common department or today's numbers. */
    static Object queryDeptPage(JsonObject body, Server s) {
        String hospitalId = text(body, "hospitaluid");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject dept : s.filter("depts", "hospitaluid", hospitalId)) {
            if (!text(body, "commonid").isEmpty() && !text(body, "commonid").equals(text(dept, "commonid"))) {
                continue;
            }
            if ("1".equals(text(body, "orderday")) && !hasWorkToday(s, "deptuid", text(dept, "id"))) {
                continue;
            }
            JsonObject d = dept.deepCopy();
            d.addProperty("hospitalname", text(hospital(s, hospitalId), "hospitalname"));
            rows.add(d);
        }
        rows.sort(Comparator.comparing(d -> "1".equals(text(d, "convenienttype")) ? 0 : 1));
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "1");
        reply.addProperty("msg", "成功");
        reply.add("page", s.page(rows, body));
        return reply;
    }

    static boolean hasWorkToday(Server s, String field, String id) {
        for (JsonObject work : s.filter("schedules", field, id)) {
            if (today().equals(text(work, "workdate")) && bookable(work)) {
                return true;
            }
        }
        return false;
    }

    // ----------------------------------------------------------------- doctors and schedules

    /** The dates from today on that the hospital (without one: any hospital) has schedules for. */
    static Object queryWorkDate(JsonObject body, Server s) {
        List<String> dates = new ArrayList<>();
        for (JsonObject work : s.rows("schedules")) {
            String date = text(work, "workdate");
            if ((text(body, "hospitaluid").isEmpty() || text(body, "hospitaluid").equals(text(work, "hospitaluid")))
                    && date.compareTo(today()) >= 0 && !dates.contains(date)) {
                dates.add(date);
            }
        }
        dates.sort(null);
        List<JsonObject> result = new ArrayList<>();
        for (String date : dates) {
            JsonObject o = new JsonObject();
            o.addProperty("wdate", date);
            o.addProperty("workdate", date.substring(5));
            o.addProperty("weekinfo", week(date));
            o.addProperty("today", today().equals(date) ? "1" : "0");
            result.add(o);
        }
        return s.ok(result);
    }

    /** A doctor as the doctor lists read him, with his numbers left on the day (or from today). */
    static JsonObject doctorView(Server s, JsonObject doctor, String workdate) {
        JsonObject d = doctor.deepCopy();
        d.remove("skills");
        d.remove("attending");
        d.addProperty("doctorrankid", rankId(doctor));
        int available = 0;
        int endtreat = 0;
        String price = "";
        for (JsonObject work : s.filter("schedules", "doctoruid", text(doctor, "id"))) {
            if (workdate.isEmpty() ? text(work, "workdate").compareTo(today()) >= 0 : workdate.equals(text(work, "workdate"))) {
                available += num(work, "endtreat") == 1 ? 0 : num(work, "availablecount");
                endtreat = num(work, "endtreat") == 1 && available == 0 ? 1 : endtreat;
                price = price.isEmpty() ? workView(s, work).get("orderprice").getAsString() : price;
            }
        }
        d.addProperty("availablecount", available);
        d.addProperty("endtreat", endtreat);
        d.addProperty("orderprice", price);
        return d;
    }

    static JsonObject doctorPage(Server s, List<JsonObject> doctors, JsonObject body) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "1");
        reply.addProperty("msg", "成功");
        reply.add("result", s.page(doctors, body));
        return reply;
    }

    /**
     * The doctors of a department (and hospital) or of a speciality (featureid, a skill's id) with a
     * schedule on the day; orderday 1: today.
     */
    static Object queryWorkDoctors(JsonObject body, Server s) {
        String date = "1".equals(text(body, "orderday")) ? today() : text(body, "workdate");
        List<JsonObject> doctors = new ArrayList<>();
        for (JsonObject doctor : s.rows("doctors")) {
            if (!text(body, "deptuid").isEmpty() && !text(body, "deptuid").equals(text(doctor, "deptuid"))
                    || !text(body, "hospitaluid").isEmpty() && !text(body, "hospitaluid").equals(text(doctor, "hospitaluid"))
                    || !text(body, "doctorrankid").isEmpty() && !text(body, "doctorrankid").equals(rankId(doctor))
                    || !text(body, "featureid").isEmpty() && !hasSkill(doctor, text(body, "featureid"))) {
                continue;
            }
            boolean works = false;
            for (JsonObject work : s.filter("schedules", "doctoruid", text(doctor, "id"))) {
                works |= date.isEmpty() ? text(work, "workdate").compareTo(today()) >= 0 : date.equals(text(work, "workdate"));
            }
            if (works) {
                doctors.add(doctorView(s, doctor, date));
            }
        }
        return doctorPage(s, doctors, body);
    }

    static boolean hasSkill(JsonObject doctor, String skillId) {
        for (JsonElement id : doctor.has("skills") ? doctor.getAsJsonArray("skills") : new JsonArray()) {
            if (id.getAsString().equals(skillId)) {
                return true;
            }
        }
        return false;
    }

    static JsonArray attending(Server s, JsonObject doctor) {
        JsonArray result = new JsonArray();
        for (JsonObject disease : s.rows("diseases")) {
            for (JsonElement id : disease.has("doctors") ? disease.getAsJsonArray("doctors") : new JsonArray()) {
                if (id.getAsString().equals(text(doctor, "id"))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("disid", num(disease, "disid"));
                    o.addProperty("disname", text(disease, "disname"));
                    result.add(o);
                }
            }
        }
        return result;
    }

    static JsonArray docskill(Server s, JsonObject doctor) {
        JsonArray result = new JsonArray();
        for (JsonElement id : doctor.has("skills") ? doctor.getAsJsonArray("skills") : new JsonArray()) {
            JsonObject skill = s.find("skills", "id", id.getAsString());
            if (skill != null) {
                JsonObject o = new JsonObject();
                o.addProperty("skillname", text(skill, "skillname"));
                result.add(o);
            }
        }
        return result;
    }

    /** The doctor's card for the schedule and home pages, with what the seed leaves out. */
    static JsonObject doctorInfo(Server s, JsonObject doctor) {
        JsonObject info = doctor.deepCopy();
        info.remove("skills");
        info.remove("attending");
        for (String field : new String[]{"certno", "holdmeddate", "doctorresume", "edulive", "training", "holdmed", "orcode", "wxcode"}) {
            if (!info.has(field)) {
                info.addProperty(field, "");
            }
        }
        if (!info.has("upnum")) {
            info.addProperty("upnum", 0);
        }
        info.addProperty("collectnum", s.filter("collects", "fid", text(doctor, "id")).size());
        info.addProperty("allowseeresource", 1);
        return info;
    }

    static JsonObject commentSummary(Server s, JsonObject target, String doctorId) {
        List<JsonObject> comments = s.filter("comments", "doctoruid", doctorId);
        double sum = 0;
        for (JsonObject c : comments) {
            sum += num(c, "num");
        }
        target.addProperty("commentnum", comments.size());
        target.addProperty("commentcount", comments.size());
        target.addProperty("commentacount", comments.isEmpty() ? "10" : String.valueOf(Math.round(sum * 2 / comments.size())));
        return target;
    }

    /** The schedule page's head: the doctor, where he works, his diseases and skills, his ratings. */
    static Object doctorIndexInfo(JsonObject body, Server s) {
        JsonObject doctor = doctor(s, text(body, "id"));
        if (doctor == null) {
            return s.fail("没有该医生");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "1");
        reply.addProperty("msg", "成功");
        reply.add("doctorinfo", doctorInfo(s, doctor));
        reply.add("attending", attending(s, doctor));
        reply.add("docskill", docskill(s, doctor));
        JsonArray points = new JsonArray();
        JsonObject point = new JsonObject();
        point.addProperty("doctoruid", num(doctor, "id"));
        point.addProperty("hospitalname", text(doctor, "hospitalname"));
        point.addProperty("deptname", text(doctor, "deptname"));
        point.addProperty("doctorrank", text(doctor, "doctorrank"));
        point.add("workinfo", new JsonArray());
        points.add(point);
        reply.add("pointinfo", points);
        JsonArray types = new JsonArray();
        for (JsonObject type : s.rows("treattypes")) {
            JsonObject o = new JsonObject();
            o.addProperty("labeltext", text(type, "value"));
            o.addProperty("snumber", num(type, "treattype"));
            types.add(o);
        }
        reply.add("patienttype", types);
        JsonObject orderinfo = new JsonObject();
        orderinfo.addProperty("ordercount", s.filter("orders", "doctoruid", text(doctor, "id")).size());
        orderinfo.addProperty("doctorcount", 1);
        reply.add("orderinfo", orderinfo);
        reply.addProperty("ncrstate", num(doctor, "ncrstate"));
        reply.add("workdate", new JsonArray());
        return commentSummary(s, reply, text(doctor, "id"));
    }

    /** The doctor's schedules from today on, a day each with its morning, afternoon and full-day rows. */
    static Object doctorWorkInfo(JsonObject body, Server s) {
        Map<String, JsonArray> days = new LinkedHashMap<>();
        List<JsonObject> works = s.filter("schedules", "doctoruid", text(body, "doctoruid"));
        works.sort(Comparator.comparing(w -> text(w, "workdate")));
        for (JsonObject work : works) {
            if (text(work, "workdate").compareTo(today()) >= 0) {
                days.computeIfAbsent(text(work, "workdate"), d -> new JsonArray()).add(workView(s, work));
            }
        }
        List<JsonObject> result = new ArrayList<>();
        for (Map.Entry<String, JsonArray> day : days.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("wdate", day.getKey());
            o.addProperty("workdate", day.getKey().substring(5));
            o.addProperty("weekinfo", week(day.getKey()));
            o.addProperty("today", today().equals(day.getKey()) ? "1" : "0");
            o.add("workList", day.getValue());
            result.add(o);
        }
        return s.ok(result);
    }

    static boolean booked(JsonObject order) {
        return "0".equals(text(order, "state")) || "10".equals(text(order, "state"));
    }

    /** A slot is taken while a booked order holds it. */
    static boolean taken(Server s, JsonObject slot) {
        for (JsonObject order : s.filter("orders", "resourceid", text(slot, "id"))) {
            if (booked(order)) {
                return true;
            }
        }
        return false;
    }

    static JsonObject freeSlot(Server s, JsonObject work) {
        for (JsonObject slot : s.filter("slots", "workuid", text(work, "id"))) {
            if (!taken(s, slot)) {
                return slot;
            }
        }
        return null;
    }

    /** The visit person's booked order of the schedule, if any. */
    static JsonObject bookedBy(Server s, JsonObject work, JsonObject person) {
        for (JsonObject order : s.filter("orders", "workid", text(work, "id"))) {
            if (text(order, "commonid").equals(text(person, "id")) && booked(order)) {
                return order;
            }
        }
        return null;
    }

    /** The free slots of a schedule. */
    static Object resourceList(JsonObject body, Server s) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject slot : s.filter("slots", "workuid", text(body, "workuid"))) {
            if (!taken(s, slot)) {
                result.add(slot);
            }
        }
        return s.ok(result);
    }

    /** The doctors the user booked, the latest first. */
    static Object recentDoctors(JsonObject body, Server s) {
        List<JsonObject> orders = s.filter("orders", "mainid", text(body, "userid"));
        List<String> seen = new ArrayList<>();
        List<JsonObject> result = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            String id = text(orders.get(i), "doctoruid");
            JsonObject doctor = doctor(s, id);
            if (doctor != null && !seen.contains(id)) {
                seen.add(id);
                JsonObject o = new JsonObject();
                o.addProperty("id", num(doctor, "id"));
                o.addProperty("doctorname", text(doctor, "doctorname"));
                o.addProperty("hospitalname", text(doctor, "hospitalname"));
                o.addProperty("deptname", text(doctor, "deptname"));
                o.addProperty("pictureurl", text(doctor, "pictureurl"));
                boolean fav = false;
                for (JsonObject c : s.filter("collects", "userid", text(body, "userid"))) {
                    fav |= id.equals(text(c, "fid")) && "2".equals(text(c, "ftype"));
                }
                o.addProperty("ifuserfav", fav ? 1 : 0);
                result.add(o);
            }
        }
        return reply(s, "1", result);
    }

    // ----------------------------------------------------------------- visit persons and booking

    /** The user's visit persons; "userid" of a row is the visit person's own id. */
    static Object visitPersons(JsonObject body, Server s) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject person : s.filter("visitpersons", "userid", text(body, "userid"))) {
            result.add(visitPersonView(person));
        }
        JsonObject reply = reply(s, "1", result);
        reply.addProperty("allnum", 5);
        return reply;
    }

    static JsonObject visitPersonView(JsonObject person) {
        JsonObject p = person.deepCopy();
        p.addProperty("mainid", text(person, "userid"));
        p.addProperty("userid", text(person, "id"));
        if (!p.has("userelation")) {
            p.addProperty("userelation", text(person, "relation"));
        }
        if (!p.has("pullblack")) {
            p.addProperty("pullblack", "0");
        }
        if (!p.has("usersex") && text(person, "idcard").length() == 18) {
            p.addProperty("usersex", FamilyEndpoints.cardSex(text(person, "idcard")));
        }
        return p;
    }

    static JsonObject failText(String code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", message);
        reply.addProperty("result", message);
        return reply;
    }

    /**
     * Books a number of a schedule for a visit person: the chosen slot (resid), or the first free
     * one when none was chosen.
     */
    static Object submitBook(JsonObject body, Server s) {
        JsonObject work = s.find("schedules", "id", text(body, "workid"));
        JsonObject person = s.find("visitpersons", "id", text(body, "commonpeopleid"));
        if (work == null) {
            return failText("0", "该排班不存在");
        }
        if (person == null) {
            return failText("0", "请选择就诊人");
        }
        if (num(work, "endtreat") == 1) {
            return failText("0", "该医生已停诊");
        }
        if (bookedBy(s, work, person) != null) {
            return failText("0", "该就诊人已预约过该时段，不能重复预约");
        }
        JsonObject slot;
        if (num(body, "resid") > 0) {
            slot = s.find("slots", "id", text(body, "resid"));
            if (slot == null || !text(slot, "workuid").equals(text(work, "id"))) {
                return failText("0", "该号源不存在");
            }
            if (taken(s, slot)) {
                return failText("0", "该号源已被预约，请选择其他号源");
            }
        } else {
            slot = freeSlot(s, work);
        }
        if (slot == null || num(work, "availablecount") <= 0) {
            return failText("0", "该时段号源已约满");
        }
        JsonObject order = makeOrder(s, work, person, slot, workView(s, work).get("orderprice").getAsString());
        order.addProperty("treattype", text(body, "treattype"));
        order.addProperty("mtype", text(body, "mtype"));
        order.addProperty("address", text(body, "address"));
        JsonObject other = new JsonObject();
        other.addProperty("workdate", text(work, "workdate"));
        other.addProperty("periodtaketime", text(slot, "starttime"));
        other.addProperty("canceltime", text(work, "workdate") + " 00:00");
        other.addProperty("promptbindcard", "1");
        other.addProperty("promptbindcardcontent", "");
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "1");
        reply.addProperty("msg", "预约成功");
        reply.add("orderinfo", order);
        reply.add("other", other);
        reply.addProperty("defnamemsg", "");
        reply.addProperty("resid", text(slot, "id"));
        return reply;
    }

    /** Records the order holding the slot (state 0: booked). The price is in yuan. */
    static JsonObject makeOrder(Server s, JsonObject work, JsonObject person, JsonObject slot, String price) {
        work.addProperty("availablecount", num(work, "availablecount") - 1);
        work.addProperty("ordercount", num(work, "ordercount") + 1);
        JsonObject view = workView(s, work);
        JsonObject hospital = hospital(s, text(work, "hospitaluid"));
        int id = s.nextId("orders");
        String orderId = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd")) + String.format("%06d", id);
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("orderid", orderId);
        order.addProperty("orderno", "NO" + orderId);
        order.addProperty("t_orderid", "T" + orderId);
        order.addProperty("ordersuid", "S" + orderId);
        order.addProperty("regid", "R" + orderId);
        order.addProperty("mainid", text(person, "userid"));
        order.addProperty("commonid", text(person, "id"));
        order.addProperty("username", text(person, "username"));
        order.addProperty("idcard", text(person, "idcard"));
        order.addProperty("phone", text(person, "phone"));
        order.addProperty("workid", text(work, "id"));
        order.addProperty("workuid", num(work, "id"));
        order.addProperty("resourceid", text(slot, "id"));
        order.addProperty("resourceuid", text(slot, "id"));
        order.addProperty("seqcode", text(slot, "seqcode"));
        order.addProperty("starttime", text(slot, "starttime"));
        order.addProperty("doctoruid", text(work, "doctoruid"));
        order.addProperty("doctorname", text(view, "doctorname"));
        order.addProperty("workrank", text(view, "workrank"));
        order.addProperty("hospitaluid", text(work, "hospitaluid"));
        order.addProperty("hospitalname", text(view, "hospitalname"));
        order.addProperty("deptuid", text(work, "deptuid"));
        order.addProperty("deptname", text(view, "deptname"));
        order.addProperty("visitdate", text(work, "workdate") + " " + text(view, "periodname") + " " + text(slot, "starttime"));
        order.addProperty("surplusdate", daysLeft(text(work, "workdate")));
        order.addProperty("weekinfo", text(view, "weekinfo"));
        order.addProperty("periodcode", num(work, "periodcode"));
        order.addProperty("periodname", text(view, "periodname"));
        order.addProperty("orderprice", price);
        order.addProperty("price", String.valueOf(Math.round(Double.parseDouble(price.isEmpty() ? "0" : price) * 100)));
        order.addProperty("state", 0);
        order.addProperty("endtreat", 0);
        order.addProperty("iscancel", 0);
        order.addProperty("pay_flow", "1");
        order.addProperty("paystatus", text(hospitalView(s, hospital), "paystatus"));
        order.addProperty("paystate", "2".equals(text(order, "paystatus")) ? 1 : 0); // online pay: unpaid
        order.addProperty("payovertime", 0);
        order.addProperty("createdate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        order.addProperty("barCodeContent", orderId);
        order.addProperty("barCodeHint", "就诊时请出示此条码");
        order.addProperty("barcode", orderId);       // the keys the order lists read
        order.addProperty("content", "就诊时请出示此条码");
        s.table("orders").add(order);
        return order;
    }
}
