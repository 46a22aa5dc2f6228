package com.uh.rdsp.rest.model;

/**
 * The envelope of every reply inside its "body": code 1 is success, msg the message to show,
 * err_code 2 a failure the server reports even with code 1.
 */
public class BaseBody {
    private int code;
    private String msg;
    /**
     * Check err_code as well: a reply with code 1 can still carry err_code 2.
     */
    private int err_code;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getErr_code() {
        return err_code;
    }
}
