package com.uh.rdsp.view;

import android.content.Context;
import android.util.AttributeSet;


public class MyPagerGalleryView extends android.widget.FrameLayout {

    public MyPagerGalleryView(Context context) {
        super(context);
    }

    public MyPagerGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
