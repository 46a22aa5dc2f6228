// Stands in for LightCycle's ActivityLightCycle (com.soundcloud.lightcycle): an object told of its
// activity's creation and destruction.
package com.soundcloud.lightcycle;

import android.os.Bundle;

public interface ActivityLightCycle<T> {
    /**
     * Only creation and destruction here; LightCycle's ActivityLightCycle also has start, resume,
     * pause, stop, new-intent and saved-state callbacks.
     */
    void onCreate(T activity, Bundle bundle);

    void onDestroy(T activity);
}
