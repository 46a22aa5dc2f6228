/*
 * Data holder for a payment order, filled by Gson from JSON whose keys match each @SerializedName,
 * with one nested details object and a list of third-party payment entries. Lombok generates
 * getters, setters, equals, hashCode, toString and both constructors at compile time, and
 * Serializable lets whole instances be stored or passed on.
 */
package com.uh.rdsp.home.pay.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class PayOrderDetails implements Serializable {
    @SerializedName("details")
    private DetailsEntity details;
    @SerializedName("thirdpays")
    private List<ThirdpaysEntity> thirdpays;

    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    public static class DetailsEntity implements Serializable {
        @SerializedName("tprice")
        private String tprice; // 总价
        @SerializedName("count")
        private int count; // 缴费项数量
        @SerializedName("hospname")
        private String hospname; // 医院名称
        /**
         * The JSON key and the field name differ here; Gson maps by the annotation, so the field
         * can be renamed but the key string must stay as it is.
         */
        @SerializedName("hospitaluid")
        private String hospUId;//医院标识
        @SerializedName("dname")
        private String dname;// 科室名称
        @SerializedName("state")
        private int state;//订单状态
        @SerializedName("orderno")
        private String orderno;  // 订单号
        @SerializedName("hisflowcode")
        private String hisflowcode; // 交易流水号
        @SerializedName("paytime")
        private String paytime;// 支付时间
        @SerializedName("docname")
        private String docname;// 医生姓名
        @SerializedName("flownumber")
        private String flownumber;//门诊号
        @SerializedName("createtime")
        private String createtime;// 创建时间
        @SerializedName("thirdpayorderno")
        private String thirdpayorderno;//支付机构订单号
        @SerializedName("time")
        private String time;
        @SerializedName("title")
        private String title;
        /**
         * Held as an int while tprice is a String; when the key is absent, Gson leaves it at 0.
         */
        @SerializedName("price")
        private int price;
        @SerializedName("name")
        private String name;
        @SerializedName("payyedchannel")
        private String payyedchannel;
        @SerializedName("gender")
        private String gender;
        @SerializedName("ptype")
        private int ptype;//订单类型
        @SerializedName("orderuno")
        private String orderuno;//原始订单
    }

    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    public static class ThirdpaysEntity implements Serializable {
        @SerializedName("thirdpayname")
        private String thirdpayname;
        @SerializedName("thirdpaycode")
        private String thirdpaycode;
    }
}
