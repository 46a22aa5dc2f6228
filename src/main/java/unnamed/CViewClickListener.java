/*
 * Click listener bound to one fixed index: it logs the index under the uppay tag and passes it to
 * c on the object from CViewMethods.a(methods), and skips that call when the object is null.
 */
package unnamed;

import android.view.View;

import com.unionpay.mobile.android.utils.k;
import com.unionpay.mobile.android.views.order.CViewMethods;

public final class CViewClickListener implements View.OnClickListener {
    final CViewMethods methods;
    final int index;

    public CViewClickListener(CViewMethods methods, int index) {
        this.methods = methods;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        k.c("uppay", " touched " + index);
        if (CViewMethods.a(methods) != null) {
            CViewMethods.a(methods).c(index);
        }
    }
}
