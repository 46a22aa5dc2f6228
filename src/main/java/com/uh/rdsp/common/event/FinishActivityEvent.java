/*
 * Serializable event that carries one fixed integer code. The only named code is
 * PAY_RESULT_SUCCESS.
 */
package com.uh.rdsp.common.event;

import java.io.Serializable;

public final class FinishActivityEvent implements Serializable {

    public static final int PAY_RESULT_SUCCESS = 1;

    private int code;

    public FinishActivityEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

}
