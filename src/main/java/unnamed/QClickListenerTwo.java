/*
 * Click listener that ignores the view and only calls q.b(owner), the counterpart of
 * QClickListenerOne.
 */
package unnamed;

import android.view.View;

import com.unionpay.mobile.android.upwidget.q;

public final class QClickListenerTwo implements View.OnClickListener {
    final q owner;

    public QClickListenerTwo(q owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        q.b(owner);
    }
}
