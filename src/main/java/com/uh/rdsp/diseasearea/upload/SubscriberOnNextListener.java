/*
 * Callbacks through which ProgressSubscriber delivers either a successful String reply or an error
 * message.
 */
package com.uh.rdsp.diseasearea.upload;

public interface SubscriberOnNextListener {
    void onNext(String reply);

    void onError(String err);
}
