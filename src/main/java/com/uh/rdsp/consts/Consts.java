package com.uh.rdsp.consts;

/**
 *
 * Used to put some static data.=_=
 *
 */

public class Consts {
    /**
     * Sizes used when drawing a bar code; a width of 1 with a height of 50 gives a thin, tall bar.
     */
    public static final int BAR_CODE_MARGIN_LEFT_RIGHT = 0;
    public static final int BAR_CODE_WIDTH = 1;
    public static final int BAR_CODE_HEIGHT = 50;
}
