package com.uh.rdsp.bookingbean;

/**
 * The decoded "body" of an older request's success reply; its message is shown to the user.
 */
public class SuccResult {
    /**
     * The message shown to the user on success.
     */
    private String msg;

    public String getMsg() {
        return msg;
    }
}
