/*
 * Maps a paged reply of departments under page. Each ResultEntity is a department id and name with
 * a dis list of DisEntity, each holding only a disease name, so one department can carry several.
 */
package com.uh.rdsp.bean.homebean.searchbean;

import java.util.List;

import lombok.Data;

/** A page of departments for chosen symptoms. */
@Data
public class ZzDepBean {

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
            private int id;
            private String deptname;
            private List<DisEntity> dis;
        }

        @Data
        public static class DisEntity {
            private String disname;
        }
    }
}
