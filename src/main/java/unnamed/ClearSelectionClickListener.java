/*
 * Handles a reset click for the j widget. The entry at index j.b(owner) in j.d(owner) gets a(-1)
 * if it is a c, j.c(owner) is handed to j.b, and the click is relayed to every listener in
 * j.k(owner).
 */
package unnamed;

import android.view.View;

import com.unionpay.mobile.android.upwidget.c;
import com.unionpay.mobile.android.upwidget.j;

import java.util.ArrayList;

public final class ClearSelectionClickListener implements View.OnClickListener {
    final j owner;

    public ClearSelectionClickListener(j owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // The entry is touched only when j.b(owner) differs from j.c(owner), the same value passed
        // to j.b below.
        if (j.b(owner) != j.c(owner)) {
            Object vv = j.d(owner).get(j.b(owner));
            if (vv instanceof c) {
                c group = (c) vv;
                group.a(-1);
            }
        }
        j.a(owner, j.a(owner));
        j.b(owner, j.c(owner));
        for (View.OnClickListener l : (ArrayList<View.OnClickListener>) j.k(owner)) {
            l.onClick(v);
        }
    }
}
