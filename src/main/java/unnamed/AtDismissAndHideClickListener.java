/*
 * Click handler for an at owner: each click calls owner.i() and then the static at.h on the same
 * owner, in that order.
 */
package unnamed;

import android.view.View;

import com.unionpay.mobile.android.nocard.views.at;

public final class AtDismissAndHideClickListener implements View.OnClickListener {

    final at owner;

    public AtDismissAndHideClickListener(at owner) {

        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.i();
        at.h(owner);
    }
}
