package com.uh.rdsp.bean;

import java.io.Serializable;

/**
 * One of "my doctors" (app/friends/mydoctor, under result.mydoctor): a doctor the user booked and
 * saw, whom the user may ask questions.
 */
public class AfterAdvisoryDoctorBean implements Serializable {
    /**
     * Serializable, so the whole doctor can be put into an Intent extra. All its fields are
     * Strings, which serialize too.
     */
    private String doctoruid;
    private String doctorname;
    private String doctorrank;
    private String deptname;
    private String hospitalname;
    private String pictureurl;

    public String getDoctoruid() {
        return doctoruid;
    }

    public String getDoctorname() {
        return doctorname;
    }

    public String getDoctorrank() {
        return doctorrank;
    }

    public String getDeptname() {
        return deptname;
    }

    public String getHospitalname() {
        return hospitalname;
    }

    public String getPictureurl() {
        return pictureurl;
    }
}
