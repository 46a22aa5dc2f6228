/*
 * Plain mutable holder for one visit record: names, ids, a date string, a city, illness text and
 * three int codes, each exposed through a getter and a setter with no other logic. Unlike
 * TeamPackage and TeamSignBean, it does not implement Parcelable.
 */
package com.uh.rdsp.bean;

/**
 * No constructor is declared, so the default no-argument one creates an instance with every string
 * null and every int 0.
 */
public class VisitPerson {
    private String doctorname;
    /**
     * sn1, state and newstate are primitives, so an unset value cannot be told apart from a stored
     * 0.
     */
    private int sn1;

    private String deptuid;
    /**
     * The date is kept as a raw string; this class does no parsing or format check.
     */
    private String visitdate;
    private String doctoruid;
    private int state;
    private String redeptname;
    private String hospitaluid;
    private String userid;
    private String rehospitalname;
    private String hospitalname;
    private String raturetype;
    private String mainid;
    private String addrcity;
    private String username;
    private String illnessdesc;
    private String orderid;
    private int newstate;
    private String redoctorname;
    private String deptname;

    public String getDoctorname() {
        return doctorname;
    }

    public void setDoctorname(String doctorname) {
        this.doctorname = doctorname;
    }

    public int getSn1() {
        return sn1;
    }

    public void setSn1(int sn1) {
        this.sn1 = sn1;
    }

    public String getDeptuid() {
        return deptuid;
    }

    public void setDeptuid(String deptuid) {
        this.deptuid = deptuid;
    }

    public String getVisitdate() {
        return visitdate;
    }

    public void setVisitdate(String visitdate) {
        this.visitdate = visitdate;
    }

    public String getDoctoruid() {
        return doctoruid;
    }

    public void setDoctoruid(String doctoruid) {
        this.doctoruid = doctoruid;
    }

    /**
     * Returns the raw int code; nothing in this class interprets its meaning.
     */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getHospitaluid() {
        return hospitaluid;
    }

    public void setHospitaluid(String hospitaluid) {
        this.hospitaluid = hospitaluid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getRehospitalname() {
        return rehospitalname;
    }

    public void setRehospitalname(String rehospitalname) {
        this.rehospitalname = rehospitalname;
    }

    public String getHospitalname() {
        return hospitalname;
    }

    public void setHospitalname(String hospitalname) {
        this.hospitalname = hospitalname;
    }

    public String getRaturetype() {
        return raturetype;
    }

    /**
     * Stores the value as given, with no trimming or null check, like every setter here.
     */
    public void setRaturetype(String raturetype) {
        this.raturetype = raturetype;
    }

    public String getMainid() {
        return mainid;
    }

    public void setMainid(String mainid) {
        this.mainid = mainid;
    }

    public String getAddrcity() {
        return addrcity;
    }

    public void setAddrcity(String addrcity) {
        this.addrcity = addrcity;
    }

    public String getRedeptname() {
        return redeptname;
    }

    public void setRedeptname(String redeptname) {
        this.redeptname = redeptname;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getIllnessdesc() {
        return illnessdesc;
    }

    public void setIllnessdesc(String illnessdesc) {
        this.illnessdesc = illnessdesc;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    /**
     * Kept separate from state; setting one never changes the other.
     */
    public int getNewstate() {
        return newstate;
    }

    public void setNewstate(int newstate) {
        this.newstate = newstate;
    }

    public String getRedoctorname() {
        return redoctorname;
    }

    public void setRedoctorname(String redoctorname) {
        this.redoctorname = redoctorname;
    }

    public String getDeptname() {
        return deptname;
    }

    /**
     * Last accessor pair; assigning null clears the department name without any check.
     */
    public void setDeptname(String deptname) {
        this.deptname = deptname;
    }
}
