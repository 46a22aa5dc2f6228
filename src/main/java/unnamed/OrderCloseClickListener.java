/*
 * Click listener that ignores the clicked view and only calls b.a(owner).
 */
package unnamed;

import android.view.View;

import com.unionpay.mobile.android.views.order.b;

public final class OrderCloseClickListener implements View.OnClickListener {
    final b owner;

    public OrderCloseClickListener(b owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        b.a(owner);
    }
}
