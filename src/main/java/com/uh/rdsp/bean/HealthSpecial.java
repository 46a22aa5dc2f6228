/*
 * Holds one health special record as a mutable bean with no behaviour and no interfaces; each
 * getter returns what its setter stored, or null or 0 until set. Its fields match
 * HealthInformation's by name and type except that it has no remark, so copying between the two
 * must skip or supply that value.
 */
package com.uh.rdsp.bean;

public class HealthSpecial {
	
    /**
     * serial and id are both Strings, and nothing in this class ties one to the other.
     */
    private String serial; 
	/**
	 * sn1, appstate, webstate and state are ints defaulting to 0, and no method here checks their
	 * range.
	 */
	private int sn1;
	private int appstate;
	private int webstate;
	private int state;
	private String id;
	private String title;
	private String createdate;
	private String weburl;
	private String websmallpic;
	private String webpic;
	private String starttime;
    /**
     * endtime is declared next to starttime; both are raw Strings with no parsing or ordering
     * check.
     */
    private String endtime;
	private String apppic;
	private String secondtitle;
	private String appurl;
	private String speciallabel;
    private String appsmallpic;
    /**
     * onclicknum is a String, so callers must parse it before any counting or sorting.
     */
    private String onclicknum;
    /**
     * introduction is declared last but, like every field, is read and written only through its
     * plain accessors.
     */
    private String introduction;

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
