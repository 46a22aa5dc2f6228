/*
 * On click, hands the clicked view to aj.a(dialog, view), with no checks of its own.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.unionpay.mobile.android.widgets.aj;

public final class WidgetViewClickListener implements OnClickListener
{
    final aj dialog;

    public WidgetViewClickListener(aj dialog)
    {
        this.dialog = dialog;

        return;
    }

    @Override
    public final void onClick(View view)
    {
        aj.a(this.dialog, view);

        return;
    }
}
