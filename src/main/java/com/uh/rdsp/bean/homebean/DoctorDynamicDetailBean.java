/*
 * Lombok data holders for a response made of a code, a message and one nested result record. The
 * result carries a post's text, ids, counters and dates, plus lists of labels, related entries and
 * image URL pairs. @Data generates getters, setters, equals and hashCode, and the no-argument
 * constructor lets instances be built empty and filled through setters.
 */
package com.uh.rdsp.bean.homebean;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class DoctorDynamicDetailBean {

    private String code;
    private String msg;
    private ResultEntity result;


    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    @ToString
    public static class ResultEntity {

        private String doctorname;
        /**
         * Int fields left unset after no-argument construction stay 0, so zero cannot be told
         * apart from absent.
         */
        private int sn1;
        private int isup;
        private int upnum;
        private int selectnum;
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
        private int auditstate;
        private String pictureurl;
        private int auditperson;
        private String docpictureurl;
        private String lastdate;
        private String deptname;
        private List<LabelEntity> label;
        private List<OtherlistEntity> otherlist;
        private String shareurl;
        private String sharepic;
        private List<ImgurlEntity> imgurl;

        @Data
        @AllArgsConstructor
        @NoArgsConstructor
        @ToString
        public static class LabelEntity {

            private String name;
            private String code;
        }

        /**
         * Mirrors ResultEntity but lacks isup, upnum, selectnum, the share fields, imgurl and its
         * own otherlist, so related entries never nest further.
         */
        @Data
        @AllArgsConstructor
        @NoArgsConstructor
        @ToString
        public static class OtherlistEntity {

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
            private int auditstate;
            /**
             * Typed Object rather than String as in ResultEntity, so it holds whatever value is
             * assigned.
             */
            private Object pictureurl;
            private int auditperson;
            private String docpictureurl;
            private String lastdate;
            private String deptname;
            private List<LabelEntity> label;


        }

        @Data
        @AllArgsConstructor
        @NoArgsConstructor
        @ToString
        public static class ImgurlEntity implements Serializable{

            private String iconurl;
            private String imgurl;


        }
    }
}
