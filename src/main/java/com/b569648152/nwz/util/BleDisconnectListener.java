package com.b569648152.nwz.util;

/** Hears that a connected device went away. */
public interface BleDisconnectListener {
    /**
     * Called only after a connection was made, and never after close().
     */
    void onDisconnect(String error);
}
