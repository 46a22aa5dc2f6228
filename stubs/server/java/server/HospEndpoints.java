package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in endpoints for the in-hospital services, medical cards and check reports: binding an
 * account to an inpatient (the code goes to the inpatient's phone, table smscodes), the inpatient's
 * daily fees (seeded with "dayoffset", dated from today at each start), check and test notices,
 * department and hospital introductions, health education (listing marks it read), the deposit
 * amounts and the patient lookup before paying, medical cards, report notices and report details.
 * Tables: inhosphospitals, inpatients, hosbindings, dailyfees, hosdeposits, hoschecks, hostests,
 * inspectionreports, deptitems, hospinfoitems, healthedus, paymoneys, medicalcards, inspectnotices,
 * inspectionreportdetails, users, visitpersons, smscodes. The notice state and deleting a visit
 * person extend FamilyEndpoints' handlers of the same paths.
 */
public class HospEndpoints {

    private static final Random RANDOM = new Random();

    public static void register(Server s) {
        for (JsonObject fee : s.rows("dailyfees")) {
            if (fee.has("dayoffset")) {
                fee.addProperty("cdate", LocalDate.now().plusDays(fee.get("dayoffset").getAsInt()).toString());
            }
        }
        s.register("app/healthUser/queryInHospList", (b, srv) -> srv.ok(srv.page(srv.rows("inhosphospitals"), b)));
        s.register("app/healthUser/queryInHospMsg", HospEndpoints::inHospMsg);
        s.register("app/healthUser/bindUser", HospEndpoints::bindUser);
        s.register("app/healthUser/queryHealthUserByMainId", HospEndpoints::boundPatient);
        s.register("app/healthUser/delBindUser", HospEndpoints::unbind);
        s.register("app/healthUser/queryPaientStudyList", HospEndpoints::studies);
        s.register("app/noticeinfo/noticestate", HospEndpoints::noticeState);
        s.register("app/hospitalservice/queryDailyListNew", HospEndpoints::dailyList);
        s.register("app/hospitalservice/queryDailyDetailByDayNew", HospEndpoints::dayFees);
        s.register("app/hospitalservice/queryMDetailByDayNew", HospEndpoints::costSituation);
        s.register("app/hospitalservice/queryDailyByDayNew", HospEndpoints::detailSummary);
        s.register("app/hospitalservice/queryInspectionReport",
                (b, srv) -> srv.ok(srv.page(srv.filter("inspectionreports", "adnumber", text(b, "adnumber")), b)));
        s.register("app/check/queryHosCheckList", (b, srv) -> srv.ok(srv.page(ofHospital(srv, "hoschecks", b), b)));
        s.register("app/test/queryHosTestList", (b, srv) -> srv.ok(srv.page(ofHospital(srv, "hostests", b), b)));
        s.register("app/deptitem/querydeptitem", HospEndpoints::deptItems);
        s.register("app/hospinfoitem/queryhospinfoitem",
                (b, srv) -> srv.ok(srv.page(srv.filter("hospinfoitems", "hospitaluid", text(b, "hospitaluid")), b)));
        s.register("app/healthedu/queryHealthEdu", HospEndpoints::healthEdu);
        s.register("inpatient/getinfo", HospEndpoints::inpatientInfo);
        s.register("pay/getpaymoneys", HospEndpoints::payMoneys);
        s.register("commonpeople/querycardinfoBymainid", (b, srv) -> srv.ok(srv.filter("medicalcards", "mainid", text(b, "mainid"))));
        s.register("commonpeople/bindcard", HospEndpoints::bindCard);
        s.register("app/commonpeople/delete", HospEndpoints::deletePerson);
        s.register("app/commonpeople/querySelfCode", HospEndpoints::selfCode);
        s.register("app/noticeinfo/queryinspectnoticeinfo", HospEndpoints::inspectNotices);
        s.register("app/noticeinfo/deletenotice", HospEndpoints::deleteNotices);
        s.register("app/harsUserinfo/queryInspectionReportTById", (b, srv) -> {
            JsonObject report = srv.find("inspectionreportdetails", "id", text(b, "id"));
            return report == null ? srv.fail("未查询到报告") : srv.ok(report);
        });
    }

    // ------------------------------------------------------------ binding an inpatient

    /** Looks the stay up by hospital and admission number and sends a code to its phone. */
    static Object inHospMsg(JsonObject b, Server s) {
        JsonObject patient = inpatient(s, text(b, "hospitaluid"), text(b, "adnumber"));
        if (patient == null) {
            return s.fail("未查询到该住院号的住院信息");
        }
        String phone = text(patient, "phone");
        JsonObject code = s.find("smscodes", "phone", phone);
        if (code == null) {
            code = new JsonObject();
            code.addProperty("phone", phone);
            s.table("smscodes").add(code);
        }
        code.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
        System.out.println("  SMS to " + phone + ": verification code " + text(code, "code"));
        JsonObject user = s.find("users", "phone", phone);
        JsonObject result = new JsonObject();
        result.addProperty("phone", phone);
        result.addProperty("hasuser", user == null ? "0" : "1");
        if (user != null && "1".equals(text(b, "flag"))) {
            result.add("userinfo", user);
        }
        JsonObject reply = s.ok(result);
        reply.addProperty("msg", "验证码已发送至" + phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4));
        return reply;
    }

    /**
     * flag 1 registers the inpatient's phone (password: its last six digits), flag 0 binds mainid.
     * A refusal has no result: the caller reads a Login_Result there.
     */
    static Object bindUser(JsonObject b, Server s) {
        JsonObject patient = inpatient(s, text(b, "hospitaluid"), text(b, "adnumber"));
        if (patient == null) {
            return s.fail(0, "未查询到该住院号的住院信息", null);
        }
        String phone = text(patient, "phone");
        JsonObject code = s.find("smscodes", "phone", phone);
        if (code == null || !text(code, "code").equals(text(b, "code"))) {
            return s.fail(0, "验证码错误", null);
        }
        JsonObject user;
        if ("1".equals(text(b, "flag"))) {
            if (s.find("users", "phone", phone) != null) {
                return s.fail(0, "该手机号已注册", null);
            }
            int id = s.nextId("users");
            user = new JsonObject();
            user.addProperty("id", String.valueOf(id));
            user.addProperty("userid", String.valueOf(1000 + id));
            user.addProperty("phone", phone);
            user.addProperty("userpwd", phone.substring(phone.length() - 6));
            for (String field : Arrays.asList("username", "idcard", "addrprovince", "addrcity", "addrcountry")) {
                user.addProperty(field, text(b, field));
            }
            user.add("binds", new JsonArray());
            s.table("users").add(user);
        } else {
            user = s.find("users", "userid", text(b, "mainid"));
            if (user == null) {
                return s.fail(0, "用户不存在", null);
            }
        }
        s.table("smscodes").remove(code);
        // One stay per account: a new binding replaces the old one.
        for (JsonObject old : s.filter("hosbindings", "mainid", text(user, "userid"))) {
            s.table("hosbindings").remove(old);
        }
        JsonObject binding = new JsonObject();
        binding.addProperty("mainid", text(user, "userid"));
        binding.addProperty("pid", patient.get("id").getAsInt());
        s.table("hosbindings").add(binding);
        return s.ok(user);
    }

    static Object boundPatient(JsonObject b, Server s) {
        JsonObject binding = s.find("hosbindings", "mainid", text(b, "mainid"));
        JsonObject patient = binding == null ? null : s.find("inpatients", "id", text(binding, "pid"));
        return patient == null ? s.fail(0, "未绑定住院信息", null) : s.ok(patient);
    }

    static Object unbind(JsonObject b, Server s) {
        for (JsonObject binding : s.filter("hosbindings", "mainid", text(b, "mainid"))) {
            if (text(binding, "pid").equals(text(b, "pid"))) {
                s.table("hosbindings").remove(binding);
                JsonObject reply = s.ok(null);
                reply.addProperty("msg", "解绑成功");
                return reply;
            }
        }
        return s.fail("未查询到绑定信息");
    }

    static Object studies(JsonObject b, Server s) {
        JsonObject patient = s.find("inpatients", "id", text(b, "pid"));
        return patient == null || text(patient, "studyurl").isEmpty() ? s.fail("暂无影像报告") : s.ok(text(patient, "studyurl"));
    }

    /**
     * FamilyEndpoints' notice state (registered before this) with the flags of this part added:
     * health education by edutype while unread, report notices of the phone.
     */
    static Object noticeState(JsonObject b, Server s) {
        JsonObject reply = (JsonObject) FamilyEndpoints.noticeState(b, s);
        JsonObject result = reply.getAsJsonObject("result");
        String[] flags = {"healthedunotice", "healthedunotice_o", "healthedunotice_t"};
        for (String flag : flags) {
            result.addProperty(flag, 0);
        }
        JsonObject user = s.find("users", "phone", text(b, "phone"));
        if (user != null) {
            for (JsonObject binding : s.filter("hosbindings", "mainid", text(user, "userid"))) {
                for (JsonObject edu : s.filter("healthedus", "pid", text(binding, "pid"))) {
                    if (edu.get("readstate").getAsInt() == 0) {
                        result.addProperty(flags[edu.get("edutype").getAsInt() - 1], 1);
                    }
                }
            }
        }
        result.addProperty("inspectnotice", s.filter("inspectnotices", "phone", text(b, "phone")).isEmpty() ? 0 : 1);
        return reply;
    }

    // ------------------------------------------------------------ fees

    static Object dailyList(JsonObject b, Server s) {
        JsonObject patient = s.find("inpatients", "id", text(b, "pid"));
        if (patient == null) {
            return s.fail("未查询到住院信息");
        }
        Map<String, Double> days = new LinkedHashMap<>();
        for (JsonObject fee : s.filter("dailyfees", "pid", text(b, "pid"))) {
            days.merge(text(fee, "cdate"), money(fee), Double::sum);
        }
        JsonArray result = new JsonArray();
        days.forEach((day, sum) -> {
            JsonObject row = new JsonObject();
            row.addProperty("cdate", day);
            row.addProperty("sumfee", yuan(sum));
            result.add(row);
        });
        JsonObject reply = s.ok(result);
        reply.addProperty("statecostpro", patient.get("statecostpro").getAsInt());
        return reply;
    }

    static Object dayFees(JsonObject b, Server s) {
        JsonArray data = new JsonArray();
        double sum = 0;
        for (JsonObject fee : s.filter("dailyfees", "pid", text(b, "pid"))) {
            if (text(fee, "cdate").equals(text(b, "cdate"))) {
                data.add(fee);
                sum += money(fee);
            }
        }
        JsonObject inspection = new JsonObject();
        inspection.addProperty("sumfee", yuan(sum));
        JsonObject reply = s.ok(null);
        reply.add("data", data);
        reply.add("inspection", inspection);
        return reply;
    }

    /** Fees by kind; the insurance part is careratio of all while the card check passed (carestate 1). */
    static Object costSituation(JsonObject b, Server s) {
        JsonObject account = s.find("hosdeposits", "pid", text(b, "pid"));
        if (account == null) {
            return s.fail("暂无费用信息");
        }
        Map<String, Double> kinds = new LinkedHashMap<>();
        for (JsonObject fee : s.filter("dailyfees", "pid", text(b, "pid"))) {
            kinds.merge(text(fee, "kind"), money(fee), Double::sum);
        }
        double all = kinds.values().stream().mapToDouble(Double::doubleValue).sum();
        int careState = account.get("carestate").getAsInt();
        double plan = careState == 1 ? all * account.get("careratio").getAsDouble() : 0;
        double deposit = Double.parseDouble(text(account, "deposit"));
        JsonObject data = new JsonObject();
        data.addProperty("allfee", yuan(all));
        data.addProperty("planfee", yuan(plan));
        data.addProperty("deposit", yuan(deposit));
        data.addProperty("selffee", yuan(all - plan));
        data.addProperty("balance", yuan(deposit - (all - plan)));
        data.addProperty("carestate", careState);
        data.addProperty("carefeetotal", yuan(plan));
        data.addProperty("countfee", yuan(all));
        data.addProperty("cdate", latestDay(s, text(b, "pid")));
        JsonArray list = new JsonArray();
        kinds.forEach((kind, sum) -> {
            JsonObject row = new JsonObject();
            row.addProperty("pname", kind);
            row.addProperty("money", yuan(sum));
            list.add(row);
        });
        data.add("list", list);
        JsonObject reply = s.ok(null);
        reply.add("data", data);
        return reply;
    }

    /** All fees of the stay summed by item. */
    static Object detailSummary(JsonObject b, Server s) {
        Map<String, JsonObject> items = new LinkedHashMap<>();
        double all = 0;
        for (JsonObject fee : s.filter("dailyfees", "pid", text(b, "pid"))) {
            JsonObject item = items.get(text(fee, "pname"));
            if (item == null) {
                item = new JsonObject();
                item.addProperty("pname", text(fee, "pname"));
                item.addProperty("spec", text(fee, "spec"));
                item.addProperty("number", "0");
                item.addProperty("money", "0.00");
                items.put(text(fee, "pname"), item);
            }
            item.addProperty("number", String.valueOf(Integer.parseInt(text(item, "number")) + Integer.parseInt(text(fee, "number"))));
            item.addProperty("money", yuan(money(item) + money(fee)));
            all += money(fee);
        }
        JsonObject data = new JsonObject();
        data.addProperty("cdate", latestDay(s, text(b, "pid")));
        data.addProperty("countfee", yuan(all));
        data.add("list", s.gson.toJsonTree(new ArrayList<>(items.values())));
        JsonObject reply = s.ok(null);
        reply.add("data", data);
        return reply;
    }

    // ------------------------------------------------------------ notices, introductions, education

    /** The hospital's rows, of the department when one is given. */
    static List<JsonObject> ofHospital(Server s, String table, JsonObject b) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : s.filter(table, "hospitaluid", text(b, "hospitaluid"))) {
            if (text(b, "deptuid").isEmpty() || text(b, "deptuid").equals(text(row, "deptuid"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    static Object deptItems(JsonObject b, Server s) {
        JsonObject reply = s.ok(null);
        reply.add("page", s.page(ofHospital(s, "deptitems", b), b));
        return reply;
    }

    static Object healthEdu(JsonObject b, Server s) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject edu : s.filter("healthedus", "pid", text(b, "pid"))) {
            if (text(edu, "edutype").equals(text(b, "edutype"))) {
                rows.add(edu);
            }
        }
        JsonObject page = s.page(rows, b);
        for (JsonObject edu : rows) {
            edu.addProperty("readstate", 1);
        }
        return s.ok(page);
    }

    // ------------------------------------------------------------ deposit

    /** The inpatient by hospital, admission number and name, as the deposit is paid for it. */
    static Object inpatientInfo(JsonObject b, Server s) {
        JsonObject patient = inpatient(s, text(b, "hospuid"), text(b, "adnum"));
        if (patient == null || !text(patient, "username").equals(text(b, "pname"))) {
            return s.fail("住院号与姓名不匹配");
        }
        return s.ok(patient);
    }

    static Object payMoneys(JsonObject b, Server s) {
        List<JsonObject> moneys = new ArrayList<>();
        for (JsonObject row : s.filter("paymoneys", "hospuid", text(b, "hospuid"))) {
            JsonObject money = new JsonObject();
            money.addProperty("money", text(row, "money"));
            money.addProperty("flag", 0);
            moneys.add(money);
        }
        return moneys.isEmpty() ? s.fail(0, "该医院暂未开通在线缴费", null) : s.ok(moneys);
    }

    // ------------------------------------------------------------ medical cards

    /** Binds the person's card of a hospital (or updates it) and answers the card as it stands. */
    static Object bindCard(JsonObject b, Server s) {
        if (text(b, "cardnumber").isEmpty()) {
            return s.fail("请输入卡号");
        }
        JsonObject card = null;
        for (JsonObject row : s.filter("medicalcards", "userid", text(b, "userid"))) {
            if (text(row, "hospitaluid").equals(text(b, "hospitaluid"))) {
                card = row;
            }
        }
        if (card == null) {
            card = new JsonObject();
            JsonObject hospital = s.find("hospitals", "id", text(b, "hospitaluid"));
            card.addProperty("userid", text(b, "userid"));
            card.addProperty("hospitaluid", text(b, "hospitaluid"));
            card.addProperty("hospitalname", hospital == null ? "" : text(hospital, "hospitalname"));
            card.addProperty("logourl", "");
            card.addProperty("createdate", LocalDate.now() + " 00:00:00");
            card.addProperty("balance", "0.00");
            card.addProperty("ptype", "1");
            s.table("medicalcards").add(card);
        }
        for (String field : Arrays.asList("mainid", "username", "idcard", "phone")) {
            card.addProperty(field, text(b, field));
        }
        card.addProperty("ssn", text(b, "cardnumber"));
        card.addProperty("cardtype", b.has("cardtype") ? b.get("cardtype").getAsInt() : 1);
        card.addProperty("ifrecharge", b.has("ifrecharge") ? b.get("ifrecharge").getAsInt() : 0);
        card.addProperty("cstate", 1);
        JsonObject reply = s.ok(card);
        reply.addProperty("msg", "绑定成功");
        return reply;
    }

    /**
     * Removes a visit person (as FamilyEndpoints does, registered before this) with the cards bound
     * for it; a card holder who is no visit person of the account loses the cards only.
     */
    static Object deletePerson(JsonObject b, Server s) {
        List<JsonObject> cards = s.filter("medicalcards", "userid", text(b, "userid"));
        if (s.find("visitpersons", "id", text(b, "userid")) != null) {
            JsonObject reply = (JsonObject) FamilyEndpoints.deleteVisitPerson(b, s);
            if (!"1".equals(text(reply, "code"))) {
                return reply;
            }
        } else if (cards.isEmpty()) {
            return s.fail("就诊人不存在");
        }
        for (JsonObject card : cards) {
            s.table("medicalcards").remove(card);
        }
        return s.ok("删除成功");
    }

    /** The person's cards, one per hospital, for the personal code. */
    static Object selfCode(JsonObject b, Server s) {
        List<JsonObject> hospitals = new ArrayList<>();
        for (JsonObject card : s.filter("medicalcards", "mainid", text(b, "mainid"))) {
            if (text(card, "idcard").equals(text(b, "idcard"))) {
                JsonObject hospital = new JsonObject();
                hospital.addProperty("id", text(card, "hospitaluid"));
                hospital.addProperty("hospitalname", text(card, "hospitalname"));
                hospital.addProperty("logourl", text(card, "logourl"));
                hospital.addProperty("ssn", text(card, "ssn"));
                hospitals.add(hospital);
            }
        }
        return hospitals.isEmpty() ? s.fail(0, "暂无就诊卡信息", null) : s.ok(hospitals);
    }

    // ------------------------------------------------------------ report notices

    static Object inspectNotices(JsonObject b, Server s) {
        List<JsonObject> rows = s.filter("inspectnotices", "phone", text(b, "phone"));
        rows.sort(Comparator.comparing((JsonObject n) -> text(n, "createdate")).reversed());
        return s.ok(s.page(rows, b));
    }

    /** ids "71,72," */
    static Object deleteNotices(JsonObject b, Server s) {
        int deleted = 0;
        for (String id : text(b, "id").split(",")) {
            JsonObject notice = id.isEmpty() ? null : s.find("inspectnotices", "id", id);
            if (notice != null) {
                s.table("inspectnotices").remove(notice);
                deleted++;
            }
        }
        if (deleted == 0) {
            return s.fail("未查询到消息");
        }
        JsonObject reply = s.ok(null);
        reply.addProperty("msg", "删除成功");
        return reply;
    }

    // ------------------------------------------------------------ helpers

    static JsonObject inpatient(Server s, String hospitaluid, String adnumber) {
        for (JsonObject patient : s.filter("inpatients", "adnumber", adnumber)) {
            if (text(patient, "hospitaluid").equals(hospitaluid)) {
                return patient;
            }
        }
        return null;
    }

    /** The last day with fees, today when there is none. */
    static String latestDay(Server s, String pid) {
        String day = "";
        for (JsonObject fee : s.filter("dailyfees", "pid", pid)) {
            if (text(fee, "cdate").compareTo(day) > 0) {
                day = text(fee, "cdate");
            }
        }
        return day.isEmpty() ? LocalDate.now().toString() : day;
    }

    static double money(JsonObject row) {
        return Double.parseDouble("0" + text(row, "money"));
    }

    static String yuan(double value) {
        return String.format("%.2f", value);
    }

    static String text(JsonObject object, String field) {
        return object.has(field) && !object.get(field).isJsonNull() ? object.get(field).getAsString() : "";
    }
}
