package com.uh.rdsp.home.pay.data.cloud.rxjava;

import java.util.Map;

import rx.Observable;

/**
 * Description: RxJava版PayApi， 便于和RxJava结合使用
 */
public interface RxJavaPayApi {
    /**
     * 获取订单支付信息
     */
    Observable<String> getOrderPayInfo(Map<String, String> paramsMap);

    /**
     * 获取订单详情
     */
    Observable<String> getOrderDetails(Map<String, String> paramsMap);

    /**
     * 退款
     */
    Observable<String> refund(Map<String, String> paramsMap);

    /**
     * 发送扫码内容
     */
    Observable<String> sendScanText(Map<String, String> paramsMap);

    /**
     * 获取支付订单列表
     */
    Observable<String> getPayOrderList(Map<String, String> paramsMap);

    /**
     * 获取支付订单
     */
    Observable<String> getPayOrderByOrderNo(Map<String, String> paramsMap);

    /**
     * 获取订单支付状态
     */
    Observable<String> getPayStateByOrderNo(Map<String, String> paramsMap);

    /**
     * 获取多个订单支付状态
     */
    Observable<String> getOrderState(Map<String, String> paramsMap);
}
