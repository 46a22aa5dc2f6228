package com.uh.rdsp.home.pay.data.cloud;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Description: 支付相关接口
 */
public interface PayService {
    /**
     * 获取订单支付信息
     */
    @FormUrlEncoded
    @POST("pay/getorderpayinfo")
    Call<String> getOrderPayInfo(@FieldMap Map<String,String> paramsMap);

    /**
     * 获取订单详情
     */
    @FormUrlEncoded
    @POST("pay/getorderdetails")
    Call<String> getOrderDetails(@FieldMap Map<String,String> paramsMap);

    /**
     * 退款
     */
    @FormUrlEncoded
    @POST("pay/refund")
    Call<String> refund(@FieldMap Map<String,String> paramsMap);

    /**
     * 发送扫码内容
     */
    @FormUrlEncoded
    @POST("pay/sendscantext")
    Call<String> sendScanText(@FieldMap Map<String,String> paramsMap);

    /**
     * 获取支付订单列表
     */
    @FormUrlEncoded
    @POST("pay/getpayorderlist")
    Call<String> getPayOrderList(@FieldMap Map<String,String> paramsMap);

    /**
     * 获取支付订单
     */
    @FormUrlEncoded
    @POST("pay/getpayorderbyorderno")
    Call<String> getPayOrderByOrderNo(@FieldMap Map<String,String> paramsMap);

    /**
     * 获取订单支付状态
     */
    @FormUrlEncoded
    @POST("pay/getOrderState")
    Call<String> getOrderState(@FieldMap Map<String,String> paramsMap);
}
