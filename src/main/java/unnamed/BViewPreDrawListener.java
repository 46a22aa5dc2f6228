/*
 * One-shot pre-draw hook for a b owner: on the first pre-draw it passes the measured height and
 * top of the view from b.a(owner) to b.a and b.b.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.unionpay.mobile.android.nocard.views.b;

public final class BViewPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final b owner;

    public BViewPreDrawListener(b owner) {

        this.owner = owner;
    }

    @Override
    public final boolean onPreDraw() {
        // Unregistering first makes the listener run once; returning true lets the current drawing
        // pass go ahead.
        b.a(owner).getViewTreeObserver().removeOnPreDrawListener(this);
        b.a(owner,
                b.a(owner).getMeasuredHeight());
        b.b(
                owner,
                b.a(owner).getTop());
        return true;
    }

}
