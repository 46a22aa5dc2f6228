/*
 * Models a JSON response listing the medical cards bound to the user: Gson fills code and msg,
 * plus a list of ResultBean entries, one per card. Lombok supplies the constructors, equals,
 * hashCode and toString, and the accessors ResultBean does not declare itself; where ResultBean
 * writes its own getters and setters, Lombok leaves them in place. The one accessor with logic is
 * getCardname, which builds a display label from cardtype instead of reading the stored name.
 */
package com.uh.rdsp.bean.mycenterbean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 描述：我的页面绑定的就诊卡列表
 */

@Data
@NoArgsConstructor
@AllArgsConstructor
public class MedcialCardListBean {

    @SerializedName("code")
    private String code;
    @SerializedName("msg")
    private String msg;
    /**
     * Stays null when the response has no "result" key, so code that iterates it must check first.
     */
    @SerializedName("result")
    private List<ResultBean> result;

    /**
     * Unlike the outer bean, each card entry is Serializable, so every field it holds must be too;
     * all of them are strings or ints.
     */
    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    public static class ResultBean implements Serializable {

        @SerializedName("phone")
        private String phone;
        @SerializedName("username")
        private String username;
        @SerializedName("userid")
        private String userid;
        @SerializedName("createdate")
        private String createdate;
        @SerializedName("mainid")
        private String mainid;
        /**
         * If the JSON omits them, the int fields cstate, ifrecharge and cardtype stay 0 rather
         * than null.
         */
        @SerializedName("cstate")
        private int cstate;
        @SerializedName("ssn")
        private String ssn;
        @SerializedName("hospitalname")
        private String hospitalname;
        @SerializedName("ptype")
        private String ptype;
        /**
         * The fields from here down are public, so other code can read or write them directly
         * without going through the accessors below.
         */
        @SerializedName("hospitaluid")
        public String hospitaluid;
        @SerializedName("idcard")
        public String idcard;
        @SerializedName("logourl")
        public String logourl;
        @SerializedName("ifrecharge")
        public int ifrecharge;
        /**
         * Drives getCardname: 1 and 2 each map to a fixed label, and any other value, including
         * the default 0, gives an empty string.
         */
        @SerializedName("cardtype")
        public int cardtype;
        @SerializedName("balance")
        public String balance;
        /**
         * Gson reads and writes this field directly, but getCardname never returns it, so a value
         * set here appears in JSON output but not through the getter.
         */
        @SerializedName("cardname")
        public String cardname;

        public void setUsername(String username) {
            this.username = username;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public void setCardname(String cardname) {
            this.cardname = cardname;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public void setCardtype(int cardtype) {
            this.cardtype = cardtype;
        }

        public void setLogourl(String logourl) {
            this.logourl = logourl;
        }

        public void setHospitaluid(String hospitaluid) {
            this.hospitaluid = hospitaluid;
        }

        public void setIfrecharge(int ifrecharge) {
            this.ifrecharge = ifrecharge;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }

        public void setMainid(String mainid) {
            this.mainid = mainid;
        }

        public void setCstate(int cstate) {
            this.cstate = cstate;
        }

        public void setSsn(String ssn) {
            this.ssn = ssn;
        }

        public void setHospitalname(String hospitalname) {
            this.hospitalname = hospitalname;
        }

        public void setPtype(String ptype) {
            this.ptype = ptype;
        }

        public String getUsername() {
            return username;
        }

        public String getIdcard() {
            return idcard;
        }

        /**
         * Example: cardtype 2 returns the second literal below whatever cardname holds, and
         * cardtype 3 returns "". Lombok's generated equals, hashCode and toString call getters, so
         * they see this derived label rather than the cardname field.
         */
        public String getCardname() {
            if (cardtype == 1) {
                return "院内就诊卡";
            } else if (cardtype == 2) {
                return "医保卡";
            } else {
                return "";
            }
        }

        public String getLogourl() {
            return logourl;
        }

        public int getIfrecharge() {
            return ifrecharge;
        }

        public int getCardtype() {
            return cardtype;
        }

        public String getBalance() {

            return balance;
        }

        public String getHospitaluid() {
            return hospitaluid;
        }

        public String getPhone() {
            return phone;
        }

        public String getUserid() {
            return userid;
        }

        public String getCreatedate() {
            return createdate;
        }

        public String getMainid() {
            return mainid;
        }

        public int getCstate() {
            return cstate;
        }

        public String getSsn() {
            return ssn;
        }

        public String getHospitalname() {
            return hospitalname;
        }

        public String getPtype() {
            return ptype;
        }
    }
}
