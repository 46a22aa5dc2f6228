/*
 * Concrete pay use case: every method turns the JSON body string into the encrypted request map
 * via getRequestMap, asks payApi for the matching endpoint's observable, and passes that
 * observable with the caller's subscriber to call. None of them does more than that, so threading,
 * cancellation and teardown all come from the base class.
 */
package com.uh.rdsp.home.pay.domain.rxjava;

import android.support.annotation.NonNull;

import rx.Subscriber;

public class RxJavaPayRequestController extends RxJavaPayRequestBaseController {

	@Override
	public void getOrderPayInfo(@NonNull String stringBody,
			@NonNull Subscriber<String> subscriber) {
		// If getRequestMap fails it returns null, and that null goes to payApi unchanged.
		call(payApi.getOrderPayInfo(getRequestMap(stringBody)), subscriber);
	}

	@Override
	public void getOrderDetails(@NonNull String stringBody,
			@NonNull Subscriber<String> subscriber) {
		call(payApi.getOrderDetails(getRequestMap(stringBody)), subscriber);
	}

	@Override
	public void refund(@NonNull String stringBody,
			@NonNull Subscriber<String> subscriber) {
		call(payApi.refund(getRequestMap(stringBody)), subscriber);
	}

	@Override
	public void sendScanText(@NonNull String stringBody,
			@NonNull Subscriber<String> subscriber) {
		call(payApi.sendScanText(getRequestMap(stringBody)), subscriber);
	}

	@Override
	public void getPayOrderList(@NonNull String stringBody,
			@NonNull Subscriber<String> subscriber) {
		call(payApi.getPayOrderList(getRequestMap(stringBody)), subscriber);
	}

	@Override
	public void getPayOrderByOrderNo(@NonNull String stringBody,
			@NonNull Subscriber<String> subscriber) {
		call(payApi.getPayOrderByOrderNo(getRequestMap(stringBody)), subscriber);
	}

	@Override
	public void getPayStateByOrderNo(@NonNull String stringBody,
			@NonNull Subscriber<String> subscriber) {
		call(payApi.getPayStateByOrderNo(getRequestMap(stringBody)), subscriber);	
	}

	@Override
	public void getOrderState(@NonNull String stringBody,
			@NonNull Subscriber<String> subscriber) {
		call(payApi.getOrderState(getRequestMap(stringBody)), subscriber);
	}

}
