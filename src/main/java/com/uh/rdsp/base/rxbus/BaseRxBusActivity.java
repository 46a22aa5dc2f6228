/*
 * Keeps an activity subscribed to the RxBus singleton from onCreate to onDestroy and passes each
 * event to onReceiveEvent, which does nothing unless a subclass overrides it. The stream is
 * published, the handler subscribes, and only then does connect start the flow, so the handler is
 * in place before any event arrives. The subscription and the connection share one
 * CompositeSubscription, which onDestroy clears.
 */
package com.uh.rdsp.base.rxbus;

import android.os.Bundle;

import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.rx.rxbus.RxBus;

import rx.Observable;
import rx.functions.Action1;
import rx.observables.ConnectableObservable;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseRxBusActivity extends BaseActivity {
    private CompositeSubscription subscriptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscriptions = new CompositeSubscription();
        Observable<Object> rxbusObservable = RxBus.getInstance()
                .toObserverable();
        // publish gives a ConnectableObservable that emits nothing until connect is called.
        ConnectableObservable<Object> observable = rxbusObservable.publish();
        subscriptions.add(observable.subscribe(new Action1<Object>() {
            @Override
            public void call(Object agrs) {
                onReceiveEvent(agrs);
            }
        }));
        subscriptions.add(observable.connect());
    }

    public void onReceiveEvent(Object agrs) {

    }

    @Override
    protected void onDestroy() {
        // Clearing unsubscribes both the handler and the connection, so a destroyed activity
        // receives no more events.
        subscriptions.clear();
        subscriptions = null;
        super.onDestroy();
    }
}
