/*
 * Turns an item click into b.a(owner, pos), keeping only the zero-based row position; parent, view
 * and id are dropped.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.unionpay.mobile.android.views.order.b;

public final class OrderItemClickListener implements AdapterView.OnItemClickListener {
    final b owner;

    public OrderItemClickListener(b owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View v, int pos,
                                  long id) {
        b.a(owner, pos);
    }
}
