/*
 * Lazily builds one RxCache-backed InterfaceProviders and returns that same instance to every
 * later caller.
 */
package com.uh.rdsp.rest.cache;

import com.uh.rdsp.BaseApplication;

import io.rx_cache2.internal.RxCache;
import io.victoralbertos.jolyglot.GsonSpeaker;

public class RxCacheProviders {

    private static InterfaceProviders interfaceCache;

    /**
     * Synchronized so two first calls cannot build two caches. The application context must
     * already exist, since entries persist as Gson JSON in its external cache directory.
     */
    public synchronized static InterfaceProviders getInterfaceCache() {
        if (interfaceCache == null) {
            interfaceCache = new RxCache.Builder()
                    .persistence(BaseApplication.context().getExternalCacheDir(), new GsonSpeaker())
                    .using(InterfaceProviders.class);
        }
        return interfaceCache;
    }

}
