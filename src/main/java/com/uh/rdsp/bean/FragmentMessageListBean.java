/*
 * Holds one entry of a message list as a mutable bean made of String and int fields, one boolean
 * flag and one Object field, each with a plain getter and setter and no checks or derived values.
 * Nothing is computed or validated. Every getter returns exactly what the last setter stored, or
 * the Java default if none ran: null for Strings and the Object, 0 for ints, false for the flag.
 * It implements Serializable without declaring a serialVersionUID, so the JVM derives one from the
 * class shape. Adding, removing or renaming a field therefore makes previously serialized
 * instances fail to deserialize.
 */
package com.uh.rdsp.bean;

import java.io.Serializable;

public class FragmentMessageListBean implements Serializable{
    private int id ;
    private String message ;
    private String doctoruid ;
    private int pid ;

    public String getDoctoruid() {
        return doctoruid;
    }

    public void setDoctoruid(String doctoruid) {
        this.doctoruid = doctoruid;
    }

    private int type ;
    private String title ;
    private String hospitalname ;
    private String username ;
    private String doctorname ;
    private String deptname ;
    private int state ;
    /**
     * Capitalised unlike its neighbours; setContent assigns it without this because the parameter
     * content differs in case, and getContent/setContent still expose it as the bean property
     * content.
     */
    private String Content ;
    private int orderfee ;
    private String createdate ;
    private String workdate ;
    private String workrank ;
    private String visitdate ;
    private int commentstate ;
    private String pictureurl ;
    private String raturetype ;
    private String orderid ;
    private String noplace ;
    private int periodcode ;
    private String periodname ;
    private int surplusdate ;
    private String phone ;
    private String idcard ;
    private int endtreat ;
    /**
     * Defaults to false; it is exposed through isChecked rather than getChecked, which is the
     * boolean accessor form that bean-style tools recognise as property checked.
     */
    private boolean checked ;
    private int price ;
    /**
     * Typed as Object, so any value can be stored and callers must check its runtime type before
     * casting; when the bean is serialized, this value must itself be Serializable or writeObject
     * throws NotSerializableException.
     */
    private Object dphone ;

    public String getWeekinfo() {
        return weekinfo;
    }

    public void setWeekinfo(String weekinfo) {
        this.weekinfo = weekinfo;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    /**
     * Declared after its accessors; Java fields are visible throughout the class regardless of
     * position, so where it sits does not matter.
     */
    private String weekinfo ;

    public String getPeriodname() {
        return periodname;
    }

    public void setPeriodname(String periodname) {
        this.periodname = periodname;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public int getEndtreat() {
        return endtreat;
    }

    public void setEndtreat(int endtreat) {
        this.endtreat = endtreat;
    }

    public String getNoplace() {
        return noplace;
    }

    public void setNoplace(String noplace) {
        this.noplace = noplace;
    }

    public int getPeriodcode() {
        return periodcode;
    }

    public void setPeriodcode(int periodcode) {
        this.periodcode = periodcode;
    }

    public int getSurplusdate() {
        return surplusdate;
    }

    public void setSurplusdate(int surplusdate) {
        this.surplusdate = surplusdate;
    }

    public String getRaturetype() {
        return raturetype;
    }

    public void setRaturetype(String raturetype) {
        this.raturetype = raturetype;
    }

    public int getCommentstate() {
        return commentstate;
    }

    public void setCommentstate(int commentstate) {
        this.commentstate = commentstate;
    }

    public String getVisitdate() {
        return visitdate;
    }

    public void setVisitdate(String visitdate) {
        this.visitdate = visitdate;
    }

    public int getOrderfee() {
        return orderfee;
    }

    public void setOrderfee(int orderfee) {
        this.orderfee = orderfee;
    }

    public String getWorkrank() {
        return workrank;
    }

    public void setWorkrank(String workrank) {
        this.workrank = workrank;
    }

    public String getHospitalname() {
        return hospitalname;
    }

    public void setHospitalname(String hospitalname) {
        this.hospitalname = hospitalname;
    }

    public String getDeptname() {
        return deptname;
    }

    public void setDeptname(String deptname) {
        this.deptname = deptname;
    }

    public String getWorkdate() {
        return workdate;
    }

    public void setWorkdate(String workdate) {
        this.workdate = workdate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getDoctorname() {
        return doctorname;
    }

    public void setDoctorname(String doctorname) {
        this.doctorname = doctorname;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getPictureurl() {
        return pictureurl;
    }

    public void setPictureurl(String pictureurl) {
        this.pictureurl = pictureurl;
    }

    /**
     * Order price is kept as a String while orderfee and price are ints, so the three are not
     * interchangeable and no conversion happens between them.
     */
    public String getOrderprice() {
        return orderprice;
    }

    public void setOrderprice(String orderprice) {
        this.orderprice = orderprice;
    }

    private String orderprice ;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Returns the stored reference as Object, with no copy or conversion.
     */
    public Object getDphone() {
        return dphone;
    }

    public void setDphone(Object dphone) {
        this.dphone = dphone;
    }
}
