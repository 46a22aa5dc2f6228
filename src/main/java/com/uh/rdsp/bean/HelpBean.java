package com.uh.rdsp.bean;

/**
 * One treatment notice of the help list.
 */
public class HelpBean {
    private int id;
    private String title;
    private String createdate;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCreatedate() {
        return createdate;
    }
}
