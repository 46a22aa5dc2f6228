/*
 * On click, if ah.a(widget) is non-null, calls widget.a with d and s() plus "_change_phoneNO". It
 * then passes ah.b(widget) to that object's e method.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.unionpay.mobile.android.widgets.ah;

public final class PhoneChangeClickListener implements OnClickListener
{
    final ah widget;

    public PhoneChangeClickListener(ah widget)
    {
        this.widget = widget;

        return;
    }

    @Override
    public final void onClick(View view)
    {
    	if (ah.a(widget) != null)
        {
    		widget.a(widget.d, widget.s() + "_change_phoneNO");
    		ah.a(this.widget).e(ah.b(this.widget));
        }

        return;
    }
}
