/*
 * Pay operations offered to screens: each takes a JSON body string and reports the String response
 * through the given subscriber rather than a return value; RxJavaPayRequestController implements
 * every one.
 */
package com.uh.rdsp.home.pay.domain.rxjava;

import android.support.annotation.NonNull;

import rx.Subscriber;

public interface RxJavaPayUseCase {

	void getOrderPayInfo(@NonNull String stringBody,
			@NonNull Subscriber<String> subscriber);

	void getOrderDetails(@NonNull String stringBody,
			@NonNull Subscriber<String> subscriber);

	void refund(@NonNull String stringBody,
			@NonNull Subscriber<String> subscriber);

	void sendScanText(@NonNull String stringBody,
			@NonNull Subscriber<String> subscriber);

	void getPayOrderList(@NonNull String stringBody,
			@NonNull Subscriber<String> subscriber);

	void getPayOrderByOrderNo(@NonNull String stringBody,
			@NonNull Subscriber<String> subscriber);

	void getPayStateByOrderNo(@NonNull String stringBody,
			@NonNull Subscriber<String> subscriber);

	void getOrderState(@NonNull String stringBody,
			@NonNull Subscriber<String> subscriber);

}
