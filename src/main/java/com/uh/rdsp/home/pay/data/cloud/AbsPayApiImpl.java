/*
 * Forwards each PayApi call unchanged to the PayService that a subclass supplies through
 * getPayService. It returns the Retrofit Call that service builds and does not execute it. The
 * subclass decides which service and which client settings are used, and nothing here checks or
 * alters the parameters.
 */
package com.uh.rdsp.home.pay.data.cloud;

import java.util.Map;

import retrofit2.Call;

/**
 * Description: PayApi 接口的实现类，处理网络请求
 */
public abstract class AbsPayApiImpl implements PayApi{
    @Override
    public Call<String> getOrderPayInfo(Map<String, String> paramsMap) {
        return getPayService().getOrderPayInfo(paramsMap);
    }

    @Override
    public Call<String> getOrderDetails(Map<String, String> paramsMap) {
        return getPayService().getOrderDetails(paramsMap);
    }

    @Override
    public Call<String> refund(Map<String, String> paramsMap) {
        return getPayService().refund(paramsMap);
    }

    @Override
    public Call<String> sendScanText(Map<String, String> paramsMap) {
        return getPayService().sendScanText(paramsMap);
    }

    @Override
    public Call<String> getPayOrderList(Map<String, String> paramsMap) {
        return getPayService().getPayOrderList(paramsMap);
    }

    @Override
    public Call<String> getPayOrderByOrderNo(Map<String, String> paramsMap) {
        return getPayService().getPayOrderByOrderNo(paramsMap);
    }

    @Override
    public Call<String> getOrderState(Map<String, String> paramsMap) {
        return getPayService().getOrderState(paramsMap);
    }

    /**
     * Called on every request method, so a subclass must return a non-null service or each
     * forwarding method throws NullPointerException.
     */
    protected abstract PayService getPayService();
}
