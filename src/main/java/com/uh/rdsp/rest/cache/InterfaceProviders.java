/*
 * Declares RxCache providers, one per cached server query. Each method takes the observable that
 * would fetch a JSON reply and returns one that RxCache answers from its store under the provider
 * key while the entry is within its life span; otherwise it subscribes to the given observable and
 * stores the result.
 */
package com.uh.rdsp.rest.cache;

import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.ProviderKey;

import java.util.concurrent.TimeUnit;

public interface InterfaceProviders {
    /**
     * Only this provider takes an EvictProvider, so a caller can force a fresh request before the
     * ten minutes pass.
     */
    @LifeCache(duration = 10, timeUnit = TimeUnit.MINUTES)
    @ProviderKey("buttonState")
    Observable<JsonObject> buttonState(Observable<JsonObject> myServerResponseObservable,
                                       EvictProvider evictProvider);

    /*to query hospital level type cache*/
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    @ProviderKey("hospital-level-type")
    Observable<JsonObject> getHosType(Observable<JsonObject> myServerResponseObservable);

    /*to query parent city cache*/
    @LifeCache(duration = 10, timeUnit = TimeUnit.MINUTES)
    @ProviderKey("parent-city")
    Observable<JsonObject> queryParentCity(Observable<JsonObject> myServerResponseObservable);

    /*to query near doctor cache*/
    @LifeCache(duration = 10, timeUnit = TimeUnit.MINUTES)
    @ProviderKey("near-doctor-list")
    Observable<JsonObject> queryNearDoctor(Observable<JsonObject> myServerResponseObservable);
}
