/*
 * After every global layout pass, queues an empty message on the handler from
 * UPScrollView.a(owner) with a 5 ms delay, so a burst of layouts can queue several messages.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.unionpay.mobile.android.upwidget.UPScrollView;

public final class ScrollLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final UPScrollView owner;

    public ScrollLayoutListener(UPScrollView owner) {
        this.owner = owner;
    }

    @Override
    public final void onGlobalLayout() {
        UPScrollView.a(owner).sendMessageDelayed(UPScrollView.a(owner).obtainMessage(), 5L);
    }
}
