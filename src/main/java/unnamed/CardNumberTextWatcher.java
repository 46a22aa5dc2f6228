/*
 * Reformats the typed text into groups of four non-space characters separated by single spaces,
 * then passes the result and a new cursor position to the watched widget's b_4 field.
 * beforeTextChanged flags a one-character deletion of a space, and onTextChanged then also removes
 * the character before that space before reformatting. The ready flag is cleared while
 * onTextChanged updates b_4, so any callback that arrives during that update returns at once.
 * formatWithSpaces stores the cursor in cursorPos, which onTextChanged reads right after the call.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.unionpay.mobile.android.widgets.af;

public final class CardNumberTextWatcher implements TextWatcher
{
    final af watchedWidget;
    private boolean ready;
    private int cursorPos;
    private boolean pendingDelete;

    public CardNumberTextWatcher(af watchedWidget)
    {
        this.watchedWidget = watchedWidget;
        this.ready = true;
        this.pendingDelete = false;

        return;
    }

    /**
     * Drops existing spaces and puts one before the 5th, 9th, 13th and later non-space characters.
     * cursorPos becomes the output index matching cursorIndex. Example: "12345" with cursorIndex 5
     * gives "1234 5" and cursorPos 6.
     */
    private String formatWithSpaces(CharSequence src, int cursorIndex)
    {
        int len = src.length();
        StringBuffer dst = new StringBuffer();

        int i = 0;
        for (int j = 0; j < len; ++j)
        {
            char c = src.charAt(j);

            if (c != ' ')
            {
                ++i;
                if (j != 0)
                    if ((i & 3) == 1)
                    	dst.append(' ');
            }

            if (j == cursorIndex)
                this.cursorPos = dst.length();

            if (c != ' ')
            	dst.append(c);
        }

        if (cursorIndex == len)
            this.cursorPos = dst.length();

        return dst.toString();
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
        return;
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after)
    {
        if ((count == 1) && (after == 0) && (text.charAt(start) == ' '))
            this.pendingDelete = true;

        return;
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count)
    {
        if (!this.ready)
            return;

        int i = text.length();
        int j = start;

        if (this.pendingDelete)
        {
            // Backspacing over a separator also removes the character before it, at index start-1,
            // and the text after the space is joined back on.
            CharSequence prefix = text.subSequence(0, j - 1);

            if (j < i)
            {
                String prefixText = prefix.toString();
                prefix = prefixText + text.subSequence(j, i);
            }

            text = prefix;
            --j;
            this.pendingDelete = false;
        }

        this.ready = false;
        // start+count is the end of the inserted text, so the cursor follows what was just typed.
        String formatted = formatWithSpaces(text, j + count);
        this.watchedWidget.b_4.c(formatted);
        int k = this.cursorPos;

        // k is capped at 23 before it is passed on.
        if (this.cursorPos > 23)
            k = 23;

        this.watchedWidget.b_4.b(k);
        this.ready = true;

        return;
    }
}
