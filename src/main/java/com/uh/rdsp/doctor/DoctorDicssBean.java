/*
 * Holds one patient's review of a doctor: who wrote it, which visit it covers, five 1-to-5 scores,
 * the comment text and its audit status. DoctorEvaluationActivity gets these records from Gson,
 * which fills each field by matching its name to a JSON key, then appends them to the list behind
 * its adapter. The getters and setters only read and write the fields, with no checks or
 * conversions.
 */
package com.uh.rdsp.doctor;

/**
 * Gson's default mapping uses field names as JSON keys, so renaming a field here leaves it null
 * after parsing, with no error reported.
 */
public class DoctorDicssBean {

	/**
	 * Boxed Integer, like every numeric field here: it stays null when the reply omits the key, so
	 * unboxing it to int without a null check throws NullPointerException.
	 */
	private Integer id;
	/**
	 * 医院名称
	 */
	private String hospitalname;
	/**
	 * 医生ID
	 */
	private Integer doctoruid;
	/**
	 * 医生名称
	 */
	private String doctorname;
	/**
	 * 医生头像
	 */
	private String headimg;
	/**
	 * 就诊日期
	 */
	private String visitdate;
	/**
	 * 候诊时间评价：1：1小时（含）内就诊；2：1-2小时（含）就诊；3：2-3小时（含）就诊；4：3-4小时（含）就诊；5：4小时以上就诊
	 */
	private Integer waittime;
	/**
	 * 大夫态度：1：非常不满；2：比较不满；3：一般满意；4：比较满意；5：非常满意
	 */
	private Integer doctorattitude;
	/**
	 * 就诊效果：1：非常不满；2：比较不满；3：一般满意；4：比较满意；5：非常满意
	 */
	private Integer treatmenteffect;
	/**
	 * 就诊科室评价：1：非常不满；2：比较不满；3：一般满意；4：比较满意；5：非常满意
	 */
	private Integer guidservice;
	/**
	 * 医院环境评价：1：非常不满；2：比较不满；3：一般满意；4：比较满意；5：非常满意
	 */
	private Integer hospitalenvironment;
	/**
	 * 评语
	 */
	private String content;
	/**
	 * 用户电话手机
	 */
	private String phone;
	/**
	 * 评价时间
	 */
	private String createdate;
	/**
	 * 1:已上传，2：已审核
	 */
	private Integer state;
	/**
	 * 审核人
	 */
	private Integer auditperson;
	/**
	 * 审核时间
	 */
	private String lastdate;
	/**
	 * 图片列表地址
	 */
	private String docpictureurl;
	/**
	 * 用户ID
	 */
	private String mainid;
	/**
	 * 订单编号
	 */
	private String orderno;
	/**
	 * 用户名称
	 */
	private String username;

    /**
     * Declared apart from the commented fields, but Gson fills it by name just the same, so field
     * order in the class has no effect on parsing.
     */
    private String deptname;
    /**
     * 不通过原因
     */
    private String doctorreson;

    public Integer getGuidservice() {
        return guidservice;
    }

    public void setGuidservice(Integer guidservice) {
        this.guidservice = guidservice;
    }

    /**
     * This scale runs the other way from the satisfaction scores: 1 is the shortest wait and 5 the
     * longest, so a higher number is worse here, while 5 is best for attitude, effect, department
     * and environment.
     */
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

    /**
     * Kept as the raw string from the reply; nothing in this class parses or checks its format,
     * and the same holds for visitdate and lastdate.
     */
    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    /**
     * Compare with equals or check for null first, because a reply without this key leaves it null
     * rather than 1 or 2.
     */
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

    /**
     * Gson matches this field name exactly, so the spelling doctorreson must equal the key in the
     * reply for the value to arrive.
     */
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

    /**
     * Null until the reply sets it; code that sorts or looks up reviews by id must allow for that.
     */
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
