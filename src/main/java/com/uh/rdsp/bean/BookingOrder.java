/*
 * Carries one registration order, filled from JSON through Gson and passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor walk all thirty-five fields
 * in the same fixed sequence, each int with writeInt/readInt and each string with
 * writeString/readString. That matching sequence is what lets a round trip rebuild the same
 * object. Gson maps the JSON keys barcode and content onto the two barcode fields; no other field
 * carries an annotation.
 */
package com.uh.rdsp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 挂号订单的实体
 */

public class BookingOrder implements Parcelable {

    /**
     * Gson fills this from the JSON key barcode, not from the field name. The field can be renamed
     * freely, but changing the annotation value would leave it null after parsing.
     */
    @SerializedName("barcode")
    private String barCodeContent; //条形码

    /**
     * Read from the JSON key content; the field name itself plays no part in that mapping.
     */
    @SerializedName("content")
    private String barCodeHint; //用于用户提示的条形码内容

    private String doctoruid;

    private String doctorname;

    private int bpretime;

    private String phone;

    private String workrank;
    //日期
    private String visitdate;

    private String idcard;

    private String hospitalname;

    private String periodname;
    //挂号类型名称
    private String raturetype;
    //id
    private int id;
    //姓名
    private String username;
    //预约图片的URL
    private String pictureurl;

    private String surplusdate;
    //预约的时间
    private String getnumtime;

    private String illnessdesc;
    //预约的金额
    private String orderprice;

    /**
     * Stored as text, like orderprice and orderfee; this class never parses or adds the three.
     */
    private String price;
    //挂号费
    private String orderfee;
    //挂号的类型，1为普通，2为专家
    private int ordertype;
    //挂号的状态
    private int state;
    //是否是就诊完成
    private int endtreat;
    //挂号的缴费状态
    private int paystatus;
    //订单号
    private String orderno;

    /**
     * A separate int from paystatus; each is parceled in its own slot.
     */
    private int paystate;
    //就诊地点
    private String noplace;

    private String periodcode;
    //挂号的贵着号，用于退号。
    private String orderid;
    //评价的状态
    private int commentstate;
    //科室信息
    private String deptname;

    private String weekinfo;

    private String regid; // 挂号ID

    private String cardnum; //就诊卡号

    /**
     * Reads fields in exactly the order writeToParcel wrote them. A Parcel keeps no field names,
     * so a read out of step shifts every later value; e.g. swapping two readString calls silently
     * swaps their contents.
     */
    protected BookingOrder(Parcel in) {
        barCodeContent = in.readString();
        barCodeHint = in.readString();
        doctoruid = in.readString();
        doctorname = in.readString();
        // An int slot between strings; this readInt must line up with the writeInt that follows
        // doctorname.
        bpretime = in.readInt();
        phone = in.readString();
        workrank = in.readString();
        visitdate = in.readString();
        idcard = in.readString();
        hospitalname = in.readString();
        periodname = in.readString();
        raturetype = in.readString();
        // Another int among strings, so its position matters for the value type as well as for the
        // value.
        id = in.readInt();
        username = in.readString();
        pictureurl = in.readString();
        surplusdate = in.readString();
        getnumtime = in.readString();
        illnessdesc = in.readString();
        orderprice = in.readString();
        price = in.readString();
        orderfee = in.readString();
        ordertype = in.readInt();
        state = in.readInt();
        endtreat = in.readInt();
        paystatus = in.readInt();
        orderno = in.readString();
        paystate = in.readInt();
        noplace = in.readString();
        periodcode = in.readString();
        orderid = in.readString();
        deptname = in.readString();
        weekinfo = in.readString();
        // commentstate is read after deptname and weekinfo, not where it is declared, because
        // writeToParcel writes it at that point.
        commentstate = in.readInt();
        regid = in.readString();
        // Last value in the stream. A new field must be added at the same position here and in
        // writeToParcel.
        cardnum = in.readString();
    }

    /**
     * Used by the platform to rebuild instances from a Parcel; newArray returns a typed array of
     * nulls of the requested size.
     */
    public static final Creator<BookingOrder> CREATOR = new Creator<BookingOrder>() {
        @Override
        public BookingOrder createFromParcel(Parcel in) {
            return new BookingOrder(in);
        }

        @Override
        public BookingOrder[] newArray(int size) {
            return new BookingOrder[size];
        }
    };

    public String getCardnum() {
        return cardnum;
    }

    public void setCardnumber(String cardnum) {
        this.cardnum = cardnum;
    }

    /**
     * Empty, so Gson or callers can build an instance and fill it through setters; every field
     * starts null or zero.
     */
    public BookingOrder() {
    }

    public String getRegid() {
        return regid;
    }

    public void setRegid(String regid) {
        this.regid = regid;
    }

    public String getBarCodeContent() {
        return barCodeContent;
    }

    public void setBarCodeContent(String barCodeContent) {
        this.barCodeContent = barCodeContent;
    }

    public String getBarCodeHint() {
        return barCodeHint;
    }

    public void setBarCodeHint(String barCodeHint) {
        this.barCodeHint = barCodeHint;
    }

    public String getDoctoruid() {
        return doctoruid;
    }

    public void setDoctoruid(String doctoruid) {
        this.doctoruid = doctoruid;
    }

    public String getDoctorname() {
        return doctorname;
    }

    public void setDoctorname(String doctorname) {
        this.doctorname = doctorname;
    }

    public int getBpretime() {
        return bpretime;
    }

    public void setBpretime(int bpretime) {
        this.bpretime = bpretime;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWorkrank() {
        return workrank;
    }

    public void setWorkrank(String workrank) {
        this.workrank = workrank;
    }

    public String getVisitdate() {
        return visitdate;
    }

    public void setVisitdate(String visitdate) {
        this.visitdate = visitdate;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getHospitalname() {
        return hospitalname;
    }

    public void setHospitalname(String hospitalname) {
        this.hospitalname = hospitalname;
    }

    public String getPeriodname() {
        return periodname;
    }

    public void setPeriodname(String periodname) {
        this.periodname = periodname;
    }

    public String getRaturetype() {
        return raturetype;
    }

    public void setRaturetype(String raturetype) {
        this.raturetype = raturetype;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPictureurl() {
        return pictureurl;
    }

    public void setPictureurl(String pictureurl) {
        this.pictureurl = pictureurl;
    }

    public String getSurplusdate() {
        return surplusdate;
    }

    public void setSurplusdate(String surplusdate) {
        this.surplusdate = surplusdate;
    }

    public String getGetnumtime() {
        return getnumtime;
    }

    public void setGetnumtime(String getnumtime) {
        this.getnumtime = getnumtime;
    }

    public String getIllnessdesc() {
        return illnessdesc;
    }

    public void setIllnessdesc(String illnessdesc) {
        this.illnessdesc = illnessdesc;
    }

    public String getOrderprice() {
        return orderprice;
    }

    public void setOrderprice(String orderprice) {
        this.orderprice = orderprice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOrderfee() {
        return orderfee;
    }

    public void setOrderfee(String orderfee) {
        this.orderfee = orderfee;
    }

    public int getOrdertype() {
        return ordertype;
    }

    public void setOrdertype(int ordertype) {
        this.ordertype = ordertype;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getEndtreat() {
        return endtreat;
    }

    public void setEndtreat(int endtreat) {
        this.endtreat = endtreat;
    }

    public int getPaystatus() {
        return paystatus;
    }

    public void setPaystatus(int paystatus) {
        this.paystatus = paystatus;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public int getPaystate() {
        return paystate;
    }

    public void setPaystate(int paystate) {
        this.paystate = paystate;
    }

    public String getNoplace() {
        return noplace;
    }

    public void setNoplace(String noplace) {
        this.noplace = noplace;
    }

    public String getPeriodcode() {
        return periodcode;
    }

    public void setPeriodcode(String periodcode) {
        this.periodcode = periodcode;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getDeptname() {
        return deptname;
    }

    public void setDeptname(String deptname) {
        this.deptname = deptname;
    }

    public String getWeekinfo() {
        return weekinfo;
    }

    public void setWeekinfo(String weekinfo) {
        this.weekinfo = weekinfo;
    }

    public int getCommentstate() {
        return commentstate;
    }

    public void setCommentstate(int commentstate) {
        this.commentstate = commentstate;
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not consulted; each call writes the same thirty-five values in the order the Parcel
     * constructor reads them. Strings may be null, since writeString and readString carry null
     * through.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(barCodeContent);
        dest.writeString(barCodeHint);
        dest.writeString(doctoruid);
        dest.writeString(doctorname);
        dest.writeInt(bpretime);
        dest.writeString(phone);
        dest.writeString(workrank);
        dest.writeString(visitdate);
        dest.writeString(idcard);
        dest.writeString(hospitalname);
        dest.writeString(periodname);
        dest.writeString(raturetype);
        dest.writeInt(id);
        dest.writeString(username);
        dest.writeString(pictureurl);
        dest.writeString(surplusdate);
        dest.writeString(getnumtime);
        dest.writeString(illnessdesc);
        dest.writeString(orderprice);
        dest.writeString(price);
        dest.writeString(orderfee);
        dest.writeInt(ordertype);
        dest.writeInt(state);
        dest.writeInt(endtreat);
        dest.writeInt(paystatus);
        dest.writeString(orderno);
        dest.writeInt(paystate);
        dest.writeString(noplace);
        dest.writeString(periodcode);
        dest.writeString(orderid);
        dest.writeString(deptname);
        dest.writeString(weekinfo);
        // Written after weekinfo to match the read side. Moving it on one side only would shift
        // regid and cardnum when read.
        dest.writeInt(commentstate);
        dest.writeString(regid);
        dest.writeString(cardnum);
    }
}
