/*
 * On click, calls owner.x() and then owner.i(), in that order; the clicked view is not used.
 */
package unnamed;

import android.view.View;

import com.unionpay.mobile.android.nocard.views.l;

public final class LCloseClickListener implements View.OnClickListener {

    final l owner;

    public LCloseClickListener(l owner) {

        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.x();
        owner.i();
    }
}
