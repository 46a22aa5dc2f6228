/*
 * On click, dismisses the object returned by aj.a(dialog) if it is non-null. Otherwise the click
 * has no effect, and the clicked view is not used.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.unionpay.mobile.android.widgets.aj;

public final class DialogDismissClickListener implements OnClickListener
{
    final aj dialog;

    public DialogDismissClickListener(aj dialog)
    {
        this.dialog = dialog;

        return;
    }

    @Override
    public final void onClick(View view)
    {
        if (aj.a(this.dialog) != null)
        	aj.a(this.dialog).dismiss();

        return;
    }
}
