/*
 * A paged hospital reply: code and msg, then a Page holding the total count and one page of
 * HosBean.
 */
package com.uh.rdsp.hospital;

import java.util.List;

import lombok.Data;

/** Reply of a page of hospitals. */
@Data
public class HosResultBean {
    private String code;
    private String msg;
    private Page result;

    @Data
    public static class Page {
        private int totalCount;
        private List<HosBean> result;
    }
}
