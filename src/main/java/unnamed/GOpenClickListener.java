/*
 * On click, calls owner.i(), passes c.bD.U to owner.b_3.a, then calls g.d on the owner, running
 * none of the apply handler's checks.
 */
package unnamed;

import android.view.View;

import com.unionpay.mobile.android.languages.c;
import com.unionpay.mobile.android.nocard.views.g;

public final class GOpenClickListener implements View.OnClickListener {

    final g owner;

    public GOpenClickListener(g owner) {

        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.i();
        owner.b_3.a(c.bD.U);
        g.d(owner);
    }
}
