package com.uh.rdsp.home.pay.data.cloud.rxjava.subscriber;

import android.content.Context;

/**
 * Provide the ability to check the result in key of "result" when finish posting from server successfully!
 * By default, this subscriber will show the loading with message and cancelable if press back key!
 */

public abstract class ShowDialogWithSuccessResultSubscriber extends ShowDialogSubscriber {

    public ShowDialogWithSuccessResultSubscriber(Context context) {
        super(context);
    }

    public ShowDialogWithSuccessResultSubscriber(Context context, String message) {
        super(context, message);
    }

    public ShowDialogWithSuccessResultSubscriber(Context context, boolean showProgress) {
        super(context, showProgress);
    }

    public ShowDialogWithSuccessResultSubscriber(Context context, boolean showProgress, boolean backPressCancelable) {
        super(context, showProgress, backPressCancelable);
    }

    /**
     * This turns on the "code"/"result" check in CustomSubscriber.onNext. Subclasses receive only
     * the "result" value, and a code other than "1" is reported with the server's "msg".
     */
    @Override
    protected boolean isProcessResult() {
        return true;
    }
}
