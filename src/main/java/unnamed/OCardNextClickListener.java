/*
 * On click, calls b.a with owner.d_3, the label "loginpay_input_cardNO_next" and two nulls, then
 * the static o.e on the owner; the b.a call always comes first.
 */
package unnamed;

import android.view.View;

import com.unionpay.mobile.android.nocard.views.b;
import com.unionpay.mobile.android.nocard.views.o;

public final class OCardNextClickListener implements
        View.OnClickListener {
    final o owner;

    public OCardNextClickListener(o owner) {

        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        b.a(owner.d_3,
                "loginpay_input_cardNO_next", null, null);
        o.e(owner);
    }
}
