/*
 * Registers handlers on a Server for family-doctor teams and signing, health files and doctors'
 * requests to read them, visit persons, insurance gifts and emergency calls; each handler takes
 * the JSON body and the Server and returns the reply. The handlers share data through the Server's
 * tables: they read rows with find, filter and rows, and they add or remove rows in the lists that
 * table returns. A sign gets state 1 from insertSign. cancelApplication removes it only in that
 * state, and applyTermination moves a state 2 sign to state 5. Some endpoints reply through
 * textReply, whose code is the text "1" or "0"; the others use the Server's ok and fail. A missing
 * or null field reads as "" through text and as 0 through num, and num also gives 0 for text that
 * is not a number.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in endpoints of the family-health part: family doctor teams and signing (familyteams,
 * familysigns), health files of a signed family (healthfiles) with the doctors' access requests
 * (familymenus), visit persons (visitpersons, shared with booking), insurance (insurances,
 * insurancenews) and the 120 emergency call (calls120). Sign states (qyzt): 1 applied, 2 signed,
 * 5 cancellation applied.
 */
public class FamilyEndpoints {

    public static void register(Server s) {
        // family doctor
        s.register("app/familyDoctor/bindDoctorindex", FamilyEndpoints::bindDoctorIndex);
        s.register("app/familyDoctor/queryDoctorList", FamilyEndpoints::familyDoctors);
        s.register("app/familyDoctor/querySkillCode", FamilyEndpoints::skillCodes);
        s.register("app/noticeinfo/noticestate", FamilyEndpoints::noticeState);
        s.register("user/familyDoctor/queryDoctorTeam", FamilyEndpoints::doctorTeams);
        s.register("app/familyDoctor/queryFamilyDoctorSignInfo", (b, srv) -> team(srv, num(b, "id")) == null
                ? srv.fail(0, "团队不存在", null) : srv.ok(team(srv, num(b, "id"))));
        s.register("doctor/chronicDis/queryChronicDis", (b, srv) -> srv.ok(srv.filter("chronicdis", "dictype", text(b, "dictype"))));
        s.register("app/familyDoctor/insertFamilyDoctor", FamilyEndpoints::insertSign);
        s.register("user/familyDoctor/queryFamilyDoctor", FamilyEndpoints::mySigns);
        s.register("user/familyDoctor/queryFamilyDoctorDetail", FamilyEndpoints::signDetail);
        s.register("user/familyDoctor/deleteFamilyDoctor", FamilyEndpoints::cancelApplication);
        s.register("user/familyDoctor/updateCancelFamilyDoctor", FamilyEndpoints::applyTermination);
        s.register("health/app/healthFile/queryServiceId", FamilyEndpoints::serviceId);
        s.register("user/familyDoctor/familyMemberByUserid", FamilyEndpoints::familyMembers);
        s.register("doctor/chss/insertFamilyChssInfo", FamilyEndpoints::insertFamilyMember);
        s.register("doctor/chss/updateFamilyChssInfo", FamilyEndpoints::updateFamilyMember);
        // health file
        s.register("health/app/healthFile/index", FamilyEndpoints::healthFile);
        s.register("app/healthFile/queryHealthMenu", (b, srv) -> srv.ok(srv.rows("healthmenus")));
        s.register("app/familyDoctor/queryFamilyMenu", FamilyEndpoints::accessRequests);
        s.register("app/familyDoctor/agreeFamilyMenu", (b, srv) -> answerRequest(b, srv, "1"));
        s.register("app/familyDoctor/refuseFamilyMenu", (b, srv) -> answerRequest(b, srv, "2"));
        // visit persons
        s.register("app/familyDoctor/queryMemberForFamily", FamilyEndpoints::visitPersons);
        s.register("app/familyDoctor/queryFamilyMemberDetail", FamilyEndpoints::visitPersonDetail);
        s.register("app/commonpeople/insert", FamilyEndpoints::insertVisitPerson);
        s.register("app/commonpeople/modify", FamilyEndpoints::modifyVisitPerson);
        s.register("app/commonpeople/delete", FamilyEndpoints::deleteVisitPerson);
        // insurance
        s.register("app/present/topnotice-list", (b, srv) -> srv.ok(srv.page(srv.filter("insurancenews", "top", true), b)));
        s.register("app/present/notice-list", (b, srv) -> srv.ok(srv.page(srv.filter("insurancenews", "top", false), b)));
        s.register("app/present/token-url", FamilyEndpoints::tokenUrl);
        s.register("app/present/present-list", FamilyEndpoints::insurances);
        s.register("app/present/present-detail", (b, srv) -> srv.ok(srv.find("insurances", "id", text(b, "id"))));
        s.register("app/present/post", FamilyEndpoints::confirmGift);
        // treatment centre
        s.register("app/user/call120", FamilyEndpoints::call120);
    }

    static String text(JsonObject o, String field) {
        return o != null && o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    static int num(JsonObject o, String field) {
        try {
            return text(o, field).isEmpty() ? 0 : (int) Double.parseDouble(text(o, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A reply whose code is text, as the screens that parse a JsonObject compare it. */
    static JsonObject textReply(String code, String msg, Object result, Server s) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        reply.add("result", s.gson.toJsonTree(result));
        return reply;
    }

    static JsonObject user(Server s, String userid) {
        return s.find("users", "userid", userid);
    }

    static String sexName(String gender) {
        return "1".equals(gender) ? "男" : "2".equals(gender) ? "女" : gender;
    }

    /** The sex that an 18-digit ID card gives by its 17th digit. */
    static String cardSex(String idcard) {
        return (idcard.charAt(16) - '0') % 2 == 1 ? "男" : "女";
    }

    static int age(String birthdate) {
        try {
            return LocalDate.now().getYear() - Integer.parseInt(birthdate.substring(0, 4));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    // ----------------------------------------------------------------- family doctors

    /** The signing user's own profile. */
    static Object bindDoctorIndex(JsonObject body, Server s) {
        JsonObject u = user(s, text(body, "userid"));
        if (u == null) {
            return textReply("0", "用户不存在", "用户不存在", s);
        }
        JsonObject info = new JsonObject();
        info.addProperty("userid", text(u, "userid"));
        info.addProperty("username", text(u, "username"));
        String idcard = text(u, "idcard");
        info.addProperty("age", age(text(u, "birthdate").isEmpty() && idcard.length() == 18 ? idcard.substring(6, 10) : text(u, "birthdate")));
        info.addProperty("usersex", text(u, "gender").isEmpty() && idcard.length() == 18 ? cardSex(idcard) : sexName(text(u, "gender")));
        info.addProperty("addrcity", text(u, "addrcity"));
        info.addProperty("addrcountry", text(u, "addrcountry"));
        info.addProperty("idcard", text(u, "idcard"));
        info.addProperty("phone", text(u, "phone"));
        JsonObject reply = textReply("1", "成功", null, s);
        reply.add("userinfo", info);
        return reply;
    }

    /**
     * Doctors of community clinics (hosptype 4) by clinic, area, speciality text (keyword), clinic
     * kind (htype 1 centre, 2 station), skill id and a part of the name (selectname).
     */
    static Object familyDoctors(JsonObject body, Server s) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject doctor : s.rows("doctors")) {
            JsonObject hospital = s.find("hospitals", "id", text(doctor, "hospitaluid"));
            if (hospital == null || !"4".equals(text(hospital, "hosptype"))
                    || !text(body, "hospitaluid").isEmpty() && !text(body, "hospitaluid").equals(text(hospital, "id"))
                    || !text(body, "addrcountryid").isEmpty() && !text(hospital, "areaid").startsWith(text(body, "addrcountryid"))
                    || !text(body, "keyword").isEmpty() && !text(doctor, "skill").contains(text(body, "keyword"))
                    || !text(body, "htype").isEmpty() && !text(body, "htype").equals(text(hospital, "htype").isEmpty() ? "1" : text(hospital, "htype"))
                    || !text(body, "skillid").isEmpty() && !hasSkill(doctor, text(body, "skillid"))
                    || !text(body, "selectname").isEmpty() && !text(doctor, "doctorname").contains(text(body, "selectname"))) {
                continue;
            }
            rows.add(doctor);
        }
        return textReply("1", "成功", s.page(rows, body), s);
    }

    static boolean hasSkill(JsonObject doctor, String skillId) {
        if (doctor.has("skills")) {
            for (JsonElement id : doctor.getAsJsonArray("skills")) {
                if (skillId.equals(id.getAsString())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Speciality codes, by first letter (keyword). */
    static Object skillCodes(JsonObject body, Server s) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject code : s.rows("skillcodes")) {
            if (text(body, "keyword").isEmpty() || text(body, "keyword").equalsIgnoreCase(text(code, "fletter"))) {
                rows.add(code);
            }
        }
        JsonObject reply = textReply("1", "查询成功", rows, s);
        reply.addProperty("err_code", 0);
        return reply;
    }

    /** Unread notice counts of the phone since the date; health notices are kept. */
    static Object noticeState(JsonObject body, Server s) {
        int health = 0;
        for (JsonObject notice : s.filter("healthnotices", "phone", text(body, "phone"))) {
            health += text(notice, "date").compareTo(text(body, "date")) >= 0 ? 1 : 0;
        }
        JsonObject counts = new JsonObject();
        counts.addProperty("healthnotice", health);
        return s.ok(counts);
    }

    /** The user's sign with the team that is still in force (applied, signed, cancelling). */
    static JsonObject activeSign(Server s, String userid, int teamId) {
        for (JsonObject sign : s.filter("familysigns", "userid", userid)) {
            if (num(sign, "teamid") == teamId && num(sign, "qyzt") != 0) {
                return sign;
            }
        }
        return null;
    }

    static JsonObject team(Server s, int id) {
        return s.find("familyteams", "id", id);
    }

    /** The teams the doctor works in, each with the user's sign state (0: not signed). */
    static Object doctorTeams(JsonObject body, Server s) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject team : s.rows("familyteams")) {
            boolean member = false;
            for (JsonElement doctor : team.getAsJsonArray("teammember")) {
                member |= text(body, "doctoruid").equals(text(doctor.getAsJsonObject(), "docid"));
            }
            if (member) {
                JsonObject t = team.deepCopy();
                JsonObject sign = activeSign(s, text(body, "userid"), num(team, "id"));
                int state = sign == null ? 0 : num(sign, "qyzt");
                t.addProperty("qyzt", state);
                t.addProperty("qyztDesc", state == 1 ? "申请中" : state == 2 ? "已签约" : state == 5 ? "解约中" : "");
                result.add(t);
            }
        }
        return s.ok(result);
    }

    /** Applies for a team's service with the chosen packages (ids joined by commas). */
    static Object insertSign(JsonObject body, Server s) {
        JsonObject team = team(s, num(body, "teamid"));
        JsonObject user = user(s, text(body, "userid"));
        if (team == null || user == null) {
            return s.fail("签约信息不完整");
        }
        if (text(body, "packageid").isEmpty()) {
            return s.fail("请选择服务内容");
        }
        for (JsonObject sign : s.filter("familysigns", "userid", text(body, "userid"))) {
            if (num(sign, "qyzt") != 0) {
                return s.fail(num(sign, "teamid") == num(team, "id") ? "您已申请过该团队" : "您已签约其他家庭医生团队");
            }
        }
        JsonObject sign = new JsonObject();
        int id = s.nextId("familysigns");
        sign.addProperty("id", id);
        sign.addProperty("userid", text(user, "userid"));
        sign.addProperty("xm", text(user, "username"));
        sign.addProperty("zjhm", text(user, "idcard"));
        sign.addProperty("teamid", num(team, "id"));
        sign.addProperty("qyzt", 1);
        sign.addProperty("sjscsj", LocalDate.now().toString());
        sign.addProperty("qysj", "");
        sign.addProperty("qyysbh", text(body, "doctoruid"));
        sign.addProperty("qyysubh", text(body, "doctoruid"));
        sign.addProperty("packageid", text(body, "packageid"));
        sign.addProperty("qyjgdm", text(body, "signorgid"));
        sign.addProperty("qyjgudm", text(body, "signorguid"));
        sign.addProperty("dagljgdm", text(body, "signorgid"));
        sign.addProperty("dagljgudm", text(body, "signorguid"));
        sign.addProperty("jtdauid", "F" + text(user, "userid"));
        s.table("familysigns").add(sign);
        return s.ok("签约申请成功");
    }

    /** A sign row with its team's name, members, advisers and the signed packages. */
    static JsonObject signView(Server s, JsonObject sign) {
        JsonObject v = sign.deepCopy();
        JsonObject team = team(s, num(sign, "teamid"));
        if (team != null) {
            for (String field : new String[]{"teamname", "teamintro", "teamspecil", "teammember", "teamadviser"}) {
                v.add(field, team.get(field).deepCopy());
            }
            v.addProperty("qytdbh", num(team, "id"));
            v.addProperty("qytdmc", text(team, "teamname"));
            JsonArray packages = new JsonArray();
            for (JsonElement p : team.getAsJsonArray("teampackages")) {
                if (("," + text(sign, "packageid") + ",").contains("," + text(p.getAsJsonObject(), "id") + ",")) {
                    packages.add(p.deepCopy());
                }
            }
            v.add("teampackages", packages);
            for (JsonElement doctor : team.getAsJsonArray("teammember")) {
                if (text(sign, "qyysbh").equals(text(doctor.getAsJsonObject(), "docid"))) {
                    v.addProperty("qyysxm", text(doctor.getAsJsonObject(), "doctorname"));
                    v.addProperty("docrank", text(doctor.getAsJsonObject(), "docrank"));
                    v.addProperty("pictureurl", text(doctor.getAsJsonObject(), "pictureurl"));
                }
            }
        }
        return v;
    }

    static Object mySigns(JsonObject body, Server s) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject sign : s.filter("familysigns", "userid", text(body, "userid"))) {
            result.add(signView(s, sign));
        }
        return s.ok(result);
    }

    static Object signDetail(JsonObject body, Server s) {
        JsonObject sign = s.find("familysigns", "id", num(body, "id"));
        return sign == null ? s.fail(0, "签约信息不存在", null) : s.ok(signView(s, sign));
    }

    /** Withdraws an application that has not been signed yet. */
    static Object cancelApplication(JsonObject body, Server s) {
        JsonObject sign = s.find("familysigns", "id", num(body, "id"));
        if (sign == null || num(sign, "qyzt") != 1) {
            return s.fail("该申请不能取消");
        }
        s.table("familysigns").remove(sign);
        return s.ok("取消签约申请成功");
    }

    /** Asks to end a signed service; the team then handles it (state 5). */
    static Object applyTermination(JsonObject body, Server s) {
        JsonObject sign = s.find("familysigns", "id", num(body, "id"));
        if (sign == null || num(sign, "qyzt") != 2) {
            return s.fail("该签约不能解约");
        }
        sign.addProperty("qyzt", 5);
        return s.ok("解约申请已提交");
    }

    /** The measuring-module user id of the user, for a package the user has signed. */
    static Object serviceId(JsonObject body, Server s) {
        for (JsonObject sign : s.filter("familysigns", "userid", text(body, "userid"))) {
            if (num(sign, "qyzt") == 2 && ("," + text(sign, "packageid") + ",").contains("," + text(body, "fwbid") + ",")) {
                JsonObject result = new JsonObject();
                result.addProperty("userid", num(body, "userid"));
                return s.ok(result);
            }
        }
        return s.fail(0, "未签约该服务包", null);
    }

    /** The family file uid of the user's sign in force, or "" when there is none. */
    static String familyFile(Server s, String userid) {
        for (JsonObject sign : s.filter("familysigns", "userid", userid)) {
            if (num(sign, "qyzt") == 2 || num(sign, "qyzt") == 5) {
                return text(sign, "jtdauid");
            }
        }
        return "";
    }

    /** The health files of the user's signed family; the list reads usersex as "1" (男) or "2" (女). */
    static Object familyMembers(JsonObject body, Server s) {
        String family = familyFile(s, text(body, "userid"));
        List<JsonObject> members = new ArrayList<>();
        for (JsonObject file : family.isEmpty() ? members : s.filter("healthfiles", "jtdauid", family)) {
            JsonObject member = file.deepCopy();
            String sex = text(file, "usersex");
            member.addProperty("usersex", "男".equals(sex) ? "1" : "女".equals(sex) ? "2" : sex);
            members.add(member);
        }
        return s.ok(members);
    }

    /** A new member of the family file (jtdaubh), from the form or from a visit person. */
    static Object insertFamilyMember(JsonObject body, Server s) {
        String family = text(body, "jtdaubh");
        if (family.isEmpty() || s.find("familysigns", "jtdauid", family) == null) {
            return s.fail("家庭档案不存在");
        }
        for (JsonObject member : s.filter("healthfiles", "jtdauid", family)) {
            if (text(body, "sfzhm").equalsIgnoreCase(text(member, "idcard"))) {
                return s.fail("该成员已在家庭档案中");
            }
        }
        JsonObject owner = s.find("familysigns", "jtdauid", family);
        String idcard = text(body, "sfzhm");
        JsonObject member = new JsonObject();
        member.addProperty("id", "H" + (s.rows("healthfiles").size() + 1));
        member.addProperty("userid", text(body, "userid"));
        member.addProperty("mainid", text(owner, "userid"));
        member.addProperty("username", text(body, "jmxm"));
        member.addProperty("idcard", idcard);
        member.addProperty("usersex", idcard.length() == 18 ? cardSex(idcard) : "");
        member.addProperty("age", idcard.length() == 18 ? String.valueOf(age(idcard.substring(6, 10))) : "");
        member.addProperty("phone", text(body, "sjhm"));
        member.addProperty("userelation", text(body, "cygxmc"));
        member.addProperty("addrprovince", text(body, "jzd_she"));
        member.addProperty("addrcity", text(body, "jzd_shi"));
        member.addProperty("addrcountry", text(body, "jzd_xia"));
        member.addProperty("jzdz", text(body, "jzdz"));
        member.addProperty("jtdauid", family);
        JsonObject org = s.find("hospitals", "id", text(body, "dagljgudm"));
        member.addProperty("hospitalname", text(org, "hospitalname"));
        s.table("healthfiles").add(member);
        return s.ok("添加成功");
    }

    static Object updateFamilyMember(JsonObject body, Server s) {
        JsonObject member = s.find("healthfiles", "id", text(body, "id"));
        if (member == null) {
            return s.fail("家庭成员不存在");
        }
        for (String field : new String[]{"phone", "addrprovince", "addrcity", "addrcountry", "jzdz"}) {
            member.addProperty(field, text(body, field));
        }
        return s.ok("修改成功");
    }

    // ----------------------------------------------------------------- health file

    /** A health file by its id (jkdaid) or the user's own file (userid). */
    static Object healthFile(JsonObject body, Server s) {
        JsonObject file = !text(body, "jkdaid").isEmpty() ? s.find("healthfiles", "id", text(body, "jkdaid"))
                : s.find("healthfiles", "userid", text(body, "userid"));
        return file == null ? s.fail(0, "未找到健康档案", null) : s.ok(file);
    }

    /** The doctors' pending requests to read the file. */
    static Object accessRequests(JsonObject body, Server s) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject request : s.filter("familymenus", "jkdaid", text(body, "id"))) {
            if ("0".equals(text(request, "state"))) {
                rows.add(request);
            }
        }
        return s.ok(s.page(rows, body));
    }

    /** Agrees (1) or refuses (2) a pending request. */
    static Object answerRequest(JsonObject body, Server s, String state) {
        JsonObject request = s.find("familymenus", "id", num(body, "id"));
        if (request == null || !"0".equals(text(request, "state"))) {
            return s.fail("该申请已处理");
        }
        request.addProperty("state", state);
        return s.ok("1".equals(state) ? "已同意" : "已拒绝");
    }

    // ----------------------------------------------------------------- visit persons

    /**
     * A visit person as the family screens read it: userid is the person, mainid the account; the
     * age from the birth date, patientcode "1" when the person has a medical card of the account.
     */
    static JsonObject personView(Server s, JsonObject person) {
        JsonObject p = person.deepCopy();
        p.addProperty("mainid", text(person, "userid"));
        p.addProperty("userid", text(person, "id"));
        p.addProperty("userelation", text(person, "relation"));
        String idcard = text(person, "idcard");
        if (!p.has("usersex") && idcard.length() == 18) {
            p.addProperty("usersex", (idcard.charAt(16) - '0') % 2 == 1 ? "1" : "2");
        }
        if (!p.has("birthdate") && idcard.length() == 18) {
            p.addProperty("birthdate", idcard.substring(6, 10) + "-" + idcard.substring(10, 12) + "-" + idcard.substring(12, 14));
        }
        if (!text(p, "birthdate").isEmpty()) {
            p.addProperty("age", String.valueOf(age(text(p, "birthdate"))));
        }
        for (JsonObject card : s.filter("medicalcards", "mainid", text(person, "userid"))) {
            if (!idcard.isEmpty() && idcard.equalsIgnoreCase(text(card, "idcard"))) {
                p.addProperty("patientcode", "1");
            }
        }
        return p;
    }

    static Object visitPersons(JsonObject body, Server s) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject person : s.filter("visitpersons", "userid", text(body, "mainid"))) {
            rows.add(personView(s, person));
        }
        return s.ok(s.page(rows, body));
    }

    static Object visitPersonDetail(JsonObject body, Server s) {
        JsonObject person = s.find("visitpersons", "id", text(body, "userid"));
        return person == null ? s.fail(0, "就诊人不存在", null) : s.ok(personView(s, person));
    }

    /** Adds a visit person to the account (mainid, else userid); at most 10, one per id card. */
    static Object insertVisitPerson(JsonObject body, Server s) {
        String account = !text(body, "mainid").isEmpty() ? text(body, "mainid") : text(body, "userid");
        List<JsonObject> persons = s.filter("visitpersons", "userid", account);
        if (text(body, "username").isEmpty() || text(body, "idcard").isEmpty()) {
            return s.fail("姓名和身份证号不能为空");
        }
        if (persons.size() >= 10) {
            return s.fail("每个手机账号最多添加10位就诊人");
        }
        for (JsonObject person : persons) {
            if (text(body, "idcard").equalsIgnoreCase(text(person, "idcard"))) {
                return s.fail("该就诊人已存在");
            }
        }
        JsonObject person = new JsonObject();
        person.addProperty("id", String.valueOf(Math.max(600, s.nextId("visitpersons"))));
        person.addProperty("userid", account);
        for (String field : new String[]{"username", "idcard", "phone", "addrprovince", "addrcity", "addrcountry", "address", "birthdate", "ptype", "health_record_id"}) {
            if (!text(body, field).isEmpty()) {
                person.addProperty(field, text(body, field));
            }
        }
        person.addProperty("relation", text(body, "userelation").isEmpty() ? "其他" : text(body, "userelation"));
        s.table("visitpersons").add(person);
        return s.ok("添加就诊人成功");
    }

    static Object modifyVisitPerson(JsonObject body, Server s) {
        JsonObject person = s.find("visitpersons", "id", text(body, "userid"));
        if (person == null || !text(person, "userid").equals(text(body, "mainid"))) {
            return textReply("0", "就诊人不存在", "就诊人不存在", s);
        }
        if ("本人".equals(text(person, "relation")) && !"本人".equals(text(body, "userelation"))) {
            return textReply("0", "本人的关系不能修改", "本人的关系不能修改", s);
        }
        for (String field : new String[]{"phone", "usersex", "addrprovince", "addrcity", "addrcountry", "address", "birthdate"}) {
            if (body.has(field)) {
                person.addProperty(field, text(body, field));
            }
        }
        person.addProperty("relation", text(body, "userelation"));
        return textReply("1", "成功", "修改成功", s);
    }

    static Object deleteVisitPerson(JsonObject body, Server s) {
        JsonObject person = s.find("visitpersons", "id", text(body, "userid"));
        if (person == null) {
            return textReply("0", "就诊人不存在", "就诊人不存在", s);
        }
        if ("本人".equals(text(person, "relation"))) {
            return textReply("0", "本人不能删除", "本人不能删除", s);
        }
        s.table("visitpersons").remove(person);
        return textReply("1", "成功", "删除成功", s);
    }

    // ----------------------------------------------------------------- insurance

    /** The insurer's page for a product, signed for the user. */
    static Object tokenUrl(JsonObject body, Server s) {
        JsonObject result = new JsonObject();
        if (user(s, text(body, "userid")) == null) {
            result.addProperty("message", "请先登录");
        } else {
            result.addProperty("url", "https://m.insurance.example/product/" + text(body, "product_code")
                    + "?channel=" + text(body, "channel_source") + "&token=U" + text(body, "userid"));
        }
        return s.ok(result);
    }

    /** The user's policies in a state (wait, ok, fail). */
    static Object insurances(JsonObject body, Server s) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject policy : s.filter("insurances", "userid", text(body, "userid"))) {
            if (text(body, "state").isEmpty() || text(body, "state").equals(text(policy, "state"))) {
                rows.add(policy);
            }
        }
        return s.ok(s.page(rows, body));
    }

    /** Receives a free travel insurance: one per user and visit; it waits for the insurer. */
    static Object confirmGift(JsonObject body, Server s) {
        if (text(body, "name").isEmpty() || text(body, "idno").isEmpty() || text(body, "travel").isEmpty()) {
            return s.fail(0, "投保信息不完整", null);
        }
        JsonObject result = new JsonObject();
        for (JsonObject policy : s.filter("insurances", "userid", text(body, "userid"))) {
            if (!text(policy, "travel").isEmpty() && text(body, "channel_source").equals(text(policy, "channel_source"))
                    && text(body, "visitdate").equals(text(policy, "visitdate")) && !"fail".equals(text(policy, "state"))) {
                result.addProperty("message", "您已领取过该保险");
                return s.ok(result);
            }
        }
        JsonObject policy = new JsonObject();
        String id = String.valueOf(s.nextId("insurances"));
        policy.addProperty("id", id);
        policy.addProperty("userid", text(body, "userid"));
        policy.addProperty("name", text(body, "travel") + "意外险");
        policy.addProperty("present_name", "免费" + text(body, "travel") + "意外险");
        policy.addProperty("present_code", "P" + (2024000 + Integer.parseInt(id)));
        policy.addProperty("rec_name", text(body, "name"));
        policy.addProperty("idno", text(body, "idno"));
        policy.addProperty("mobile", text(body, "mobile"));
        policy.addProperty("travel", text(body, "travel"));
        policy.addProperty("channel_source", text(body, "channel_source"));
        policy.addProperty("visitdate", text(body, "visitdate"));
        policy.addProperty("state", "wait");
        policy.addProperty("fee", "0");
        policy.addProperty("start_date", LocalDate.now().toString());
        policy.addProperty("end_date", LocalDate.now().plusDays(30).toString());
        policy.addProperty("term", "30天");
        s.table("insurances").add(policy);
        result.addProperty("confirm_url", "https://m.insurance.example/confirm?id=" + id);
        return s.ok(result);
    }

    // ----------------------------------------------------------------- treatment centre

    /** Records an emergency call of the account, for itself or one of its visit persons. */
    static Object call120(JsonObject body, Server s) {
        if (user(s, text(body, "mainuserid")) == null) {
            return textReply("0", "用户不存在", "用户不存在", s);
        }
        String person = text(body, "cpeopleuserid");
        if (!person.isEmpty()) {
            JsonObject p = s.find("visitpersons", "id", person);
            if (p == null || !text(p, "userid").equals(text(body, "mainuserid"))) {
                return textReply("0", "就诊人不存在", "就诊人不存在", s);
            }
        }
        JsonObject call = body.deepCopy();
        call.addProperty("id", s.nextId("calls120"));
        call.addProperty("time", java.time.LocalDateTime.now().toString());
        s.table("calls120").add(call);
        return textReply("1", "成功", "已通知120急救中心", s);
    }
}
