package com.uh.rdsp.view;

import android.content.Context;
import android.support.v4.app.FragmentTabHost;
import android.util.AttributeSet;

/**
 * The tab host of the main screens (ui.login.MainActivity, HealthTopNewsActivity).
 */
public class MainFragmentTabHost extends FragmentTabHost {

    /**
     * Acts as FragmentTabHost, so setup(context, manager, containerId) is still needed before tabs
     * are added.
     */
    public MainFragmentTabHost(Context context) {
        super(context);
    }

    public MainFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
