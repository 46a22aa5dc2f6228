/*
 * Fans one click out to every listener in the list from g.b(owner), in list order and with the
 * same view; an empty list makes the click a no-op.
 */
package unnamed;

import android.view.View;

import com.unionpay.mobile.android.upwidget.g;

import java.util.ArrayList;

public final class ClickBroadcastG implements View.OnClickListener {
    final g owner;

    public ClickBroadcastG(g owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        for (View.OnClickListener l : (ArrayList<View.OnClickListener>) g.b(owner)) {
            l.onClick(v);
        }
    }
}
