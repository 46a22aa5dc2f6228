package com.uh.rdsp.home.pay.data.cloud;

import java.util.Map;

import retrofit2.Call;

/** The pay requests of the older pay screens; each posts the given form fields. */
public interface PayApi {
    /**
     * Each method gives a Retrofit Call whose body is the raw reply string, left for the caller to
     * parse. A Call runs once; clone it to retry.
     */
    Call<String> getOrderPayInfo(Map<String, String> paramsMap);

    Call<String> getOrderDetails(Map<String, String> paramsMap);

    Call<String> refund(Map<String, String> paramsMap);

    Call<String> sendScanText(Map<String, String> paramsMap);

    Call<String> getPayOrderList(Map<String, String> paramsMap);

    Call<String> getPayOrderByOrderNo(Map<String, String> paramsMap);

    Call<String> getOrderState(Map<String, String> paramsMap);
}
