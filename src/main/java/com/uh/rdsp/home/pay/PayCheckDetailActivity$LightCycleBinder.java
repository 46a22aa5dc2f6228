/*
 * Lifts the activity's payRequestController into a LightCycle and binds it, so the controller
 * follows the activity's lifecycle callbacks.
 */
package com.uh.rdsp.home.pay;

import com.soundcloud.lightcycle.LightCycles;

public final class PayCheckDetailActivity$LightCycleBinder {
  public static void bind(PayCheckDetailActivity target) {
    target.bind(LightCycles.lift(target.payRequestController));
  }
}
