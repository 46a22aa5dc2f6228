/*
 * Holds a paged list of zone problems together with each problem's answers, arranged as nested
 * Lombok beans that are all Serializable. The outer bean pairs a ResultBean with err_code, code
 * and msg fields. ResultBean adds page numbers and counts around the list of ProblemResultBean
 * entries, and each entry holds its own answer list, so data goes from envelope to page to problem
 * to answer. Lombok @Data generates the accessors, equals, hashCode and toString.
 */
package com.uh.rdsp.bean.diseasearea;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class ZoneProblemListBean implements Serializable {

    private ResultBean result;
    private int err_code;
    private String code;
    private String msg;

    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    public static class ResultBean implements Serializable{

        private int currentPageNo;
        private int pageSize;
        private int totalCount;
        private int totalPageCount;
        /**
         * Entries shown on this page, beside the paging counts above; null when the bean is built
         * with the no-argument constructor.
         */
        private List<ProblemResultBean> result;

        @NoArgsConstructor
        @AllArgsConstructor
        @Data
        public static class ProblemResultBean implements Serializable{

            private String addrcity;
            private String addrcountry;
            private String addrprovince;
            private String content;
            private String createdate;
            private String id;
            private String imgurl;
            private int mid;
            private String num;
            private String upnum;
            private int parentid;
            private String tousername;
            private int type;
            private String userid;
            private String username;
            private int zoneid;
            private int signtype;
            private int upstate;
            private String zonename;

            /**
             * Answers nested under this problem; as with the other lists, nothing here creates it.
             */
            private List<HarsZoneInteractionAnswerBean> harsZoneInteractionAnswer;

            @Data
            @NoArgsConstructor
            @AllArgsConstructor
            public static class HarsZoneInteractionAnswerBean implements Serializable{

                private String content;
                private String createdate;
                private String doctorrank;
                private String fromcontent;
                private String id;
                private String mid;
                private String parentid;
                private String tousername;
                private int type;
                private String userid;
                private String username;
                private String zoneid;

                /**
                 * Sets only username and content; every other field stays null or zero.
                 */
                public HarsZoneInteractionAnswerBean(String username, String content) {
                    this.username = username;
                    this.content = content;
                }
            }
        }
    }
}
