package com.b569648152.nwz.util;

/** Receives the value of each notification or indication (a byte[]). */
public interface BleNotifyListener {
    /**
     * Called for each value until the subscription is turned off or close() runs.
     */
    void onNotify(Object data);
}
