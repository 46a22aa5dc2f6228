/*
 * On click, calls owner.i(), sets the f field of owner.a_4.I to "cancel", then calls owner.j();
 * the write always sits between those two calls.
 */
package unnamed;

import android.view.View;

import com.unionpay.mobile.android.nocard.views.o;

public final class OCancelClickListener implements View.OnClickListener {
    final o owner;

    public OCancelClickListener(o owner) {

        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.i();
        owner.a_4.I.f = "cancel";
        owner.j();
    }
}
