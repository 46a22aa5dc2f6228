/*
 * Hands the activity's payRequestController, wrapped by LightCycles.lift, to the activity's bind
 * method.
 */
package com.uh.rdsp.test;

import com.soundcloud.lightcycle.LightCycles;

public final class TestPayActivity$LightCycleBinder {
    public static void bind(TestPayActivity activity) {
        activity.bind(LightCycles.lift(activity.payRequestController));
    }
}
