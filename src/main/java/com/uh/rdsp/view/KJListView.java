package com.uh.rdsp.view;

import android.content.Context;
import android.util.AttributeSet;


public class KJListView extends android.widget.ListView {

    public KJListView(Context context) {
        super(context);
    }

    public KJListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
