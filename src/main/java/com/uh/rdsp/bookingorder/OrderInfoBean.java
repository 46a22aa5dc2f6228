/*
 * Holds the details of one booking order as plain fields, with a getter and setter for each field
 * and no validation or logic. It implements Serializable, so an instance can be written into an
 * Intent or Bundle as a whole.
 */
package com.uh.rdsp.bookingorder;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes the serial identifier from the class shape;
 * adding, removing or renaming fields changes it.
 */
public class OrderInfoBean implements Serializable {

	private String doctorname;
	
	private String weekinfo;
	
	private String workrank;
	
	private String visitdate;

	/**
	 * The Integer fields are boxed, so they stay null when no value was set; unboxing such a
	 * getter's result into an int throws NullPointerException.
	 */
	private Integer state;

	private String hospitalname;

	private Integer commentstate;

	private String raturetype;

	private Integer id;

	private String username;

	private String noplace;
	
	private Integer periodcode;
	
	private String deptname;

	private Integer surplusdate;

	private String doctoruid;

	private Integer endtreat;

	private String idcard;

	private String periodname;

	private String dphone;

	/**
	 * price and orderfee are Integer while orderprice is a String, so code that combines them has
	 * to convert between the types.
	 */
	private Integer price;

	private String orderid;
	
	private String pictureurl;
	
	private String phone;

	private String content;
	
	private String  orderprice;

	private Integer orderfee;

	/**
	 * Unlike the other numeric fields, type is a primitive int, so it reads 0 rather than null
	 * when never set.
	 */
	private int type;
	
	/**
	 * Returns the stored value unchanged; none of the accessors here transforms or checks its
	 * value.
	 */
	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getOrderprice() {
		return orderprice;
	}

	public void setOrderprice(String orderprice) {
		this.orderprice = orderprice;
	}

	public String getDoctorname() {
		return doctorname;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setDoctorname(String doctorname) {
		this.doctorname = doctorname;
	}

	public String getWorkrank() {
		return workrank;
	}

	public void setWorkrank(String workrank) {
		this.workrank = workrank;
	}

	public Integer getOrderfee() {
		return orderfee;
	}

	public void setOrderfee(Integer orderfee) {
		this.orderfee = orderfee;
	}

	public String getVisitdate() {
		return visitdate;
	}

	public void setVisitdate(String visitdate) {
		this.visitdate = visitdate;
	}

	public Integer getState() {
		return state;
	}

	public void setState(Integer state) {
		this.state = state;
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

	public String getNoplace() {
		return noplace;
	}

	public void setNoplace(String noplace) {
		this.noplace = noplace;
	}

	public Integer getPeriodcode() {
		return periodcode;
	}

	public void setPeriodcode(Integer periodcode) {
		this.periodcode = periodcode;
	}

	public String getDeptname() {
		return deptname;
	}

	public void setDeptname(String deptname) {
		this.deptname = deptname;
	}

	public Integer getSurplusdate() {
		return surplusdate;
	}

	public void setSurplusdate(Integer surplusdate) {
		this.surplusdate = surplusdate;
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

	public String getDphone() {
		return dphone;
	}

	public void setDphone(String dphone) {
		this.dphone = dphone;
	}

	public Integer getPrice() {
		return price;
	}

	public void setPrice(Integer price) {
		this.price = price;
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

	public String getWeekinfo() {
		return weekinfo;
	}

	public void setWeekinfo(String weekinfo) {
		this.weekinfo = weekinfo;
	}

	
}
