/*
 * Models a JSON document keyed code, result and msg as nested mutable beans that Gson fills
 * through @SerializedName keys. result holds two bar-code strings, a pay-trade record, an order
 * record and a pay-order record whose orderdetail list carries line items. A parser builds each
 * object with its no-arg constructor and writes the annotated fields, after which callers read
 * values through getters or replace them through setters. Every class compares all of its fields
 * for equality using a canEqual handshake, builds a hash by multiplying by 59 and adding 43 for
 * each null, and has a toString that recurses into nested beans. No method validates or converts
 * values.
 */
package com.uh.rdsp.bean.bookingbean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Root object of the model. Its three fields map to the top-level JSON keys, and it owns one
 * ResultEntity. That object stays null unless a result object is parsed or set, so callers must
 * check getResult() before walking into the nested records.
 */
public class  BookRederinfoBean {

    /**
     * Stored exactly as a String. Nothing in this class parses it or checks it against known
     * values, so a caller testing it must compare strings, not numbers.
     */
    @SerializedName("code")
    private String code;
    /**
     * Holds the whole nested payload. Inside hashCode a local int has the same name and shadows
     * this field there, so that method reaches the field only through getResult().
     */
    @SerializedName("result")
    private ResultEntity result;
    /**
     * Taken as free text from the source. It takes part in equals and hashCode, so two objects
     * that differ only in msg are unequal.
     */
    @SerializedName("msg")
    private String msg;

    /**
     * Second half of the equality handshake: equals asks the other object whether it accepts this
     * one. A subclass that overrides canEqual to accept only its own type makes comparisons with a
     * plain BookRederinfoBean false in both directions, which keeps equals symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof BookRederinfoBean;
    }

    /**
     * Compares code, result and msg in that order and returns false at the first difference. Each
     * pair is equal when both are null, or when the left value's equals accepts the right. So a
     * null code matches only a null code, and the result comparison recurses into
     * ResultEntity.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof BookRederinfoBean)) return false;
        final BookRederinfoBean other = (BookRederinfoBean) o;
        // Rejects the case where o is a subclass that narrows equality. Without this check,
        // a.equals(b) could be true while b.equals(a) is false.
        if (!other.canEqual(this)) return false;
        // Fields are read through getters rather than directly. A subclass overriding a getter
        // therefore changes what equality and hashing see, while toString still reads the raw
        // fields.
        final Object this$code = this.getCode();
        final Object other$code = other.getCode();
        // Null-aware test: both null counts as equal, exactly one null counts as unequal, and
        // otherwise String.equals decides. For example, code A against a null code returns false
        // here. The same pattern repeats for every object field in this file.
        if (this$code == null ? other$code != null : !this$code.equals(other$code)) return false;
        final Object this$result = this.getResult();
        final Object other$result = other.getResult();
        if (this$result == null ? other$result != null : !this$result.equals(other$result)) return false;
        final Object this$msg = this.getMsg();
        final Object other$msg = other.getMsg();
        if (this$msg == null ? other$msg != null : !this$msg.equals(other$msg)) return false;
        return true;
    }

    /**
     * Folds the three fields into one int: start at 1, then for each field multiply by 59 and add
     * its hash, or 43 when it is null. With all fields null: 1*59+43=102, 102*59+43=6061,
     * 6061*59+43=357642. The same fields as equals are used, so equal objects always hash the
     * same. The order of the steps fixes the value, so reordering them changes hashes without
     * breaking that rule.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        // This result is the local accumulator and shadows the field of the same name; when
        // editing this method, the bare name means this int, not the nested object.
        int result = 1;
        final Object $code = this.getCode();
        // A null code adds 43, and a non-null one adds String.hashCode(), which depends only on
        // the characters.
        result = result * PRIME + ($code == null ? 43 : $code.hashCode());
        final Object $result = this.getResult();
        // A non-null result contributes ResultEntity.hashCode(), so the hash walks the whole
        // nested tree and changes whenever any nested field changes.
        result = result * PRIME + ($result == null ? 43 : $result.hashCode());
        final Object $msg = this.getMsg();
        result = result * PRIME + ($msg == null ? 43 : $msg.hashCode());
        return result;
    }

    /**
     * Setters assign without checks or copies. Once an object is in a HashSet or used as a HashMap
     * key, calling any setter changes its hashCode, and the collection may then fail to find it.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    /**
     * Leaves all three fields null. Gson uses this constructor when it is present, then writes the
     * parsed keys into the fields.
     */
    public BookRederinfoBean() {
    }

    /**
     * Stores the arguments as given, nulls included. It keeps the ResultEntity reference rather
     * than a copy, so later changes to that object show through this one.
     */
    public BookRederinfoBean(String code, ResultEntity result, String msg) {
        this.code = code;
        this.result = result;
        this.msg = msg;
    }

    /**
     * Concatenates the raw fields; a null prints as the word null. result expands through
     * ResultEntity.toString(), so the output includes every nested field down to each line item.
     */
    @Override
    public String toString() {
        return "BookRederinfoBean(code=" + this.code + ", result=" + this.result + ", msg=" + this.msg + ")";
    }

    public String getCode() {
        return this.code;
    }

    /**
     * Returns the live nested object, not a copy; writes made through it change this bean's equals
     * and hashCode.
     */
    public ResultEntity getResult() {
        return this.result;
    }

    public String getMsg() {
        return this.msg;
    }

    /**
     * Groups the payload under result: two bar-code strings and three nested records, each of
     * which stays null unless its key is parsed or a setter is called. Only payorderinfo's list
     * and orderinfo's payovertime get defaults, and those are set inside their own classes.
     * Because the class is nested static, it needs no enclosing BookRederinfoBean instance, so
     * Gson and callers can create it alone.
     */
    public static class ResultEntity {

        /**
         * The Java name differs from the JSON key barcode. Renaming the field leaves parsing
         * unchanged, but changing the annotation value changes which key is read.
         */
        @SerializedName("barcode")
        private String barCodeContent;
        /**
         * Read from the JSON key content, not from a key spelled like the field.
         */
        @SerializedName("content")
        private String barCodeHint;
        /**
         * Null until a paytradeinfo object is parsed or set; nothing here creates an empty record
         * as a default.
         */
        @SerializedName("paytradeinfo")
        private PaytradeinfoEntity paytradeinfo;
        @SerializedName("orderinfo")
        private OrderinfoEntity orderinfo;
        /**
         * Unlike its siblings this field has package access, so other classes in
         * com.uh.rdsp.bean.bookingbean can read or assign it directly and bypass setPayorderinfo.
         * The annotation still maps it for Gson like the private fields.
         */
        @SerializedName("payorderinfo")
        PayorderinfoEntity payorderinfo;

        /**
         * Same handshake as the outer canEqual, applied to ResultEntity.
         */
        protected boolean canEqual(Object other) {
            return other instanceof ResultEntity;
        }

        /**
         * Compares the five fields in declaration order and stops at the first mismatch. The three
         * nested records compare through their own equals, so equality here means the whole
         * subtree matches field by field, list items included.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof ResultEntity)) return false;
            final ResultEntity other = (ResultEntity) o;
            if (!other.canEqual(this)) return false;
            final Object this$barCodeContent = this.getBarCodeContent();
            final Object other$barCodeContent = other.getBarCodeContent();
            if (this$barCodeContent == null ? other$barCodeContent != null : !this$barCodeContent.equals(other$barCodeContent))
                return false;
            final Object this$barCodeHint = this.getBarCodeHint();
            final Object other$barCodeHint = other.getBarCodeHint();
            if (this$barCodeHint == null ? other$barCodeHint != null : !this$barCodeHint.equals(other$barCodeHint))
                return false;
            final Object this$paytradeinfo = this.getPaytradeinfo();
            final Object other$paytradeinfo = other.getPaytradeinfo();
            if (this$paytradeinfo == null ? other$paytradeinfo != null : !this$paytradeinfo.equals(other$paytradeinfo))
                return false;
            final Object this$orderinfo = this.getOrderinfo();
            final Object other$orderinfo = other.getOrderinfo();
            // OrderinfoEntity.equals includes payovertime, so a record left at its default differs
            // from one holding any other value.
            if (this$orderinfo == null ? other$orderinfo != null : !this$orderinfo.equals(other$orderinfo))
                return false;
            final Object this$payorderinfo = this.getPayorderinfo();
            final Object other$payorderinfo = other.getPayorderinfo();
            // Goes through the getter even though the field has package access, so equality sees
            // the same value a caller of getPayorderinfo would.
            if (this$payorderinfo == null ? other$payorderinfo != null : !this$payorderinfo.equals(other$payorderinfo))
                return false;
            return true;
        }

        /**
         * Uses the same 59/43 scheme over five fields. With every field null the steps give 102,
         * 6061, 357642, then 357642*59+43=21100921, and finally 21100921*59+43=1244954382. Because
         * nested hashes feed in, this call walks every nested record and the orderdetail list.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $barCodeContent = this.getBarCodeContent();
            result = result * PRIME + ($barCodeContent == null ? 43 : $barCodeContent.hashCode());
            final Object $barCodeHint = this.getBarCodeHint();
            result = result * PRIME + ($barCodeHint == null ? 43 : $barCodeHint.hashCode());
            final Object $paytradeinfo = this.getPaytradeinfo();
            result = result * PRIME + ($paytradeinfo == null ? 43 : $paytradeinfo.hashCode());
            final Object $orderinfo = this.getOrderinfo();
            result = result * PRIME + ($orderinfo == null ? 43 : $orderinfo.hashCode());
            final Object $payorderinfo = this.getPayorderinfo();
            // The pay-order record's hash folds forty fields plus each line item, which makes it
            // the largest share of this computation.
            result = result * PRIME + ($payorderinfo == null ? 43 : $payorderinfo.hashCode());
            return result;
        }

        /**
         * Setters replace values in place and affect equals and hashCode at once. No setter checks
         * for null.
         */
        public void setBarCodeContent(String barCodeContent) {
            this.barCodeContent = barCodeContent;
        }

        public void setBarCodeHint(String barCodeHint) {
            this.barCodeHint = barCodeHint;
        }

        public void setOrderinfo(OrderinfoEntity orderinfo) {
            this.orderinfo = orderinfo;
        }

        public void setPayorderinfo(PayorderinfoEntity payorderinfo) {
            this.payorderinfo = payorderinfo;
        }

        public void setPaytradeinfo(PaytradeinfoEntity paytradeinfo) {
            this.paytradeinfo = paytradeinfo;
        }

        /**
         * Gson's starting point; it leaves all five fields null.
         */
        public ResultEntity() {
        }

        /**
         * Positional arguments follow declaration order. The first two are both Strings, so
         * swapping barCodeContent and barCodeHint still compiles.
         */
        public ResultEntity(String barCodeContent, String barCodeHint, PaytradeinfoEntity paytradeinfo, OrderinfoEntity orderinfo, PayorderinfoEntity payorderinfo) {
            this.barCodeContent = barCodeContent;
            this.barCodeHint = barCodeHint;
            this.paytradeinfo = paytradeinfo;
            this.orderinfo = orderinfo;
            this.payorderinfo = payorderinfo;
        }

        /**
         * Prints each field raw. Nested records expand through their own toString, so one call
         * prints the full tree.
         */
        @Override
        public String toString() {
            return "BookRederinfoBean.ResultEntity(barCodeContent=" + this.barCodeContent + ", barCodeHint=" + this.barCodeHint + ", paytradeinfo=" + this.paytradeinfo + ", orderinfo=" + this.orderinfo + ", payorderinfo=" + this.payorderinfo + ")";
        }

        public String getBarCodeContent() {
            return this.barCodeContent;
        }

        public String getBarCodeHint() {
            return this.barCodeHint;
        }

        /**
         * The getters hand back live nested objects; writes through them change this entity's
         * equality and hash.
         */
        public PaytradeinfoEntity getPaytradeinfo() {
            return this.paytradeinfo;
        }

        public OrderinfoEntity getOrderinfo() {
            return this.orderinfo;
        }

        public PayorderinfoEntity getPayorderinfo() {
            return this.payorderinfo;
        }

        /**
         * One line item inside PayorderinfoEntity.orderdetail, with four String fields. It is the
         * only class in this model that implements Serializable, so it can go through Java object
         * serialization on its own. No serialVersionUID is declared, so the runtime computes one
         * from the class shape; adding, removing or renaming members changes that id, and forms
         * serialized earlier will not load into the changed class.
         */
        public static class OrderdetailBean implements Serializable {
            /**
             * All four values are Strings exactly as given, nprice and money included. Nothing
             * here parses them into numbers, so any arithmetic needs the caller to parse them and
             * handle text that does not parse.
             */
            @SerializedName("name")
            private String name;
            @SerializedName("nprice")
            private String nprice;
            @SerializedName("num")
            private String num;
            @SerializedName("money")
            private String money;

            /**
             * Accepts any OrderdetailBean, subclasses included; a subclass that wants stricter
             * equality overrides this.
             */
            protected boolean canEqual(Object other) {
                return other instanceof OrderdetailBean;
            }

            /**
             * Compares name, nprice, num and money as strings. Values that differ only in their
             * text form, such as 1 and 1.0, count as different.
             */
            @Override
            public boolean equals(Object o) {
                if (o == this) return true;
                if (!(o instanceof OrderdetailBean)) return false;
                final OrderdetailBean other = (OrderdetailBean) o;
                if (!other.canEqual(this)) return false;
                final Object this$name = this.getName();
                final Object other$name = other.getName();
                if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
                final Object this$nprice = this.getNprice();
                final Object other$nprice = other.getNprice();
                // nprice is compared as text, so the same amount written two ways makes two items
                // unequal.
                if (this$nprice == null ? other$nprice != null : !this$nprice.equals(other$nprice)) return false;
                final Object this$num = this.getNum();
                final Object other$num = other.getNum();
                if (this$num == null ? other$num != null : !this$num.equals(other$num)) return false;
                final Object this$money = this.getMoney();
                final Object other$money = other.getMoney();
                if (this$money == null ? other$money != null : !this$money.equals(other$money)) return false;
                return true;
            }

            /**
             * With all four fields null the hash is 21100921, reached through 102, 6061 and
             * 357642. List.hashCode combines element hashes in order, so this value feeds
             * PayorderinfoEntity.hashCode through its orderdetail list.
             */
            @Override
            public int hashCode() {
                final int PRIME = 59;
                int result = 1;
                final Object $name = this.getName();
                result = result * PRIME + ($name == null ? 43 : $name.hashCode());
                final Object $nprice = this.getNprice();
                result = result * PRIME + ($nprice == null ? 43 : $nprice.hashCode());
                final Object $num = this.getNum();
                result = result * PRIME + ($num == null ? 43 : $num.hashCode());
                final Object $money = this.getMoney();
                result = result * PRIME + ($money == null ? 43 : $money.hashCode());
                return result;
            }

            /**
             * Setters store as given. Changing an item that is already in a list also changes the
             * owning PayorderinfoEntity's equality and hash.
             */
            public void setMoney(String money) {
                this.money = money;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNprice(String nprice) {
                this.nprice = nprice;
            }

            public void setNum(String num) {
                this.num = num;
            }

            /**
             * Used by Gson as it builds each list element; leaves the four fields null.
             */
            public OrderdetailBean() {
            }

            /**
             * Arguments are all Strings in the order name, nprice, num, money, so a call with any
             * two swapped still compiles.
             */
            public OrderdetailBean(String name, String nprice, String num, String money) {
                this.name = name;
                this.nprice = nprice;
                this.num = num;
                this.money = money;
            }

            /**
             * Appears inside PayorderinfoEntity.toString through the list's own toString, which
             * brackets the items and separates them with commas.
             */
            @Override
            public String toString() {
                return "BookRederinfoBean.ResultEntity.OrderdetailBean(name=" + this.name + ", nprice=" + this.nprice + ", num=" + this.num + ", money=" + this.money + ")";
            }

            public String getName() {
                return this.name;
            }

            public String getNprice() {
                return this.nprice;
            }

            public String getNum() {
                return this.num;
            }

            public String getMoney() {
                return this.money;
            }
        }

        /**
         * A wide flat record under the payorderinfo key, holding mostly Strings, eight ints and
         * the orderdetail list of OrderdetailBean items. An int field whose key is absent stays 0,
         * and equals and hashCode cannot tell that apart from an explicit 0. Every one of the
         * forty fields takes part in equals, hashCode and toString.
         */
        public static class PayorderinfoEntity {
            /**
             * Starts as an empty ArrayList, so a no-arg construction or a parse that never sees
             * orderdetail leaves an empty list rather than null. The all-args constructor and
             * setOrderdetail can still replace it with null.
             */
            @SerializedName("orderdetail")
            private List<OrderdetailBean> orderdetail = new ArrayList<>();
            @SerializedName("scantext")
            private String scantext;
            @SerializedName("refundapplytime")
            private String refundapplytime;
            /**
             * Declared int, so a missing key leaves 0, and a non-numeric JSON value makes the
             * parse fail instead of being stored as text.
             */
            @SerializedName("hisstate")
            private int hisstate;
            @SerializedName("createdate")
            private String createdate;
            @SerializedName("orderno")
            private String orderno;
            @SerializedName("hisflowcode")
            private String hisflowcode;
            @SerializedName("itemid")
            private String itemid;
            @SerializedName("paytime")
            private String paytime;
            @SerializedName("flownumber")
            private String flownumber;
            /**
             * id is an int and takes part in equals as a plain value. Two records with the same id
             * but any other differing field are still unequal.
             */
            @SerializedName("id")
            private int id;
            @SerializedName("thirdstate")
            private String thirdstate;
            @SerializedName("itemdetails")
            private String itemdetails;
            @SerializedName("ordercode")
            private String ordercode;
            @SerializedName("payeruserid")
            private String payeruserid;
            @SerializedName("lastdate")
            private String lastdate;
            @SerializedName("thirdpaycode")
            private String thirdpaycode;
            @SerializedName("payedchannel")
            private String payedchannel;
            @SerializedName("hospitaluid")
            private int hospitaluid;
            @SerializedName("refundsuccesstime")
            private String refundsuccesstime;
            @SerializedName("refundno")
            private String refundno;
            /**
             * thirdnotifypaymoney, refundmoney and tprice are Strings that nothing here parses, so
             * comparisons between them are textual.
             */
            @SerializedName("thirdnotifypaymoney")
            private String thirdnotifypaymoney;
            /**
             * ordersettle, settletype, state and ptype are ints like hisstate: 0 when absent,
             * compared with != and added raw into the hash.
             */
            @SerializedName("ordersettle")
            private int ordersettle;
            @SerializedName("refundmoney")
            private String refundmoney;
            @SerializedName("settletype")
            private int settletype;
            @SerializedName("orderuno")
            private String orderuno;
            @SerializedName("hospname")
            private String hospname;
            @SerializedName("inpcode")
            private String inpcode;
            @SerializedName("dname")
            private String dname;
            @SerializedName("docname")
            private String docname;
            @SerializedName("title")
            private String title;
            @SerializedName("gender")
            private String gender;
            @SerializedName("name")
            private String name;
            @SerializedName("state")
            private int state;
            @SerializedName("tprice")
            private String tprice;
            @SerializedName("time")
            private String time;
            @SerializedName("ptype")
            private int ptype;
            @SerializedName("thirdpayorderno")
            private String thirdpayorderno;
            /**
             * count is an int that is compared and hashed like the other ints. Nothing here
             * derives it from orderdetail.size() or keeps the two in step.
             */
            @SerializedName("count")
            private int count;
            private String prompmsg;

            /**
             * Same handshake as the other canEqual methods, for PayorderinfoEntity.
             */
            protected boolean canEqual(Object other) {
                return other instanceof PayorderinfoEntity;
            }

            /**
             * Walks all forty fields in declaration order, except that orderdetail is checked just
             * before prompmsg. Ints compare with !=, objects use the null-aware pattern, and
             * orderdetail uses List.equals, which needs the same size and pairwise-equal items in
             * the same order.
             */
            @Override
            public boolean equals(Object o) {
                if (o == this) return true;
                if (!(o instanceof PayorderinfoEntity)) return false;
                final PayorderinfoEntity other = (PayorderinfoEntity) o;
                if (!other.canEqual(this)) return false;
                final Object this$scantext = this.getScantext();
                final Object other$scantext = other.getScantext();
                if (this$scantext == null ? other$scantext != null : !this$scantext.equals(other$scantext))
                    return false;
                final Object this$refundapplytime = this.getRefundapplytime();
                final Object other$refundapplytime = other.getRefundapplytime();
                if (this$refundapplytime == null ? other$refundapplytime != null : !this$refundapplytime.equals(other$refundapplytime))
                    return false;
                // Int fields compare by value; an absent key and an explicit 0 look the same here.
                if (this.getHisstate() != other.getHisstate()) return false;
                final Object this$createdate = this.getCreatedate();
                final Object other$createdate = other.getCreatedate();
                if (this$createdate == null ? other$createdate != null : !this$createdate.equals(other$createdate))
                    return false;
                final Object this$orderno = this.getOrderno();
                final Object other$orderno = other.getOrderno();
                if (this$orderno == null ? other$orderno != null : !this$orderno.equals(other$orderno)) return false;
                final Object this$hisflowcode = this.getHisflowcode();
                final Object other$hisflowcode = other.getHisflowcode();
                if (this$hisflowcode == null ? other$hisflowcode != null : !this$hisflowcode.equals(other$hisflowcode))
                    return false;
                final Object this$itemid = this.getItemid();
                final Object other$itemid = other.getItemid();
                if (this$itemid == null ? other$itemid != null : !this$itemid.equals(other$itemid)) return false;
                final Object this$paytime = this.getPaytime();
                final Object other$paytime = other.getPaytime();
                if (this$paytime == null ? other$paytime != null : !this$paytime.equals(other$paytime)) return false;
                final Object this$flownumber = this.getFlownumber();
                final Object other$flownumber = other.getFlownumber();
                if (this$flownumber == null ? other$flownumber != null : !this$flownumber.equals(other$flownumber))
                    return false;
                if (this.getId() != other.getId()) return false;
                final Object this$thirdstate = this.getThirdstate();
                final Object other$thirdstate = other.getThirdstate();
                if (this$thirdstate == null ? other$thirdstate != null : !this$thirdstate.equals(other$thirdstate))
                    return false;
                final Object this$itemdetails = this.getItemdetails();
                final Object other$itemdetails = other.getItemdetails();
                if (this$itemdetails == null ? other$itemdetails != null : !this$itemdetails.equals(other$itemdetails))
                    return false;
                final Object this$ordercode = this.getOrdercode();
                final Object other$ordercode = other.getOrdercode();
                if (this$ordercode == null ? other$ordercode != null : !this$ordercode.equals(other$ordercode))
                    return false;
                final Object this$payeruserid = this.getPayeruserid();
                final Object other$payeruserid = other.getPayeruserid();
                if (this$payeruserid == null ? other$payeruserid != null : !this$payeruserid.equals(other$payeruserid))
                    return false;
                final Object this$lastdate = this.getLastdate();
                final Object other$lastdate = other.getLastdate();
                if (this$lastdate == null ? other$lastdate != null : !this$lastdate.equals(other$lastdate))
                    return false;
                final Object this$thirdpaycode = this.getThirdpaycode();
                final Object other$thirdpaycode = other.getThirdpaycode();
                if (this$thirdpaycode == null ? other$thirdpaycode != null : !this$thirdpaycode.equals(other$thirdpaycode))
                    return false;
                final Object this$payedchannel = this.getPayedchannel();
                final Object other$payedchannel = other.getPayedchannel();
                if (this$payedchannel == null ? other$payedchannel != null : !this$payedchannel.equals(other$payedchannel))
                    return false;
                // Compared directly like hisstate; no null case exists for an int.
                if (this.getHospitaluid() != other.getHospitaluid()) return false;
                final Object this$refundsuccesstime = this.getRefundsuccesstime();
                final Object other$refundsuccesstime = other.getRefundsuccesstime();
                if (this$refundsuccesstime == null ? other$refundsuccesstime != null : !this$refundsuccesstime.equals(other$refundsuccesstime))
                    return false;
                final Object this$refundno = this.getRefundno();
                final Object other$refundno = other.getRefundno();
                if (this$refundno == null ? other$refundno != null : !this$refundno.equals(other$refundno))
                    return false;
                final Object this$thirdnotifypaymoney = this.getThirdnotifypaymoney();
                final Object other$thirdnotifypaymoney = other.getThirdnotifypaymoney();
                if (this$thirdnotifypaymoney == null ? other$thirdnotifypaymoney != null : !this$thirdnotifypaymoney.equals(other$thirdnotifypaymoney))
                    return false;
                if (this.getOrdersettle() != other.getOrdersettle()) return false;
                final Object this$refundmoney = this.getRefundmoney();
                final Object other$refundmoney = other.getRefundmoney();
                if (this$refundmoney == null ? other$refundmoney != null : !this$refundmoney.equals(other$refundmoney))
                    return false;
                if (this.getSettletype() != other.getSettletype()) return false;
                final Object this$orderuno = this.getOrderuno();
                final Object other$orderuno = other.getOrderuno();
                if (this$orderuno == null ? other$orderuno != null : !this$orderuno.equals(other$orderuno))
                    return false;
                final Object this$hospname = this.getHospname();
                final Object other$hospname = other.getHospname();
                if (this$hospname == null ? other$hospname != null : !this$hospname.equals(other$hospname))
                    return false;
                final Object this$inpcode = this.getInpcode();
                final Object other$inpcode = other.getInpcode();
                if (this$inpcode == null ? other$inpcode != null : !this$inpcode.equals(other$inpcode)) return false;
                final Object this$dname = this.getDname();
                final Object other$dname = other.getDname();
                if (this$dname == null ? other$dname != null : !this$dname.equals(other$dname)) return false;
                final Object this$docname = this.getDocname();
                final Object other$docname = other.getDocname();
                if (this$docname == null ? other$docname != null : !this$docname.equals(other$docname)) return false;
                final Object this$title = this.getTitle();
                final Object other$title = other.getTitle();
                if (this$title == null ? other$title != null : !this$title.equals(other$title)) return false;
                final Object this$gender = this.getGender();
                final Object other$gender = other.getGender();
                if (this$gender == null ? other$gender != null : !this$gender.equals(other$gender)) return false;
                final Object this$name = this.getName();
                final Object other$name = other.getName();
                if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
                if (this.getState() != other.getState()) return false;
                final Object this$tprice = this.getTprice();
                final Object other$tprice = other.getTprice();
                if (this$tprice == null ? other$tprice != null : !this$tprice.equals(other$tprice)) return false;
                final Object this$time = this.getTime();
                final Object other$time = other.getTime();
                if (this$time == null ? other$time != null : !this$time.equals(other$time)) return false;
                if (this.getPtype() != other.getPtype()) return false;
                final Object this$thirdpayorderno = this.getThirdpayorderno();
                final Object other$thirdpayorderno = other.getThirdpayorderno();
                if (this$thirdpayorderno == null ? other$thirdpayorderno != null : !this$thirdpayorderno.equals(other$thirdpayorderno))
                    return false;
                // count is compared separately from orderdetail, so a matching count with
                // different items is still unequal.
                if (this.getCount() != other.getCount()) return false;
                // Compared after the scalar fields. A null list equals only a null list, and an
                // empty list is not equal to null.
                final Object this$orderdetail = this.getOrderdetail();
                final Object other$orderdetail = other.getOrderdetail();
                if (this$orderdetail == null ? other$orderdetail != null : !this$orderdetail.equals(other$orderdetail))
                    return false;
                final Object this$prompmsg = this.getPrompmsg();
                final Object other$prompmsg = other.getPrompmsg();
                if (this$prompmsg == null ? other$prompmsg != null : !this$prompmsg.equals(other$prompmsg))
                    return false;
                return true;
            }

            /**
             * Uses the same 59/43 fold over the same forty fields in the same order as equals.
             * Ints add their value directly instead of a hash, so a 0 int adds 0 while a null
             * String adds 43. Over forty steps the product wraps past the int range many times;
             * Java defines this as two's-complement overflow, so a negative result is normal.
             */
            @Override
            public int hashCode() {
                final int PRIME = 59;
                int result = 1;
                final Object $scantext = this.getScantext();
                result = result * PRIME + ($scantext == null ? 43 : $scantext.hashCode());
                final Object $refundapplytime = this.getRefundapplytime();
                result = result * PRIME + ($refundapplytime == null ? 43 : $refundapplytime.hashCode());
                // With scantext and refundapplytime null the accumulator is 6061 before this step,
                // so hisstate 3 gives 6061*59+3=357602.
                result = result * PRIME + this.getHisstate();
                final Object $createdate = this.getCreatedate();
                result = result * PRIME + ($createdate == null ? 43 : $createdate.hashCode());
                final Object $orderno = this.getOrderno();
                result = result * PRIME + ($orderno == null ? 43 : $orderno.hashCode());
                final Object $hisflowcode = this.getHisflowcode();
                result = result * PRIME + ($hisflowcode == null ? 43 : $hisflowcode.hashCode());
                final Object $itemid = this.getItemid();
                result = result * PRIME + ($itemid == null ? 43 : $itemid.hashCode());
                final Object $paytime = this.getPaytime();
                result = result * PRIME + ($paytime == null ? 43 : $paytime.hashCode());
                final Object $flownumber = this.getFlownumber();
                result = result * PRIME + ($flownumber == null ? 43 : $flownumber.hashCode());
                result = result * PRIME + this.getId();
                final Object $thirdstate = this.getThirdstate();
                result = result * PRIME + ($thirdstate == null ? 43 : $thirdstate.hashCode());
                final Object $itemdetails = this.getItemdetails();
                result = result * PRIME + ($itemdetails == null ? 43 : $itemdetails.hashCode());
                final Object $ordercode = this.getOrdercode();
                result = result * PRIME + ($ordercode == null ? 43 : $ordercode.hashCode());
                final Object $payeruserid = this.getPayeruserid();
                result = result * PRIME + ($payeruserid == null ? 43 : $payeruserid.hashCode());
                final Object $lastdate = this.getLastdate();
                result = result * PRIME + ($lastdate == null ? 43 : $lastdate.hashCode());
                final Object $thirdpaycode = this.getThirdpaycode();
                result = result * PRIME + ($thirdpaycode == null ? 43 : $thirdpaycode.hashCode());
                final Object $payedchannel = this.getPayedchannel();
                result = result * PRIME + ($payedchannel == null ? 43 : $payedchannel.hashCode());
                result = result * PRIME + this.getHospitaluid();
                final Object $refundsuccesstime = this.getRefundsuccesstime();
                result = result * PRIME + ($refundsuccesstime == null ? 43 : $refundsuccesstime.hashCode());
                final Object $refundno = this.getRefundno();
                result = result * PRIME + ($refundno == null ? 43 : $refundno.hashCode());
                final Object $thirdnotifypaymoney = this.getThirdnotifypaymoney();
                result = result * PRIME + ($thirdnotifypaymoney == null ? 43 : $thirdnotifypaymoney.hashCode());
                result = result * PRIME + this.getOrdersettle();
                final Object $refundmoney = this.getRefundmoney();
                result = result * PRIME + ($refundmoney == null ? 43 : $refundmoney.hashCode());
                result = result * PRIME + this.getSettletype();
                final Object $orderuno = this.getOrderuno();
                result = result * PRIME + ($orderuno == null ? 43 : $orderuno.hashCode());
                final Object $hospname = this.getHospname();
                result = result * PRIME + ($hospname == null ? 43 : $hospname.hashCode());
                final Object $inpcode = this.getInpcode();
                result = result * PRIME + ($inpcode == null ? 43 : $inpcode.hashCode());
                final Object $dname = this.getDname();
                result = result * PRIME + ($dname == null ? 43 : $dname.hashCode());
                final Object $docname = this.getDocname();
                result = result * PRIME + ($docname == null ? 43 : $docname.hashCode());
                final Object $title = this.getTitle();
                result = result * PRIME + ($title == null ? 43 : $title.hashCode());
                final Object $gender = this.getGender();
                result = result * PRIME + ($gender == null ? 43 : $gender.hashCode());
                final Object $name = this.getName();
                result = result * PRIME + ($name == null ? 43 : $name.hashCode());
                result = result * PRIME + this.getState();
                final Object $tprice = this.getTprice();
                result = result * PRIME + ($tprice == null ? 43 : $tprice.hashCode());
                final Object $time = this.getTime();
                result = result * PRIME + ($time == null ? 43 : $time.hashCode());
                result = result * PRIME + this.getPtype();
                final Object $thirdpayorderno = this.getThirdpayorderno();
                result = result * PRIME + ($thirdpayorderno == null ? 43 : $thirdpayorderno.hashCode());
                result = result * PRIME + this.getCount();
                final Object $orderdetail = this.getOrderdetail();
                // An empty list contributes 1, which is List.hashCode with no items, while a null
                // list contributes 43. Each item's OrderdetailBean.hashCode is folded in by
                // List.hashCode as 31*h+e.
                result = result * PRIME + ($orderdetail == null ? 43 : $orderdetail.hashCode());
                final Object $prompmsg = this.getPrompmsg();
                result = result * PRIME + ($prompmsg == null ? 43 : $prompmsg.hashCode());
                return result;
            }

            /**
             * Setters store values as given, with no range or null checks.
             */
            public void setCount(int count) {
                this.count = count;
            }

            public void setCreatedate(String createdate) {
                this.createdate = createdate;
            }

            public void setDname(String dname) {
                this.dname = dname;
            }

            public void setDocname(String docname) {
                this.docname = docname;
            }

            public void setFlownumber(String flownumber) {
                this.flownumber = flownumber;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public void setHisflowcode(String hisflowcode) {
                this.hisflowcode = hisflowcode;
            }

            public void setHisstate(int hisstate) {
                this.hisstate = hisstate;
            }

            public void setHospitaluid(int hospitaluid) {
                this.hospitaluid = hospitaluid;
            }

            public void setHospname(String hospname) {
                this.hospname = hospname;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setInpcode(String inpcode) {
                this.inpcode = inpcode;
            }

            public void setItemdetails(String itemdetails) {
                this.itemdetails = itemdetails;
            }

            public void setItemid(String itemid) {
                this.itemid = itemid;
            }

            public void setLastdate(String lastdate) {
                this.lastdate = lastdate;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOrdercode(String ordercode) {
                this.ordercode = ordercode;
            }

            /**
             * Stores the caller's list itself, so later adds or removes on that list show up here
             * and change equals and hashCode. Passing null replaces the default empty list with
             * null.
             */
            public void setOrderdetail(List<OrderdetailBean> orderdetail) {
                this.orderdetail = orderdetail;
            }

            public void setOrderno(String orderno) {
                this.orderno = orderno;
            }

            public void setOrdersettle(int ordersettle) {
                this.ordersettle = ordersettle;
            }

            public void setOrderuno(String orderuno) {
                this.orderuno = orderuno;
            }

            public void setPayedchannel(String payedchannel) {
                this.payedchannel = payedchannel;
            }

            public void setPayeruserid(String payeruserid) {
                this.payeruserid = payeruserid;
            }

            public void setPaytime(String paytime) {
                this.paytime = paytime;
            }

            public void setPrompmsg(String prompmsg) {
                this.prompmsg = prompmsg;
            }

            public void setPtype(int ptype) {
                this.ptype = ptype;
            }

            public void setRefundapplytime(String refundapplytime) {
                this.refundapplytime = refundapplytime;
            }

            public void setRefundmoney(String refundmoney) {
                this.refundmoney = refundmoney;
            }

            public void setRefundno(String refundno) {
                this.refundno = refundno;
            }

            public void setRefundsuccesstime(String refundsuccesstime) {
                this.refundsuccesstime = refundsuccesstime;
            }

            public void setScantext(String scantext) {
                this.scantext = scantext;
            }

            public void setSettletype(int settletype) {
                this.settletype = settletype;
            }

            public void setState(int state) {
                this.state = state;
            }

            public void setThirdnotifypaymoney(String thirdnotifypaymoney) {
                this.thirdnotifypaymoney = thirdnotifypaymoney;
            }

            public void setThirdpaycode(String thirdpaycode) {
                this.thirdpaycode = thirdpaycode;
            }

            public void setThirdpayorderno(String thirdpayorderno) {
                this.thirdpayorderno = thirdpayorderno;
            }

            public void setThirdstate(String thirdstate) {
                this.thirdstate = thirdstate;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTprice(String tprice) {
                this.tprice = tprice;
            }

            /**
             * Leaves orderdetail as a new empty ArrayList and every other field at null or 0; Gson
             * starts from this state.
             */
            public PayorderinfoEntity() {
            }

            /**
             * Takes forty positional arguments, starting with scantext and ending with count,
             * orderdetail and prompmsg. That order differs from the field declarations, where
             * orderdetail comes first. Most parameters are Strings, so a swapped pair compiles;
             * check the order against this signature when calling.
             */
            public PayorderinfoEntity(String scantext, String refundapplytime, int hisstate, String createdate, String orderno, String hisflowcode, String itemid, String paytime, String flownumber, int id, String thirdstate, String itemdetails, String ordercode, String payeruserid, String lastdate, String thirdpaycode, String payedchannel, int hospitaluid, String refundsuccesstime, String refundno, String thirdnotifypaymoney, int ordersettle, String refundmoney, int settletype, String orderuno, String hospname, String inpcode, String dname, String docname, String title, String gender, String name, int state, String tprice, String time, int ptype, String thirdpayorderno, int count, List<OrderdetailBean> orderdetail, String prompmsg) {
                this.scantext = scantext;
                this.refundapplytime = refundapplytime;
                this.hisstate = hisstate;
                this.createdate = createdate;
                this.orderno = orderno;
                this.hisflowcode = hisflowcode;
                this.itemid = itemid;
                this.paytime = paytime;
                this.flownumber = flownumber;
                this.id = id;
                this.thirdstate = thirdstate;
                this.itemdetails = itemdetails;
                this.ordercode = ordercode;
                this.payeruserid = payeruserid;
                this.lastdate = lastdate;
                this.thirdpaycode = thirdpaycode;
                this.payedchannel = payedchannel;
                this.hospitaluid = hospitaluid;
                this.refundsuccesstime = refundsuccesstime;
                this.refundno = refundno;
                this.thirdnotifypaymoney = thirdnotifypaymoney;
                this.ordersettle = ordersettle;
                this.refundmoney = refundmoney;
                this.settletype = settletype;
                this.orderuno = orderuno;
                this.hospname = hospname;
                this.inpcode = inpcode;
                this.dname = dname;
                this.docname = docname;
                this.title = title;
                this.gender = gender;
                this.name = name;
                this.state = state;
                this.tprice = tprice;
                this.time = time;
                this.ptype = ptype;
                this.thirdpayorderno = thirdpayorderno;
                this.count = count;
                // Replaces the initializer's empty list with whatever is passed, null included,
                // and keeps the same reference.
                this.orderdetail = orderdetail;
                this.prompmsg = prompmsg;
            }

            /**
             * Prints all forty fields in the same order as equals. orderdetail prints through the
             * list's toString, which brackets the items' own strings.
             */
            @Override
            public String toString() {
                return "BookRederinfoBean.ResultEntity.PayorderinfoEntity(scantext=" + this.scantext + ", refundapplytime=" + this.refundapplytime + ", hisstate=" + this.hisstate + ", createdate=" + this.createdate + ", orderno=" + this.orderno + ", hisflowcode=" + this.hisflowcode + ", itemid=" + this.itemid + ", paytime=" + this.paytime + ", flownumber=" + this.flownumber + ", id=" + this.id + ", thirdstate=" + this.thirdstate + ", itemdetails=" + this.itemdetails + ", ordercode=" + this.ordercode + ", payeruserid=" + this.payeruserid + ", lastdate=" + this.lastdate + ", thirdpaycode=" + this.thirdpaycode + ", payedchannel=" + this.payedchannel + ", hospitaluid=" + this.hospitaluid + ", refundsuccesstime=" + this.refundsuccesstime + ", refundno=" + this.refundno + ", thirdnotifypaymoney=" + this.thirdnotifypaymoney + ", ordersettle=" + this.ordersettle + ", refundmoney=" + this.refundmoney + ", settletype=" + this.settletype + ", orderuno=" + this.orderuno + ", hospname=" + this.hospname + ", inpcode=" + this.inpcode + ", dname=" + this.dname + ", docname=" + this.docname + ", title=" + this.title + ", gender=" + this.gender + ", name=" + this.name + ", state=" + this.state + ", tprice=" + this.tprice + ", time=" + this.time + ", ptype=" + this.ptype + ", thirdpayorderno=" + this.thirdpayorderno + ", count=" + this.count + ", orderdetail=" + this.orderdetail + ", prompmsg=" + this.prompmsg + ")";
            }

            public String getScantext() {
                return this.scantext;
            }

            public String getRefundapplytime() {
                return this.refundapplytime;
            }

            public int getHisstate() {
                return this.hisstate;
            }

            public String getCreatedate() {
                return this.createdate;
            }

            public String getOrderno() {
                return this.orderno;
            }

            public String getHisflowcode() {
                return this.hisflowcode;
            }

            public String getItemid() {
                return this.itemid;
            }

            public String getPaytime() {
                return this.paytime;
            }

            public String getFlownumber() {
                return this.flownumber;
            }

            public int getId() {
                return this.id;
            }

            public String getThirdstate() {
                return this.thirdstate;
            }

            public String getItemdetails() {
                return this.itemdetails;
            }

            public String getOrdercode() {
                return this.ordercode;
            }

            public String getPayeruserid() {
                return this.payeruserid;
            }

            public String getLastdate() {
                return this.lastdate;
            }

            public String getThirdpaycode() {
                return this.thirdpaycode;
            }

            public String getPayedchannel() {
                return this.payedchannel;
            }

            public int getHospitaluid() {
                return this.hospitaluid;
            }

            public String getRefundsuccesstime() {
                return this.refundsuccesstime;
            }

            public String getRefundno() {
                return this.refundno;
            }

            public String getThirdnotifypaymoney() {
                return this.thirdnotifypaymoney;
            }

            public int getOrdersettle() {
                return this.ordersettle;
            }

            public String getRefundmoney() {
                return this.refundmoney;
            }

            public int getSettletype() {
                return this.settletype;
            }

            public String getOrderuno() {
                return this.orderuno;
            }

            public String getHospname() {
                return this.hospname;
            }

            public String getInpcode() {
                return this.inpcode;
            }

            public String getDname() {
                return this.dname;
            }

            public String getDocname() {
                return this.docname;
            }

            public String getTitle() {
                return this.title;
            }

            public String getGender() {
                return this.gender;
            }

            public String getName() {
                return this.name;
            }

            public int getState() {
                return this.state;
            }

            public String getTprice() {
                return this.tprice;
            }

            public String getTime() {
                return this.time;
            }

            public int getPtype() {
                return this.ptype;
            }

            public String getThirdpayorderno() {
                return this.thirdpayorderno;
            }

            public int getCount() {
                return this.count;
            }

            /**
             * Returns the stored list, not a copy; adding items through it changes this record's
             * equals and hashCode.
             */
            public List<OrderdetailBean> getOrderdetail() {
                return this.orderdetail;
            }

            public String getPrompmsg() {
                return this.prompmsg;
            }
        }

        /**
         * The order record under orderinfo: mostly Strings plus the int fields state and
         * payovertime, and regid, which has no JSON annotation.
         */
        public static class OrderinfoEntity {

            // stays -1 when the response carries no payovertime
            @SerializedName("payovertime")
            private int payovertime = -1;
            /**
             * Each String field is stored unchanged from the source, and an absent key leaves
             * null.
             */
            @SerializedName("username")
            private String username;
            @SerializedName("doctorname")
            private String doctorname;
            @SerializedName("orderfee")
            private String orderfee;
            @SerializedName("workdate")
            private String workdate;
            /**
             * An int, so an absent key leaves 0 and a non-numeric value fails the parse.
             */
            @SerializedName("state")
            private int state;
            @SerializedName("orderid")
            private String orderid;
            @SerializedName("hospitalname")
            private String hospitalname;
            @SerializedName("mainid")
            private String mainid;
            @SerializedName("deptname")
            private String deptname;
            /**
             * Kept as a String; no code here reads it as a date or a number.
             */
            @SerializedName("surplusdate")
            private String surplusdate;
            @SerializedName("ordertype")
            private String ordertype;
            @SerializedName("promptbindcardcontent")
            private String promptbindcardcontent;
            @SerializedName("promptbindcard")
            private String promptbindcard;
            @SerializedName("userid")
            private String userid;
            @SerializedName("cardnum")
            private String cardnum;
            private String regid;

            /**
             * Same handshake as the other canEqual methods, for OrderinfoEntity.
             */
            protected boolean canEqual(Object other) {
                return other instanceof OrderinfoEntity;
            }

            /**
             * Compares all seventeen fields. payovertime is checked as an int, so two fresh
             * instances, both holding the default, are equal.
             */
            @Override
            public boolean equals(Object o) {
                if (o == this) return true;
                if (!(o instanceof OrderinfoEntity)) return false;
                final OrderinfoEntity other = (OrderinfoEntity) o;
                if (!other.canEqual(this)) return false;
                final Object this$username = this.getUsername();
                final Object other$username = other.getUsername();
                if (this$username == null ? other$username != null : !this$username.equals(other$username))
                    return false;
                final Object this$doctorname = this.getDoctorname();
                final Object other$doctorname = other.getDoctorname();
                if (this$doctorname == null ? other$doctorname != null : !this$doctorname.equals(other$doctorname))
                    return false;
                final Object this$orderfee = this.getOrderfee();
                final Object other$orderfee = other.getOrderfee();
                if (this$orderfee == null ? other$orderfee != null : !this$orderfee.equals(other$orderfee))
                    return false;
                final Object this$workdate = this.getWorkdate();
                final Object other$workdate = other.getWorkdate();
                if (this$workdate == null ? other$workdate != null : !this$workdate.equals(other$workdate))
                    return false;
                // state is an int compared before orderid; a parsed 0 and an absent key match.
                if (this.getState() != other.getState()) return false;
                final Object this$orderid = this.getOrderid();
                final Object other$orderid = other.getOrderid();
                if (this$orderid == null ? other$orderid != null : !this$orderid.equals(other$orderid))
                    return false;
                final Object this$hospitalname = this.getHospitalname();
                final Object other$hospitalname = other.getHospitalname();
                if (this$hospitalname == null ? other$hospitalname != null : !this$hospitalname.equals(other$hospitalname))
                    return false;
                final Object this$mainid = this.getMainid();
                final Object other$mainid = other.getMainid();
                if (this$mainid == null ? other$mainid != null : !this$mainid.equals(other$mainid)) return false;
                final Object this$deptname = this.getDeptname();
                final Object other$deptname = other.getDeptname();
                if (this$deptname == null ? other$deptname != null : !this$deptname.equals(other$deptname))
                    return false;
                final Object this$surplusdate = this.getSurplusdate();
                final Object other$surplusdate = other.getSurplusdate();
                if (this$surplusdate == null ? other$surplusdate != null : !this$surplusdate.equals(other$surplusdate))
                    return false;
                final Object this$ordertype = this.getOrdertype();
                final Object other$ordertype = other.getOrdertype();
                if (this$ordertype == null ? other$ordertype != null : !this$ordertype.equals(other$ordertype))
                    return false;
                // payovertime sits between ordertype and promptbindcardcontent in both equals and
                // hashCode. That matches the constructor's parameter order rather than the
                // declaration order, where it comes first.
                if (this.getPayovertime() != other.getPayovertime()) return false;
                final Object this$promptbindcardcontent = this.getPromptbindcardcontent();
                final Object other$promptbindcardcontent = other.getPromptbindcardcontent();
                if (this$promptbindcardcontent == null ? other$promptbindcardcontent != null : !this$promptbindcardcontent.equals(other$promptbindcardcontent))
                    return false;
                final Object this$promptbindcard = this.getPromptbindcard();
                final Object other$promptbindcard = other.getPromptbindcard();
                if (this$promptbindcard == null ? other$promptbindcard != null : !this$promptbindcard.equals(other$promptbindcard))
                    return false;
                final Object this$userid = this.getUserid();
                final Object other$userid = other.getUserid();
                if (this$userid == null ? other$userid != null : !this$userid.equals(other$userid)) return false;
                final Object this$cardnum = this.getCardnum();
                final Object other$cardnum = other.getCardnum();
                // cardnum is compared as plain text; nothing here trims or normalizes it first.
                if (this$cardnum == null ? other$cardnum != null : !this$cardnum.equals(other$cardnum)) return false;
                final Object this$regid = this.getRegid();
                final Object other$regid = other.getRegid();
                if (this$regid == null ? other$regid != null : !this$regid.equals(other$regid)) return false;
                return true;
            }

            /**
             * Uses the same 59/43 fold over the same seventeen fields as equals; payovertime adds
             * its raw value rather than a hash.
             */
            @Override
            public int hashCode() {
                final int PRIME = 59;
                int result = 1;
                final Object $username = this.getUsername();
                result = result * PRIME + ($username == null ? 43 : $username.hashCode());
                final Object $doctorname = this.getDoctorname();
                result = result * PRIME + ($doctorname == null ? 43 : $doctorname.hashCode());
                final Object $orderfee = this.getOrderfee();
                result = result * PRIME + ($orderfee == null ? 43 : $orderfee.hashCode());
                final Object $workdate = this.getWorkdate();
                result = result * PRIME + ($workdate == null ? 43 : $workdate.hashCode());
                // With the first four fields null the accumulator is 21100921 before this step, so
                // state 2 gives 21100921*59+2=1244954341.
                result = result * PRIME + this.getState();
                final Object $orderid = this.getOrderid();
                result = result * PRIME + ($orderid == null ? 43 : $orderid.hashCode());
                final Object $hospitalname = this.getHospitalname();
                result = result * PRIME + ($hospitalname == null ? 43 : $hospitalname.hashCode());
                final Object $mainid = this.getMainid();
                result = result * PRIME + ($mainid == null ? 43 : $mainid.hashCode());
                final Object $deptname = this.getDeptname();
                result = result * PRIME + ($deptname == null ? 43 : $deptname.hashCode());
                final Object $surplusdate = this.getSurplusdate();
                result = result * PRIME + ($surplusdate == null ? 43 : $surplusdate.hashCode());
                final Object $ordertype = this.getOrdertype();
                result = result * PRIME + ($ordertype == null ? 43 : $ordertype.hashCode());
                // With the default of -1 this step computes h*59-1, subtracting one where a null
                // String would have added 43. A value of 30 gives h*59+30.
                result = result * PRIME + this.getPayovertime();
                final Object $promptbindcardcontent = this.getPromptbindcardcontent();
                result = result * PRIME + ($promptbindcardcontent == null ? 43 : $promptbindcardcontent.hashCode());
                final Object $promptbindcard = this.getPromptbindcard();
                result = result * PRIME + ($promptbindcard == null ? 43 : $promptbindcard.hashCode());
                final Object $userid = this.getUserid();
                result = result * PRIME + ($userid == null ? 43 : $userid.hashCode());
                final Object $cardnum = this.getCardnum();
                result = result * PRIME + ($cardnum == null ? 43 : $cardnum.hashCode());
                final Object $regid = this.getRegid();
                result = result * PRIME + ($regid == null ? 43 : $regid.hashCode());
                return result;
            }

            public void setCardnum(String cardnum) {
                this.cardnum = cardnum;
            }

            public void setDeptname(String deptname) {
                this.deptname = deptname;
            }

            public void setDoctorname(String doctorname) {
                this.doctorname = doctorname;
            }

            public void setHospitalname(String hospitalname) {
                this.hospitalname = hospitalname;
            }

            public void setMainid(String mainid) {
                this.mainid = mainid;
            }

            public void setOrderfee(String orderfee) {
                this.orderfee = orderfee;
            }

            public void setOrderid(String orderid) {
                this.orderid = orderid;
            }

            public void setOrdertype(String ordertype) {
                this.ordertype = ordertype;
            }

            /**
             * Accepts any int, including -1. After this is set to -1 the value looks the same as
             * one that was never parsed.
             */
            public void setPayovertime(int payovertime) {
                this.payovertime = payovertime;
            }

            public void setPromptbindcard(String promptbindcard) {
                this.promptbindcard = promptbindcard;
            }

            public void setPromptbindcardcontent(String promptbindcardcontent) {
                this.promptbindcardcontent = promptbindcardcontent;
            }

            public void setRegid(String regid) {
                this.regid = regid;
            }

            public void setState(int state) {
                this.state = state;
            }

            public void setSurplusdate(String surplusdate) {
                this.surplusdate = surplusdate;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setWorkdate(String workdate) {
                this.workdate = workdate;
            }

            /**
             * Gson starts here, so payovertime begins at -1 and every other field at null or 0.
             */
            public OrderinfoEntity() {
            }

            /**
             * Seventeen positional arguments. payovertime is an explicit parameter, so objects
             * built this way get whatever is passed, not the field initializer's value.
             */
            public OrderinfoEntity(String username, String doctorname, String orderfee, String workdate, int state, String orderid, String hospitalname, String mainid, String deptname, String surplusdate, String ordertype, int payovertime, String promptbindcardcontent, String promptbindcard, String userid, String cardnum, String regid) {
                this.username = username;
                this.doctorname = doctorname;
                this.orderfee = orderfee;
                this.workdate = workdate;
                this.state = state;
                this.orderid = orderid;
                this.hospitalname = hospitalname;
                this.mainid = mainid;
                this.deptname = deptname;
                this.surplusdate = surplusdate;
                this.ordertype = ordertype;
                this.payovertime = payovertime;
                this.promptbindcardcontent = promptbindcardcontent;
                this.promptbindcard = promptbindcard;
                this.userid = userid;
                this.cardnum = cardnum;
                this.regid = regid;
            }

            /**
             * Prints every field raw, userid and cardnum included, in constructor parameter order.
             */
            @Override
            public String toString() {
                return "BookRederinfoBean.ResultEntity.OrderinfoEntity(username=" + this.username + ", doctorname=" + this.doctorname + ", orderfee=" + this.orderfee + ", workdate=" + this.workdate + ", state=" + this.state + ", orderid=" + this.orderid + ", hospitalname=" + this.hospitalname + ", mainid=" + this.mainid + ", deptname=" + this.deptname + ", surplusdate=" + this.surplusdate + ", ordertype=" + this.ordertype + ", payovertime=" + this.payovertime + ", promptbindcardcontent=" + this.promptbindcardcontent + ", promptbindcard=" + this.promptbindcard + ", userid=" + this.userid + ", cardnum=" + this.cardnum + ", regid=" + this.regid + ")";
            }

            public String getUsername() {
                return this.username;
            }

            public String getDoctorname() {
                return this.doctorname;
            }

            public String getOrderfee() {
                return this.orderfee;
            }

            public String getWorkdate() {
                return this.workdate;
            }

            public int getState() {
                return this.state;
            }

            public String getOrderid() {
                return this.orderid;
            }

            public String getHospitalname() {
                return this.hospitalname;
            }

            public String getMainid() {
                return this.mainid;
            }

            public String getDeptname() {
                return this.deptname;
            }

            public String getSurplusdate() {
                return this.surplusdate;
            }

            public String getOrdertype() {
                return this.ordertype;
            }

            /**
             * A result of -1 cannot tell an absent key from a source value of -1.
             */
            public int getPayovertime() {
                return this.payovertime;
            }

            public String getPromptbindcardcontent() {
                return this.promptbindcardcontent;
            }

            public String getPromptbindcard() {
                return this.promptbindcard;
            }

            public String getUserid() {
                return this.userid;
            }

            public String getCardnum() {
                return this.cardnum;
            }

            public String getRegid() {
                return this.regid;
            }
        }

        /**
         * The pay-trade record under paytradeinfo: six Strings, with no primitives and no
         * defaults. Its orderid, orderno, hisflowcode and thirdpayorderno keys also appear in the
         * other records, but nothing here links or cross-checks them.
         */
        public static class PaytradeinfoEntity {

            /**
             * otime and cdate are plain Strings; nothing here parses them into dates.
             */
            @SerializedName("otime")
            private String otime;
            @SerializedName("cdate")
            private String cdate;
            @SerializedName("orderid")
            private String orderid;
            @SerializedName("orderno")
            private String orderno;
            @SerializedName("hisflowcode")
            private String hisflowcode;
            @SerializedName("thirdpayorderno")
            private String thirdpayorderno;

            /**
             * Same handshake as the other canEqual methods, for PaytradeinfoEntity.
             */
            protected boolean canEqual(Object other) {
                return other instanceof PaytradeinfoEntity;
            }

            /**
             * Compares the six Strings in declaration order. A fresh instance equals any other
             * fresh instance, since all of their fields are null.
             */
            @Override
            public boolean equals(Object o) {
                if (o == this) return true;
                if (!(o instanceof PaytradeinfoEntity)) return false;
                final PaytradeinfoEntity other = (PaytradeinfoEntity) o;
                if (!other.canEqual(this)) return false;
                final Object this$otime = this.getOtime();
                final Object other$otime = other.getOtime();
                if (this$otime == null ? other$otime != null : !this$otime.equals(other$otime)) return false;
                final Object this$cdate = this.getCdate();
                final Object other$cdate = other.getCdate();
                if (this$cdate == null ? other$cdate != null : !this$cdate.equals(other$cdate)) return false;
                final Object this$orderid = this.getOrderid();
                final Object other$orderid = other.getOrderid();
                if (this$orderid == null ? other$orderid != null : !this$orderid.equals(other$orderid))
                    return false;
                final Object this$orderno = this.getOrderno();
                final Object other$orderno = other.getOrderno();
                if (this$orderno == null ? other$orderno != null : !this$orderno.equals(other$orderno)) return false;
                final Object this$hisflowcode = this.getHisflowcode();
                final Object other$hisflowcode = other.getHisflowcode();
                if (this$hisflowcode == null ? other$hisflowcode != null : !this$hisflowcode.equals(other$hisflowcode))
                    return false;
                final Object this$thirdpayorderno = this.getThirdpayorderno();
                final Object other$thirdpayorderno = other.getThirdpayorderno();
                if (this$thirdpayorderno == null ? other$thirdpayorderno != null : !this$thirdpayorderno.equals(other$thirdpayorderno))
                    return false;
                return true;
            }

            /**
             * All six fields null gives a worked overflow. After five steps the value is
             * 1244954382, and 1244954382*59+43=73452308581, which wraps modulo 2^32 to 437864549,
             * the returned hash.
             */
            @Override
            public int hashCode() {
                final int PRIME = 59;
                int result = 1;
                final Object $otime = this.getOtime();
                result = result * PRIME + ($otime == null ? 43 : $otime.hashCode());
                final Object $cdate = this.getCdate();
                result = result * PRIME + ($cdate == null ? 43 : $cdate.hashCode());
                final Object $orderid = this.getOrderid();
                result = result * PRIME + ($orderid == null ? 43 : $orderid.hashCode());
                final Object $orderno = this.getOrderno();
                result = result * PRIME + ($orderno == null ? 43 : $orderno.hashCode());
                final Object $hisflowcode = this.getHisflowcode();
                result = result * PRIME + ($hisflowcode == null ? 43 : $hisflowcode.hashCode());
                final Object $thirdpayorderno = this.getThirdpayorderno();
                result = result * PRIME + ($thirdpayorderno == null ? 43 : $thirdpayorderno.hashCode());
                return result;
            }

            public void setCdate(String cdate) {
                this.cdate = cdate;
            }

            public void setHisflowcode(String hisflowcode) {
                this.hisflowcode = hisflowcode;
            }

            public void setOrderid(String orderid) {
                this.orderid = orderid;
            }

            public void setOrderno(String orderno) {
                this.orderno = orderno;
            }

            public void setOtime(String otime) {
                this.otime = otime;
            }

            public void setThirdpayorderno(String thirdpayorderno) {
                this.thirdpayorderno = thirdpayorderno;
            }

            /**
             * Gson's starting point; every field is null.
             */
            public PaytradeinfoEntity() {
            }

            /**
             * Six String parameters in declaration order, so any two swapped still compile.
             */
            public PaytradeinfoEntity(String otime, String cdate, String orderid, String orderno, String hisflowcode, String thirdpayorderno) {
                this.otime = otime;
                this.cdate = cdate;
                this.orderid = orderid;
                this.orderno = orderno;
                this.hisflowcode = hisflowcode;
                this.thirdpayorderno = thirdpayorderno;
            }

            /**
             * Prints all six fields raw, with null shown as the word null.
             */
            @Override
            public String toString() {
                return "BookRederinfoBean.ResultEntity.PaytradeinfoEntity(otime=" + this.otime + ", cdate=" + this.cdate + ", orderid=" + this.orderid + ", orderno=" + this.orderno + ", hisflowcode=" + this.hisflowcode + ", thirdpayorderno=" + this.thirdpayorderno + ")";
            }

            public String getOtime() {
                return this.otime;
            }

            public String getCdate() {
                return this.cdate;
            }

            public String getOrderid() {
                return this.orderid;
            }

            public String getOrderno() {
                return this.orderno;
            }

            public String getHisflowcode() {
                return this.hisflowcode;
            }

            public String getThirdpayorderno() {
                return this.thirdpayorderno;
            }
        }
    }
}
