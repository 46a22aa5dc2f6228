/*
 * Context-holding variant that narrows the head-and-body hook to one that receives only the
 * decrypted body, dropping the head.
 */
package com.uh.rdsp.able.net.callback.showdialog;

import android.content.Context;

public abstract class ShowDialogResponseCallback extends AbsShowDialogResponseCallback {

    public ShowDialogResponseCallback(Context context) {
        super(context);
    }

    @Override
    public void onResponseSuccess(String head, String body) throws Exception{
        super.onResponseSuccess(head, body);
        onResponseSuccess(body);
    }

    public abstract void onResponseSuccess(String body) throws Exception;

}
