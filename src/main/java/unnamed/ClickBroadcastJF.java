/*
 * Fans one click out to every listener in the list from j.f(owner), in list order and with the
 * same view; an empty list makes the click a no-op.
 */
package unnamed;

import android.view.View;

import com.unionpay.mobile.android.upwidget.j;

import java.util.ArrayList;

public final class ClickBroadcastJF implements View.OnClickListener {
    final j owner;

    public ClickBroadcastJF(j owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        for (View.OnClickListener l : (ArrayList<View.OnClickListener>) j.f(owner)) {
            l.onClick(v);
        }
    }
}
