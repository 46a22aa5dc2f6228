/*
 * Runs a check chain for a click on a y view. The first failing check passes its message back to y
 * and stops. Only when all checks pass does it call y.e(owner).a, build a tag and submit.
 */
package unnamed;

import android.view.View;

import com.unionpay.mobile.android.languages.c;
import com.unionpay.mobile.android.pro.views.y;
import com.unionpay.mobile.android.upviews.a.a_2;

public final class ApplyButtonClickListener implements View.OnClickListener {
    final y owner;

    public ApplyButtonClickListener(y owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        if (y.a(owner))
            return;
        y.b(owner).d();
        a_2 result = y.b(owner).a();
        if (!result.a()) {
            y.a(owner, result.b);
            return;
        }
        if (y.c(owner) != null && !y.c(owner).e()) {
            y.b(owner, y.c(owner).b());
            return;
        }
        if (y.d(owner) != null && !y.d(owner).e()) {
            y.c(owner, y.d(owner).b());
            return;
        }
        y.e(owner).a(c.bD.U);
        // The tag is y.g(owner) with _apply appended, so a value of card gives card_apply.
        y.a(y.f(owner), y.g(owner) + "_apply");
        if (y.h(owner).br) {
            y.a(owner, y.i(owner).bs,
                    y.b(owner).a().b, y.j(owner));
        } else {
            y.a(owner, y.l(owner).q.get(y.k(owner).N),
                    y.b(owner).a().b, y.j(owner));
        }
    }
}
