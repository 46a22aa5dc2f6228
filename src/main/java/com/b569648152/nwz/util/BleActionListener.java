package com.b569648152.nwz.util;

/** The end of one Bluetooth step: the value read or written, or what went wrong. */
public interface BleActionListener {
    /**
     * data is null after connecting or discovering services, and the value bytes after a read or
     * write.
     */
    void onFinish(Object data);

    void onError(String error);
}
