/*
 * Maps a paged JSON response through Gson into a top-level envelope of code, msg and a Result
 * object. Result carries the paging counters and the list of ResultEntity rows. Lombok generates
 * accessors, equals, hashCode, toString and both constructors. The no-argument constructors let
 * empty instances be created and then filled through setters. Each @SerializedName fixes the JSON
 * key, so renaming a Java field does not change which key it reads.
 */
package com.uh.rdsp.bean.bookingbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class DoctorEndTreatBean{

    @SerializedName("result")
    private Result result;
    @SerializedName("code")
    private String code;
    @SerializedName("msg")
    private String msg;

    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    public static class Result{

        /**
         * These primitive ints stay 0 when their keys are absent from the JSON, so 0 cannot be
         * told apart from a missing value.
         */
        @SerializedName("currentPageNo")
        private int currentPageNo;
        @SerializedName("pageSize")
        private int pageSize;
        @SerializedName("totalCount")
        private int totalCount;
        @SerializedName("totalPageCount")
        private int totalPageCount;
        /**
         * The rows sit under a second "result" key, so the full path from the envelope is
         * result.result.
         */
        @SerializedName("result")
        private List<ResultEntity> result;

    }

    @AllArgsConstructor
    @NoArgsConstructor
    @Data
    public static class ResultEntity{

        @SerializedName("noticetime")
        private String noticetime;
        @SerializedName("doctorname")
        private String doctorname;
        /**
         * Parsed as an int here, so a non-numeric JSON value for this key makes Gson throw during
         * parsing.
         */
        @SerializedName("sn1")
        private int sn1;
        @SerializedName("deptuid")
        private int deptuid;
        @SerializedName("reason")
        private String reason;
        @SerializedName("doctoruid")
        private int doctoruid;
        @SerializedName("workuid")
        private int workuid;
        @SerializedName("workdate")
        private String workdate;
        @SerializedName("createdate")
        private String createdate;
        @SerializedName("hospitaluid")
        private int hospitaluid;
        @SerializedName("hospitalname")
        private String hospitalname;
        @SerializedName("id")
        private int id;
        @SerializedName("periodcode")
        private int periodcode;
        @SerializedName("periodname")
        private String periodname;
        @SerializedName("hospitalperiodcode")
        private int hospitalperiodcode;
        @SerializedName("deptname")
        private String deptname;

    }

}
