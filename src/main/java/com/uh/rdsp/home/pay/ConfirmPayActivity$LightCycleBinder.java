/*
 * Registers the activity's payRequestController, wrapped by LightCycles.lift, so it receives the
 * activity's lifecycle callbacks.
 */
package com.uh.rdsp.home.pay;

import com.soundcloud.lightcycle.LightCycles;

public final class ConfirmPayActivity$LightCycleBinder {
    public static void bind(ConfirmPayActivity payActivity) {
        payActivity.bind(
                LightCycles.lift(payActivity.payRequestController)
        );
    }
}
