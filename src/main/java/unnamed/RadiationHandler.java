/*
 * Redraw loop for UPRadiationView: each message 0 calls UPRadiationView.a(owner) and invalidates
 * the view.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.unionpay.mobile.android.upwidget.UPRadiationView;

public final class RadiationHandler extends Handler {
    final UPRadiationView owner;

    public RadiationHandler(UPRadiationView owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 0) {
            UPRadiationView.a(owner);
            owner.invalidate();
            if ((UPRadiationView.b(owner) != null)
                    && (UPRadiationView.b(owner).size() > 0)) {
                // The next frame is queued 50 ms later, about 20 per second, only while the
                // collection is non-empty; once it is null or empty the loop stops.
                UPRadiationView.c(owner).sendEmptyMessageDelayed(0, 50);
            }
        }
    }
}
