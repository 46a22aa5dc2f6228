package com.uh.rdsp.notification;

import java.util.List;

import lombok.Data;

/** Reply of a page of the doctors' notices. */
@Data
public class NotificationResult {
    private String code;
    private String msg;
    /**
     * The page: totalCount counts all notices, and result holds this page's notices only.
     */
    private Page result;

    @Data
    public static class Page {
        private int totalCount;
        private List<NotificationResultListBean> result;
    }
}
