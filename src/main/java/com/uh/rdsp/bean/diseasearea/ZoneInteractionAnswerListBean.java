/*
 * Plain data holder for a response carrying status codes, a message and one page of answer
 * records. Lombok generates accessors, equals, hashCode, toString, a no-argument constructor and
 * an all-fields constructor at each of the three nested levels.
 */
package com.uh.rdsp.bean.diseasearea;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor

public class ZoneInteractionAnswerListBean {

    private ResultBean result;
    private String err_code;
    private String code;
    private String msg;

    @Data
    @NoArgsConstructor
    @AllArgsConstructor

    public static class ResultBean {

        private int currentPageNo;
        private int pageSize;
        private int totalCount;
        private int totalPageCount;
        private List<AnswerBean> result;

        @Data
        @NoArgsConstructor
        @AllArgsConstructor

        public static class AnswerBean {

            private String content;
            private String createdate;
            private String doctorrank;
            private String fromcontent;
            /**
             * Primitive int fields default to 0 when unset, so a missing value cannot be told
             * apart from a real zero.
             */
            private int id;
            private int mid;
            private int parentid;
            private String pictureurl;
            private String tousername;
            private int type;
            private String userid;
            private String username;
            private int zoneid;
        }
    }
}
