/*
 * Handles a row click the same way as the single-button listener above, but with the clicked row's
 * position in place of index 0. The position is passed in the event values and the "label" lookup,
 * and to aj.a(dialog, id, position). Afterwards aj.a(dialog) is dismissed if non-null.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.unionpay.mobile.android.utils.p;
import com.unionpay.mobile.android.widgets.aj;

public final class ReduceActivityItemClickListener implements OnItemClickListener
{
    final aj dialog;

    public ReduceActivityItemClickListener(aj dialog)
    {
        this.dialog = dialog;

        return;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
    {
        // The id comes from the clicked row view's tag, not from the AdapterView or the id
        // parameter.
        int widgetId = ((Integer)view.getTag()).intValue();
        dialog.a(this.dialog.d, this.dialog.s() + "_select_reduce_activity", p.h,
                new Object[]{aj.a(this.dialog, widgetId, "type"), Integer.valueOf(position), aj.a(this.dialog, widgetId, position, "label")});
        aj.a(this.dialog, widgetId, position);

        if (aj.a(this.dialog) != null)
        	aj.a(this.dialog).dismiss();

        return;
    }
}
