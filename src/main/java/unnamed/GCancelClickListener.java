/*
 * On click, calls owner.i() and then the static g.a with the owner and 100; the apply handler
 * passes 102 or 104 to the same g.a.
 */
package unnamed;

import android.view.View;

import com.unionpay.mobile.android.nocard.views.g;

public final class GCancelClickListener implements View.OnClickListener {

    final g owner;

    public GCancelClickListener(g owner) {

        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.i();
        g.a(owner, 100);
    }
}
