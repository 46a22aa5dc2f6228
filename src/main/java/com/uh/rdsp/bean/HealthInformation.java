/*
 * Holds one health information record as a mutable bean with no behaviour: each field has a
 * matching getter and setter that store and return the value unchanged. Unlike FragmentParam and
 * HealthPromotion, it implements neither Serializable nor Parcelable, so it cannot be put into an
 * Intent or Bundle as is. Fields come in app and web pairs (appurl/weburl, apppic/webpic,
 * appsmallpic/websmallpic, appstate/webstate), plus shared text, time and ordering values.
 */
package com.uh.rdsp.bean;

public class HealthInformation {
	
    private String serial; 
	/**
	 * The four int fields default to 0 when a setter is never called, and nothing in this class
	 * interprets or range-checks them.
	 */
	private int sn1;
	private int appstate;
	private int webstate;
	private int state;
	/**
	 * id is a String here, whereas HealthPromotion uses an int id, so values cannot be compared
	 * across the two without conversion.
	 */
	private String id;
	private String title;
	private String remark;
	private String createdate;
	private String weburl;
	private String websmallpic;
	private String webpic;
	/**
	 * starttime and endtime are plain Strings; no parsing or ordering check between them happens
	 * here.
	 */
	private String starttime;
	private String apppic;
	private String endtime;
	private String introduction;
	private String appurl;
	private String speciallabel;
    private String secondtitle;
    private String appsmallpic;
    /**
     * onclicknum is stored as a String, not a number, so counting or sorting by it needs parsing
     * by the caller.
     */
    private String onclicknum;

	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getEndtime() {
		return endtime;
	}
	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}
	public String getSecondtitle() {
		return secondtitle;
	}
	public void setSecondtitle(String secondtitle) {
		this.secondtitle = secondtitle;
	}
	public String getStarttime() {
		return starttime;
	}
	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}
	public String getWeburl() {
		return weburl;
	}
	public void setWeburl(String weburl) {
		this.weburl = weburl;
	}
	public int getSn1() {
		return sn1;
	}
	public void setSn1(int sn1) {
		this.sn1 = sn1;
	}
	public int getState() {
		return state;
	}
	public void setState(int state) {
		this.state = state;
	}
	public String getCreatedate() {
		return createdate;
	}
	public void setCreatedate(String createdate) {
		this.createdate = createdate;
	}
	public String getSpeciallabel() {
		return speciallabel;
	}
	public void setSpeciallabel(String speciallabel) {
		this.speciallabel = speciallabel;
	}
	public String getAppurl() {
		return appurl;
	}
	public void setAppurl(String appurl) {
		this.appurl = appurl;
	}
	public String getAppsmallpic() {
		return appsmallpic;
	}
	public void setAppsmallpic(String appsmallpic) {
		this.appsmallpic = appsmallpic;
	}
	public String getWebsmallpic() {
		return websmallpic;
	}
	public void setWebsmallpic(String websmallpic) {
		this.websmallpic = websmallpic;
	}
	public String getOnclicknum() {
		return onclicknum;
	}
	public void setOnclicknum(String onclicknum) {
		this.onclicknum = onclicknum;
	}
	public String getApppic() {
		return apppic;
	}
	public void setApppic(String apppic) {
		this.apppic = apppic;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getWebpic() {
		return webpic;
	}
	public void setWebpic(String webpic) {
		this.webpic = webpic;
	}
	public int getWebstate() {
		return webstate;
	}
	public void setWebstate(int webstate) {
		this.webstate = webstate;
	}
	public String getSerial() {
		return serial;
	}
	public void setSerial(String serial) {
		this.serial = serial;
	}
	public int getAppstate() {
		return appstate;
	}
	public void setAppstate(int appstate) {
		this.appstate = appstate;
	}
	public String getIntroduction() {
		return introduction;
	}
	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}
	
	
}
