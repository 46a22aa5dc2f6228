/*
 * Implements the o.a callback by forwarding each position it receives, unchanged, to the static
 * o.a together with the owner.
 */
package unnamed;

import com.unionpay.mobile.android.nocard.views.o;

public final class OItemCallbackListener implements
        com.unionpay.mobile.android.nocard.views.o.a {
    final o owner;

    public OItemCallbackListener(o owner) {

        this.owner = owner;
    }

    @Override
    public final void a(int position) {
        o.a(owner, position);

    }
}
