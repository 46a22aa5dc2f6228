package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.unionpay.mobile.android.widgets.aa;

/**
 * Passes text changes of an aa widget on in three steps. Before a change, it calls widget.a when
 * b_4 is focused and empty. During a change, it passes b_4 and the new text to aa.a(widget) if
 * non-null. After a change, it hands the Editable to widget.a.
 */
public final class WidgetTextWatcher implements TextWatcher
{
    final aa widget;

    public WidgetTextWatcher(aa widget)
    {
        this.widget = widget;

        return;
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
        this.widget.a(editable);

        return;
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count)
    {
        if (aa.a(this.widget) != null)
            aa.a(this.widget).a((this.widget).b_4, text.toString());

        return;
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after)
    {
        // This runs before the edit, so b_4.b() still holds the old content. The call thus fires
        // when the first character goes into an empty focused field.
        if (((this.widget).b_4.hasFocus()) && (TextUtils.isEmpty((this.widget).b_4.b())))
            (this.widget).a((this.widget).d, (this.widget).s() + (this.widget).d());

        return;
    }
}
