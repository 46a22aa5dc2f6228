/*
 * Lifts the activity's payRequestController with LightCycles.lift and passes it to the activity's
 * bind, so the controller receives the activity's lifecycle callbacks.
 */
package com.uh.rdsp.home.booking;

import com.soundcloud.lightcycle.LightCycles;

public final class BookOrderResultActivity$LightCycleBinder {

    public static void bind(BookOrderResultActivity bookOrderResultActivity) {
        bookOrderResultActivity.bind(LightCycles.lift(bookOrderResultActivity.payRequestController));
    }
}
