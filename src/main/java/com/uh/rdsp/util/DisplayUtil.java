/*
 * Converts between dp and pixels by multiplying or dividing by the display density.
 */
package com.uh.rdsp.util;

import android.content.Context;

public class DisplayUtil {

    public static float dp2Px(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int dp2Px_Int(float dp, Context context) {
        // Adding 0.5 before truncating rounds positive values: 3dp at density 1.5 is 4.5 px, which
        // gives 5.
        return (int) (dp2Px(dp, context) + 0.5f);
    }

    public static int px2dip(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
