package com.uh.rdsp.view;

import android.content.Context;
import android.util.AttributeSet;

import com.zhy.view.flowlayout.FlowLayout;

/**
 * Lays its children (tags) out left to right, starting a new line when one does not fit.
 */
public class FlowGroupView extends FlowLayout {

    /**
     * Construction only; all layout comes from FlowLayout.
     */
    public FlowGroupView(Context context) {
        super(context);
    }

    public FlowGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
