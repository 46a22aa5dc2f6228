package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.unionpay.mobile.android.utils.p;
import com.unionpay.mobile.android.widgets.aj;

/**
 * Uses the clicked view's Integer tag as an id. It calls dialog.a with s() plus
 * "_select_reduce_activity", p.h and the "type" and "label" values looked up for that id at index
 * 0. It then calls aj.a(dialog, id, 0) and dismisses aj.a(dialog) when non-null.
 */
public final class ReduceActivityClickListener implements OnClickListener
{
    final aj dialog;

    public ReduceActivityClickListener(aj dialog)
    {
        this.dialog = dialog;

        return;
    }

    @Override
    public final void onClick(View view)
    {
        // The tag must be an Integer; a null or other tag throws here.
        int widget_id = ((Integer)view.getTag()).intValue();
        dialog.a(this.dialog.d, this.dialog.s() + "_select_reduce_activity", p.h,
                new Object[]{aj.a(this.dialog, widget_id, "type"), Integer.valueOf(0), aj.a(this.dialog, widget_id, 0, "label")});
        aj.a(this.dialog, widget_id, 0);
        if (aj.a(this.dialog) != null)
        	aj.a(this.dialog).dismiss();

        return;
    }
}
