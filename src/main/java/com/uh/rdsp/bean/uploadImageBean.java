package com.uh.rdsp.bean;

/**
 * One file stored by the image server; its address is the server's address plus tempPath.
 */
public class uploadImageBean {
    /**
     * A relative path; put the image server's address in front of it before use.
     */
    private String tempPath;

    public String getTempPath() {
        return tempPath;
    }
}
