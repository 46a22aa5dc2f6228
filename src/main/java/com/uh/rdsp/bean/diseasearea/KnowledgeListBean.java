/*
 * Holds a paged list response as plain Lombok data objects. An outer envelope with code, message
 * and error fields wraps a ResultBean, which carries the page number, page size and page count
 * plus a list of KnowledgeBean items.
 */
package com.uh.rdsp.bean.diseasearea;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * Description:
 *       点击更多动态list
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class KnowledgeListBean {
    private ResultBean result;
    private int err_code;
    private String code;
    private String msg;

    /**
     * Static nested, so it can be created without an outer KnowledgeListBean instance; the
     * generated all-args constructor takes the fields in declaration order.
     */
    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    @ToString
    public static class ResultBean {
        private int currentPageNo;
        private int pageSize;
        private int totalPageCount;
        /**
         * The items of the current page; this field shares the name result with the outer field
         * but is a separate value.
         */
        private List<KnowledgeBean> result;

        @Data
        @NoArgsConstructor
        @AllArgsConstructor
        @ToString
        public static class KnowledgeBean {
            private String createdate;
            private int deldoctoruid;
            private String deptname;
            private String doctorname;
            private int doctoruid;
            private String hospitalname;
            private int id;
            private String imgurl;
            private String lastdate;
            private String pictureurl;
            private int state;
            private String subtitle;
            private String title;
            private int updoctoruid;
            private int zoneid;
        }
    }
}
