/*
 * Holds one booking order row like BookOrderListBean, extended with order state, a treatment flag,
 * time remaining, number-pickup time, doctor photo and extra price fields. Members are plain
 * fields with getters and setters. Nothing is computed or checked, so every value comes back
 * exactly as set.
 */
package com.uh.rdsp.bookingorder;

import java.io.Serializable;

public class BookOrderListBean1_5 implements Serializable {

	/**  动态拼装，结果       */
	private String periodcode;
	private String noplace;
	private Integer id;
	/** 订单价格        */
	private double price;
	
	private String username;

	/** 订单id，取消订单需要的入参     */
	private String orderid;
	/** 预约方面，0为未预约，1拒绝同意，2同意约见     */
	private String raturetype;
	/** 剩余时间      */
	private String surplusdate;

	private String phone;
	private String idcard;

	/** 订单价格        */
	private String orderprice;
	/**
	 * orderfee is a double here but an Integer in BookNoSharedListBean, so copying it across needs
	 * an explicit conversion that drops any fraction. As a primitive it reads 0.0 when unset,
	 * never null.
	 */
	private double orderfee;

	/** 获取号时间      */
	private String getnumtime;

	/** 订单状态     */
	private Integer state;

	/** 是否已就诊；0，未；1，已就诊   */
	private Integer endtreat;

	/** 工作级别："职位:副主任医生/副主任医生"      */
	private String workrank;
	private String pictureurl;

	/** 部门名称       */
	private String deptname;

	/** 日期       */
	private String visitdate;

	/** 医院名称       */
	private String hospitalname;

	/** 日期       */
	private String weekinfo;

	/** 使用情况，建议显示名称：上午 、   下午        */
	private String periodname;

	/** 医生名字        */
	private String doctorname;

	public Integer getEndtreat() {
		return endtreat;
	}

	public void setEndtreat(Integer endtreat) {
		this.endtreat = endtreat;
	}

	/**
	 * state and endtreat are Integer and null until set; unboxing a null one into an int throws
	 * NullPointerException.
	 */
	public Integer getState() {
		return state;
	}

	public void setState(Integer state) {
		this.state = state;
	}

	public String getPhone() {
		return phone;
	}

	public String getSurplusdate() {
		return surplusdate;
	}

	/**
	 * The remaining time is caller-supplied text; nothing here recomputes it from the visit date,
	 * so it changes only when set again.
	 */
	public void setSurplusdate(String surplusdate) {
		this.surplusdate = surplusdate;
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
	 * Two setPrice overloads write the same field. An int argument such as setPrice(30) binds here
	 * and is widened to 30.0. A double argument such as 30.5 binds to setPrice(double).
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

	public String getPictureurl() {
		return pictureurl;
	}

	public void setPictureurl(String pictureurl) {
		this.pictureurl = pictureurl;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public String getGetnumtime() {
		return getnumtime;
	}

	/**
	 * The pickup time is free text, and no format is enforced on it.
	 */
	public void setGetnumtime(String getnumtime) {
		this.getnumtime = getnumtime;
	}

	public String getOrderprice() {
		return orderprice;
	}

	public void setOrderprice(String orderprice) {
		this.orderprice = orderprice;
	}

	public double getOrderfee() {
		return orderfee;
	}

	public void setOrderfee(double orderfee) {
		this.orderfee = orderfee;
	}

}
