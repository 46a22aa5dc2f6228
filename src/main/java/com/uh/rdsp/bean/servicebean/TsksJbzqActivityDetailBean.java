/*
 * Models a JSON reply describing one activity: status fields alongside a nested result object with
 * its title, dates, doctor, department and hospital. Gson maps each JSON key named in
 * @SerializedName to its field, and Lombok generates the constructors, accessors, equals, hashCode
 * and toString for both classes.
 */
package com.uh.rdsp.bean.servicebean;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class TsksJbzqActivityDetailBean {
    /**
     * Activity payload; Gson leaves it null if the reply has no result key.
     */
    @SerializedName("result")
    private ResultEntity result;
    @SerializedName("err_code")
    private String errCode;
    @SerializedName("code")
    private String code;
    @SerializedName("msg")
    private String msg;

    /**
     * Every value, including dates, ids and state, is held as a raw string, so any parsing or
     * comparison is left to callers.
     */
    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    @ToString
    public static class ResultEntity {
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
}
