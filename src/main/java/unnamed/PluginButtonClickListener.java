/*
 * Click listener that ignores the clicked view and only calls a.a(target).
 */
package unnamed;

import android.view.View;

import com.unionpay.mobile.android.upwidget.a;

public final class PluginButtonClickListener implements View.OnClickListener {
    final a target;

    public PluginButtonClickListener(a target) {
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        a.a(target);
    }
}
