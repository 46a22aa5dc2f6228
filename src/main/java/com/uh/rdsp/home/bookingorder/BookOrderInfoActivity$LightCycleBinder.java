/*
 * Hooks the activity's payRequestController into its lifecycle by lifting it through LightCycles.
 */
package com.uh.rdsp.home.bookingorder;

import com.soundcloud.lightcycle.LightCycles;

public final class BookOrderInfoActivity$LightCycleBinder {

  public static void bind(final BookOrderInfoActivity target) {
    target.bind(LightCycles.lift(target.payRequestController));
  }
}
