package com.uh.rdsp.update;

/**
 * Where images go: url to upload to, serverUrl the prefix of the stored files' addresses.
 */
public class UploadImageResultBean {
    /**
     * Gson fills these by field name; there are no setters.
     */
    private String url;
    private String serverUrl;

    public String getUrl() {
        return url;
    }

    public String getServerUrl() {
        return serverUrl;
    }
}
