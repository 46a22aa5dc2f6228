/*
 * Holds an o owner and a string given at construction; on click it calls owner.a with c.bD.s and
 * that string, the same owner.a the support-bank handler calls with c.bD.k.
 */
package unnamed;

import android.view.View;

import com.unionpay.mobile.android.languages.c;
import com.unionpay.mobile.android.nocard.views.o;

public final class OCallbackClickListener implements
        View.OnClickListener {
    final o owner;

    public OCallbackClickListener(o owner, String name) {

        this.owner = owner;
        params = name;
    }

    final String params;

    @Override
    public final void onClick(View v) {
        owner.a(c.bD.s, params);
    }
}
