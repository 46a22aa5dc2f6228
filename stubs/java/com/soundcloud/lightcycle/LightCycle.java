// Stands in for LightCycle's @LightCycle (com.soundcloud.lightcycle): marks an activity field whose
// light cycle the activity's $LightCycleBinder binds. DefaultActivityLightCycle also has this type,
// because one binder collects light cycles in a LightCycle[] array.
package com.soundcloud.lightcycle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface LightCycle {
}
