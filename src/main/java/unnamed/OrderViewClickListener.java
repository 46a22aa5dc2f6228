/*
 * Click listener that hands the clicked view unchanged to b.a(owner, v).
 */
package unnamed;

import android.view.View;

import com.unionpay.mobile.android.views.order.b;

public final class OrderViewClickListener implements View.OnClickListener {
    final b owner;

    public OrderViewClickListener(b owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        b.a(owner, v);
    }
}
