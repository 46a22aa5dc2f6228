/*
 * Models a paged JSON response. The outer object carries code, msg and a result wrapper; the
 * wrapper carries paging counters and a list of entries; each entry holds titles, image and link
 * fields, start and end times, and state flags for web and app. Without SerializedName
 * annotations, a mapper that binds by field name needs keys spelled exactly as these fields.
 * Lombok's Data supplies accessors, equals, hashCode and toString for all three classes, while the
 * constructors are written by hand.
 */
package com.uh.rdsp.bean.servicebean;

import java.util.List;

import lombok.Data;

@Data
public class JkztBean {

    private String code;
    /**
     * result stays null when the payload omits it, so callers must check it before reading paging
     * data.
     */
    private ResultEntity result;
    private String msg;

    public JkztBean() {
    }

    public JkztBean(String code, ResultEntity result, String msg) {
        this.code = code;
        this.result = result;
        this.msg = msg;
    }
    /**
     * Being static, ResultEntity can be created without an enclosing JkztBean instance.
     */
    @Data
    public static class ResultEntity {

        /**
         * These counters default to 0 when absent. For example, totalCount 45 with pageSize 10
         * would mean totalPageCount 5, but nothing here computes or checks that.
         */
        private int currentPageNo;
        private int pageSize;
        private int totalCount;
        private int totalPageCount;
        private List<ResultEntityBean> result;

        public ResultEntity() {
        }

        public ResultEntity(int currentPageNo, int pageSize, int totalCount, int totalPageCount, List<ResultEntityBean> result) {
            this.currentPageNo = currentPageNo;
            this.pageSize = pageSize;
            this.totalCount = totalCount;
            this.totalPageCount = totalPageCount;
            this.result = result;
        }
    }

    @Data
    public static class ResultEntityBean {

        private String endtime;
        private String secondtitle;
        private String starttime;
        private String weburl;
        private int sn1;
        private int state;
        private String createdate;
        private String speciallabel;
        private String appurl;
        private String appsmallpic;
        private String websmallpic;
        /**
         * onclicknum is a String, unlike the int fields, so its value is kept as the text
         * received.
         */
        private String onclicknum;
        private String apppic;
        private int id;
        private String title;
        private String webpic;
        private int webstate;
        private String serial;
        private int appstate;
        private String introduction;

        public ResultEntityBean() {
        }

        /**
         * Arguments follow the field declaration order, and several adjacent ones are Strings, so
         * swapping two of them still compiles.
         */
        public ResultEntityBean(String endtime, String secondtitle, String starttime, String weburl, int sn1, int state, String createdate, String speciallabel, String appurl, String appsmallpic, String websmallpic, String onclicknum, String apppic, int id, String title, String webpic, int webstate, String serial, int appstate, String introduction) {
            this.endtime = endtime;
            this.secondtitle = secondtitle;
            this.starttime = starttime;
            this.weburl = weburl;
            this.sn1 = sn1;
            this.state = state;
            this.createdate = createdate;
            this.speciallabel = speciallabel;
            this.appurl = appurl;
            this.appsmallpic = appsmallpic;
            this.websmallpic = websmallpic;
            this.onclicknum = onclicknum;
            this.apppic = apppic;
            this.id = id;
            this.title = title;
            this.webpic = webpic;
            this.webstate = webstate;
            this.serial = serial;
            this.appstate = appstate;
            this.introduction = introduction;
        }
    }
}
