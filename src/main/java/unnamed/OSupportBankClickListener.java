/*
 * On click, calls b.a with owner.d_3, the label "loginpay_support_bank" and two nulls, then
 * owner.a with c.bD.k and owner.a_4.s; the callback handler passes c.bD.s to the same owner.a.
 */
package unnamed;

import android.view.View;

import com.unionpay.mobile.android.languages.c;
import com.unionpay.mobile.android.nocard.views.b;
import com.unionpay.mobile.android.nocard.views.o;

public final class OSupportBankClickListener implements
        View.OnClickListener {
    final o owner;

    public OSupportBankClickListener(o owner) {

        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        b.a(owner.d_3,
                "loginpay_support_bank", null, null);
        owner.a(c.bD.k,
                owner.a_4.s);
    }
}
