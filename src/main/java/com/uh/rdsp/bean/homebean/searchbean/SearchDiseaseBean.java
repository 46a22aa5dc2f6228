/*
 * Maps a paged disease reply in which the rows sit under page, not result. page holds
 * currentPageNo, totalPageCount and a list of disid, disname and iscommon, the last kept as a
 * String.
 */
package com.uh.rdsp.bean.homebean.searchbean;

import java.util.List;

import lombok.Data;

/** A page of diseases. */
@Data
public class SearchDiseaseBean {

    private String code;
    private String msg;
    private PageEntity page;

    @Data
    public static class PageEntity {
        private int currentPageNo;
        private int totalPageCount;
        private List<ResultEntity> result;

        @Data
        public static class ResultEntity {
            private int disid;
            private String disname;
            private String iscommon;
        }
    }
}
