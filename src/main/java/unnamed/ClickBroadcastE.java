/*
 * Fans one click out to every listener in the list from e.a(owner), in list order and with the
 * same view; an empty list makes the click a no-op.
 */
package unnamed;

import android.view.View;

import com.unionpay.mobile.android.upwidget.e;

import java.util.ArrayList;

public final class ClickBroadcastE implements View.OnClickListener {
    final e owner;

    public ClickBroadcastE(e owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        for (View.OnClickListener l : (ArrayList<View.OnClickListener>) e.a(owner)) {
            l.onClick(v);
        }
    }
}
