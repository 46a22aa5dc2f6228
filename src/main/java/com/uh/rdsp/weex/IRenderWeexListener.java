package com.uh.rdsp.weex;

/**
 * Renders the Weex page again (the refresh button of FragmentWeexError).
 */
public interface IRenderWeexListener {

    /**
     * This may be called more than once; the shown implementations destroy the previous instance
     * before rendering.
     */
    void renderWeexPage();
}
