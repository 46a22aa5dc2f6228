/*
 * Holds a paged list of items wrapped in a status envelope. The outer class carries code, msg and
 * a ResultEntity; that entity carries paging counters and the item list, and each item nests label
 * and image lists. Lombok generates the accessors, equals, hashCode, toString and both
 * constructors at every level, so none of the classes has hand-written logic. Only the item class
 * and its two nested types implement Serializable.
 */
package com.uh.rdsp.bean.homebean;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class DoctorDynamicBean {

    private String code;
    private String msg;
    private ResultEntity result;


    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    @ToString
    public static class ResultEntity {

        /**
         * Unset counters default to 0, so a missing count cannot be told apart from a real zero.
         */
        private int currentPageNo;
        private int pageSize;
        private int totalCount;
        private int totalPageCount;
        private List<ResultEntityBean> result;

        /**
         * Being Serializable apart from its enclosing classes lets one item be passed on its own,
         * along with its label and image lists. The runtime list objects must themselves be
         * serializable for that to succeed.
         */
        @Data
        @NoArgsConstructor
        @AllArgsConstructor
        @ToString
        public static class ResultEntityBean implements Serializable {

            private int position;
            private String doctorname;
            private int sn1;
            private int deptuid;
            private int doctoruid;
            private int hospitaluid;
            private int state;
            private String createdate;
            private String hospitalname;
            private String type;
            private int id;
            private String content;
            private String title;
            private String type_name;
            private int auditstate;
            private String pictureurl;
            private int auditperson;
            private String docpictureurl;
            private String lastdate;
            private String deptname;
            private int upnum;
            private int selectnum;
            private List<LabelEntity> label;
            private int isup;
            private List<ImgurlEntity> imgurl;
            private int ctype;
            private int fid;


            @Data
            @NoArgsConstructor
            @AllArgsConstructor
            @ToString
            public static class ImgurlEntity implements Serializable {

                private String noticeid;
                private String iconurl;
                private String imgurl;


            }

            @Data
            @NoArgsConstructor
            @AllArgsConstructor
            @ToString
            public static class LabelEntity implements Serializable {

                private String name;
                private String code;
                private String type;


            }
        }
    }
}
