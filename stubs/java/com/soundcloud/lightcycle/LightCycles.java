// Stands in for LightCycle's LightCycles (com.soundcloud.lightcycle): lift() turns light cycles of
// a base activity type into one for the activity binding them; bind(target) runs the target's
// generated <Activity>$LightCycleBinder.bind(target), which hands them to target.bind(...).
package com.soundcloud.lightcycle;

import android.os.Bundle;

import java.lang.reflect.Method;

public final class LightCycles {

    private LightCycles() {
    }

    public static <T> ActivityLightCycle<T> lift(final ActivityLightCycle<? super T> lightCycle) {
        return new ActivityLightCycle<T>() {
            @Override
            public void onCreate(T activity, Bundle bundle) {
                lightCycle.onCreate(activity, bundle);
            }

            @Override
            public void onDestroy(T activity) {
                lightCycle.onDestroy(activity);
            }
        };
    }

    /** The given light cycles must be ActivityLightCycles of T or of a base type of T. */
    @SuppressWarnings("unchecked")
    public static <T> ActivityLightCycle<T> lift(final LightCycle[] lightCycles) {
        return new ActivityLightCycle<T>() {
            @Override
            public void onCreate(T activity, Bundle bundle) {
                for (LightCycle lightCycle : lightCycles) {
                    ((ActivityLightCycle<T>) lightCycle).onCreate(activity, bundle);
                }
            }

            @Override
            public void onDestroy(T activity) {
                for (LightCycle lightCycle : lightCycles) {
                    ((ActivityLightCycle<T>) lightCycle).onDestroy(activity);
                }
            }
        };
    }

    /** Runs the binder of the target's class (or of the nearest base class that has one). */
    public static void bind(Object target) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Class<?> binder = Class.forName(c.getName() + "$LightCycleBinder", true, c.getClassLoader());
                Method bind = binder.getMethod("bind", c);
                bind.invoke(null, target);
                return;
            } catch (ClassNotFoundException e) {
                // no binder for this class: try its base class
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("cannot bind light cycles of " + c.getName(), e);
            }
        }
    }
}
