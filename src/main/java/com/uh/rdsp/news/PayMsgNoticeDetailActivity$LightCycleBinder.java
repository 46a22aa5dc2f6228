/*
 * Hands payRequestController to the activity as its only LightCycle, so the controller receives
 * the activity's lifecycle callbacks.
 */
package com.uh.rdsp.news;

import com.soundcloud.lightcycle.LightCycle;
import com.soundcloud.lightcycle.LightCycles;

public final class PayMsgNoticeDetailActivity$LightCycleBinder
{

    public static void bind(PayMsgNoticeDetailActivity activity)
    {
        LightCycle lightCycles[] = new LightCycle[1];
        lightCycles[0] = activity.payRequestController;
        activity.bind(LightCycles.lift(lightCycles));
    }
}
