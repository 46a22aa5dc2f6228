/*
 * Dismisses whatever a.a(dialog) returns when the view is clicked, and does nothing if that is
 * null. The clicked view itself is ignored.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.unionpay.mobile.android.widgets.a;

public final class DialogCloseClickListener implements OnClickListener
{
    final a dialog;

    public DialogCloseClickListener(a dialog)
    {
        this.dialog = dialog;

        return;
    }

    @Override
    public final void onClick(View view)
    {
        if (a.a(dialog) != null)
        	a.a(dialog).dismiss();
        
        return;
    }
}
