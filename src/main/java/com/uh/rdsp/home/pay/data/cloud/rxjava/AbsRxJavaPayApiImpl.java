/*
 * Forwards each RxJavaPayApi method unchanged to the RxJavaPayService that the subclass supplies,
 * returning that service's Observable. No request is sent here. With Retrofit's RxJava adapter,
 * the request runs when the Observable is subscribed, and each new subscription issues it again.
 */
package com.uh.rdsp.home.pay.data.cloud.rxjava;

import java.util.Map;

import rx.Observable;

/**
 * Description: RxJavaPayApi接口的实现类，处理RxJava的网络请求
 */
public abstract class AbsRxJavaPayApiImpl implements RxJavaPayApi {
    @Override
    public Observable<String> getOrderPayInfo(Map<String, String> paramsMap) {
        return getPayService().getOrderPayInfo(paramsMap);
    }

    @Override
    public Observable<String> getOrderDetails(Map<String, String> paramsMap) {
        return getPayService().getOrderDetails(paramsMap);
    }

    @Override
    public Observable<String> refund(Map<String, String> paramsMap) {
        return getPayService().refund(paramsMap);
    }

    @Override
    public Observable<String> sendScanText(Map<String, String> paramsMap) {
        return getPayService().sendScanText(paramsMap);
    }

    @Override
    public Observable<String> getPayOrderList(Map<String, String> paramsMap) {
        return getPayService().getPayOrderList(paramsMap);
    }

    @Override
    public Observable<String> getPayOrderByOrderNo(Map<String, String> paramsMap) {
        return getPayService().getPayOrderByOrderNo(paramsMap);
    }

    @Override
    public Observable<String> getPayStateByOrderNo(Map<String, String> paramsMap) {
        return getPayService().getPayStateByOrderNo(paramsMap);
    }

    /**
     * This method shares its name with PayService.getOrderState but posts to a different path in
     * RxJavaPayService, so the two APIs differ for this call.
     */
    @Override
    public Observable<String> getOrderState(Map<String, String> paramsMap) {
        return getPayService().getOrderState(paramsMap);
    }

    /**
     * Called on every request method and must return a non-null service.
     */
    protected abstract RxJavaPayService getPayService();
}
