/*
 * Holds one doctor summary of 13 fields in a Serializable object, with a getter and a setter per
 * field and no logic. Ids and counts are boxed Integers, and names, rank, skill and picture URL
 * are Strings. All start as null and come back exactly as set.
 */
package com.uh.rdsp.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the fields and methods.
 * Changing them alters that value, and data serialized earlier no longer reads back.
 */
public class QuickDoctorBean implements Serializable{

    private Integer id;
    private String doctorname;
    private Integer deptuid;
    /**
     * hospitaluid and deptuid are stored apart from hospitalname and deptname. Nothing updates a
     * name when its uid changes.
     */
    private Integer hospitaluid;
    private String hospitalname;
    private String deptname;
    private String doctorrank;
    /**
     * important and skill are free-form Strings with no length or content check.
     */
    private String important;
    private String skill;
    /**
     * ordercount and availablecount are independent Integers. Nothing here derives one from the
     * other or keeps either within any bound, and both may be null.
     */
    private Integer ordercount;
    private Integer availablecount;
    /**
     * accesstype is an Integer with no meaning attached in this class. int t =
     * bean.getAccesstype() throws NullPointerException when it was never set, so check for null
     * first.
     */
    private Integer accesstype;
    private String pictureurl;

    public String getDoctorname() {
        return doctorname;
    }

    public void setDoctorname(String doctorname) {
        this.doctorname = doctorname;
    }

    public Integer getDeptuid() {
        return deptuid;
    }

    public void setDeptuid(Integer deptuid) {
        this.deptuid = deptuid;
    }

    public String getImportant() {
        return important;
    }

    public void setImportant(String important) {
        this.important = important;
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

    public String getHospitalname() {
        return hospitalname;
    }

    public void setHospitalname(String hospitalname) {
        this.hospitalname = hospitalname;
    }

    public Integer getAccesstype() {
        return accesstype;
    }

    public void setAccesstype(Integer accesstype) {
        this.accesstype = accesstype;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getDoctorrank() {
        return doctorrank;
    }

    public void setDoctorrank(String doctorrank) {
        this.doctorrank = doctorrank;
    }

    public String getSkill() {
        return skill;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

    public Integer getAvailablecount() {
        return availablecount;
    }

    public void setAvailablecount(Integer availablecount) {
        this.availablecount = availablecount;
    }

    public String getPictureurl() {
        return pictureurl;
    }

    public void setPictureurl(String pictureurl) {
        this.pictureurl = pictureurl;
    }

    public String getDeptname() {
        return deptname;
    }

    public void setDeptname(String deptname) {
        this.deptname = deptname;
    }
}
