/*
 * On click, always calls owner.i(); only when the flag given at construction is true does it also
 * call owner.j(), so j never runs before i.
 */
package unnamed;

import android.view.View;

import com.unionpay.mobile.android.nocard.views.b;

public final class BDismissOrJumpClickListener implements View.OnClickListener {

    final b owner;

    final boolean dismissAfter;

    public BDismissOrJumpClickListener(b owner, boolean next) {

        this.owner = owner;
        this.dismissAfter = next;
    }

    @Override
    public final void onClick(View v) {
        owner.i();
        if (dismissAfter) {
            owner.j();
        }
    }
}
