package com.uh.rdsp.bean;

/**
 * One contact of the doctor contacts list.
 */
public class ChatUserBean {
    /**
     * Getters only, so nothing in the app changes a contact after parsing.
     */
    private String userid;
    private String username;

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }
}
