/*
 * Holds one day of a doctor's schedule for display: the work date and weekday text as Strings,
 * plus Integer booking counters, all with plain getters and setters.
 */
package com.uh.rdsp.bookingbean;

import java.io.Serializable;

/**
 * Date and weekday are kept as preformatted text, so nothing is parsed or checked here; the
 * Integer counters stay null until set.
 */
public class Workdate implements Serializable {

	/** 医生名字，结果     */
	private String doctorname;
	/** 可预约剩余数量  已预约数量 出诊日期   */
	private Integer availablecount;
	private String workdate;
	private Integer ordercount;
	private String weekinfo;

	public String getDoctorname() {
		return doctorname;
	}

	public void setDoctorname(String doctorname) {
		this.doctorname = doctorname;
	}

	public Integer getAvailablecount() {
		return availablecount;
	}

	public void setAvailablecount(Integer availablecount) {
		this.availablecount = availablecount;
	}

	public String getWorkdate() {
		return workdate;
	}

	public void setWorkdate(String workdate) {
		this.workdate = workdate;
	}

	public Integer getOrdercount() {
		return ordercount;
	}

	public void setOrdercount(Integer ordercount) {
		this.ordercount = ordercount;
	}

	public String getWeekinfo() {
		return weekinfo;
	}

	public void setWeekinfo(String weekinfo) {
		this.weekinfo = weekinfo;
	}

}
