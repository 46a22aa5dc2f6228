/*
 * Wraps each downstream subscriber in a SynchronousSubscriber and registers on the downstream both
 * an UnsubscribeAction around that wrapper and the wrapper itself. The wrapper is returned
 * upstream, so unsubscribing downstream also reaches it.
 */
package com.uh.rdsp.rx.rxjava;

import rx.Observable.Operator;
import rx.Subscriber;
import rx.subscriptions.Subscriptions;

import unnamed.SynchronousSubscriber;
import unnamed.UnsubscribeAction;

public class OperatorSynchronousUnsubscribe<T> implements Operator<T,T> {

    @Override public Subscriber<? super T> call(final Subscriber<? super T> subscriber) {
        final SynchronousSubscriber synchronousSubscriber = new SynchronousSubscriber(subscriber);
        subscriber.add(Subscriptions.create(new UnsubscribeAction(synchronousSubscriber)));
        subscriber.add(synchronousSubscriber);
        return synchronousSubscriber;
    }

}
