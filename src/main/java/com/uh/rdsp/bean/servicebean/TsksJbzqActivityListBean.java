/*
 * Holds a paged JSON response as parsed by Gson: status fields sit at the top level, and the
 * nested result object carries paging counts plus the list of entries, each entry being a flat set
 * of text fields. Lombok generates the accessors, equality, string form and both constructors, so
 * the classes hold no logic of their own.
 */
package com.uh.rdsp.bean.servicebean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class TsksJbzqActivityListBean {


    /**
     * Null when the response has no "result" key, so reading the paging data needs a null check
     * first.
     */
    @SerializedName("result")
    private ResultEntity result;
    @SerializedName("err_code")
    private String                  errCode;
    @SerializedName("code")
    private String                  code;
    @SerializedName("msg")
    private String                  msg;



    /**
     * Every field, dates and ids included, stays a String, so any date or number parsing is left
     * to the caller.
     */
    @NoArgsConstructor
    @AllArgsConstructor
    @ToString
    @Data
    public static class DataEntity {

        @SerializedName("content")
        private String content;
        @SerializedName("createdate")
        private String createdate;
        @SerializedName("deldoctoruid")
        private String deldoctoruid;
        @SerializedName("deptname")
        private String deptname;
        @SerializedName("doctorname")
        private String doctorname;
        @SerializedName("doctoruid")
        private String doctoruid;
        @SerializedName("enddate")
        private String enddate;
        @SerializedName("hospitalname")
        private String hospitalname;
        @SerializedName("id")
        private String id;
        @SerializedName("imgurl")
        private String imgurl;
        @SerializedName("lastdate")
        private String lastdate;
        @SerializedName("pictureurl")
        private String pictureurl;
        @SerializedName("startdate")
        private String startdate;
        @SerializedName("state")
        private String state;
        @SerializedName("subtitle")
        private String subtitle;
        @SerializedName("title")
        private String title;
        @SerializedName("updoctoruid")
        private String updoctoruid;
        @SerializedName("zoneid")
        private String zoneid;

    }

    @NoArgsConstructor
    @AllArgsConstructor
    @ToString
    @Data
    public static class ResultEntity {

        /**
         * Missing numeric keys leave these ints at 0 rather than null.
         */
        @SerializedName("currentPageNo")
        private int               currentPageNo;
        @SerializedName("pageSize")
        private int               pageSize;
        @SerializedName("totalCount")
        private int               totalCount;
        @SerializedName("totalPageCount")
        private int               totalPageCount;
        /**
         * Named "result" like the outer field, but Gson maps this one from the nested object's own
         * key.
         */
        @SerializedName("result")
        private List<DataEntity> result;
    }
}
