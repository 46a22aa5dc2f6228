/*
 * On click, dismisses whatever b.b(owner) returns; when that is null the click does nothing.
 */
package unnamed;

import android.view.View;

import com.unionpay.mobile.android.views.order.b;

public final class OrderDismissClickListener implements View.OnClickListener {
    final b owner;

    public OrderDismissClickListener(b owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        if (b.b(owner) != null)
            b.b(owner).dismiss();
    }
}
