/*
 * Supplies the Callable that FutureTask requires for EncryptDataFuture, which is meant to be
 * completed through set(), so call() throws if the task is ever run.
 */
package unnamed;

import com.unionpay.tsmservice.mi.widget.UPSaftyKeyboard;

import java.util.concurrent.Callable;

final class UnusedCallable implements Callable {
    final UPSaftyKeyboard keyboard;
    UnusedCallable(UPSaftyKeyboard keyboard) {
        this.keyboard = keyboard;
    }
    @Override
    public final Object call() {
        throw new IllegalStateException("this should never be called");
    }
}
