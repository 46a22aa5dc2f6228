/*
 * Converts pixels to density-independent pixels, rounding to nearest; for example, 30 px at
 * density 2 gives 15.
 */
package com.uh.rdsp.view.marqueeview;

import android.content.Context;

public class DisplayUtil {

    public static int px2dip(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
