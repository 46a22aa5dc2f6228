package com.uh.rdsp.home.pay.data.cloud.rxjava;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Description: 支付相关接口
 */
public interface RxJavaPayService {
    /**
     * 获取订单支付信息
     */
    @FormUrlEncoded
    @POST("pay/getorderpayinfo")
    Observable<String> getOrderPayInfo(@FieldMap Map<String,String> paramsMap);

    /**
     * 获取订单详情
     */
    @FormUrlEncoded
    @POST("pay/getorderdetails")
    Observable<String> getOrderDetails(@FieldMap Map<String,String> paramsMap);

    /**
     * 退款
     */
    @FormUrlEncoded
    @POST("pay/refund")
    Observable<String> refund(@FieldMap Map<String,String> paramsMap);

    /**
     * 发送扫码内容
     */
    @FormUrlEncoded
    @POST("pay/sendscantext")
    Observable<String> sendScanText(@FieldMap Map<String,String> paramsMap);

    /**
     * 获取支付订单列表
     */
    @FormUrlEncoded
    @POST("pay/getpayorderlist")
    Observable<String> getPayOrderList(@FieldMap Map<String,String> paramsMap);

    /**
     * 获取支付订单
     */
    @FormUrlEncoded
    @POST("pay/getpayorderbyorderno")
    Observable<String> getPayOrderByOrderNo(@FieldMap Map<String,String> paramsMap);

    /**
     * 获取订单支付状态
     */
    @FormUrlEncoded
    @POST("pay/getorderpaystate")
    Observable<String> getPayStateByOrderNo(@FieldMap Map<String,String> paramsMap);

    /**
     * 获取多个订单支付状态
     */
    @FormUrlEncoded
    @POST("pay/getOrderStateList")
    Observable<String> getOrderState(@FieldMap Map<String,String> paramsMap);

}
