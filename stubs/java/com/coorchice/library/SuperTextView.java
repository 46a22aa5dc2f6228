// Stands in for SuperTextView (com.coorchice.library): a TextView whose setSolid(int) fills its
// background with one solid colour.
package com.coorchice.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SuperTextView extends TextView {

    public SuperTextView(Context context) {
        super(context);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This stub replaces the background, while the library paints the fill itself with its corner
     * settings.
     */
    public SuperTextView setSolid(int color) {
        setBackgroundColor(color);
        return this;
    }
}
