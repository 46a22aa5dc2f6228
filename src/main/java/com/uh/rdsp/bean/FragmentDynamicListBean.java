/*
 * Holds the same 19 fields as FragmentClinicListBean with plain getters and setters and no logic,
 * and also implements Serializable. Every field starts as null and is returned exactly as last
 * set.
 */
package com.uh.rdsp.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding,
 * removing or retyping a field changes that value, and data serialized before the change no longer
 * reads back.
 */
public class FragmentDynamicListBean implements Serializable{

    /**
     * The uid fields are Integers and the name fields are Strings. A uid and its matching name are
     * set independently and are never kept in step.
     */
    private Integer doctoruid;
    private String type;
    private Integer deptuid;
    private String hospitalname;
    private Integer hospitaluid;
    private String type_name;
    private String deptname;

    /**
     * The getters and setters are not paired by position: getDoctoruid and getType come first, and
     * their setters come further down.
     */
    public Integer getDoctoruid() {
        return doctoruid;
    }

    public String getType() {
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

    /**
     * getType_name and setType_name keep the underscore of the type_name field. Rename all three
     * together.
     */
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

    public void setDoctoruid(Integer doctoruid) {
        this.doctoruid = doctoruid;
    }

    /**
     * getId and the accessors after it use fields declared at the end of the class. Java lets
     * methods refer to fields declared later in the text.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setType(String type) {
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

    /**
     * auditstate and state are Integers that may be null. int a = bean.getAuditstate() on an unset
     * bean throws NullPointerException, so check first or keep the value as Integer.
     */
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
    /**
     * These fields are declared after the methods, but they start as null just like the fields at
     * the top. None has an initializer, so moving them changes nothing at run time.
     */
    private Integer id;

    private String docpictureurl;
    private String doctorname;
    /**
     * sn1 is a String, matching the other Fragment list beans and differing from the Integer sn1
     * in AlldoctorBean.
     */
    private String sn1;
    private String createdate;
    private String content;
    private String title;
    private Integer auditstate;
    private String auditperson;
    private String lastdate;
    private Integer state;
    private String pictureurl;
}
