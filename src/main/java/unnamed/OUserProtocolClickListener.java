/*
 * On click, passes q_2 plus "_open_user_protocol" to o.a, then gives the d() and c() results of
 * o.c(owner) to owner.a; o.c(owner) must not be null here.
 */
package unnamed;

import android.view.View;

import com.unionpay.mobile.android.nocard.views.o;

public final class OUserProtocolClickListener implements
        View.OnClickListener {
    final o owner;

    public OUserProtocolClickListener(o owner) {

        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        o.a(owner.d_3, owner.q_2
                + "_open_user_protocol");
        owner.a(o.c(owner).d(),
                o.c(owner).c());
    }

}
