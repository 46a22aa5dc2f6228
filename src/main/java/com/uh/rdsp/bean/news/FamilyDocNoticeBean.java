/*
 * Holds one family doctor notice as title, message and creation date, all Strings, readable but
 * not settable.
 */
package com.uh.rdsp.bean.news;

/**
 * One family doctor notice.
 */
public class FamilyDocNoticeBean {
    private String title;
    private String message;
    private String createdate;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getCreatedate() {
        return createdate;
    }
}
