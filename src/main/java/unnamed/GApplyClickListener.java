/*
 * Apply handler for a g owner that checks input before acting. It returns if owner.n() is true,
 * calls d() on g.a(owner), and stops with owner.a(r.b) when the b() result fails a(). It also
 * stops when g.b(owner) exists and its e() is false, showing that object's b().
 */
package unnamed;

import android.view.View;

import com.unionpay.mobile.android.languages.c;
import com.unionpay.mobile.android.nocard.views.g;
import com.unionpay.mobile.android.upviews.a;
import com.unionpay.mobile.android.utils.j;

public final class GApplyClickListener implements View.OnClickListener {

    final g owner;

    public GApplyClickListener(g owner) {

        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        if (owner.n()) {
            return;
        }

        g.a(owner).d();
        a.a_2 r = g.a(owner).b();
        if (!r.a()) {
            owner.a(r.b);
            return;
        }

        // A null g.b(owner) skips this check.
        if (g.b(owner) != null
                && !g.b(owner).e()) {
            owner.a(g.b(owner)
                    .b());
            return;
        }

        // Only after both checks pass are c.bD.U given to b_3.a and q_2 plus "_open_apply" passed
        // to g.a.
        owner.b_3.a(c.bD.U);
        g.a(owner.d_3, owner.q_2
                + "_open_apply");

        // When g.c is false, the "action" value from owner.a_4.C and the checked r.b go to e_3.c
        // and g.a gets 102; otherwise g.d runs and g.a gets 104.
        if (!g.c(owner)) {
            String action = j.a(owner.a_4.C, "action");
            owner.e_3.c(action, r.b);
            g.a(owner, 102);
        } else {
            g.d(owner);
            g.a(owner, 104);
        }
    }
}
