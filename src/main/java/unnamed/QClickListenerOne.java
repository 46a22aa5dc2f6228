/*
 * Click listener that ignores the view and only calls q.a(owner); QClickListenerTwo calls q.b
 * instead.
 */
package unnamed;

import android.view.View;

import com.unionpay.mobile.android.upwidget.q;

public final class QClickListenerOne implements View.OnClickListener {
    final q owner;

    public QClickListenerOne(q owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        q.a(owner);
    }
}
