/*
 * Submit handler for an o owner that gathers a value and an optional second value, then passes
 * them on. It returns early when owner.n() is true or any check fails, showing the failing
 * result's b through owner.a. After the checks it gives c.bD.U to b_3.a, passes q_2 plus "_apply"
 * to o.a and hands the combined string to o.b.
 */
package unnamed;

import android.view.View;

import com.unionpay.mobile.android.languages.c;
import com.unionpay.mobile.android.nocard.views.o;
import com.unionpay.mobile.android.upviews.a;

public final class OSubmitClickListener implements View.OnClickListener {
    final o owner;

    public OSubmitClickListener(o owner) {

        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {

        if (owner.n()) {
            return;
        }

        o.b(owner).d();

        String bankName = "";

        a.a_2 s = o.b(owner).b();
        if (!s.a()) {
            owner.a(s.b);
            return;
        }
        String bankId = s.b;

        // A present o.c whose e() is false stops the submit; o.d is consulted only when o.c is
        // null or its e() is true.
        if (o.c(owner) != null
                && !o.c(owner).e()) {
            owner.a(o.c(owner).b());
            return;
        } else if (o.d(owner) != null) {
            a.a_2 t = o
                    .d(owner).b();
            if (!t.a()) {
                owner.a(t.b);
                return;
            }

            bankName = t.b;
        }
        // When o.b(bankName) is true the two values are joined with a comma, e.g. "0102" and "x"
        // give "0102,x"; otherwise only bankId goes on.
        if (o.b(bankName)) {
            bankId = bankId + "," + bankName;
        }

        owner.b_3.a(c.bD.U);
        o.a(owner.d_3, owner.q_2
                + "_apply");

        o.b(owner, bankId);
    }
}
