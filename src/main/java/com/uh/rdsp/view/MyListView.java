package com.uh.rdsp.view;

import android.content.Context;
import android.util.AttributeSet;


public class MyListView extends android.widget.ListView {

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
