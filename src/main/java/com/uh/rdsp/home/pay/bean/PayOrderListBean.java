/*
 * Holds one page of pay orders as Gson maps it from JSON: paging counters plus a list of nested
 * order records. Lombok generates the accessors, equals, hashCode, toString and both constructors.
 */
package com.uh.rdsp.home.pay.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One page of pay orders.
 */

@Data
@NoArgsConstructor
@AllArgsConstructor
public class PayOrderListBean {
    @SerializedName("currentPageNo")
    private int currentPageNo;
    @SerializedName("pageSize")
    private int pageSize;
    @SerializedName("totalCount")
    private int totalCount;
    @SerializedName("totalPageCount")
    private int totalPageCount;
    /**
     * Gson leaves this null when the JSON has no result key.
     */
    @SerializedName("result")
    private List<PayOrderBean> result;


    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    public static class PayOrderBean{

        @SerializedName("orderuno")
        private String orderuno;
        @SerializedName("orderno")
        private String orderno;
        /**
         * From here on the Java names differ from the JSON keys, so accessors are getName,
         * getGender and so on.
         */
        @SerializedName("patientname")
        private String name;
        @SerializedName("sex")
        private String gender;
        /**
         * Int fields stay 0 when their key is absent.
         */
        @SerializedName("orderstate")
        private int state;
        /**
         * The total price is kept as text and is not parsed into a number.
         */
        @SerializedName("totalprice")
        private String tprice;
        @SerializedName("hospitalname")
        private String hospname;
        @SerializedName("deptname")
        private String dname;
        @SerializedName("doctorname")
        private String docname;
        @SerializedName("createdate")
        private String createdate;
        @SerializedName("feetype")
        private int ptype;
        @SerializedName("itemtitle")
        private String title;

    }
}
