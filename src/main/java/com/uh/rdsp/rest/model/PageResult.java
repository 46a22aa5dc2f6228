package com.uh.rdsp.rest.model;

import java.util.List;

/**
 * One page of a list: the page asked for, the totals and the page's items under "result".
 */
public class PageResult<T> {
    private int currentPageNo;
    private int totalCount;
    private int totalPageCount;
    /**
     * This stays null when the reply has no "result" field. The totals cover all pages, not just
     * this one.
     */
    private List<T> result;

    public int getCurrentPageNo() {
        return currentPageNo;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalPageCount() {
        return totalPageCount;
    }

    public List<T> getResult() {
        return result;
    }
}
