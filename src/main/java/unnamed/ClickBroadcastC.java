/*
 * Fans one click out to every listener in the list from c.a(owner), in list order and with the
 * same view; an empty list makes the click a no-op.
 */
package unnamed;

import android.view.View;

import com.unionpay.mobile.android.upwidget.c;

import java.util.ArrayList;

public final class ClickBroadcastC implements View.OnClickListener {
    final c owner;

    public ClickBroadcastC(c owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        for (View.OnClickListener l : (ArrayList<View.OnClickListener>) c.a(owner)) {
            l.onClick(v);
        }
    }
}
