/*
 * Timer task that sends message 3 to b.a's handler unless b.b reports true, then cancels and
 * purges b.c's timer so it runs nothing further.
 */
package unnamed;

import com.unionpay.mobile.android.upviews.b;

import java.util.TimerTask;

public final class TimeoutTimerTask extends TimerTask {
    final b.d holder;

    public TimeoutTimerTask(b.d holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final void run() {
        if (!b.b(holder.this$0))
            b.a(holder.this$0).sendEmptyMessage(3);
        b.c(holder.this$0).cancel();
        b.c(holder.this$0).purge();
    }
}
