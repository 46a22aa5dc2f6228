/*
 * Item-click handler for the j widget: gives the old entry a(-1) and the current one a(position),
 * hands position to j.b, then relays the click to the listeners in j.e(owner).
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.unionpay.mobile.android.upwidget.c;
import com.unionpay.mobile.android.upwidget.j;

import java.util.ArrayList;

public final class ItemSelectionListener implements AdapterView.OnItemClickListener {
    final j owner;

    public ItemSelectionListener(j owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
                                  int position, long id) {
        view.setTag(j.a(owner));
        if (j.b(owner) != j.c(owner)) {
            Object v = j.d(owner).get(j.b(owner));
            if (v instanceof c) {
                c group = (c) v;
                group.a(-1);
            }
        }
        // Clearing runs first, so if both indexes name the same entry it ends with the new
        // position, say 4, rather than -1.
        Object v = j.d(owner).get(j.a(owner));
        if (v instanceof c) {
            c group = (c) v;
            group.a(position);
        }
        j.a(owner, j.a(owner));
        j.b(owner, position);

        for (AdapterView.OnItemClickListener l : (ArrayList<AdapterView.OnItemClickListener>) j.e(owner)) {
            l.onItemClick(parent, view, position, id);
        }
    }
}
