/*
 * Models a response envelope carrying a code, a message and one page of booking records, where the
 * page bean holds the record list plus paging counters. Gson annotations map JSON keys onto
 * fields, and Lombok generates accessors, equality and constructors for all three classes.
 */
package com.uh.rdsp.bean.homebean.bookingbean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class BookingNoSharedMain {

    private BookingNoSharedSBean result;
    private String code;
    private String msg;

    @Override
    public String toString() {
        return "BookingNoSharedMain(" +
                "result=" + result +
                ", code=" + code +
                ", msg=" + msg +
                ')';
    }

    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    @ToString
    public class BookingNoSharedSBean {

        private int currentPageNo;
        private int pageSize;
        /**
         * The no-args constructor leaves this as an empty list rather than null, while the
         * all-args constructor replaces it with whatever list it is given.
         */
        private List<BookNoSharedListBean> result = new ArrayList<>();
        private int totalCount;
        private int totalPageCount;
    }

    /**
     * Being static, records can be created without an enclosing BookingNoSharedMain instance,
     * unlike the page bean above.
     */
    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    @ToString
    public static class BookNoSharedListBean implements Serializable {

        /**
         * Gson reads and writes these two fields under the JSON keys barcode and content; every
         * other field uses its own name as its key.
         */
        @SerializedName("barcode")
        private String barCodeContent; // 二维码的内容
        @SerializedName("content")
        private String barCodeHint; //二维码下方的提示文字
        private int bpretime;
        private String illnessdesc;
        private String doctorname;
        private String orderprice;
        private String phone;
        private String visitdate;
        private int orderfee;
        private String doctoruid;
        private int endtreat;
        private int state;
        private String idcard;
        private String periodname;
        private String hospitalname;
        private int commentstate;
        private String raturetype;
        private int id;
        private String username;
        private double price;
        private String noplace;
        private int periodcode;
        private String orderid;
        private String pictureurl;
        private String deptname;
        private String weekinfo;
        private int paystate;
        private int paystatus;
        private String surplusdate;
        private String orderno;
    }
}
