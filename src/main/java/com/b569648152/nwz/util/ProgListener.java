package com.b569648152.nwz.util;

/** Hears that the user cancelled the progress dialog. */
public interface ProgListener {
    /**
     * Runs when the user backs out; stop or ignore the pending work here.
     */
    void onCancel();
}
