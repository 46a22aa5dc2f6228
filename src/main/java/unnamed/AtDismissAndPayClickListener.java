/*
 * On click, calls owner.i(), passes c.bD.U to the owner's b_3.a, then calls at.a with the owner
 * and the value returned by at.i(owner).
 */
package unnamed;

import android.view.View;

import com.unionpay.mobile.android.languages.c;
import com.unionpay.mobile.android.nocard.views.at;

public final class AtDismissAndPayClickListener implements View.OnClickListener {

    final at owner;

    public AtDismissAndPayClickListener(at owner) {

        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.i();
        owner.b_3.a(c.bD.U);
        at.a(owner, at.i(owner));
    }
}
