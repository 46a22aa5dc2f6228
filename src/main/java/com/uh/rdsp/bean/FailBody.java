package com.uh.rdsp.bean;

/**
 * A reply read only for its code and message, "result" carrying the message text.
 */
public class FailBody {
    private String code;
    private String msg;
    /**
     * A String here, so this class reads only replies whose result is text.
     */
    private String result;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getResult() {
        return result;
    }
}
