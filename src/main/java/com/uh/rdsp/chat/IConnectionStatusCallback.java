package com.uh.rdsp.chat;

/** Hears the chat connection's state: XXService.CONNECTED (0) or XXService.DISCONNECTED (-1). */
public interface IConnectionStatusCallback {
    /**
     * XXService calls this on the main thread; reason is an empty string on CONNECTED.
     */
    void connectionStatusChanged(int connectedState, String reason);
}
