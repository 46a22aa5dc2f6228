package com.uh.rdsp.start;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabHost shadow keeps tabs in a list and puts their indicators on the host, not
 * on its TabWidget; with this empty shadow the real TabHost runs (MainActivity reads the TabWidget).
 * robolectric.properties applies it to every test, so that all share one shadow of TabHost.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    /** The same for the tab specs, whose indicator and content the real TabHost reads. */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
