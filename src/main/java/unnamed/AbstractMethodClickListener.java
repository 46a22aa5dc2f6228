/*
 * Forwards a click to the owner's f callback, passing b(), d() and c() plus a flag that is true
 * exactly when c() returns null; while f is null the click is ignored.
 */
package unnamed;

import android.view.View;

import com.unionpay.mobile.android.views.order.AbstractMethod;

public final class AbstractMethodClickListener implements View.OnClickListener {
    final AbstractMethod owner;

    public AbstractMethodClickListener(AbstractMethod owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        if (owner.f != null) {
            boolean checked = (owner.c() == null) ? true : false;
            owner.f.a(owner.b(), checked, owner.d(), owner.c());
        }
    }
}
