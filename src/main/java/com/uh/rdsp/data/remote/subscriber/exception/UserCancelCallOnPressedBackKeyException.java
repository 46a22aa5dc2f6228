/*
 * Checked exception that reports a call cancelled by the back key, with a fixed message.
 */
package com.uh.rdsp.data.remote.subscriber.exception;

public class UserCancelCallOnPressedBackKeyException extends IllegalAccessException {
    public UserCancelCallOnPressedBackKeyException() {
        super("Cancel call because user pressed back key!");
    }
}
