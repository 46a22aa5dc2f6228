/*
 * Builds the JSON request bodies for the payment endpoints. Each static method puts its arguments
 * under fixed keys in a new JSONObject and returns its toString(). Any exception is caught, its
 * stack trace printed, and an empty string returned, so callers get "" rather than an exception.
 */
package com.uh.rdsp.ui.pay;

import org.json.JSONObject;

/**
 * 支付接口的请求json
 */

public class PayRequestUtil {

    /**
     * 生成orderpay接口的json
     * @param orderno 订单编号
     * @param ptype 支付类别
     * @param orderuno 订单编号
     * @param thirdpaycode 第三方编号
     * @param clientip  客户端ip
     * @param userid 用户ID
     * @param result_url 同步回调地址
     */
    public static String getOrderPayInfo(String orderno, int ptype, String orderuno, String thirdpaycode
            ,String clientip,String userid,String result_url) {
        try {
            JSONObject jsonObject= new JSONObject();
            jsonObject.put("orderno", orderno);
            // ptype is an int, so it is written as a JSON number; the id arguments are written as
            // JSON strings.
            jsonObject.put("ptype", ptype);
            jsonObject.put("orderuno", orderuno);
            jsonObject.put("thirdpaycode", thirdpaycode);
            jsonObject.put("clientip", clientip);
            jsonObject.put("userid", userid);
            // clienttype is a string literal, so the body carries "2" as a quoted string, not the
            // number 2.
            jsonObject.put("clienttype", "2");//固定传2
            jsonObject.put("result_url", result_url);
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when building the JSON threw; callers cannot tell this "" apart from a real
        // body except by its being empty.
        return "";
    }

    /**
     * 生成orderinfo接口的json
     */
    public static String getOrderDetails(String orderno,String userid) {
        try {
            JSONObject jsonObject= new JSONObject();
            jsonObject.put("orderno", orderno);
            jsonObject.put("userid", userid);
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 生成refund接口的json
     * @param orderuno 订单号
     * @param stype 类别
     */
    public static String refund(String orderuno,int stype) {
        try {
            JSONObject jsonObject= new JSONObject();
            jsonObject.put("orderuno", orderuno);
            // stype goes out as a JSON number, like ptype in getOrderPayInfo.
            jsonObject.put("stype", stype);
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 生成scantext接口的json
     * @param text 解析后的二维码数据
     * @param userid 用户ID
     */
    public static String sendScanText(String text,String userid) {
        try {
            JSONObject jsonObject= new JSONObject();
            // The decoded text goes out under the key "scantext", not "text".
            jsonObject.put("scantext", text);
            jsonObject.put("userid", userid);
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     订单列表
     * @param type 订单状态编号
     * @param userid 用户ID
     * @param pageSize 每页显示多少条数据
     * @param currentPageNo 当前页码
     */
    public static String getPayOrderList(String type,String userid,int pageSize,int currentPageNo) {
        try {
            JSONObject jsonObject= new JSONObject();
            // The type argument is sent under the key "orderstate". PaymentListActivity passes an
            // empty string here for its unfiltered "全部" entry.
            jsonObject.put("orderstate", type);
            jsonObject.put("userid", userid);
            // pageSize and currentPageNo are numbers. PaymentListActivity starts currentPageNo at
            // 1 and raises it by one for each further page.
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("currentPageNo", currentPageNo);
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 订单详情
     * @param flag 标示，仅 1 或 2 时传入
     * @param orderno 订单编号（orderno字段）
     * @param userid 用户ID
     */
    public static String getPayOrderByOrderNo(int flag,String orderno,String userid) {
        try {
            JSONObject jsonObject= new JSONObject();
            // Any other flag leaves the key out entirely. For example, flag 0 gives only
            // {"orderno":…,"userid":…}, while flag 2 adds "flag":2.
            if(flag==1 || flag==2)
                jsonObject.put("flag", flag);
            jsonObject.put("orderno", orderno);
            jsonObject.put("userid", userid);
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 退款状态
     * @param orderno 订单编号（orderuno字段）
     */
    public static String getPayStateByOrderNo(String orderno) {
        try {
            JSONObject jsonObject= new JSONObject();
            // The orderno argument is written under the key "orderuno".
            jsonObject.put("orderuno", orderno);
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Has no parameters and always yields the empty object "{}", used as the body of the
     * order-state query.
     */
    public static String getOrderState(){
        try {
            JSONObject jsonObject= new JSONObject();
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
