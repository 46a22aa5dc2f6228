/*
 * Click handler that only calls i() on its at owner; the clicked view and its state are not read.
 */
package unnamed;

import android.view.View;

import com.unionpay.mobile.android.nocard.views.at;

public final class AtDismissClickListener implements View.OnClickListener {

    final at owner;

    public AtDismissClickListener(at owner) {

        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.i();
    }
}
