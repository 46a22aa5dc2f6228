package com.uh.rdsp.view;

import android.content.Context;
import android.util.AttributeSet;


public class ClearEditText extends android.widget.EditText {

    public ClearEditText(Context context) {
        super(context);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
