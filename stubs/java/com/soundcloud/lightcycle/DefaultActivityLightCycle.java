// Stands in for LightCycle's DefaultActivityLightCycle (com.soundcloud.lightcycle): an
// ActivityLightCycle that does nothing, for subclasses to override what they need.
package com.soundcloud.lightcycle;

import android.os.Bundle;

import java.lang.annotation.Annotation;

public class DefaultActivityLightCycle<T> implements ActivityLightCycle<T>, LightCycle {

    @Override
    public void onCreate(T activity, Bundle bundle) {
    }

    @Override
    public void onDestroy(T activity) {
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return LightCycle.class;
    }
}
