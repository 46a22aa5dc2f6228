package com.b569648152.nwz.util;

/** The reply of a request (the body, or "true" for a download), or its error. */
public interface HttpUtilListener {
    void onFinish(String result);

    /**
     * Utils.isConnectError tells whether it failed before reaching the server.
     */
    void onError(Exception error);
}
