/*
 * One-shot connection timeout: waits up to one second on its own monitor, then, under the owner's
 * lock, sends message 2 to l.b(owner) when l.b() is null or not connected.
 */
package unnamed;

import com.unionpay.mobile.android.utils.k;
import com.unionpay.mobile.android.utils.l;

public final class SeConnectionTimeoutThread extends Thread {
    final l owner;

    public SeConnectionTimeoutThread(l owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void run() {
        super.run();

        try {
            synchronized (this) {
                // 1 seconds
                wait(1000L);
            }
        } catch (InterruptedException e) {
            // An interrupt ends the wait early but is only logged, so the connection check below
            // still runs.
            e.printStackTrace();
            k.c("uppay", "" + e.getMessage());
        }

        synchronized (owner) {
            if (l.b() == null || !l.b().isConnected()) {
                k.c("uppay", "se service connection time out");
                if (l.b(owner) != null) {
                    l.b(owner).sendEmptyMessage(2);
                }
            }
        }
    }
}
