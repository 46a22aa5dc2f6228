/*
 * Two hooks: one to run before a call, one to cancel a dialog and clean up.
 */
package com.uh.rdsp.able.net;

public interface IShowDialog {
    void onPreCall();

    void tryCancelDialogAndCleanUp();
}
