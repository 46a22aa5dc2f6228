/*
 * Handler callback that, for message codes 1 and 2, casts the object from l.a(owner) to the nocard
 * l view and calls u(), skipping it when that object is null.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.unionpay.mobile.android.utils.l;

public final class SeServiceHandler implements Handler.Callback {
    final l owner;

    public SeServiceHandler(l owner) {
        this.owner = owner;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                if (l.a(owner) == null)
                    return true;
                break;
            case 2:
                if (l.a(owner) == null)
                    return true;
                break;
            // Every code, unknown ones included, returns true, so the message counts as handled
            // and never reaches the handler's own handleMessage.
            default:
                return true;
        }
        ((com.unionpay.mobile.android.nocard.views.l) l.a(owner)).u();
        return true;
    }
}
