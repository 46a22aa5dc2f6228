/*
 * Click listener that ignores the clicked view and only calls m.a(owner).
 */
package unnamed;

import android.view.View;

import com.unionpay.mobile.android.views.order.m;

public final class OrderRefreshClickListener implements View.OnClickListener {
    final m owner;

    public OrderRefreshClickListener(m owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        m.a(owner);
    }
}
