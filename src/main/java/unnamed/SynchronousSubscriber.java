package unnamed;

import rx.Subscriber;

/** Passes the events on to the subscriber below for as long as that one is subscribed. */
public class SynchronousSubscriber<T> extends Subscriber<T> {

    private final Subscriber<? super T> actual;

    public SynchronousSubscriber(Subscriber<? super T> actual) {
        this.actual = actual;
    }

    @Override
    public void onNext(T t) {
        // Checked on every event. Once the subscriber below unsubscribes, every later event is
        // dropped, the last one included, while this subscriber stays subscribed upstream.
        if (!actual.isUnsubscribed()) {
            actual.onNext(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (!actual.isUnsubscribed()) {
            actual.onError(e);
        }
    }

    @Override
    public void onCompleted() {
        if (!actual.isUnsubscribed()) {
            actual.onCompleted();
        }
    }
}
