/*
 * Holds a parsed payment-order response as plain data: a top-level object with a "details" object
 * and a "thirdpays" array, each mapped by Gson onto a nested static class. Lombok generates
 * accessors, constructors, equals/hashCode and toString for every class, and all classes implement
 * Serializable so a whole order can be passed on as one object.
 */
package com.uh.rdsp.bean.pay;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class PayOrderDetails implements Serializable {
    /**
     * Filled from the JSON key "details"; stays null when the key is absent.
     */
    @SerializedName("details")
    private DetailsEntity details;
    /**
     * Each array element becomes one ThirdpaysEntity; null if the key is missing.
     */
    @SerializedName("thirdpays")
    private List<ThirdpaysEntity> thirdpays;


    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    @ToString
    public static class DetailsEntity implements Serializable {
        /**
         * Lombok does not generate a method that already exists, so this getter and setter, and
         * those for tprice, are used as written.
         */
        public String getOrderno() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        @SerializedName("tprice")
        private String tprice;
        /**
         * Gson leaves int fields at 0 when the key is missing, and fails parsing if the value is
         * not numeric.
         */
        @SerializedName("count")
        private int count;
        @SerializedName("hospname")
        private String hospname;
        /**
         * Gson matches the annotation, not the field name, so renaming the field is harmless but
         * changing "hospitaluid" breaks mapping.
         */
        @SerializedName("hospitaluid")
        private String hospUId;
        @SerializedName("dname")
        private String dname;
        @SerializedName("state")
        private int state;
        @SerializedName("orderno")
        private String orderno;
        @SerializedName("hisflowcode")
        private String hisflowcode;
        @SerializedName("paytime")
        private String paytime;
        @SerializedName("docname")
        private String docname;
        @SerializedName("flownumber")
        private String flownumber;

        public String getTprice() {
            return tprice;
        }

        public void setTprice(String tprice) {
            this.tprice = tprice;
        }

        @SerializedName("createtime")
        private String createtime;
        @SerializedName("thirdpayorderno")
        private String thirdpayorderno;
        @SerializedName("time")
        private String time;
        @SerializedName("title")
        private String title;
        @SerializedName("price")
        private int price;
        @SerializedName("name")
        private String name;
        @SerializedName("payyedchannel")
        private String payyedchannel;
        @SerializedName("gender")
        private String gender;
        @SerializedName("ptype")
        private int ptype;
        @SerializedName("orderuno")
        private String orderuno;
        /**
         * These three fields have no annotation, so Gson matches them by field name and renaming
         * one changes the expected JSON key.
         */
        private List<OrderdetailBean> orderdetail;
        private String prompt;
        private String ordertype;

    }

    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    @ToString
    public static class OrderdetailBean implements Serializable {
        @SerializedName("name")
        private String name;
        /**
         * Amounts are kept as strings, so Gson does no numeric conversion on them.
         */
        @SerializedName("nprice")
        private String nprice;
        @SerializedName("num")
        private String num;
        @SerializedName("money")
        private String money;


    }

    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    @ToString
    public static class ThirdpaysEntity implements Serializable {
        @SerializedName("thirdpayname")
        private String thirdpayname;
        @SerializedName("thirdpaycode")
        private String thirdpaycode;

    }
}
