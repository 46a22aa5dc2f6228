/*
 * Click handler that only calls k() on its o owner, where the dismiss handler calls i().
 */
package unnamed;

import android.view.View;

import com.unionpay.mobile.android.nocard.views.o;

public final class OCloseClickListener implements View.OnClickListener {
    final o owner;

    public OCloseClickListener(o owner) {

        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.k();
    }
}
