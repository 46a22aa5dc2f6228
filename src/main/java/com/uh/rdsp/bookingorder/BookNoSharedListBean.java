/*
 * Represents one booking order row for a list screen: who booked, which doctor, hospital and
 * department, which visit date and period, and the order's price, treatment and comment status.
 * Every member is a plain field with an unchecked getter and setter. The class computes nothing,
 * so status codes and amounts are stored and returned exactly as set.
 */
package com.uh.rdsp.bookingorder;

import java.io.Serializable;

/**
 * Price appears in three forms: double price, String orderprice and Integer orderfee. Each is set
 * on its own and no code links them, so filling one leaves the others unchanged.
 */
public class BookNoSharedListBean implements Serializable {

	/**  动态拼装，结果       */
	private Integer periodcode;
	private String noplace;
	private Integer id;

	private String username;

	/**
	 * state, endtreat and commentstate are Integer and null until set; unboxing a null one into an
	 * int throws NullPointerException.
	 */
	private Integer state;

	/** 订单id，取消订单需要的入参     */
	private String orderid;
	/** 预约方面，0为未预约，1拒绝同意，2同意约见     */
	private String raturetype;
	/** 已经诊治，1为已经诊治，0,尚未诊治     */
	private Integer endtreat;
	/** 针对该医生已提交评价，1已评价，0未评价     */
	private Integer commentstate;

	/** 医生工号        */
	private String doctoruid;


	/** 订单价格        */
	private double price;

	private String idcard;

	/** 订单价格        */
	private String orderprice;
	private String pictureurl;
	/**
	 * An Integer holds whole units only, so a fractional fee cannot be stored in this field.
	 */
	private Integer orderfee;

	private String phone;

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

	public String getDoctorname() {
		return doctorname;
	}

	public void setDoctorname(String doctorname) {
		this.doctorname = doctorname;
	}

	public String getOrderprice() {
		return orderprice;
	}

	public void setOrderprice(String orderprice) {
		this.orderprice = orderprice;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getVisitdate() {
		return visitdate;
	}

	public void setVisitdate(String visitdate) {
		this.visitdate = visitdate;
	}

	public Integer getOrderfee() {
		return orderfee;
	}

	public void setOrderfee(Integer orderfee) {
		this.orderfee = orderfee;
	}

	public String getDoctoruid() {
		return doctoruid;
	}

	public void setDoctoruid(String doctoruid) {
		this.doctoruid = doctoruid;
	}

	public Integer getEndtreat() {
		return endtreat;
	}

	public void setEndtreat(Integer endtreat) {
		this.endtreat = endtreat;
	}

	public Integer getState() {
		return state;
	}

	public void setState(Integer state) {
		this.state = state;
	}

	public String getIdcard() {
		return idcard;
	}

	public void setIdcard(String idcard) {
		this.idcard = idcard;
	}

	public String getPeriodname() {
		return periodname;
	}

	public void setPeriodname(String periodname) {
		this.periodname = periodname;
	}

	public String getHospitalname() {
		return hospitalname;
	}

	public void setHospitalname(String hospitalname) {
		this.hospitalname = hospitalname;
	}

	public Integer getCommentstate() {
		return commentstate;
	}

	public void setCommentstate(Integer commentstate) {
		this.commentstate = commentstate;
	}

	public String getRaturetype() {
		return raturetype;
	}

	/**
	 * The reply codes are kept as a String, so compare with equals("2") rather than ==.
	 */
	public void setRaturetype(String raturetype) {
		this.raturetype = raturetype;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	/**
	 * Primitive double defaults to 0.0, so an unset price cannot be told apart from a real zero
	 * price.
	 */
	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public String getNoplace() {
		return noplace;
	}

	public void setNoplace(String noplace) {
		this.noplace = noplace;
	}

	/**
	 * periodcode is an Integer here, while BookOrderListBean and BookOrderListBean1_5 hold it as a
	 * String, so copying between them needs a conversion.
	 */
	public Integer getPeriodcode() {
		return periodcode;
	}

	public void setPeriodcode(Integer periodcode) {
		this.periodcode = periodcode;
	}

	public String getOrderid() {
		return orderid;
	}

	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}

	public String getPictureurl() {
		return pictureurl;
	}

	public void setPictureurl(String pictureurl) {
		this.pictureurl = pictureurl;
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
