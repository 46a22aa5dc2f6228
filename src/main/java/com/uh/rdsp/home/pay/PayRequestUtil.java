/*
 * Builds JSON request bodies for the pay screens. Every method creates a JSONObject, puts its
 * arguments under fixed keys and returns the serialized text. Any exception is printed, and the
 * method then returns an empty string. Because JSONObject.put removes the key when the value is
 * null, a null String argument drops that field from the body.
 */
package com.uh.rdsp.home.pay;

import org.json.JSONObject;

public class PayRequestUtil {
	
	
	/**
	 * 根据订单号等信息请求支付的参数包装
	 * @param orderno	缴费单号
	 * @param ptype		支付方式
	 * @param orderuno	订单号
	 * @param thirdpaycode		第三方支付code
	 * @param clientip	ip地址
	 * @param orguserid 用户id
	 * @return 返回交换数据
	 */
	public static String getOrderPayInfo(String orderno, int ptype,String orderuno,String thirdpaycode,String clientip,String orguserid){
		// Stays empty unless serialization succeeds.
		String returnString="";
		try {
		JSONObject jsonObject=new JSONObject();
			jsonObject.put("orderno",orderno);
			jsonObject.put("ptype", ptype);
			jsonObject.put("orderuno", orderuno);
			jsonObject.put("thirdpaycode", thirdpaycode);
			jsonObject.put("clientip", clientip);
			// orguserid is sent under the key userid.
			jsonObject.put("userid", orguserid);
			// clienttype is a fixed string, not a parameter.
			jsonObject.put("clienttype", "2");

			returnString=jsonObject.toString();
		} catch (Exception e) {e.printStackTrace();}
		return returnString;
	}

	
	/**
	 * 根据订单号获取详情
	 * @param orderno	缴费单号
	 * @return 返回交换数据
	 */
	public static String getOrderDetails(String orderno, String OrgUserId){
		String returnString="";
		try {
		JSONObject jsonObject=new JSONObject();
			jsonObject.put("orderno",orderno);
			jsonObject.put("userid", OrgUserId);
			returnString=jsonObject.toString();
		} catch (Exception e) {e.printStackTrace();}
		return returnString;
	}

    /**
     * 退款请求的参数包装
     * @param orderuno	订单号
     * @return 返回交换数据
     */
    public static String refund(String orderuno, int stype){
        String returnString="";
        try {
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("orderuno",orderuno);
            // stype is sent as a number; the detail screen passes 1.
            jsonObject.put("stype", stype);
            returnString=jsonObject.toString();
        } catch (Exception e) {e.printStackTrace();}
        return returnString;
    }

    /**
     *扫码获取订单
     * @param scantext 扫码结果
     * @param OrgUserId 用户id
     * @return 返回交换过的数据
     */
    public static String sendScanText(String scantext,String OrgUserId) {
        String returnString="";
        try {
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("scantext",scantext);
        jsonObject.put("userid", OrgUserId);
        
        returnString=jsonObject.toString();
        
        } catch (Exception e) {e.printStackTrace();}
        return returnString;
        
    }
	
	/**
	 * 获取订单列表
	 * @param orderstate	订单状态 
	 * @param OrgUserId		用户id
	 * @return 返回交换过的数据
	 */
	public static String getPayOrderList(String orderstate,String OrgUserId,int pageSize,int pageNumber) {
		String returnString="";
		try {
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("orderstate",orderstate);
			jsonObject.put("userid", OrgUserId);
		    jsonObject.put("pageSize", pageSize);
			// pageNumber is sent under currentPageNo. For example, pageSize 10 and pageNumber 2
			// give "pageSize":10 and "currentPageNo":2 alongside orderstate and userid.
			jsonObject.put("currentPageNo", pageNumber);
		returnString=jsonObject.toString();
        } catch (Exception e) {e.printStackTrace();}
		return returnString;

	}

	/**
	 * 根据订单号获取支付订单详情
	 * @param orderno		订单号
	 * @param OrgUserId		用户id
	 * @param flag		仅为1或2时传递
	 * @return 返回交换过的数据
	 */
	public static String getPayOrderByOrderNo(int flag,String orderno, String OrgUserId) {
		String returnString="";
		try {
        JSONObject jsonObject=new JSONObject();
        // flag is included only when it is 1 or 2, so flag 0 yields just orderno and userid.
        if(flag==1||flag==2){
        	jsonObject.put("flag", flag);
        }
			jsonObject.put("orderno", orderno);
			jsonObject.put("userid", OrgUserId);
		returnString=jsonObject.toString();
        } catch (Exception e) {e.printStackTrace();}
		return returnString;
	}
	/**
	 * 根据订单号获取支付状态
	 * @param orderno		订单号
	 * @return 返回交换过的数据
	 */
	public static String getPayStateByOrderNo(String orderno) {
		String returnString="";
		try {
        JSONObject jsonObject=new JSONObject();
			// The parameter named orderno goes out under the key orderuno.
			jsonObject.put("orderuno", orderno);
		returnString=jsonObject.toString();
        } catch (Exception e) {e.printStackTrace();}
		return returnString;
	}

	/**
	 * 获取订单状态
	 * @return 返回交换过的数据
	 */
	public static String getOrderState() {
		String returnString="";
		try {
        JSONObject jsonObject=new JSONObject();
		// No keys are put, so the body is an empty JSON object.
		returnString=jsonObject.toString();
        } catch (Exception e) {e.printStackTrace();}
		return returnString;
	}
}
