/*
 * Supplies one shared request object: the first getRequest call builds it and later calls return
 * it. Its client is derived from the shared OkHttp client of Clients, so it keeps that client's
 * redirect interceptor while using the timeouts set here.
 */
package com.uh.rdsp.net;

import android.content.Context;

import com.uh.rdsp.rest.Clients;

import java.util.concurrent.TimeUnit;

/**
 * The one request object of the older code (BaseTask): AbsNetRequest.post on one OkHttp client.
 */
public class NetRequest extends AbsNetRequest {

    private NetRequest(Context context) {
        appContext = context.getApplicationContext();
        client = Clients.httpClient().newBuilder()
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Synchronized so that two threads making the first call at once still build only one
     * instance; the context passed on any later call is ignored.
     */
    public static synchronized AbsNetRequest getRequest(Context context) {
        if (request == null) {
            request = new NetRequest(context);
        }
        return request;
    }
}
