/*
 * Holds an aa widget but never uses it. Returning false reports each editor action as unhandled,
 * so the TextView's default handling for that action still runs.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.unionpay.mobile.android.widgets.aa;

public final class WidgetEditorActionListener implements OnEditorActionListener
{
    final aa widget;

    public WidgetEditorActionListener(aa widget)
    {
        this.widget = widget;

        return;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event)
    {
        return false;
    }
}
