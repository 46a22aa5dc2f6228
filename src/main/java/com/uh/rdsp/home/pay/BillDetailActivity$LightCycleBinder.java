/*
 * Registers the activity's payRequestController with the activity through LightCycles.lift so it
 * follows the activity's lifecycle.
 */
package com.uh.rdsp.home.pay;

import com.soundcloud.lightcycle.LightCycles;

public final class BillDetailActivity$LightCycleBinder {
  public static void bind(final BillDetailActivity target) {
    target.bind(LightCycles.lift(target.payRequestController));
  }
}
