/*
 * Minimal callback pair: onSuccess receives the typed data and onFailure receives the error.
 */
package com.uh.rdsp.able.net.callback;

public interface PureResponseCallback<T> {
    void onSuccess(T data);

    void onFailure(Throwable throwable);
}
