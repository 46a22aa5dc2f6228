/*
 * Click handler that only calls i() on its bi owner; the clicked view is not read.
 */
package unnamed;

import android.view.View;

import com.unionpay.mobile.android.nocard.views.bi;

public final class BiDismissClickListener implements View.OnClickListener {

    final bi owner;

    public BiDismissClickListener(bi owner) {

        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.i();
    }
}
