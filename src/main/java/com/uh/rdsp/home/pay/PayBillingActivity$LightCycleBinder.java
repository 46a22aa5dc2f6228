/*
 * Lifts the activity's payController with LightCycles and passes the result to the activity's bind
 * method.
 */
package com.uh.rdsp.home.pay;

import com.soundcloud.lightcycle.LightCycles;

public final class PayBillingActivity$LightCycleBinder {
  public static void bind(PayBillingActivity target) {
    target.bind(LightCycles.lift(target.payController));
  }
}
