/*
 * Holds one entry of a recommendation list as a plain mutable bean: each field is read and written
 * only through its own getter and setter, with no validation, conversion or copying. Every field
 * except type is a reference type and starts as null, so callers must check for null before
 * unboxing the Integer fields into int. Date-like values stay as strings exactly as they were set.
 * Implementing Serializable lets whole instances be written and read through standard Java object
 * serialization.
 */
package com.uh.rdsp.bean;

import java.io.Serializable;

public class FragmentRecommendListBean implements Serializable {
    
    /**
     * Boxed Integer, so an unset id is null rather than 0.
     */
    private Integer id;
    /**
     * The only primitive field; it starts at 0 and can never be null, so 0 is indistinguishable
     * from an unset type.
     */
    private int type;
    
    public Integer getDoctoruid() {
        return doctoruid;
    }
    
    public int getType() {
        return type;
    }
    
    public Integer getDeptuid() {
        return deptuid;
    }
    
    public void setDeptuid(Integer deptuid) {
        this.deptuid = deptuid;
    }
    
    public Integer getHospitaluid() {
        return hospitaluid;
    }
    
    public void setHospitaluid(Integer hospitaluid) {
        this.hospitaluid = hospitaluid;
    }
    
    public String getHospitalname() {
        return hospitalname;
    }
    
    public void setHospitalname(String hospitalname) {
        this.hospitalname = hospitalname;
    }
    
    public String getType_name() {
        return type_name;
    }
    
    public void setType_name(String type_name) {
        this.type_name = type_name;
    }
    
    public String getDeptname() {
        return deptname;
    }
    
    public void setDeptname(String deptname) {
        this.deptname = deptname;
    }
    
    /**
     * Fields may follow the methods that use them because Java resolves instance fields across the
     * whole class body, so moving or regrouping declarations does not change behaviour.
     */
    private Integer deptuid;
    private Integer hospitaluid;
    private String hospitalname;
    private String type_name;
    private String deptname;
    private String content;
    /**
     * Kept as raw text; nothing in this class parses or orders these values, so any date
     * comparison must be done by the caller.
     */
    private String lastdate;
    /**
     * State and audit state are boxed, so getState() or getAuditstate() can return null, and
     * unboxing that result into int throws NullPointerException.
     */
    private Integer state;
    private String docpictureurl;
    private String pictureurl;
    private String sn1;
    private String createdate;
    private String title;
    private String doctorname;
    /**
     * Backs getDoctoruid() and setDoctoruid(); declared here even though its getter appears near
     * the top of the class.
     */
    private Integer doctoruid;
    private String auditperson;
    private Integer auditstate;
    
    
    public void setDoctoruid(Integer doctoruid) {
        this.doctoruid = doctoruid;
    }

    public Integer getId() {
        return id;
    }
    
    public void setId(Integer id) {
        this.id = id;
    }
    
    /**
     * Takes a primitive int, so null cannot be passed and any int is stored unchanged.
     */
    public void setType(int type) {
        this.type = type;
    }
    
    public String getDocpictureurl() {
        return docpictureurl;
    }
    
    public void setDocpictureurl(String docpictureurl) {
        this.docpictureurl = docpictureurl;
    }
    
    public String getDoctorname() {
        return doctorname;
    }
    
    public void setDoctorname(String doctorname) {
        this.doctorname = doctorname;
    }
    
    public String getSn1() {
        return sn1;
    }
    
    public void setSn1(String sn1) {
        this.sn1 = sn1;
    }
    
    
    public String getCreatedate() {
        return createdate;
    }
    
    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }
    
    
    public String getContent() {
        return content;
    }
    
    public void setContent(String content) {
        this.content = content;
    }
    
    public String getTitle() {
        return title;
    }
    
    public void setTitle(String title) {
        this.title = title;
    }
    
    public Integer getAuditstate() {
        return auditstate;
    }
    
    public void setAuditstate(Integer auditstate) {
        this.auditstate = auditstate;
    }
    
    public String getAuditperson() {
        return auditperson;
    }
    
    public void setAuditperson(String auditperson) {
        this.auditperson = auditperson;
    }
    
    public String getLastdate() {
        return lastdate;
    }
    
    public void setLastdate(String lastdate) {
        this.lastdate = lastdate;
    }
    
    public Integer getState() {
        return state;
    }
    
    public void setState(Integer state) {
        this.state = state;
    }
    
    public String getPictureurl() {
        return pictureurl;
    }
    
    public void setPictureurl(String pictureurl) {
        this.pictureurl = pictureurl;
    }
}
