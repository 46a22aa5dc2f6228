/*
 * Sends pay requests through the PayApi singleton and ties them to an activity's lifecycle. call()
 * stores each Retrofit call under the key from MethodUtil.getParentMethodName(). Before enqueuing
 * the new call, it cancels any live call still stored under that key. It also keeps
 * ShowDialogCallback callbacks so they can be cleaned up. onDestroy cancels every remembered call
 * and cleans up those callbacks, and getRequestMap builds the encrypted head and body form fields
 * that subclasses pass to PayApi.
 */
package com.uh.rdsp.home.pay.domain;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.util.Log;

import com.john.testlog.MyLogger;
import com.soundcloud.lightcycle.DefaultActivityLightCycle;
import com.uh.rdsp.base.PayBaseActivity;
import com.uh.rdsp.home.pay.data.cloud.PayApi;
import com.uh.rdsp.home.pay.data.cloud.PayApiImpl;
import com.uh.rdsp.home.pay.data.cloud.callback.ShowDialogCallback;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.DecipherEncryptUtil;
import com.uh.rdsp.util.MD5;
import com.uh.rdsp.util.MethodUtil;
import com.uh.rdsp.util.NullUtil;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Keeps the running call of each calling method; a new call from the same method cancels the previous one.
 * All running calls are cancelled when the activity is destroyed.
 */
public abstract class PayRequestBaseController
        extends DefaultActivityLightCycle<PayBaseActivity> implements PayUseCase {

    private static final String TAG = PayRequestBaseController.class.getSimpleName();

    /**
     * Weak references let finished calls be collected; an entry whose call is gone is skipped when
     * cancelling.
     */
    private final ArrayMap<String, WeakReference<Call>> activeCalls = new ArrayMap<>();
    /**
     * Only ShowDialogCallback instances are added, and the list is emptied only in onDestroy.
     */
    private final List<WeakReference<Callback>> callbacks = new LinkedList<>();

    protected final PayApi payApi = PayApiImpl.getInstance();

    protected final <T> void call(@NonNull Call<T> call, @NonNull Callback<T> cb) {
        if (cb instanceof ShowDialogCallback) {
            ((ShowDialogCallback) cb).onPreCall(call);
            callbacks.add(new WeakReference<Callback>(cb));
        }
        // Record the call, cancel the ongoing request.
        DebugLog.debug(TAG, "getParentMethodName = " + MethodUtil.getParentMethodName());
        // Requests that produce the same key replace each other: the earlier call is cancelled if
        // still alive and not already cancelled.
        String key = MethodUtil.getParentMethodName();
        NullUtil.checkNotNull(key, "key cannot be null");
        if (activeCalls.containsKey(key)) {
            WeakReference<Call> sharedOnesForNow = activeCalls.get(key);
            if (sharedOnesForNow != null) {
                Call onGoingCallForNow = sharedOnesForNow.get();
                if (onGoingCallForNow != null) {
                    if (!onGoingCallForNow.isCanceled()) {
                        onGoingCallForNow.cancel();
                    }
                }
            }
        }
        // put replaces the old entry, so at most one call per key is tracked.
        activeCalls.put(key, new WeakReference<>(call));
        call.enqueue(cb);
    }

    @Override
    public void onCreate(PayBaseActivity payBaseActivity, Bundle bundle) {
        super.onCreate(payBaseActivity, bundle);
    }

    @Override
    public void onDestroy(PayBaseActivity payBaseActivity) {
        Set<Map.Entry<String, WeakReference<Call>>> entries = activeCalls.entrySet();
        for (Map.Entry<String, WeakReference<Call>> entry : entries) {
            WeakReference<Call> call = entry.getValue();
            if (call != null) {
                Call shared = call.get();
                if (shared != null) {
                    if (!shared.isCanceled()) {
                        shared.cancel();
                    }
                }
            }
        }
        activeCalls.clear();
        for (WeakReference<Callback> cb : callbacks) {
            if (cb != null) {
                // A collected callback yields null, which fails instanceof and is skipped.
                if (cb.get() instanceof ShowDialogCallback) {
                    ((ShowDialogCallback) cb.get()).cleanUp();
                }
            }
        }
        callbacks.clear();
        super.onDestroy(payBaseActivity);
    }

    protected final Map<String, String> getRequestMap(String json){
        Map<String,String> map = null;
        try {
            map = new ArrayMap<>();
            JSONObject head = new JSONObject();
            String time = String.valueOf(System.currentTimeMillis());
            // The token is an MD5 of a fixed string, the source tag and the same millisecond time
            // sent in time, so both fields must come from one reading.
            head.put("token",MD5.GetMD5Code("REQUEST_KEY_PLACEHOLDER" + "UH_RDSP_ANDROID" + time));
            head.put("version","1.6.0");
            head.put("sessionid","1");
            head.put("uuid", UUID.randomUUID());
            head.put("fromtype", "UH_RDSP_ANDROID");
            head.put("time",time);
            // Head and body are encrypted separately, the same two fields CustomSubscriber
            // decrypts in a response.
            map.put("head", DecipherEncryptUtil.encrypt(head.toString()));
            map.put("body", DecipherEncryptUtil.encrypt(json));
            MyLogger.showLogWithLineNum(Log.DEBUG, json);
            map.put("newtype","1");
        }catch (Exception e){
            e.printStackTrace();
            // Any failure, such as in encryption, yields null rather than a partial map.
            map = null;
        }
        return map;
    }
}
