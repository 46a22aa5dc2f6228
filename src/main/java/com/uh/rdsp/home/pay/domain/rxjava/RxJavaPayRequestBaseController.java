/*
 * Runs pay API observables on behalf of an activity and ties them to its lifecycle. call keys each
 * subscriber by MethodUtil.getParentMethodName(), unsubscribes and cleans up whatever subscriber
 * is still held under that key, records the new one, then subscribes it on the JobExecutor pool
 * with delivery on the Android main thread. subscriberMap is the state shared by call and
 * onDestroy, and onDestroy tears down every subscriber it still holds. getRequestMap builds the
 * encrypted form that subclasses hand to payApi before they call call.
 */
package com.uh.rdsp.home.pay.domain.rxjava;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.util.Log;

import com.john.testlog.MyLogger;
import com.soundcloud.lightcycle.DefaultActivityLightCycle;
import com.uh.rdsp.base.PayBaseActivity;
import com.uh.rdsp.home.pay.data.cloud.rxjava.RxJavaPayApi;
import com.uh.rdsp.home.pay.data.cloud.rxjava.RxJavaPayApiImpl;
import com.uh.rdsp.home.pay.data.cloud.rxjava.subscriber.ShowDialogSubscriber;
import com.uh.rdsp.home.pay.domain.rxjava.executor.JobExecutor;
import com.uh.rdsp.rx.rxjava.OperatorSynchronousUnsubscribe;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.DecipherEncryptUtil;
import com.uh.rdsp.util.MD5;
import com.uh.rdsp.util.MethodUtil;
import com.uh.rdsp.util.NullUtil;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class RxJavaPayRequestBaseController extends
		DefaultActivityLightCycle<PayBaseActivity> implements RxJavaPayUseCase {

	private static final String TAG = RxJavaPayRequestBaseController.class
			.getSimpleName();

	/**
	 * Holds at most one subscriber per key, weakly, so an entry can read back null after
	 * collection; call and onDestroy both check for that before touching it.
	 */
	private final ArrayMap<String, WeakReference<Subscriber>> subscriberMap = new ArrayMap<>();

	protected final RxJavaPayApi payApi = RxJavaPayApiImpl.getInstance();

	protected final <T> void call(@NonNull Observable<T> observable,
			@NonNull Subscriber<T> subscriber) {
		// The new subscriber's onPreCall runs before the previous subscriber under the same key is
		// unsubscribed and cleaned up.
		if (subscriber instanceof ShowDialogSubscriber) {
			((ShowDialogSubscriber) subscriber).onPreCall();
		}

		DebugLog.debug(TAG, "getParentMethodName = "
				+ MethodUtil.getParentMethodName());
		
		// Calls that produce the same key replace each other; calls with different keys keep
		// running side by side.
		final String key = MethodUtil.getParentMethodName();
		NullUtil.checkNotNull(key, "key cannot be null");
		// Clean up the last call made from the same method
		if (subscriberMap.containsKey(key)) {
			final WeakReference<Subscriber> reference = subscriberMap.get(key);
			if (reference != null) {
				final Subscriber lastSubscriber = reference.get();

				if (lastSubscriber != null) {
					// Only a call still in flight is unsubscribed, but cleanUp runs for a
					// ShowDialogSubscriber whether or not it had already finished.
					if (!lastSubscriber.isUnsubscribed()) {
						// Last call has not complete, we need to unsubscribe it first.
						MyLogger.showLogWithLineNum(Log.INFO,
								"processCall - Unsubscribe subscription last call - "
										+ lastSubscriber.toString());
						lastSubscriber.unsubscribe();
					}
					if (lastSubscriber instanceof ShowDialogSubscriber) {
						MyLogger.showLogWithLineNum(Log.INFO,
								"processCall - clean up last call - "
										+ lastSubscriber.toString());
						((ShowDialogSubscriber) lastSubscriber).cleanUp();
					}
				}
			}
		}

		subscriberMap.put(key, new WeakReference<Subscriber>(subscriber));

		// subscribeOn moves the work onto JobExecutor's threads, and observeOn hands every item,
		// error and completion to the main thread before the lifted operator and the subscriber
		// see them.
		observable.subscribeOn(Schedulers.from(JobExecutor.getInstance()))
				.observeOn(AndroidSchedulers.mainThread())
				.lift(new OperatorSynchronousUnsubscribe<T>())
				.subscribe(subscriber);

		MyLogger.showLogWithLineNum(Log.DEBUG,
				"====================== processCall end ======================== subscriber.toString() = "
						+ subscriber.toString());
	}

	@Override
	public void onCreate(PayBaseActivity activity, Bundle bundle) {
		super.onCreate(activity, bundle);
	}

	@Override
	public void onDestroy(PayBaseActivity activity) {
		// Same teardown as in call, applied to every entry; the map is cleared afterwards and
		// super.onDestroy runs last.
		for (Map.Entry<String, WeakReference<Subscriber>> entry : subscriberMap
				.entrySet()) {
			WeakReference<Subscriber> value = entry.getValue();
			if (value != null) {
				final Subscriber subscriber = value.get();
				if (subscriber != null) {
					if (!subscriber.isUnsubscribed()) {
						// Last call has not complete, we need to unsubscribe it
						// first.
						MyLogger.showLogWithLineNum(Log.INFO,
								"onDestroy - Unsubscribe subscription old call - "
										+ subscriber.toString());
						subscriber.unsubscribe();
					}
					if (subscriber instanceof ShowDialogSubscriber) {
						MyLogger.showLogWithLineNum(Log.INFO,
								"onDestroy - clean up old call - "
										+ subscriber.toString());
						((ShowDialogSubscriber) subscriber).cleanUp();
					}
				}
			}
		}

		subscriberMap.clear();

		MyLogger.showLogWithLineNum(Log.DEBUG,
				"====================== onDestroy ========================");

		super.onDestroy(activity);
	}

	protected final Map<String, String> getRequestMap(String stringBody) {
		ArrayMap<String, String> requestMap;
		try {
			requestMap = new ArrayMap<>();
			JSONObject head = new JSONObject();
			// One millisecond timestamp feeds both the MD5 token input, after a fixed prefix, and
			// the time field, so the two always agree.
			String time = System.currentTimeMillis() + "";
			String md5Token = MD5
					.GetMD5Code("YOUR_API_SECRETUH_RDSP_ANDROID"
							+ time);
			head.put("token", md5Token);
			head.put("version", "1.6.0");
			head.put("sessionid", "1");
			head.put("uuid", UUID.randomUUID());
			head.put("fromtype", "UH_RDSP_ANDROID");
			head.put("time", time);
			// Head and body are encrypted separately; newtype is the only plain entry.
			String encryptedHead = DecipherEncryptUtil.encrypt(head.toString());
			requestMap.put("head", encryptedHead);
			String encryptedBody = DecipherEncryptUtil.encrypt(stringBody);
			requestMap.put("body", encryptedBody);
			MyLogger.showLogWithLineNum(Log.DEBUG, stringBody);

			requestMap.put("newtype", "1");

		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, such as in JSON building or encryption, yields null instead of a
			// partial map.
			requestMap = null;
		}
		return requestMap;
	}

}
