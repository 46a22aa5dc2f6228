/*
 * Models a paged booking-order response as plain data: an outer wrapper carries code and msg
 * beside a page object, whose list holds one entry per order. Lombok generates accessors, equals,
 * hashCode, toString and both constructors for each class, so no logic lives here.
 */
package com.uh.rdsp.bean.homebean.bookingbean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class BookingOrderMain1_5 {

    /**
     * Page payload; it stays null unless set or supplied by the source data.
     */
    private BookingOrdersBean1_5 result;
    private String code;
    private String msg;


    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    public  static class BookingOrdersBean1_5 {

        private int currentPageNo;
        private int pageSize;
        /**
         * Starts as an empty list through the no-argument constructor, but the all-arguments
         * constructor or an explicit null in the source data can leave it null.
         */
        private List<BookOrderListBean1_5> result = new ArrayList<BookOrderListBean1_5>();
        private int totalCount;
        private int totalPageCount;


    }

    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    public  static class BookOrderListBean1_5 implements Serializable {

        /**
         * Gson reads the JSON key "barcode" into this field; unannotated fields use their own
         * names as keys.
         */
        @SerializedName("barcode")
        private String barCodeContent;
        /**
         * Filled from the JSON key "content".
         */
        @SerializedName("content")
        private String barCodeHint;
        private String doctoruid;
        private String doctorname;
        private int bpretime;
        private String phone;
        private String workrank;
        private String visitdate;
        private String idcard;
        private String hospitalname;
        private String periodname;
        private String raturetype;
        private int id;
        private String username;
        private String pictureurl;
        private String surplusdate;
        private String getnumtime;
        private String illnessdesc;
        private String orderprice;
        private String price;
        private String orderfee;
        private int ordertype;
        private int state;
        private int endtreat;
        private int paystatus;
        private String orderno;
        private int paystate;
        private String noplace;
        private String periodcode;
        private String orderid;
        private String deptname;
        private String weekinfo;

    }
}
