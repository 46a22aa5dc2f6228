/*
 * Declares the pay requests the app can make; each takes the request body as a JSON string and
 * reports the server's raw string response through a Retrofit callback.
 */
package com.uh.rdsp.home.pay.domain;

import android.support.annotation.NonNull;

import retrofit2.Callback;

public interface PayUseCase {

    void getOrderPayInfo(@NonNull String json,@NonNull Callback<String> cb);

    void getOrderDetails(@NonNull String json,@NonNull Callback<String> cb);

    void refund(@NonNull String json, @NonNull Callback<String> cb);

    void sendScanText(@NonNull String json,@NonNull Callback<String> cb);

    void getPayOrderList(@NonNull String json,@NonNull Callback<String> cb);

    void getPayOrderByOrderNo(@NonNull String json, @NonNull Callback<String> cb);

    void getOrderState(@NonNull String json,@NonNull Callback<String> cb);
}
