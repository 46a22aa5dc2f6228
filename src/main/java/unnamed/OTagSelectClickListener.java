/*
 * Reads a String tag from the clicked view and makes three static o calls in order: o.a with the
 * tag, o.a with the owner alone, then o.b with the tag and an empty string.
 */
package unnamed;

import android.view.View;

import com.unionpay.mobile.android.nocard.views.o;

public final class OTagSelectClickListener implements
        View.OnClickListener {
    final o owner;

    public OTagSelectClickListener(o owner) {

        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        final String tag = (String) v.getTag();
        o.a(owner, tag);
        o.a(owner);
        o.b(owner, tag, "");
    }
}
