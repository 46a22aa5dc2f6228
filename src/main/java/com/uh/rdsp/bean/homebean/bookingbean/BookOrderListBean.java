/*
 * Carries the details of one booking order as a mutable value object with a getter and setter per
 * field and no logic. It implements Serializable without an explicit serialVersionUID, so Java
 * computes one from the class shape, and adding, removing or retyping a field makes earlier
 * serialized copies fail to deserialize. Text fields, and id as a boxed Integer, default to null,
 * while price as a primitive double defaults to 0.0.
 */
package com.uh.rdsp.bean.homebean.bookingbean;

import java.io.Serializable;

/**
 * description:预约单详细信息
 */
public class BookOrderListBean implements Serializable{

    private Integer id;
    private String username;
    private String phone;
    private String deptname;//就诊科室
    private String visitdate;//就诊日期
    private String doctorname;//医生名字
    private String hospitalname;//医院名称
    private String periodcode;//时间段 AM PM
    private String periodname;//时间段 上午下午
    private String workrank;//医生等级
    private String noplace;//排班号
    private String orderid;//订单编号
    private String weekinfo;//星期
    /**
     * Primitive, so an unset price reads as 0.0 and cannot be told apart from a real price of
     * zero.
     */
    private double price;
    private String idcard;
    private String raturetype;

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

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getRaturetype() {
        return raturetype;
    }

    public void setRaturetype(String raturetype) {
        this.raturetype = raturetype;
    }

    public double getPrice() {
        return price;
    }

    /**
     * Takes an int that Java widens to double, so any price set through this method is whole; for
     * example setPrice(15) stores 15.0, and a caller holding 15.5 must cast and loses the
     * fraction.
     */
    public void setPrice(int price) {
        this.price = price;
    }

    public String getNoplace() {
        return noplace;
    }

    public void setNoplace(String noplace) {
        this.noplace = noplace;
    }

    public String getPeriodname() {
        return periodname;
    }

    public void setPeriodname(String periodname) {
        this.periodname = periodname;
    }

    /**
     * May return null when the id was never set; compare ids with equals, since == on Integer
     * tests identity outside the small cached range.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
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

    public String getVisitdate() {
        return visitdate;
    }

    public void setVisitdate(String visitdate) {
        this.visitdate = visitdate;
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

    public String getWeekinfo() {
        return weekinfo;
    }

    public void setWeekinfo(String weekinfo) {
        this.weekinfo = weekinfo;
    }
}
