/*
 * A one-line TextView set to marquee. Selection is forced on because the marquee only runs while
 * the view is selected, and setContent selects it again after setting new text.
 */
package com.uh.rdsp.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A one-line text that scrolls sideways; repetType is the number of runs, -1 (or 0) for ever.
 */
public class MarqueeTextView extends TextView {

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        setSelected(true);
    }

    public void setContent(String content) {
        setText(content);
        setSelected(true);
    }

    public void setRepetType(int repetType) {
        // Zero or a negative count becomes -1, the framework's value for repeating forever; 3 runs
        // three times.
        setMarqueeRepeatLimit(repetType <= 0 ? -1 : repetType);
    }
}
