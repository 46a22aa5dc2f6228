/*
 * Gson maps one page of pay-order JSON into this bean, with Lombok generating accessors, equals,
 * hashCode, toString and both constructors. The nested PayOrderBean maps each order's JSON keys
 * onto fields whose Java names often differ, so accessors follow the field names rather than the
 * keys.
 */
package com.uh.rdsp.bean.pay;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class PayOrderListBean {

    @SerializedName("currentPageNo")
    private int currentPageNo;
    @SerializedName("pageSize")
    private int pageSize;
    @SerializedName("totalCount")
    private int totalCount;
    @SerializedName("totalPageCount")
    private int totalPageCount;
    @SerializedName("result")
    private List<PayOrderBean> result;


    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    @ToString
    public static class PayOrderBean {

        @SerializedName("orderuno")
        private String orderuno;
        @SerializedName("orderno")
        private String orderno;
        /**
         * Renamed fields mean the JSON key patientname is reached through getName, and the same
         * applies to the other renamed fields.
         */
        @SerializedName("patientname")
        private String name;
        @SerializedName("sex")
        private String gender;
        /**
         * A missing orderstate or feetype key leaves the int at 0.
         */
        @SerializedName("orderstate")
        private int state;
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



        /**
         * With no annotation, Gson reads this from the key cpatientcode under its default field
         * naming.
         */
        private String cpatientcode;



    }

}
