/*
 * Holds the reply to a booking request as plain data that Gson fills from JSON. The top level
 * carries a result code, a message and an id, and nests an OtherInfo with cancel and card-binding
 * prompt details and a BookResultBean with the order record. Lombok generates the accessors,
 * equals, hashCode, toString and both constructors, so the classes hold no logic of their own.
 * Every class here implements Serializable, so a whole reply can be serialized as one object
 * graph.
 */
package com.uh.rdsp.bean.bookingbean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class BookResult implements Serializable{

    /**
     * String values matching the two paystatus codes in BookResultBean. Since paystatus is a
     * String, compare with equals: PAY_ENABLE.equals(bean.getPaystatus()) is true for "2" and
     * false for the number-like text "02".
     */
    public static final String PAY_DISABLE = "1";
    public static final String PAY_ENABLE = "2";

    /**
     * resid : 88fb7b8f28de4950a4dc29411d651144
     * other : {"canceltime":"2018-08-09 10:42:11","periodtaketime":"周一上午【08-10】","workdate":"2018-08-10","promptbindcardcontent":"当前账户所绑定就诊人未完善就诊卡的绑定。现在前往绑定？","promptbindcard":"2"}
     * orderinfo : {"pay_flow":"","barCodeContent":"","barCodeHint": "","orderprice":"0","bpretime":30,"cancelnumtime":"2018-08-10 09:45:00","cancelorderip":"","cancelordersuid":"","createdate":null,"deptname":"消化内科专家门诊","deptuid":"e33f27fef0414e63879c4fb420224bb7","doctorname":"","doctoruid":"afbde253cc664c4483113abb894d56b6","endtreat":1,"getnumtime":"2018-08-10 09:47:00","head":"儿科","headerEntity":null,"hospitalname":"","hospitaluid":"810e1d8df929484bb5feb38c3fb84784","id":43230,"idcard":"","iscancel":0,"issendendtreatsms":1,"lastdate":null,"mainid":"","orderid":"6a214f2ac7724b18a8df47499a608795","orderip":"","ordersuid":"843b844419e34ef08268d28f0657e1e1","patienttype":1,"periodcode":1,"phone":"","pullblack":0,"raturetype":"0","regid":"A80810010142122","resourceid":"53aec15c5bd94ab191c927211b0b8536","resourceuid":"7a35b909dfd3434b8910337cdcb5187b","sid":0,"smssendcount":0,"starttime":"2018-08-10","state":1,"stype":1,"username":"","visitdate":"2018-08-10","weekinfo":"星期五","periodname":"周一上午","workuid":71189,"price":"0","workrank":"副主任医师","orderno":"A80810081135036","paystatus ": "1" ,"payovertime":-1}
     * code : 1
     * msg : 预约成功！
     * defnamemsg : 该患者未绑定就诊卡，请绑定就诊卡
     */

    private String resid;
    /**
     * Stays null when the JSON has no other key, so callers must check it before reading its
     * fields; the same holds for orderinfo.
     */
    private BookResult.OtherInfo other;
    private BookResult.BookResultBean orderinfo;
    /**
     * Kept as a String; Gson's string adapter also accepts a JSON number, so both 1 and "1" arrive
     * as "1".
     */
    private String code;
    private String msg;
    private String defnamemsg;

    /**
     * Extra booking details with every value as a string, dates and times included, so canceltime
     * and workdate must be parsed before any date arithmetic.
     */
    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    @ToString
    public static class OtherInfo implements Serializable {
        /**
         * canceltime : 2018-08-09 10:42:11
         * periodtaketime : 周一上午【08-10】
         * workdate : 2018-08-10
         * promptbindcardcontent : 当前账户所绑定就诊人未完善就诊卡的绑定。现在前往绑定？
         * promptbindcard : 2
         */

        private String canceltime;
        private String periodtaketime;
        private String workdate;
        private String promptbindcardcontent;
        private String promptbindcard;
    }

    /**
     * Order record of the booking; each field's JSON key is its own name unless a SerializedName
     * annotation gives another.
     */
    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    @ToString
    public static class BookResultBean implements Serializable{
        /**
         * pay_flow :
         * barCodeContent :
         * barCodeHint :
         * orderprice : 0
         * bpretime : 30
         * cancelnumtime : 2018-08-10 09:45:00
         * cancelorderip :
         * cancelordersuid :
         * createdate : null
         * deptname : 消化内科专家门诊
         * deptuid : e33f27fef0414e63879c4fb420224bb7
         * doctorname :
         * doctoruid : afbde253cc664c4483113abb894d56b6
         * endtreat : 1
         * getnumtime : 2018-08-10 09:47:00
         * head : 儿科
         * headerEntity : null
         * hospitalname :
         * hospitaluid : 810e1d8df929484bb5feb38c3fb84784
         * id : 43230
         * idcard :
         * iscancel : 0
         * issendendtreatsms : 1
         * lastdate : null
         * mainid :
         * orderid : 6a214f2ac7724b18a8df47499a608795
         * orderip :
         * ordersuid : 843b844419e34ef08268d28f0657e1e1
         * patienttype : 1
         * periodcode : 1
         * phone :
         * pullblack : 0
         * raturetype : 0
         * regid : A80810010142122
         * resourceid : 53aec15c5bd94ab191c927211b0b8536
         * resourceuid : 7a35b909dfd3434b8910337cdcb5187b
         * sid : 0
         * smssendcount : 0
         * starttime : 2018-08-10
         * state : 1
         * stype : 1
         * username :
         * visitdate : 2018-08-10
         * weekinfo : 星期五
         * periodname : 周一上午
         * workuid : 71189
         * price : 0
         * workrank : 副主任医师
         * orderno : A80810081135036
         * paystatus : 1
         * payovertime : -1
         */

        private String pay_flow;
        /**
         * Gson reads this from the JSON key barcode and writes it back under that key, so the name
         * barCodeContent never appears in the JSON.
         */
        @SerializedName("barcode")
        private String barCodeContent;
        /**
         * Likewise mapped to the JSON key content in both directions.
         */
        @SerializedName("content")
        private String barCodeHint;


        /**
         * 预约需要支付的金额
         */
        private String orderprice;
        /**
         * Primitive int fields keep 0 when their key is absent or null in the JSON, so a real 0
         * cannot be told apart from a missing value. payovertime below is the exception: its
         * initializer sets -1 in the no-argument constructor, which Gson uses here, so an absent
         * key leaves -1, while the all-arguments constructor sets whatever it is passed.
         */
        private int bpretime;
        private String cancelnumtime;
        private String cancelorderip;
        private String cancelordersuid;
        /**
         * Typed Object, so Gson picks the runtime type from the JSON: null stays null, a string
         * becomes String, a number becomes Double and an object becomes a map. The same holds for
         * headerEntity and lastdate, and their values must themselves be serializable for the
         * whole object to serialize.
         */
        private Object createdate;
        private String deptname;
        private String deptuid;
        private String doctorname;
        private String doctoruid;
        private int endtreat;
        private String getnumtime;
        private String head;
        private Object headerEntity;
        private String hospitalname;
        private String hospitaluid;
        private int id;
        private String idcard;
        private int iscancel;
        private int issendendtreatsms;
        private Object lastdate;
        private String mainid;
        private String orderid;
        /**
         * 原始交易订单号
         */
        private String t_orderid;
        private String orderip;
        private String ordersuid;
        private int patienttype;
        private int periodcode;
        private String phone;
        private int pullblack;
        private String raturetype;
        private String regid;
        private String resourceid;
        private String resourceuid;
        private int sid;
        private int smssendcount;
        private String starttime;
        private int state;
        private int stype;
        private String username;
        private String visitdate;
        private String weekinfo;
        private String periodname;
        private int workuid;
        /**
         * Kept as a String like orderprice, so "0" must be parsed before any arithmetic or numeric
         * comparison.
         */
        private String price;
        private String workrank;
        private String orderno;

        /**
         * paystatus
         * <p>
         * 是否需要支付状态
         *      1:不需要支付
         *      2:需要支付
         */
        private String paystatus;

        /**
         * payovertime
         * <p>
         * 自行支付时，用于计算支付的时间
         */
        private int payovertime = -1;

        /**
         * commonid
         * <p>
         * 医院外部公共流水号
         */
        private String commonid;
    }
}
