package com.uh.rdsp.update;

/**
 * Gson target of the update-check reply body: code and the version in result.
 */
public class UpdateResultBean {

    /**
     * Gson fills the fields by name, so they must match the reply's keys.
     */
    private String code;

    private UpdateResult result;

    public String getCode() {
        return code;
    }

    public UpdateResult getResult() {
        return result;
    }
}
