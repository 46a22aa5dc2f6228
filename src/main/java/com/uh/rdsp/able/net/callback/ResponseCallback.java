/*
 * Narrows the head-and-body hook to a single-argument hook that receives only the decrypted body;
 * the head is dropped.
 */
package com.uh.rdsp.able.net.callback;

public abstract class ResponseCallback extends AbsResponseCallback {

    @Override
    public void onResponseSuccess(String head, String body) throws Exception{
        super.onResponseSuccess(head, body);
        onResponseSuccess(body);
    }

    public abstract void onResponseSuccess(String body) throws Exception;

}
