/*
 * Polls a UPScrollView's scroll position every 5 ms while it keeps changing, and reports each
 * reading to the object held by c(owner) when present.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.unionpay.mobile.android.upwidget.UPScrollView;

public final class ScrollPositionHandler extends Handler {
    final UPScrollView owner;

    public ScrollPositionHandler(UPScrollView owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        int scrollY = owner.getScrollY();
        // Example: with 100 stored and scrollY at 120, it stores 120 and polls again; the next
        // pass reads 120, matches and stops polling, but still reports 120.
        if (UPScrollView.b(owner) != scrollY) {
            UPScrollView.a(owner, scrollY);
            UPScrollView.a(owner).sendMessageDelayed(UPScrollView.a(owner).obtainMessage(), 5L);
        }
        if ((UPScrollView.c(owner) != null) && (UPScrollView.c(owner).get() != null)) {
            ((UPScrollView.a) UPScrollView.c(owner).get()).e(scrollY);
        }
    }
}
