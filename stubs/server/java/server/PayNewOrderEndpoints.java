package server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Stand-in for the pay requests of a business that has no pay order yet (in-hospital deposit,
 * bztype 17; medical card recharge, 53; special booking, 51): they come with an empty "orderuno".
 * pay/getpaycode then answers the pay channels, pay/getsinglepayorderinfo makes the pay order
 * (table payorders, unpaid) for the business number "hisprimary" and asks it of the channel as
 * PayEndpoints does. Requests with an orderuno go on to PayEndpoints. Registered after it (the name
 * sorts after PayEndpoints), so these two paths are answered here.
 */
public class PayNewOrderEndpoints {

    public static void register(Server s) {
        s.register("pay/getpaycode", (b, srv) -> {
            if (!HospEndpoints.text(b, "orderuno").isEmpty()) {
                return PayEndpoints.details(srv, srv.find("payorders", "orderuno", HospEndpoints.text(b, "orderuno")));
            }
            JsonObject result = new JsonObject();
            result.add("thirdpays", srv.table("paychannels"));
            return srv.ok(result);
        });
        s.register("pay/getsinglepayorderinfo", (b, srv) -> {
            String orderuno = HospEndpoints.text(b, "orderuno");
            JsonObject order = orderuno.isEmpty() ? newOrder(srv, b) : srv.find("payorders", "orderuno", orderuno);
            Object reply = PayEndpoints.payInfo(srv, order, b);
            // the callers of this path (deposit, recharge, special booking) read the CMB form under "004"
            JsonObject result = ((JsonObject) reply).getAsJsonObject("result");
            if (result != null && result.has("012")) {
                result.add("004", result.remove("012"));
            }
            return reply;
        });
    }

    /** The open pay order of the business number, or a new one for the amount (yuan). */
    static JsonObject newOrder(Server s, JsonObject b) {
        String hisprimary = HospEndpoints.text(b, "hisprimary");
        String bztype = HospEndpoints.text(b, "bztype");
        String userid = HospEndpoints.text(b, "userid");
        String patientid = "";
        String patientname = "";
        JsonObject card = s.find("medicalcards", "userid", userid);
        if ("53".equals(bztype) && card != null) {
            // The recharge names the card's visit person: the order belongs to its account.
            patientid = userid;
            patientname = HospEndpoints.text(card, "username");
            userid = HospEndpoints.text(card, "mainid");
            hisprimary = HospEndpoints.text(card, "ssn");
        }
        JsonObject patient = HospEndpoints.inpatient(s, HospEndpoints.text(b, "hospuid"), hisprimary);
        if ("17".equals(bztype) && patient != null) {
            patientid = HospEndpoints.text(patient, "id");
            patientname = HospEndpoints.text(patient, "username");
        }
        long fen = Math.round(Double.parseDouble("0" + HospEndpoints.text(b, "money")) * 100);
        for (JsonObject p : s.filter("payorders", "hisprimary", hisprimary)) {
            if (bztype.equals(HospEndpoints.text(p, "feetype")) && "1".equals(HospEndpoints.text(p, "orderstate"))
                    && String.valueOf(fen).equals(HospEndpoints.text(p, "totalprice"))) {
                return p;
            }
        }
        JsonObject hospital = s.find("hospitals", "id", HospEndpoints.text(b, "hospuid"));
        String no = "N" + bztype + new SimpleDateFormat("yyMMddHHmmss").format(new Date()) + s.table("payorders").size();
        JsonObject p = new JsonObject();
        p.addProperty("orderuno", "U" + no);
        p.addProperty("orderno", no);
        p.addProperty("userid", userid);
        p.addProperty("patientid", patientid);
        p.addProperty("patientname", patientname);
        p.addProperty("orderstate", 1);
        p.addProperty("totalprice", String.valueOf(fen));
        p.addProperty("hospitaluid", HospEndpoints.text(b, "hospuid"));
        p.addProperty("hospitalname", hospital == null ? "" : HospEndpoints.text(hospital, "hospitalname"));
        p.addProperty("createdate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        p.addProperty("feetype", Integer.parseInt(bztype));
        p.addProperty("itemtitle", "17".equals(bztype) ? "住院押金" : "53".equals(bztype) ? "就诊卡充值" : "缴费");
        p.addProperty("hisprimary", hisprimary);
        s.table("payorders").add(p);
        return p;
    }
}
