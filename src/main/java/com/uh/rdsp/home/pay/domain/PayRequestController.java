/*
 * Implements each PayUseCase request the same way. getRequestMap turns the JSON string into an
 * encrypted form map, the matching PayApi method builds a Retrofit call from it, and call()
 * enqueues that call with the given callback. If getRequestMap fails it returns null, and that
 * null is passed to the PayApi method unchanged.
 */
package com.uh.rdsp.home.pay.domain;

import android.support.annotation.NonNull;

import retrofit2.Callback;

/**
 * All PayUseCase implementations are here.
 * Each request body is wrapped by {@link #getRequestMap(String)} and run through {@link #call}.
 */

public class PayRequestController extends PayRequestBaseController {

    @Override
    public void getOrderPayInfo(@NonNull String jsonObject,@NonNull Callback<String> cb) {
        // Each method hands call() its own call, which it tracks under a key from
        // MethodUtil.getParentMethodName().
        call(payApi.getOrderPayInfo(getRequestMap(jsonObject)),cb);
    }

    @Override
    public void getOrderDetails(@NonNull String jsonObject, @NonNull Callback<String> cb) {
        call(payApi.getOrderDetails(getRequestMap(jsonObject)),cb);
    }

    @Override
    public void refund(@NonNull String jsonObject, @NonNull Callback<String> cb) {
        call(payApi.refund(getRequestMap(jsonObject)),cb);
    }

    @Override
    public void sendScanText(@NonNull String jsonObject,@NonNull Callback<String> cb) {
        call(payApi.sendScanText(getRequestMap(jsonObject)),cb);
    }

    @Override
    public void getPayOrderList(@NonNull String jsonObject,@NonNull Callback<String> cb) {
        call(payApi.getPayOrderList(getRequestMap(jsonObject)),cb);
    }

    @Override
    public void getPayOrderByOrderNo(@NonNull String jsonObject, @NonNull Callback<String> cb) {
        call(payApi.getPayOrderByOrderNo(getRequestMap(jsonObject)),cb);
    }

    @Override
    public void getOrderState(@NonNull String jsonObject,@NonNull Callback<String> cb) {
        call(payApi.getOrderState(getRequestMap(jsonObject)),cb);
    }
}
