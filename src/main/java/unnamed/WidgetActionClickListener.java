/*
 * On click, calls l() on the object returned by ay.a(widget), skipping the call when that is null.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.unionpay.mobile.android.widgets.ay;

public final class WidgetActionClickListener implements OnClickListener
{
    final ay widget;

    public WidgetActionClickListener(ay widget)
    {
        this.widget = widget;

        return;
    }

    @Override
    public final void onClick(View view)
    {
        if (ay.a(widget) != null)
        	ay.a(widget).l();

        return;
    }
}
