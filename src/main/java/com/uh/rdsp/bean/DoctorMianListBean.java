/*
 * Holds one doctor row with getters only. Nothing in the class sets a field, so the values have to
 * be filled in from outside the shown methods.
 */
package com.uh.rdsp.bean;

/**
 * One doctor of a doctor list (hot doctors, favourites).
 */
public class DoctorMianListBean {
    private String id;
    private String doctorname;
    private String doctorrank;
    private String pictureurl;
    private String skill;
    /**
     * The hospital's id comes together with its display name, and deptid below does the same for
     * deptname.
     */
    private String hospitalname;
    private String hospitaluid;
    private String deptname;
    private String deptid;

    public String getId() {
        return id;
    }

    public String getDoctorname() {
        return doctorname;
    }

    public String getDoctorrank() {
        return doctorrank;
    }

    public String getPictureurl() {
        return pictureurl;
    }

    public String getSkill() {
        return skill;
    }

    public String getHospitalname() {
        return hospitalname;
    }

    public String getHospitaluid() {
        return hospitaluid;
    }

    public String getDeptname() {
        return deptname;
    }

    public String getDeptid() {
        return deptid;
    }
}
