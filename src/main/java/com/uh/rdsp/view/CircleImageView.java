package com.uh.rdsp.view;

import android.content.Context;
import android.util.AttributeSet;


public class CircleImageView extends android.widget.ImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
