/*
 * Models a nested response as plain Lombok data objects: a code and msg wrapper around a result
 * holding a trade record, a barcode string and an order record. Lombok generates getters, setters,
 * equals, hashCode, toString and both constructors, so objects can be filled through setters or
 * built with the all-args constructor in field declaration order.
 */
package com.uh.rdsp.bean.bookingbean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class BillDetailPayStateBean {

    private String code;
    private String msg;
    /**
     * Stays null until set, because the no-arg constructor assigns nothing.
     */
    private ResultBean result;


    /**
     * Static nesting lets a result be created without an outer instance.
     */
    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    public static class ResultBean {

        private PaytradeinfoBean paytradeinfo;
        private String barcode;
        private PayorderinfoBean payorderinfo;

        @Data
        @AllArgsConstructor
        @NoArgsConstructor
        public static class PaytradeinfoBean {

            private String thirdpayorderno;
            private String otime;
            /**
             * orderno and hisflowcode also appear in the order record; the two copies are separate
             * fields, and nothing here keeps them equal.
             */
            private String orderno;
            private String hisflowcode;
            private String orderid;
            private String cdate;


        }

        @Data
        @AllArgsConstructor
        @NoArgsConstructor
        public static class PayorderinfoBean {

            /**
             * Every int field here defaults to 0 when unset, so a missing value cannot be told
             * apart from a real zero.
             */
            private int clienttype;
            private String createdate;
            private String flownumber;
            private String hisflowcode;
            private int hisstate;
            private int hospitaluid;
            private int id;
            private String itemdetails;
            private String itemid;
            private String lastdate;
            private String ordercode;
            private String orderno;
            private int ordersettle;
            private String ordersettledate;
            private String orderuno;
            private int payedchannel;
            private String payeruserid;
            private String paytime;
            private String refundapplytime;
            private int refundmoney;
            private String refundno;
            private String refundsuccesstime;
            private String scantext;
            private int settletype;
            private int thirdnotifypaymoney;
            private String thirdpaycode;
            private int thirdstate;
            private String hospname;
            private String dname;
            private String docname;
            private String title;
            private String gender;
            private String name;
            private int state;
            private int tprice;
            private String time;
            private int ptype;
            private String thirdpayorderno;
            private int count;


        }
    }
}
