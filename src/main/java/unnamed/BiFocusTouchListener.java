/*
 * Touch listener that moves focus to the touched view on press and on release whenever it lacks
 * focus; other actions are ignored.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.unionpay.mobile.android.nocard.views.bi;

public final class BiFocusTouchListener implements View.OnTouchListener {

    final bi owner;

    public BiFocusTouchListener(bi owner) {

        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
        case MotionEvent.ACTION_UP:
            if (!v.hasFocus()) {
                v.requestFocus();
            }
            break;
        default:
            break;
        }
        // Returning false leaves the event unconsumed, so the view's own click and text handling
        // still run.
        return false;
    }
}
