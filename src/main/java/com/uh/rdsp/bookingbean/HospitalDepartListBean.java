/*
 * Carries one hospital or department row for a list screen: display text such as address, hospital
 * name, department name and parent name, two booking counters, and the ids a follow-up page
 * request needs. Every member is a plain field with an unchecked getter and setter, and nothing is
 * derived, so each value reads back exactly as it was set.
 */
package com.uh.rdsp.bookingbean;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the JVM computes one from the class layout;
 * adding or removing a field changes it.
 */
public class HospitalDepartListBean implements Serializable {

	/**  返回结果   医院地址，医院主要业务     */
	private String address;
	private String important;
	private String hospitalname;
	private String id;
	/** 可预约剩余数量  已预约数量  */
	private Integer availablecount;
	/**
	 * availablecount and ordercount are Integer, so they stay null until set, and unboxing a null
	 * one into an int throws NullPointerException.
	 */
	private Integer ordercount;

	/** 医院uid，供几级页面的上页用请求用   */
	private Integer hospitaluid;
	/**父级部门  */
	private String parentname;
	/** 部门名字    */
	private String deptname;

	private Integer parentuid;
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getImportant() {
		return important;
	}
	public void setImportant(String important) {
		this.important = important;
	}
	public String getHospitalname() {
		return hospitalname;
	}
	public void setHospitalname(String hospitalname) {
		this.hospitalname = hospitalname;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public Integer getAvailablecount() {
		return availablecount;
	}
	public void setAvailablecount(Integer availablecount) {
		this.availablecount = availablecount;
	}
	public Integer getOrdercount() {
		return ordercount;
	}
	public void setOrdercount(Integer ordercount) {
		this.ordercount = ordercount;
	}
	public Integer getHospitaluid() {
		return hospitaluid;
	}
	public void setHospitaluid(Integer hospitaluid) {
		this.hospitaluid = hospitaluid;
	}
	public String getParentname() {
		return parentname;
	}
	public void setParentname(String parentname) {
		this.parentname = parentname;
	}
	public String getDeptname() {
		return deptname;
	}
	public void setDeptname(String deptname) {
		this.deptname = deptname;
	}
	public Integer getParentuid() {
		return parentuid;
	}
	public void setParentuid(Integer parentuid) {
		this.parentuid = parentuid;
	}

}
