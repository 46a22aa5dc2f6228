/*
 * Holds one booking order row for a list view: patient identity and contact, doctor, hospital,
 * department, visit date and period, and price. Members are plain fields with getters and setters,
 * with no validation or derived values.
 */
package com.uh.rdsp.bookingorder;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the JVM computes one from the class layout;
 * changing the fields alters it.
 */
public class BookOrderListBean implements Serializable {

	/**  动态拼装，结果       */
	private String periodcode;
	private String noplace;
	private Integer id;
	/**
	 * Primitive double starts at 0.0, so an unset price reads as zero.
	 */
	private double price;
	
	private String username;

	/** 订单id，取消订单需要的入参     */
	private String orderid;
	/** 预约方面，0为未预约，1拒绝同意，2同意约见     */
	private String raturetype;

	private String phone;
	private String idcard;

	private String workrank;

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

	/**
	 * The reply codes are Strings, so compare them with equals, not ==.
	 */
	public void setRaturetype(String raturetype) {
		this.raturetype = raturetype;
	}

	public double getPrice() {
		return price;
	}

	/**
	 * Accepts only an int, which is widened to double on assignment: 12 is stored as 12.0. No
	 * setter here takes a fractional value such as 12.5.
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

	/**
	 * periodcode is a String here, while BookNoSharedListBean holds it as an Integer.
	 */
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
