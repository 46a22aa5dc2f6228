/*
 * Binds one string to an l owner at construction and passes that same string to owner.c on every
 * click; the clicked view is not used.
 */
package unnamed;

import android.view.View;

import com.unionpay.mobile.android.nocard.views.l;

public final class LCopyTextClickListener implements View.OnClickListener {

    final String text;

    final l owner;

    public LCopyTextClickListener(l owner, String selectText) {

        this.owner = owner;
        text = selectText;

    }

    @Override
    public final void onClick(View v) {
        owner.c(text);
    }

}
