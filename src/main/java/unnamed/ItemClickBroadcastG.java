/*
 * Fans an item click out to every listener in the list from g.a(owner), in list order. Parent,
 * view, position and id are passed on unchanged, and with an empty list nothing happens.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.unionpay.mobile.android.upwidget.g;

import java.util.ArrayList;

public final class ItemClickBroadcastG implements AdapterView.OnItemClickListener {
    final g owner;

    public ItemClickBroadcastG(g owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
                                  int position, long id) {
        for (AdapterView.OnItemClickListener l : (ArrayList<AdapterView.OnItemClickListener>) g.a(owner)) {
            l.onItemClick(parent, view, position, id);
        }
    }
}
