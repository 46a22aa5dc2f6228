package com.uh.rdsp.view;

import android.content.Context;
import android.util.AttributeSet;


public class MainFragmentTabHost extends android.support.v4.app.FragmentTabHost {

    public MainFragmentTabHost(Context context) {
        super(context);
    }

    public MainFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
