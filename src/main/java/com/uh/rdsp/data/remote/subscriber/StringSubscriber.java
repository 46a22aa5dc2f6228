/*
 * Subscriber that passes each String emission and any error straight to an AbsResponseCallback,
 * with no UI. After cleanUp nulls the callback, the null checks drop any later results and errors
 * without notice.
 */
package com.uh.rdsp.data.remote.subscriber;

import android.util.Log;

import com.john.testlog.MyLogger;
import com.uh.rdsp.able.net.ISubscriberClean;
import com.uh.rdsp.able.net.callback.AbsResponseCallback;

import rx.Subscriber;

public class StringSubscriber extends Subscriber<String> implements ISubscriberClean {

    private AbsResponseCallback callback;

    public StringSubscriber(AbsResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCompleted() {
        MyLogger.showLogWithLineNum(Log.DEBUG, toString() + "onCompleted");
    }

    @Override
    public void onError(Throwable e) {
        MyLogger.showLogWithLineNum(Log.DEBUG, toString() + "onError");
        if (null != callback) {
            callback.onFailure(e);
        }
    }

    @Override
    public void onNext(String responseString) {
        MyLogger.showLogWithLineNum(Log.DEBUG, toString() + "onNext");
        if (null != callback) {
            callback.onSuccess(responseString);
        }
    }

    @Override
    public void cleanUp() {
        callback = null; // 清除引用
    }
}
