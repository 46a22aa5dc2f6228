/*
 * Holds two Integer counters, doctorcount and ordercount, each with a plain getter and setter and
 * null until set.
 */
package com.uh.rdsp.bookingbean;

public class Orderinfo {

	/** 医生数量  已预约数量 */
	private Integer doctorcount;
	private Integer ordercount;

	public Integer getDoctorcount() {
		return doctorcount;
	}

	public void setDoctorcount(Integer doctorcount) {
		this.doctorcount = doctorcount;
	}

	public Integer getOrdercount() {
		return ordercount;
	}

	public void setOrdercount(Integer ordercount) {
		this.ordercount = ordercount;
	}
}
