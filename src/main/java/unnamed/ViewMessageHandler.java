/*
 * Handler callback for a v view that consumes every message: code 2000 passes a model object to
 * v.a, and code 2001 checks msg.obj against a fixed code and branches on b.bm.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.unionpay.mobile.android.model.a;
import com.unionpay.mobile.android.model.b;
import com.unionpay.mobile.android.pro.views.v;

public final class ViewMessageHandler implements Handler.Callback {
    final v owner;

    public ViewMessageHandler(v owner) {
        this.owner = owner;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 2000:
                if (msg.obj != null) {
                    a model = (a) msg.obj;
                    if (model != null) {
                        v.a(owner, model);
                    }
                } else {
                    // With no object attached, the ap value from v.a(owner) is passed instead.
                    v.a(owner, v.a(owner).ap);
                }
                return true;
            case 2001:
                // For 2001, msg.obj must be a String or null; null never matches. On a match
                // nothing else runs, and v.b(owner) is called only when b.bm is set.
                if ("1003100020".equalsIgnoreCase((String) msg.obj)) {
                    if (b.bm)
                        v.b(owner);
                    return true;
                }
                if (b.bm)
                    v.a(owner, v.c(owner).ap, "fail");
                else
                    v.b(owner, v.d(owner).ap);
                return true;
            default:
                return true;
        }
    }
}
