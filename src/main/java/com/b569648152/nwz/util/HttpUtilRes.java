package com.b569648152.nwz.util;

import lombok.Data;

/** What a request gave: status 0 with the data, or 1 with the error and its message. */
@Data
public class HttpUtilRes {
    /**
     * Starts at 1, so a result never filled in reads as a failure.
     */
    private int status = 1;
    private String data;
    private Exception exception;
}
