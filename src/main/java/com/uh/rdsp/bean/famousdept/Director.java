/*
 * Holds one doctor's profile as a plain mutable bean: name, rank and several free-text fields,
 * four int counters, a picture URL and two video fields. Every accessor only copies a value in or
 * out, with no validation, conversion or derived state. Nothing ties the fields together, so
 * setters can be called in any order and any string may stay null.
 */
package com.uh.rdsp.bean.famousdept;

public class Director {
    private String doctorname;
    private String doctorrank;
    private String holdmeddate;
    /**
     * The int counters start at 0 on a new instance, so an unset count reads the same as a real
     * zero; only the string fields can be null.
     */
    private int doctorcount;
    private int ordercount;
    private int collectnum;
    private int upnum;
    private String docdis;
    private String certno;
    /**
     * Kept as a plain string; nothing here checks that it is a well-formed URL before it is stored
     * or returned.
     */
    private String pictureurl;
    public String getCertno() {
        return certno;
    }

    public String getPictureurl() {
        return pictureurl;
    }

    public void setPictureurl(String pictureurl) {
        this.pictureurl = pictureurl;
    }

    public String getDoctorname() {
        return doctorname;
    }

    public void setDoctorname(String doctorname) {
        this.doctorname = doctorname;
    }

    public String getDoctorrank() {
        return doctorrank;
    }

    public void setDoctorrank(String doctorrank) {
        this.doctorrank = doctorrank;
    }

    public String getHoldmeddate() {
        return holdmeddate;
    }

    public void setHoldmeddate(String holdmeddate) {
        this.holdmeddate = holdmeddate;
    }

    public int getDoctorcount() {
        return doctorcount;
    }

    public void setDoctorcount(int doctorcount) {
        this.doctorcount = doctorcount;
    }

    public int getOrdercount() {
        return ordercount;
    }

    public void setOrdercount(int ordercount) {
        this.ordercount = ordercount;
    }

    public int getCollectnum() {
        return collectnum;
    }

    public void setCollectnum(int collectnum) {
        this.collectnum = collectnum;
    }

    public int getUpnum() {
        return upnum;
    }

    public void setUpnum(int upnum) {
        this.upnum = upnum;
    }

    public String getDocdis() {
        return docdis;
    }

    public void setDocdis(String docdis) {
        this.docdis = docdis;
    }

    public String getDoctorresume() {
        return doctorresume;
    }

    public void setDoctorresume(String doctorresume) {
        this.doctorresume = doctorresume;
    }

    /**
     * The getter name keeps the field's underscore and spelling, so bean-style property names
     * derived from these accessors read vedio_url and vedio_picurl exactly.
     */
    public String getVedio_url() {
        return vedio_url;
    }

    public void setVedio_url(String vedio_url) {
        this.vedio_url = vedio_url;
    }

    public String getVedio_picurl() {
        return vedio_picurl;
    }

    public void setVedio_picurl(String vedio_picurl) {
        this.vedio_picurl = vedio_picurl;
    }

    /**
     * Declared after the accessors that use them; Java resolves fields from anywhere in the class
     * body, so this placement changes nothing at runtime.
     */
    private String doctorresume;
    private String vedio_url;
    private String vedio_picurl;
}
