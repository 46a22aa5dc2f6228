/*
 * Splits stream failures (onFail) from failed server replies (onDataFail).
 */
package com.uh.rdsp.rest.subscriber;

public interface RequestFailListener {
    void onFail(int errorType, String msg);

    void onDataFail(int code, String msg);
}
