/*
 * Holds three String values (hosptype, gradeid, value), each with a plain getter and setter and
 * null until set; there are no checks or derived values.
 */
package com.uh.rdsp.bean;

public class HosLevelBean {
    private String hosptype ;
    private String gradeid ;
    private String value ;

    public String getHosptype() {
        return hosptype;
    }

    public void setHosptype(String hosptype) {
        this.hosptype = hosptype;
    }

    public String getGradeid() {
        return gradeid;
    }

    public void setGradeid(String gradeid) {
        this.gradeid = gradeid;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
