/*
 * Serves booking-order, pay-order, refund and social-security-card requests by reading and
 * changing JSON rows in Server's tables, with no outside pay provider. payInfo only records a
 * waiting trade in "paytrades" and answers channel parameters built locally from the trade number
 * and the clock, and no code here sets a pay order to paid. An order belongs to its mainid, or to
 * its userid when mainid is absent (owner). cancel frees the booked schedule slot and closes open
 * pay orders with state 99. payOrderByNo creates a pay order on first lookup for a booking whose
 * paystatus is "2", pricing it in hundredths through Math.round(price * 100).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Stand-in endpoints for my appointments and paying: booking orders (list, cancel, illness
 * description, comments), pay orders and bills, the pay channels, pay requests (the order stays
 * unpaid: only an outside pay channel could pay it), refunds and the social-security card.
 * Tables: orders (shared with booking), schedules, comments, payorders, paytrades, paychannels,
 * orderstates, sicardbinds, siauthnotices, visitpersons, hospitals, users.
 */
public class PayEndpoints {

    public static void register(Server s) {
        s.register("app/harsUserinfo/queryAppointmentRec", PayEndpoints::appointments);
        s.register("app/harsUserinfo/orderHistory", PayEndpoints::history);
        s.register("app/harsUserinfo/ordernocomment", PayEndpoints::noComment);
        s.register("order/cancel", PayEndpoints::cancel);
        s.register("app/harsUserinfo/updateillnessdesc", PayEndpoints::illness);
        s.register("app/harsUserComment/add", PayEndpoints::addComment);
        s.register("app/harsUserComment/queryMyComment", PayEndpoints::myComments);
        s.register("pay/getorderdetails", (b, srv) -> details(srv, payOrderByNo(srv, str(b, "orderno"))));
        s.register("pay/getpaycode", (b, srv) -> details(srv, srv.find("payorders", "orderuno", str(b, "orderuno"))));
        s.register("pay/getorderpayinfo", (b, srv) -> payInfo(srv, payOrderByNo(srv, str(b, "orderno")), b));
        s.register("pay/getsinglepayorderinfo", (b, srv) -> payInfo(srv, srv.find("payorders", "orderuno", str(b, "orderuno")), b));
        s.register("pay/getpayorderbyorderno", (b, srv) -> bookingInfo(srv, payOrderByNo(srv, str(b, "orderno"))));
        s.register("pay/getpayorderbyorderuno", (b, srv) -> bookingInfo(srv, srv.find("payorders", "orderuno", str(b, "orderuno"))));
        s.register("pay/getorderpaystate", (b, srv) -> bookingInfo(srv, srv.find("payorders", "orderuno", str(b, "orderuno"))));
        s.register("pay/getpayorderlist", PayEndpoints::payOrderList);
        s.register("pay/getOrderStateList", (b, srv) -> srv.ok(srv.rows("orderstates")));
        s.register("pay/getnotpayorders", PayEndpoints::notPaid);
        s.register("pay/getdefaulthospanduser", PayEndpoints::defaultHospitalAndUser);
        s.register("pay/gethospitals", (b, srv) -> srv.ok(srv.filter("hospitals", "parentid", "0")));
        s.register("pay/sendscantext", PayEndpoints::scan);
        s.register("pay/refund", PayEndpoints::refund);
        s.register("commonpeople/queryMedicalCardBymainid", (b, srv) -> srv.ok(srv.filter("sicardbinds", "userid", str(b, "mainid"))));
        s.register("api/medicalinsurance/updateSicardBind", PayEndpoints::bindSiCard);
        s.register("pay/pmmpayAuthcodeNotify", (b, srv) -> {
            srv.table("siauthnotices").add(b);
            return srv.ok(null);
        });
    }

    // ------------------------------------------------------------ booking orders

    static Object appointments(JsonObject b, Server s) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : ordersOf(s, str(b, "userid"))) {
            if ((!has(b, "state") || str(b, "state").equals(str(o, "state")))
                    && (!has(b, "endtreat") || str(b, "endtreat").equals(str(o, "endtreat")))) {
                rows.add(o);
            }
        }
        return s.ok(s.page(rows, b));
    }

    /** Orders no longer waiting for their visit: cancelled, or visited. */
    static Object history(JsonObject b, Server s) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : ordersOf(s, str(b, "mainid"))) {
            if (!pending(o) || "1".equals(str(o, "endtreat"))) {
                rows.add(o);
            }
        }
        return s.ok(s.page(rows, b));
    }

    static Object noComment(JsonObject b, Server s) {
        return s.ok(s.page(notCommented(s, str(b, "mainid")), b));
    }

    static Object cancel(JsonObject b, Server s) {
        JsonObject order = s.find("orders", "orderid", str(b, "orderid"));
        if (order == null) {
            order = s.find("orders", "t_orderid", str(b, "orderid"));
        }
        if (order == null) {
            order = s.find("orders", "ordersuid", str(b, "orderid"));
        }
        if (order == null || !str(b, "userid").equals(owner(order))) {
            return s.fail("未找到该预约单");
        }
        if (!pending(order) || "1".equals(str(order, "endtreat"))) {
            return s.fail("该预约单不能取消");
        }
        order.addProperty("state", 3);
        order.addProperty("iscancel", 1);
        if ("1".equals(str(order, "paystate"))) {
            order.addProperty("paystate", 99); // its pay order closes with it
        }
        JsonObject slot = s.find("schedules", "id", str(order, "workid"));
        if (slot != null) {
            slot.addProperty("availablecount", slot.get("availablecount").getAsInt() + 1);
            if (has(slot, "ordercount")) {
                slot.addProperty("ordercount", Math.max(0, slot.get("ordercount").getAsInt() - 1));
            }
        }
        for (JsonObject payOrder : s.filter("payorders", "orderno", str(order, "orderno"))) {
            if ("1".equals(str(payOrder, "orderstate"))) {
                payOrder.addProperty("orderstate", 99);
            }
        }
        return s.fail(1, "取消预约成功", "取消预约成功");
    }

    static Object illness(JsonObject b, Server s) {
        JsonObject order = s.find("orders", "orderid", str(b, "orderid"));
        if (order == null) {
            return s.fail("未找到该预约单");
        }
        order.addProperty("illnessdesc", str(b, "illnessdesc"));
        return s.ok(str(b, "orderid"));
    }

    static Object addComment(JsonObject b, Server s) {
        JsonObject order = s.find("orders", "orderid", str(b, "orderno"));
        if (order == null || !str(b, "mainid").equals(owner(order))) {
            return s.fail("未找到该预约单");
        }
        if ("1".equals(str(order, "commentstate"))) {
            return s.fail("该预约单已评价");
        }
        String[] scores = {"doctorattitude", "treatmenteffect", "waittime", "guidservice", "hospitalenvironment"};
        JsonObject comment = new JsonObject();
        comment.addProperty("id", String.valueOf(s.nextId("comments")));
        comment.addProperty("orderid", str(order, "orderid"));
        comment.addProperty("doctoruid", str(b, "doctoruid"));
        comment.addProperty("userid", str(b, "mainid"));
        comment.addProperty("username", str(order, "username"));
        comment.addProperty("content", str(b, "content"));
        comment.addProperty("doctorreson", str(b, "doctorreson"));
        float sum = 0;
        for (String score : scores) {
            float value = Float.parseFloat(str(b, score).isEmpty() ? "0" : str(b, score));
            comment.addProperty(score, value);
            sum += value;
        }
        comment.addProperty("num", sum / scores.length);
        comment.addProperty("visitdate", str(order, "visitdate"));
        comment.addProperty("createdate", now());
        comment.addProperty("lastdate", now());
        comment.addProperty("hospitalname", str(order, "hospitalname"));
        comment.addProperty("deptname", str(order, "deptname"));
        comment.addProperty("doctorname", str(order, "doctorname"));
        s.table("comments").add(comment);
        order.addProperty("commentstate", 1);
        return s.fail(1, "评价成功", "评价成功");
    }

    static Object myComments(JsonObject b, Server s) {
        JsonObject reply = s.ok(s.page(BookingSearchEndpoints.scored(s.filter("comments", "userid", str(b, "userid"))), b));
        reply.addProperty("count", notCommented(s, str(b, "userid")).size());
        return reply;
    }

    // ------------------------------------------------------------ pay orders

    /** The pay order of a booking; an online-pay booking without one gets it now. */
    static JsonObject payOrderByNo(Server s, String orderno) {
        JsonObject payOrder = s.find("payorders", "orderno", orderno);
        JsonObject order = s.find("orders", "orderno", orderno);
        if (payOrder != null || order == null || !"2".equals(str(order, "paystatus"))) {
            return payOrder;
        }
        payOrder = new JsonObject();
        payOrder.addProperty("orderuno", "U" + orderno);
        payOrder.addProperty("orderno", orderno);
        payOrder.addProperty("userid", owner(order));
        payOrder.addProperty("patientname", str(order, "username"));
        payOrder.addProperty("orderstate", "3".equals(str(order, "state")) ? 99 : 1);
        payOrder.addProperty("totalprice", String.valueOf(Math.round(Double.parseDouble("0" + str(order, "orderprice")) * 100)));
        payOrder.addProperty("hospitalname", str(order, "hospitalname"));
        payOrder.addProperty("hospitaluid", str(order, "hospitaluid"));
        payOrder.addProperty("deptname", str(order, "deptname"));
        payOrder.addProperty("doctorname", str(order, "doctorname"));
        payOrder.addProperty("createdate", now());
        payOrder.addProperty("feetype", 1);
        payOrder.addProperty("itemtitle", "挂号费");
        s.table("payorders").add(payOrder);
        return payOrder;
    }

    /** PayOrderDetails: the order and the pay channels the server offers for it. */
    static Object details(Server s, JsonObject p) {
        if (p == null) {
            return s.fail(100, "未查询到需要支付的订单", null);
        }
        JsonObject result = new JsonObject();
        result.add("details", detailsOf(p));
        result.add("thirdpays", s.table("paychannels"));
        return s.ok(result);
    }

    static JsonObject detailsOf(JsonObject p) {
        JsonObject d = new JsonObject();
        d.addProperty("orderno", str(p, "orderno"));
        d.addProperty("orderuno", str(p, "orderuno"));
        d.addProperty("tprice", str(p, "totalprice"));
        d.addProperty("hospname", str(p, "hospitalname"));
        d.addProperty("hospitaluid", str(p, "hospitaluid"));
        d.addProperty("dname", str(p, "deptname"));
        d.addProperty("docname", str(p, "doctorname"));
        d.addProperty("name", str(p, "patientname"));
        d.addProperty("gender", str(p, "sex"));
        d.addProperty("state", p.get("orderstate").getAsInt());
        d.addProperty("ptype", p.get("feetype").getAsInt());
        d.addProperty("title", str(p, "itemtitle"));
        d.addProperty("createtime", str(p, "createdate"));
        d.addProperty("time", str(p, "createdate"));
        d.addProperty("hisflowcode", str(p, "hisflowcode"));
        d.addProperty("paytime", str(p, "paytime"));
        d.addProperty("thirdpayorderno", str(p, "thirdpayorderno"));
        d.add("orderdetail", p.has("orderdetail") ? p.get("orderdetail") : new JsonArray());
        return d;
    }

    /**
     * A pay request for one channel: the trade is written down as waiting and the channel's
     * parameters are answered under its code, beside the pay order's orderuno. The order itself stays
     * unpaid until the channel pays.
     */
    static Object payInfo(Server s, JsonObject p, JsonObject b) {
        if (p == null) {
            return s.fail("未查询到需要支付的订单");
        }
        JsonObject result = new JsonObject();
        result.addProperty("orderuno", str(p, "orderuno"));
        if ("3".equals(str(p, "orderstate"))) {
            result.addProperty("ordertype", "1");
            return s.ok(result);
        }
        if (!"1".equals(str(p, "orderstate")) && !"4".equals(str(p, "orderstate"))) {
            return s.fail("该订单不能支付");
        }
        String code = str(b, "thirdpaycode");
        String tradeNo = "T" + str(p, "orderuno") + "-" + (s.table("paytrades").size() + 1);
        JsonObject trade = new JsonObject();
        trade.addProperty("orderid", tradeNo);
        trade.addProperty("orderuno", str(p, "orderuno"));
        trade.addProperty("orderno", str(p, "orderno"));
        trade.addProperty("thirdpaycode", code);
        trade.addProperty("state", 1);
        trade.addProperty("cdate", now());
        s.table("paytrades").add(trade);
        JsonObject channel = new JsonObject();
        if ("001".equals(code)) {
            channel.addProperty("appid", "wx-app-id");
            channel.addProperty("partnerid", "1900000109");
            channel.addProperty("prepayid", "wx" + tradeNo);
            channel.addProperty("noncestr", Long.toHexString(System.nanoTime()));
            channel.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            channel.addProperty("package", "Sign=WXPay");
            channel.addProperty("sign", Integer.toHexString(tradeNo.hashCode()));
        } else if ("011".equals(code)) {
            channel.addProperty("orderStr", "out_trade_no=" + tradeNo + "&total_amount=" + str(p, "totalprice"));
        } else if ("012".equals(code)) {
            channel.addProperty("html", "<form action=\"https://netpay.cmbchina.example/pay\"><input name=\"billno\" value=\""
                    + tradeNo + "\"/></form>");
            channel.addProperty("charset", "UTF-8");
            channel.addProperty("lsnurl", "https://netpay.cmbchina.example/listen/" + tradeNo);
            channel.addProperty("money", str(p, "totalprice"));
        } else if ("013".equals(code)) {
            channel.addProperty("tn", tradeNo);
        } else if ("014".equals(code)) {
            channel.addProperty("url", "https://pay.example/security/pay?orderuno=" + str(p, "orderuno") + "&cardid=" + str(b, "micardno"));
            channel.addProperty("orderuno", str(p, "orderuno"));
        } else if ("003".equals(code)) {
            channel.addProperty("isauthority", "0");
            channel.addProperty("thirdurl", "https://allinpay.example/pay/" + tradeNo);
        } else {
            return s.fail("暂不支持该支付方式");
        }
        result.add(code, channel);
        return s.ok(result);
    }

    /** BookRederinfoBean: the pay order, its latest trade and the booking behind it. */
    static Object bookingInfo(Server s, JsonObject p) {
        if (p == null) {
            return s.fail("未查询到订单");
        }
        JsonObject pay = detailsOf(p);
        pay.addProperty("createdate", str(p, "createdate"));
        pay.addProperty("inpcode", str(p, "inpcode"));
        pay.addProperty("scantext", str(p, "scantext"));
        if (str(p, "hospitaluid").isEmpty()) {
            pay.remove("hospitaluid");
        }
        JsonObject trade = new JsonObject();
        trade.addProperty("cdate", str(p, "createdate"));
        trade.addProperty("orderno", str(p, "orderno"));
        for (JsonObject t : s.filter("paytrades", "orderuno", str(p, "orderuno"))) {
            trade = t.deepCopy();
        }
        JsonObject result = new JsonObject();
        result.add("payorderinfo", pay);
        result.add("paytradeinfo", trade);
        JsonObject order = s.find("orders", "orderno", str(p, "orderno"));
        if (order != null) {
            JsonObject info = order.deepCopy();
            info.addProperty("workdate", str(order, "visitdate"));
            info.addProperty("surplusdate", BookingEndpoints.daysLeft(str(order, "visitdate")));
            info.addProperty("orderfee", str(p, "totalprice"));
            info.addProperty("payovertime", -1);
            result.add("orderinfo", info);
            result.addProperty("barcode", str(order, "barcode"));
            result.addProperty("content", str(order, "content"));
        }
        return s.ok(result);
    }

    static Object payOrderList(JsonObject b, Server s) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : s.filter("payorders", "userid", str(b, "userid"))) {
            if ((str(b, "orderstate").isEmpty() || str(b, "orderstate").equals(str(p, "orderstate")))
                    && (!has(b, "feetype") || str(b, "feetype").equals(str(p, "feetype")))) {
                rows.add(p);
            }
        }
        return s.ok(s.page(rows, b));
    }

    static Object notPaid(JsonObject b, Server s) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : s.filter("payorders", "patientid", str(b, "userid"))) {
            if (str(b, "hospuid").equals(str(p, "hospitaluid")) && "1".equals(str(p, "orderstate"))) {
                rows.add(p);
            }
        }
        return s.ok(s.page(rows, b));
    }

    /** The user's own visit person (else the first) and the hospital of its latest unpaid bill (else the first hospital). */
    static Object defaultHospitalAndUser(JsonObject b, Server s) {
        JsonObject user = s.find("users", "userid", str(b, "userid"));
        JsonObject person = null;
        for (JsonObject p : s.filter("visitpersons", "userid", str(b, "userid"))) {
            if (person == null || user != null && str(user, "idcard").equals(str(p, "idcard"))) {
                person = p;
            }
        }
        if (person == null) {
            return s.fail("请先添加就诊人");
        }
        JsonObject hospital = s.filter("hospitals", "parentid", "0").get(0);
        for (JsonObject p : s.filter("payorders", "patientid", str(person, "id"))) {
            if ("1".equals(str(p, "orderstate"))) {
                hospital = s.find("hospitals", "id", str(p, "hospitaluid"));
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("hospuid", str(hospital, "id"));
        result.addProperty("hospname", str(hospital, "hospitalname"));
        result.addProperty("hospimgurl", str(hospital, "logourl"));
        result.addProperty("userid", str(person, "id"));
        result.addProperty("username", str(person, "username"));
        return s.ok(result);
    }

    /** A scanned bill code: one bill answers its details, several answer code 3 with the list. */
    static Object scan(JsonObject b, Server s) {
        List<JsonObject> bills = s.filter("payorders", "scantext", str(b, "scantext"));
        if (bills.isEmpty()) {
            return s.fail(0, "未查询到该缴费单", null);
        }
        if (bills.size() > 1) {
            JsonObject reply = s.ok(bills);
            reply.addProperty("code", 3);
            return reply;
        }
        return details(s, bills.get(0));
    }

    /** stype 1: an unpaid bill is closed, a paid one goes to refund applied. */
    static Object refund(JsonObject b, Server s) {
        JsonObject p = s.find("payorders", "orderuno", str(b, "orderuno"));
        if (p == null) {
            return s.fail("未查询到订单");
        }
        String state = str(p, "orderstate");
        if ("1".equals(state) || "4".equals(state)) {
            p.addProperty("orderstate", 99);
        } else if ("3".equals(state)) {
            p.addProperty("orderstate", 5);
            p.addProperty("refundapplytime", now());
        } else {
            return s.fail("该订单不能退款");
        }
        return s.fail(1, "操作成功", "操作成功");
    }

    static Object bindSiCard(JsonObject b, Server s) {
        JsonObject user = s.find("users", "userid", str(b, "userid"));
        if (user == null || str(b, "cardid").isEmpty()) {
            return s.fail("社保卡信息不完整");
        }
        JsonObject bind = s.find("sicardbinds", "cardid", str(b, "cardid"));
        if (bind == null) {
            bind = new JsonObject();
            s.table("sicardbinds").add(bind);
        }
        bind.addProperty("userid", str(b, "userid"));
        bind.addProperty("cardid", str(b, "cardid"));
        bind.addProperty("sscardtype", str(b, "sscardtype"));
        bind.addProperty("username", str(user, "username"));
        bind.addProperty("idcard", str(user, "idcard"));
        bind.addProperty("state", "1");
        return s.fail(1, "绑定成功", "绑定成功");
    }

    // ------------------------------------------------------------ helpers

    /** The user's orders, each with its days left to the visit. */
    static List<JsonObject> ordersOf(Server s, String userid) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : s.rows("orders")) {
            if (userid.equals(owner(o))) {
                o.addProperty("surplusdate", BookingEndpoints.daysLeft(str(o, "visitdate")));
                rows.add(o);
            }
        }
        return rows;
    }

    static List<JsonObject> notCommented(Server s, String userid) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : ordersOf(s, userid)) {
            if ("1".equals(str(o, "endtreat")) && !"1".equals(str(o, "commentstate")) && !"3".equals(str(o, "state"))) {
                rows.add(o);
            }
        }
        return rows;
    }

    static boolean pending(JsonObject order) {
        return "0".equals(str(order, "state")) || "10".equals(str(order, "state"));
    }

    static String owner(JsonObject order) {
        return has(order, "mainid") ? str(order, "mainid") : str(order, "userid");
    }

    static boolean has(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
