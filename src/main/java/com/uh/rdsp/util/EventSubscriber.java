package com.uh.rdsp.util;

import rx.Subscriber;

/**
 * Subscriber of RxView click streams: each click calls onClick.
 */
public abstract class EventSubscriber extends Subscriber<Void> {

    public abstract void onClick();

    @Override
    public void onNext(Void aVoid) {
        onClick();
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // After an error the stream ends, so later clicks no longer reach onClick.
        e.printStackTrace();
    }
}
