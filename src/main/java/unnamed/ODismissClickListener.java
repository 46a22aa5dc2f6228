/*
 * Click handler that only calls i() on its o owner; the clicked view is not read.
 */
package unnamed;

import android.view.View;

import com.unionpay.mobile.android.nocard.views.o;

public final class ODismissClickListener implements View.OnClickListener {
    final o owner;

    public ODismissClickListener(o owner) {

        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.i();
    }
}
