/*
 * Treats each key's view id as the key. Id 10 finishes through UPWidget.b, and id 20 removes the
 * last character. Any other id is passed as the text of that number to UPWidget.a. The widget's
 * counter c tracks how many characters are entered, up to 6, and b_4 shows one '*' per character.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.unionpay.mobile.android.utils.k;
import com.unionpay.mobile.android.widgets.UPWidget;

public final class KeyboardClickListener implements OnClickListener
{
    final UPWidget widget;

    public KeyboardClickListener(UPWidget widget)
    {
        this.widget = widget;

        return;
    }

    @Override
    public final void onClick(View view)
    {
        int i = view.getId();
        int current = widget.c;

        if (i == 10)
        {
            k.c("kb", " [ FIN ]");
            UPWidget.b(widget);

            return;
        }

        if (i == 20)
        {
            k.c("kb", " [ DEL ]");
            // With nothing entered, delete does nothing.
            if (current > 0)
            {
                UPWidget.a(widget, UPWidget.c(widget));
                widget.c--;
                String old_pwd = widget.b_4.b().toString();
                // The pre-decrement shortens the masked text by one, keeping it in step with c.
                String new_pwd = old_pwd.substring(0, --current);
                widget.b_4.c(new_pwd);
                widget.b_4.b(new_pwd.length());
            }

            return;
        }

        // Once six characters are entered, further digit keys only log and change nothing.
        if (widget.c == 6)
        {
            k.c("kb", " [ FIN ]");

            return;
        }

        UPWidget.a(widget, UPWidget.c(widget), Integer.toString(i));
        String new_pwd;
        // When c is 0, the text starts fresh as a single '*' rather than appending to whatever b_4
        // holds.
        if (current == 0)
            new_pwd = "*";
        else
            new_pwd = widget.b_4.b() + "*";

        widget.b_4.c(new_pwd);
        widget.b_4.b(new_pwd.length());
        widget.c++;
    }
}
