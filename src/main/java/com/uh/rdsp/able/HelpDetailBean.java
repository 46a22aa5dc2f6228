package com.uh.rdsp.able;

/**
 * The body of one treatment notice (app/treatmentNotice/queryDetail): its HTML content.
 */
public class HelpDetailBean {
    /**
     * HTML markup, to be rendered rather than shown as plain text.
     */
    private String content;

    public String getContent() {
        return content;
    }
}
