/*
 * Adapts an Rx subscription to a PureResponseCallback: each emitted value goes to onSuccess and an
 * error goes to onFailure, with every event logged. After cleanUp drops the callback, later events
 * are still logged but delivered nowhere.
 */
package com.uh.rdsp.data.remote.subscriber.pure;

import android.util.Log;

import com.john.testlog.MyLogger;
import com.uh.rdsp.able.net.ISubscriberClean;
import com.uh.rdsp.able.net.callback.PureResponseCallback;

import rx.Subscriber;

public class PureSubscriber<T> extends Subscriber<T> implements ISubscriberClean {

    private PureResponseCallback<T> callback;

    public PureSubscriber(PureResponseCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onCompleted() {
        MyLogger.showLogWithLineNum(Log.DEBUG, toString() + "onCompleted");
    }

    @Override
    public void onError(Throwable e) {
        MyLogger.showLogWithLineNum(Log.DEBUG, toString() + "onError");
        // The null check covers events that arrive after cleanUp.
        if (callback != null)
            callback.onFailure(e);
    }

    @Override
    public void onNext(T value) {
        MyLogger.showLogWithLineNum(Log.DEBUG, toString() + "onNext");
        if (callback != null)
            callback.onSuccess(value);
    }

    @Override
    public void cleanUp() {
        callback = null;
    }
}
