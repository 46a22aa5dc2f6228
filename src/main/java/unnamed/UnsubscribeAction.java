package unnamed;

import rx.Subscription;
import rx.functions.Action0;

/** Unsubscribes the given subscription at once, on the thread that runs the action. */
public class UnsubscribeAction implements Action0 {

    private final Subscription subscription;

    public UnsubscribeAction(Subscription subscription) {
        this.subscription = subscription;
    }

    @Override
    public void call() {
        // Runs synchronously, so the subscription is already unsubscribed when call() returns.
        subscription.unsubscribe();
    }
}
