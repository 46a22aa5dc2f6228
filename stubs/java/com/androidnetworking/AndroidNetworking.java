// Stands in for Fast Android Networking (com.androidnetworking.AndroidNetworking): builds upload
// requests run by one shared OkHttp client, and cancels them by tag.
package com.androidnetworking;

import com.androidnetworking.common.ANRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class AndroidNetworking {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Map<Object, List<Call>> CALLS = new HashMap<>();

    public static ANRequest.MultiPartBuilder upload(String url) {
        return new ANRequest.MultiPartBuilder(url);
    }

    /** Cancels every running request with this tag; their listeners are not called. */
    public static synchronized void forceCancel(Object tag) {
        List<Call> calls = CALLS.remove(tag);
        if (calls != null) {
            for (Call call : calls) {
                call.cancel();
            }
        }
    }

    public static synchronized Call newCall(Request request, Object tag) {
        Call call = CLIENT.newCall(request);
        if (tag != null) {
            List<Call> calls = CALLS.get(tag);
            if (calls == null) {
                calls = new ArrayList<>();
                CALLS.put(tag, calls);
            }
            calls.add(call);
        }
        return call;
    }

    public static synchronized void finished(Call call, Object tag) {
        List<Call> calls = CALLS.get(tag);
        if (calls != null) {
            calls.remove(call);
            if (calls.isEmpty()) {
                CALLS.remove(tag);
            }
        }
    }
}
