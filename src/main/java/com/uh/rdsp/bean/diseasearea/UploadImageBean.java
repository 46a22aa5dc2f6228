package com.uh.rdsp.bean.diseasearea;

/**
 * One file stored by the image server (pub/fileuploads): its address is the server URL plus tempPath.
 */
public class UploadImageBean {
    /**
     * Only a path relative to the image server; put the server URL in front of it before loading
     * the file.
     */
    private String tempPath;

    public String getTempPath() {
        return tempPath;
    }
}
