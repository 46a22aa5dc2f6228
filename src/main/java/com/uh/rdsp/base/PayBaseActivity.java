package com.uh.rdsp.base;

import android.os.Bundle;

import com.soundcloud.lightcycle.ActivityLightCycle;
import com.soundcloud.lightcycle.LightCycles;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for activities that take payment; runs the light cycles that their binders hand over.
 */
public abstract class PayBaseActivity extends BaseTitleWithActivityListActivity { //实现支付的Activity基类
    private final List<ActivityLightCycle<PayBaseActivity>> lightCycles = new ArrayList<>();

    /** Called by the generated $LightCycleBinder of a subclass for each @LightCycle field. */
    public void bind(ActivityLightCycle<PayBaseActivity> lightCycle) {
        lightCycles.add(lightCycle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LightCycles.bind(this);
        super.onCreate(savedInstanceState);
        for (ActivityLightCycle<PayBaseActivity> lightCycle : lightCycles) {
            lightCycle.onCreate(this, savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        for (ActivityLightCycle<PayBaseActivity> lightCycle : lightCycles) {
            lightCycle.onDestroy(this);
        }
        super.onDestroy();
    }
}
