/*
 * Plain data holder for a followed doctor: name, rank, department code and name, hospital, picture
 * URL, follow count, latest visit time, sn1 and state, all kept as strings, plus the boolean
 * Vilable. Each field is read and set through its own getter and setter, and nothing is checked or
 * converted on the way.
 */
package com.uh.rdsp.mydoctor;

public class MyDoctorBean {

	private String doctorname;// 医生姓名
	private String workrank;// 医生职称
	private String sn1;
	/**
	 * Follow count is stored as text and is never parsed here.
	 */
	private String upnum;//关注数
	private String deptuid;//科室编码
	private String state;
	private String pictureurl;//头像
	private String hospitalname;//机构名称
	/**
	 * Kept as the raw string, with no date parsing.
	 */
	private String lastdate;//最近出诊时间
	private String deptname;//科室名称
	/**
	 * The field name starts with a capital letter; its accessors are isVilable and setVilable.
	 */
	private boolean Vilable;
	public String getDoctorname() {
		return doctorname;
	}
	public boolean isVilable() {
		return Vilable;
	}
	public void setVilable(boolean vilable) {
		Vilable = vilable;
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
	public String getSn1() {
		return sn1;
	}
	public void setSn1(String sn1) {
		this.sn1 = sn1;
	}
	public String getUpnum() {
		return upnum;
	}
	public void setUpnum(String upnum) {
		this.upnum = upnum;
	}
	public String getDeptuid() {
		return deptuid;
	}
	public void setDeptuid(String deptuid) {
		this.deptuid = deptuid;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	public String getPictureurl() {
		return pictureurl;
	}
	public void setPictureurl(String pictureurl) {
		this.pictureurl = pictureurl;
	}
	public String getHospitalname() {
		return hospitalname;
	}
	public void setHospitalname(String hospitalname) {
		this.hospitalname = hospitalname;
	}
	public String getLastdate() {
		return lastdate;
	}
	public void setLastdate(String lastdate) {
		this.lastdate = lastdate;
	}
	public String getDeptname() {
		return deptname;
	}
	public void setDeptname(String deptname) {
		this.deptname = deptname;
	}
	
	
}
