package com.uh.rdsp.test.bean;

import lombok.Data;

/** The sign-in reply read whole: its encrypted head and body. */
@Data
public class TestLoginBackBean {
    /**
     * Both parts are kept as the raw strings received, still encrypted.
     */
    private String head;
    private String body;
}
