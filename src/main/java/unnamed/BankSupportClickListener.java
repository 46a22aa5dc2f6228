/*
 * When the owner's e callback is set, calls b.a with owner.b_3 and the bankpay_support_bank key,
 * then passes the title and href values read from b.c(owner) to e.a.
 */
package unnamed;

import android.view.View;

import com.unionpay.mobile.android.views.order.b;

public final class BankSupportClickListener implements View.OnClickListener {
    final b owner;

    public BankSupportClickListener(b owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        if (owner.e != null) {
            b.a(owner.b_3, "bankpay_support_bank");
            owner.e.a(
                    b.a(b.c(owner), "title"),
                    b.a(b.c(owner), "href"));
        }
    }
}
