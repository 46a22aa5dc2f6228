/*
 * On click, if ap.a(widget) is non-null, calls widget.a with widget.d and s() plus
 * "_click_get_msg", then passes the widget to that object's a method. Otherwise the click is
 * ignored.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.unionpay.mobile.android.widgets.ap;

public final class GetMessageClickListener implements OnClickListener
{
    final ap widget;

    public GetMessageClickListener(ap widget)
    {
        this.widget = widget;

        return;
    }

    @Override
    public final void onClick(View view)
    {
        if (ap.a(widget)!= null)
        {
        	widget.a(widget.d, widget.s() + "_click_get_msg");
        	ap.a(widget).a(widget);
        }

        return;
    }
}
