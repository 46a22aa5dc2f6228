package com.uh.rdsp.home.pay.data.cloud;

import java.util.Map;

import retrofit2.Call;

/**
 * Description: PayApi 接口的实现类，处理网络请求
 */
public abstract class AbsPayApiImpl implements PayApi{
    /**
     * Pure delegation: the params map goes unchanged into the form body and the returned Call is
     * not yet executed.
     */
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
    public Call<String> sendScanText(Map<String, String> stringStringMap) {
        return getPayService().sendScanText(stringStringMap);
    }

    @Override
    public Call<String> getPayOrderList(Map<String, String> stringStringMap) {
        return getPayService().getPayOrderList(stringStringMap);
    }

    @Override
    public Call<String> getPayOrderByOrderNo(Map<String, String> stringStringMap) {
        return getPayService().getPayOrderByOrderNo(stringStringMap);
    }

    @Override
    public Call<String> getOrderState(Map<String, String> stringStringMap) {
        return getPayService().getOrderState(stringStringMap);
    }

    /**
     * Each API method forwards here on every call, so a subclass decides which PayService
     * instance, and therefore which base URL and client, serves the requests.
     */
    protected abstract PayService getPayService();
}
