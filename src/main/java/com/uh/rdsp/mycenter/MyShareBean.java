/*
 * Plain data holder for one share record returned by a request, with a getter and a setter for
 * each field. MyShareAdapter reads doctor name, id, createdate, hospital and department names,
 * content, doctorreson and docpictureurl to fill a row. The remaining fields are only stored and
 * returned.
 */
package com.uh.rdsp.mycenter;

/**
 * 我的分享请求返回数据bean
 */
public class MyShareBean {
    /**
     * Numeric fields are Integer rather than int, so an absent value stays null instead of
     * becoming 0; code that unboxes them must check for null first.
     */
    private Integer auditperson;
    private String content;
    /**
     * Stored as raw text; MyShareAdapter takes its first ten characters, so a record shown in the
     * list needs a value at least that long.
     */
    private String createdate;
    private String deptname;
    /**
     * Passed unchanged to ImageLoader as the source of the row's round head image.
     */
    private String docpictureurl;
    private Integer doctorattitude;
    private String doctorname;
    /**
     * MyShareAdapter shows this text in the row's case view.
     */
    private String doctorreson;
    private Integer doctoruid;
    private Integer guidservice;
	private String headimg;
    private Integer hospitalenvironment;
    private String hospitalname;
    /**
     * MyShareAdapter shows this in the row's order id view by string concatenation, so null
     * appears as the text null.
     */
    private Integer id;
    private String lastdate;
    private String mainid;
    private String orderno;
    private String phone;
    private Integer state;
    private Integer treatmenteffect;
    private String username;
    private String visitdate;

	private Integer waittime;
	/**
	 * Every accessor below only reads or writes its field, with no checks or conversion, so values
	 * keep whatever form the caller supplied.
	 */
	public Integer getGuidservice() {
		return guidservice;
	}

	public void setGuidservice(Integer guidservice) {
		this.guidservice = guidservice;
	}
	
	public Integer getWaittime() {
		return waittime;
	}
	public void setWaittime(Integer waittime) {
		this.waittime = waittime;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getDoctorname() {
		return doctorname;
	}
	public void setDoctorname(String doctorname) {
		this.doctorname = doctorname;
	}

	public String getVisitdate() {
		return visitdate;
	}
	public void setVisitdate(String visitdate) {
		this.visitdate = visitdate;
	}

	public String getHeadimg() {
		return headimg;
	}
	public void setHeadimg(String headimg) {
		this.headimg = headimg;
	}
	public Integer getDoctoruid() {
		return doctoruid;
	}
	public void setDoctoruid(Integer doctoruid) {
		this.doctoruid = doctoruid;
	}

	public String getCreatedate() {
		return createdate;
	}
	public void setCreatedate(String createdate) {
		this.createdate = createdate;
	}
	public Integer getState() {
		return state;
	}
	public void setState(Integer state) {
		this.state = state;
	}
	public String getOrderno() {
		return orderno;
	}
	public void setOrderno(String orderno) {
		this.orderno = orderno;
	}
	

	public String getHospitalname() {
		return hospitalname;
	}
	public void setHospitalname(String hospitalname) {
		this.hospitalname = hospitalname;
	}

	public String getDoctorreson() {
		return doctorreson;
	}
	public void setDoctorreson(String doctorreson) {
		this.doctorreson = doctorreson;
	}

	public String getMainid() {
		return mainid;
	}
	public void setMainid(String mainid) {
		this.mainid = mainid;
	}
	public Integer getTreatmenteffect() {
		return treatmenteffect;
	}
	public void setTreatmenteffect(Integer treatmenteffect) {
		this.treatmenteffect = treatmenteffect;
	}
	public Integer getHospitalenvironment() {
		return hospitalenvironment;
	}
	public void setHospitalenvironment(Integer hospitalenvironment) {
		this.hospitalenvironment = hospitalenvironment;
	}
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public Integer getDoctorattitude() {
		return doctorattitude;
	}
	public void setDoctorattitude(Integer doctorattitude) {
		this.doctorattitude = doctorattitude;
	}
	public Integer getAuditperson() {
		return auditperson;
	}
	public void setAuditperson(Integer auditperson) {
		this.auditperson = auditperson;
	}
	public String getDocpictureurl() {
		return docpictureurl;
	}
	public void setDocpictureurl(String docpictureurl) {
		this.docpictureurl = docpictureurl;
	}
	public String getDeptname() {
		return deptname;
	}
	public void setDeptname(String deptname) {
		this.deptname = deptname;
	}
	public String getLastdate() {
		return lastdate;
	}
	public void setLastdate(String lastdate) {
		this.lastdate = lastdate;
	}

}
