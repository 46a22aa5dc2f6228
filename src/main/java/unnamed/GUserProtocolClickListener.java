/*
 * On click, calls d() on g.a(owner), passes q_2 plus "_open_user_protocol" to g.a, then gives the
 * d() and c() results of g.b(owner) to owner.a; g.b(owner) must not be null here.
 */
package unnamed;

import android.view.View;

import com.unionpay.mobile.android.nocard.views.g;

public final class GUserProtocolClickListener implements View.OnClickListener {

    final g owner;

    public GUserProtocolClickListener(g owner) {

        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        g.a(owner).d();
        g.a(owner.d_3, owner.q_2
                + "_open_user_protocol");
        owner.a(g.b(owner).d(), g.b(owner)
                .c());
    }

}
